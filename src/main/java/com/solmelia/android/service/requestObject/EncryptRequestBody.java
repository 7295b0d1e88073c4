/*
 * Base for request bodies. Subclasses build encryptBody from convertToJson, which serializes the
 * object's fields with a default Gson, and from encryptString, which encrypts with a fixed key.
 */
package com.solmelia.android.service.requestObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solmelia.android.security.JavascriptLegacyEncryption;

public abstract class EncryptRequestBody {

   public abstract String encryptBody();
   
   protected String convertToJson(EncryptRequestBody requestBody) {
      Gson gson = new GsonBuilder().create();
      return gson.toJson(requestBody);
   }
   
   protected String encryptString(String string) {
      return JavascriptLegacyEncryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", string);
   }
}

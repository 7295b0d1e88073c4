package com.solmelia.android.service.requestObject;

//Used to create a JSON body with an object
public class EncryptedOauthTokenRequestBody {
   /**
    * Holds text that is already encrypted; Gson writes it under the key encryptedRequestBody.
    */
   public String encryptedRequestBody;
   public EncryptedOauthTokenRequestBody(String encryptedRequestBody) {
      this.encryptedRequestBody = encryptedRequestBody;
   }
}

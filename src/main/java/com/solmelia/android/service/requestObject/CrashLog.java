/*
 * Crash log request body that serializes its id and log text to JSON and encrypts it.
 */
package com.solmelia.android.service.requestObject;

public class CrashLog extends EncryptRequestBody {

   public String id;
   public String logFile;
  
   public CrashLog(String id, String logFile) {
      this.id = id;
      this.logFile = logFile;
   }

   public String encryptBody() {
      return encryptString(convertToJson(this));
   }

}

/*
 * Request body carrying a count of minutes; its encryptBody returns null.
 */
package com.solmelia.android.service.requestObject;

public class RMRUsageBody extends EncryptRequestBody {

   public int minutes;

   public RMRUsageBody(int minutes) {
      this.minutes = minutes;
   }

   @Override
   public String encryptBody() {
      return null;
   }
}

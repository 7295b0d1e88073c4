/*
 * Names a user, an event and its WorkoutEvent properties, and encrypts all three as one JSON
 * string.
 */
package com.solmelia.android.service.requestObject;

public class SegmentWorkoutEventBody extends EncryptRequestBody {

   public String userId;
   public String event;
   public WorkoutEvent properties;

   @Override
   public String encryptBody() {
      return encryptString(convertToJson(this));
   }
}

/*
 * Gathers workout and machine details into string fields, which encryptBody serializes to JSON and
 * encrypts. populateStartWorkoutData fills only the app, machine and workout fields.
 * populateEndWorkoutData first derives totals and averages from a WorkoutSummary, then fills the
 * same fields.
 */
package com.solmelia.android.service.requestObject;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutStatus;
import com.solmelia.android.vo.WorkoutSummary;

public class WorkoutEvent extends EncryptRequestBody {

  public String totalElevationGain;
  public String totalElevationLoss;
  public String averageBpm;
  public String appVersion;
  public String consoleName;
  public String isClubUnit;
  public String partNumber;
  public String email;
  public String workoutTime;
  public String workoutCalories;
  public String workoutDistance;
  public String workoutAvgSpeed;
  public String workoutId;
  public String workoutType;
  public String targetType;
  public String workoutCategory;

   public void populateEndWorkoutData(WorkoutSummary workoutSummary, Workout workout) {
      totalElevationGain = String.valueOf(workoutSummary.elevationGainFeet);
      totalElevationLoss = String.valueOf(workoutSummary.elevationLossFeet);
      int heartratesSum = 0;
      int samples = workoutSummary.status.size();
      double totalSpeed = 0;
      for (WorkoutStatus status : workoutSummary.status) {
         totalSpeed += status.speed;
         heartratesSum += status.heartrate;
      }
      // Averages use integer division and are taken only when the sum is positive, so an empty
      // status list gives 0 instead of dividing by zero. Heart rates 120, 130 and 141 sum to 391
      // and average to 130.
      heartratesSum = heartratesSum > 0 ? heartratesSum / samples : 0;
      averageBpm = String.valueOf(heartratesSum);
      // The cast applies to the speed sum before dividing. Speeds 2.5, 3.5 and 4.9 sum to 10.9,
      // truncate to 10 and average to 3.
      workoutAvgSpeed = String.valueOf(totalSpeed > 0 ? (int) totalSpeed / samples : 0);
      workoutCalories = String.valueOf(workoutSummary.totalCalories);
      // Kilometers become whole meters by truncation: 5.2349 km gives 5234.
      workoutDistance = String.valueOf((int) (workoutSummary.totalDistanceKilometers * 1000));
      populateWorkoutData(workout);
   }


    public void populateStartWorkoutData(Workout workout) {
      populateWorkoutData(workout);
   }

   /**
    * App and machine fields and workoutType are set on every call. The workout fields are set only
    * for a non-null workout; otherwise they keep their previous values.
    */
   private void populateWorkoutData(Workout workout) {
      appVersion = Ifit.getAppVersion();
      consoleName = Ifit.machine().getModel();
      isClubUnit = String.valueOf(Ifit.machine().getIsCommerical());
      partNumber = Ifit.machine().getPartNumber();
      if (workout != null) {
         targetType = getWorkoutTargetType(workout.wait_for);
         workoutCategory = getWorkoutCategory(workout.type_key);
         // A video workout is categorized as video whatever its type key.
         if(workout.isVideo()){
            workoutCategory = "video";
         }
         workoutId = workout.workoutId;
         // Total seconds are truncated to a whole number.
         workoutTime = String.valueOf((int) (workout.getTotalTimeSeconds()));
      }
      workoutType = getWorkoutType();
   }

   /**
    * Only a machine type of exactly Bike counts as Cycle; all others are Cardio.
    */
   private String getWorkoutType() {
      String workoutType;
      if (Ifit.machine().getMachineType().equals("Bike")) {
         workoutType = "Cycle";
      } else {
         workoutType = "Cardio";
      }
      return workoutType;
   }

   /**
    * Only GOOG and MANUAL map to a category, and other keys give an empty string. A null key makes
    * the string switch throw NullPointerException.
    */
   private String getWorkoutCategory(String workout_type_key) {
      String category = "";
      switch (workout_type_key) {
         case "GOOG":
            category = "map";
            break;
         case "MANUAL":
            category = "manual";
            break;
      }
      return category;
   }

   /**
    * The calories goal maps to Calories and the three distance goals to Meters. CurrentTime or any
    * unknown goal maps to Seconds, and a null goal throws NullPointerException.
    */
   private String getWorkoutTargetType(String workoutGoal) {
      switch (workoutGoal) {
         case "CurrentCalories":
            workoutGoal = "Calories";
            break;
         case "CurrentDistance":
         case "CurrentKilometers":
         case "CurrentMiles":
            workoutGoal = "Meters";
            break;
         case "CurrentTime":
         default:
            workoutGoal = "Seconds";
            break;
      }
      return workoutGoal;
   }

   @Override
   public String encryptBody() {
      return encryptString(convertToJson(this));
   }
}

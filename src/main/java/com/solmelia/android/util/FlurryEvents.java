/*
 * Holds the event names, parameter keys and parameter values used for analytics, and builds the
 * parameter map for button presses. sendButton starts from basicParams, which records whether the
 * user is logged in. It then adds the button and its context flags and hands the map, under the
 * event name KEY_PRESS, to the model's sendFlurry.
 */
package com.solmelia.android.util;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.FlurryEventContainer;

import java.util.HashMap;
import java.util.Map;

public class FlurryEvents {
  
  public static final String JOIN = "join";
  public static final String RUNNING_WORKOUT = "running workout";
  public static final String REQUEST_INFO = "request info";
  public static final String START = "start";
  public static final String WORKOUT_TYPE = "workout type";
  public static final String GOAL_TYPE = "goal type";
  public static final String GOAL = "set a goal";
  public static final String FROM_OVERLAY = "from overlay";
  public static final String KEY_PRESS = "key press";
  public static final String KEY_IS_METRIC = "key is metric";
  public static final String KEY_VALUE = "key value";
  public static final String LOGGED_IN = "logged in";
  /**
   * Has the same text as FROM_OVERLAY, so both constants name the same map key.
   */
  public static final String KEY_PRESS_FROM_OVERLAY = "from overlay";
  public static final String VIDEO = "video";
  public static final String COMPETE = "compete";
  public static final String MAP = "map";
  //workout types
  public static final String SPEED = "speed";
  public static final String MANUAL = "manual";
  public static final String ENDURANCE = "endurance";
  public static final String PERFORMANCE = "performance";
  public static final String ALL_TERRAIN = "all terrain";
  public static final String TRACK = "track";
  public static final String SEND_ME_REPORT = "send me my workout";
  public static final String SHARE = "share workout";
  public static final String WORKOUT_ENDED = "workout ended";
  public static final String WORKOUT_STARTED = "workout started";
  /**
   * Sentinel for "no value": a button value of exactly -1000 is treated as absent, and its
   * KEY_VALUE and KEY_IS_METRIC entries are left out.
   */
  public static final int NO_VALUE = -1000;
  public static final String INTENSITY = "intensity";
  public static final String INTERVAL = "interval";
  //goal type
  public static final String TOTAL_TIME = "total time";
  public static final String TOTAL_CALORIES = "total calories";
  public static final String TOTAL_MILES = "total miles";
  public static final String TOTAL_KILOMETERS = "total kilometers";
  public static final String RESISTANCE = "resistance";
  public static final String INCLINE = "incline";
  public static final String CALORIE = "calorie";
  public static final String PULSE = "pulse";
  public static final String RPM = "rpm";
  public static final String TRAIN = "train";
  public static final String DISTANCE = "distance";
  public static final String LOSE_WEIGHT = "lose weight";
  public static final String TOTAL_ELEVATION = "total evelation";


  public static final String INCLINE_QUICK = "incline quick";
  public static final String INCLINE_UP = "incline up";
  public static final String INCLINE_DOWN = "incline down";

  public static final String SPEED_QUICK = "speed quick";
  public static final String SPEED_UP = "speed up";
  public static final String SPEED_DOWN = "speed down";

  public static final String RESISTANCE_QUICK = "resistance quick";
  public static final String RESISTANCE_UP = "resistance up";
  public static final String RESISTANCE_DOWN = "resistance down";


  public static final String LEFT_EXTERNAL_GEAR_UP = "l gear up";
  public static final String LEFT_EXTERNAL_GEAR_DOWN = "l gear down";

  public static final String RIGHT_EXTERNAL_GEAR_UP = "r gear up";
  public static final String RIGHT_EXTERNAL_GEAR_DOWN = "r gear down";

  


  /**
   * For example, sendButton(SPEED_UP, true, false, 7.5, true) sends "key press" with logged in,
   * key press "speed up", from overlay "true", running workout "false", key value "7.5" and key is
   * metric "true".
   */
  public static void sendButton(String button, boolean fromOverlay, boolean runningWorkout, double value, boolean metric) {
    Map<String, String> params = basicParams();
    // When a value is given it is sent under KEY_VALUE together with the metric flag.
    params.put(KEY_PRESS, button);
    params.put(KEY_PRESS_FROM_OVERLAY, Boolean.toString(fromOverlay));
    params.put(RUNNING_WORKOUT, Boolean.toString(runningWorkout));
    if(value != NO_VALUE){
      params.put(KEY_VALUE, Double.toString(value));
      params.put(KEY_IS_METRIC, Boolean.toString(metric));
    }
    Ifit.model().sendFlurry(new FlurryEventContainer(KEY_PRESS, params));
  }
  
  /**
   * Shorthand for a press with no value; the metric flag passed here is never sent, because
   * NO_VALUE skips both value entries.
   */
  public static void sendButton(String button, boolean fromOverlay, boolean runningWorkout) {
    FlurryEvents.sendButton(button, fromOverlay, runningWorkout, NO_VALUE, false);
  }
  
  /**
   * Returns a new mutable map on each call, so callers can add their own entries without affecting
   * other events.
   */
  public static Map<String, String> basicParams() {
    Map<String, String> paramsObj = new HashMap<String, String>();
    paramsObj.put(LOGGED_IN, Boolean.toString(Ifit.model().isUserLoggedIn()));
    return paramsObj;
  }
  
  

}

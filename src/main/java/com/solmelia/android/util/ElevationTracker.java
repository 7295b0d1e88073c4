package com.solmelia.android.util;

import com.solmelia.android.Ifit;

/**
 * Tracks the elevation and lost elevation (same thing as negative elevation) of this workout
 * 
 */
public class ElevationTracker {

  private float prevElevation = 0.0f;
  private float gainElevation = 0.0f;
  private float lostElevation = 0.0f;

  
  /**
   * Stores the elevation so we can track our elevation gain/loss.
   * 
   * @param elevation_change The current elevation reported by the machine (same as calling
   *          getElevation() on the Machine class).
   */
  public void setElevation(float elevation_change) {
    // Zero readings leave prevElevation untouched, so the next change is measured from the last
    // nonzero reading.
    if (elevation_change == 0)
      return; // ignore zero readings

    float change = elevation_change - prevElevation;
    prevElevation = elevation_change;

    // Gain counts rises only while incline is positive. Any change while incline is negative goes
    // to the loss total. Example: 10 to 12 at incline 2 adds 2 to gain.
    if (change > 0.0f && Ifit.machine().getIncline() > 0.0) {
      gainElevation += change;
    } else if (Ifit.machine().getIncline() < 0.0) {
      lostElevation += change;
    }
  }

  /**
   * Returns the elevation change (gained plus lost elevation).
   * 
   * @return Elevation change.
   */
  public float getElevationChange() {
    return gainElevation + lostElevation;
  }

  public float getGainElevation() {
    return gainElevation;
  }

  public float getLostElevation() {
    return lostElevation;
  }

}

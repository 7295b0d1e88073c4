/*
 * Simulates two competitors moving at fixed speeds. Each distance is a speed, converted with
 * Values according to Ifit.isMetric(), times the seconds reported by Ifit.playback(). A speed
 * replaced through a setter takes effect at the next distance call.
 */
package com.solmelia.android.vo;

import android.os.SystemClock;

import com.solmelia.android.Ifit;
import com.solmelia.android.util.Values;

public class MockCompetition {

  private float leaderSpeed;
  private float averageSpeed;
  private long startTime;

  /**
   * The default speeds 11 and 5 are read in whichever unit Ifit.isMetric() selects at the moment a
   * distance is computed.
   */
  public MockCompetition() {
    this.leaderSpeed = 11f;
    this.averageSpeed = 5f;
    this.startTime = SystemClock.elapsedRealtime();
  }

  public MockCompetition(float leaderSpeed, float averageSpeed) {
    this.leaderSpeed = leaderSpeed;
    this.averageSpeed = averageSpeed;
    this.startTime = SystemClock.elapsedRealtime();
  }

  public long getStartTime() {
    return this.startTime;
  }

  public void setStartTime(long time) {
    this.startTime = time;
  }

  public double getLeaderSpeed() {
    return this.leaderSpeed;
  }

  public void setLeaderSpeed(float speed) {
    this.leaderSpeed = speed;
  }

  public double getAverageSpeed() {
    return this.averageSpeed;
  }

  public void setAverageSpeed(float speed) {
    this.averageSpeed = speed;
  }

  public float getLeaderDistance() {
    // If the converted speed is 3.0 and playback is at 100 seconds, the result is 300; startTime
    // plays no part in it.
    float workoutTime = Ifit.playback().getCurrentSeconds();
    double currentSpeed = (Ifit.isMetric()) ? Values.KPHToMPS(this.leaderSpeed) : Values.MPHToMPS(this.leaderSpeed);

    return (float) currentSpeed * workoutTime;
  }

  public float getAverageDistance() {
    float workoutTime = Ifit.playback().getCurrentSeconds();
    double currentSpeed = (Ifit.isMetric()) ? Values.KPHToMPS(this.averageSpeed) : Values.MPHToMPS(this.averageSpeed);
    return (float) currentSpeed * workoutTime;
  }

  public String getRaceTimeSeconds() {
    // Multiplying by 1000 and dividing by 1000L keeps a float, so 75.6 seconds rounds to 76 before
    // it is formatted.
    int time = Math.round(Ifit.playback().getCurrentSeconds() * 1000 / 1000L);
    return Values.formatedMinuteTimeFromSeconds(time);
  }

}

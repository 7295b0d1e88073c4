/*
 * Holds the targets and readings for one workout segment and moves them between three forms: a
 * Parcel, Jackson-parsed JSON, and a JSONObject built for output. Distance and target speed are
 * stored in both units, and the accessors without a unit argument pick one by Ifit.isMetric() at
 * call time. The forms carry different fields. targetDistance, targetSpeed, pace, workoutTime,
 * maxSpeed, the heart-rate bounds, targetGear, maxResistance and plannedSegmentTime travel only
 * through the Parcel.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.solmelia.android.Ifit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

public class Segment implements Parcelable {

  private double elevation = 0;
  private double targetIncline = 0;
  private double targetMets = 0;
  private double targetDistance = 0;
  private double targetSpeed = 0;
  private double targetKPH = 0;
  private double targetMPH = 0;
  private double currentDistanceMiles = 0;
  private double currentDistanceKilometers = 0;
  private double currentCalories = 0;
  private double latitude = 0;
  private double longitude = 0;
  private double pace = 0;
  private double workoutTime = 0;
  private double maxSpeed = 0;

  private int currentTime = 0;
  private int heartRateUpper = 0;
  private int heartRateLower = 0;
  /**
   * Starts at -1 while the other numbers start at 0; neither parse nor toJsonObject touches it, so
   * only setTargetGear or a Parcel changes it.
   */
  private int targetGear = -1;
  private double targetWattsPerKg = 0;

  private int plannedSegmentTime = 0;
  private int targetResistance;
  private int targetRpm;
  private int maxResistance;
  private Sound playSound;

  public Segment() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, with targetGear and
   * targetWattsPerKg after the sound, so any new field must go at the same position in both
   * methods.
   */
  public Segment(Parcel in) {
    elevation = in.readDouble();
    targetIncline = in.readDouble();
    targetMets = in.readDouble();
    targetDistance = in.readDouble();
    targetSpeed = in.readDouble();
    targetKPH = in.readDouble();
    targetMPH = in.readDouble();
    currentDistanceMiles = in.readDouble();
    currentDistanceKilometers = in.readDouble();
    currentCalories = in.readDouble();
    latitude = in.readDouble();
    longitude = in.readDouble();
    pace = in.readDouble();
    workoutTime = in.readDouble();
    maxSpeed = in.readDouble();
    targetResistance = in.readInt();
    targetRpm = in.readInt();
    currentTime = in.readInt();
    heartRateUpper = in.readInt();
    heartRateLower = in.readInt();
    maxResistance = in.readInt();
    plannedSegmentTime = in.readInt();
    // Sound's class loader lets the nested object be recreated, and a null sound reads back as
    // null.
    playSound = in.readParcelable(Sound.class.getClassLoader());
    targetGear = in.readInt();
    targetWattsPerKg = in.readDouble();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeDouble(elevation);
    out.writeDouble(targetIncline);
    out.writeDouble(targetMets);
    out.writeDouble(targetDistance);
    out.writeDouble(targetSpeed);
    out.writeDouble(targetKPH);
    out.writeDouble(targetMPH);
    out.writeDouble(currentDistanceMiles);
    out.writeDouble(currentDistanceKilometers);
    out.writeDouble(currentCalories);
    out.writeDouble(latitude);
    out.writeDouble(longitude);
    out.writeDouble(pace);
    out.writeDouble(workoutTime);
    out.writeDouble(maxSpeed);
    out.writeInt(targetResistance);
    out.writeInt(targetRpm);
    out.writeInt(currentTime);
    out.writeInt(heartRateUpper);
    out.writeInt(heartRateLower);
    out.writeInt(maxResistance);
    out.writeInt(plannedSegmentTime);
    // Flags are fixed at 0 here instead of passing on the caller's flags.
    out.writeParcelable(playSound, 0);
    out.writeInt(targetGear);
    out.writeDouble(targetWattsPerKg);
  }

  /**
   * Picks kilometres when Ifit.isMetric() is true and miles otherwise; the value for the other
   * unit is kept but not converted.
   */
  public double getCurrentDistance() {
    if (Ifit.isMetric()) {
      return currentDistanceKilometers;
    }
    return currentDistanceMiles;
  }

  public double getCurrentDistance(boolean kilometers) {
    if (kilometers) {
      return currentDistanceKilometers;
    }
    else {
      return currentDistanceMiles;
    }
  }

  /**
   * Writes only the field for the current unit; the other unit keeps its old value, so the two can
   * disagree until both are set.
   */
  public void setCurrentDistance(double distance) {
    if (Ifit.isMetric()) {
      currentDistanceKilometers = distance;
    }
    else {
      currentDistanceMiles = distance;
    }
  }

  public void setCurrentDistanceKilometers(double currentDistance) {
    this.currentDistanceKilometers = currentDistance;
  }

  public double getCurrentDistanceKilometers() {
    return currentDistanceKilometers;
  }

  public void setCurrentDistanceMiles(double currentDistanceMiles) {
    this.currentDistanceMiles = currentDistanceMiles;
  }

  public double getCurrentDistanceMiles() {
    return currentDistanceMiles;
  }

  /**
   * Returns targetKPH or targetMPH according to the current unit; the targetSpeed field is not
   * read.
   */
  public double getTargetSpeed() {
    if (Ifit.isMetric()) {
      return targetKPH;
    }
    return targetMPH;
  }

  /**
   * Ignores the unit setting, so getTargetSpeed(true) returns targetKPH even when Ifit.isMetric()
   * is false.
   */
  public double getTargetSpeed(boolean kilometers) {
    if (kilometers) {
      return targetKPH;
    }
    else {
      return targetMPH;
    }
  }

  public void setTargetGear(int targetGear) {
    this.targetGear = targetGear;
  }

  public int getTargetGear() {
    return targetGear;
  }

  /**
   * Like setCurrentDistance, this writes one unit field and never the targetSpeed field.
   */
  public void setTargetSpeed(double targetSpeed) {
    if (Ifit.isMetric()) {
      this.targetKPH = targetSpeed;
    }
    else {
      this.targetMPH = targetSpeed;
    }
  }

  public void setTargetSpeedKPH(double targetKPH) {
    this.targetKPH = targetKPH;
  }

  public void setTargetSpeedMPH(double targetMPH) {
    this.targetMPH = targetMPH;
  }

  public double getMaxSpeed() {
    return maxSpeed;
  }

  public void setMaxSpeed(double maxSpeed) {
    this.maxSpeed = maxSpeed;
  }

  public double getElevation() {
    return elevation;
  }

  public void setElevation(double elevation) {
    this.elevation = elevation;
  }

  public double getTargetIncline() {
    return targetIncline;
  }

  public void setTargetIncline(double targetIncline) {
    this.targetIncline = targetIncline;
  }

  public int getTargetResistance() {
    return targetResistance;
  }

  public void setTargetResistance(int targetResistance) {
    this.targetResistance = targetResistance;
  }

  public int getTargetRpm() {
    return targetRpm;
  }

  public void setTargetRpm(int targetRpm) {
    this.targetRpm = targetRpm;
  }

  public double getTargetMets() {
    return targetMets;
  }

  public void setTargetMets(double targetMets) {
    this.targetMets = targetMets;
  }

  public double getTargetDistance() {
    return targetDistance;
  }

  public void setTargetDistance(double targetDistance) {
    this.targetDistance = targetDistance;
  }

  public int getCurrentTime() {
    return currentTime;
  }

  public void setCurrentTime(int currentTime) {
    this.currentTime = currentTime;
  }

  public double getCurrentCalories() {
    return currentCalories;
  }

  public void setCurrentCalories(double currentCalories) {
    this.currentCalories = currentCalories;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public double getPace() {
    return pace;
  }

  public void setPace(double pace) {
    this.pace = pace;
  }

  public int getHeartRateUpper() {
    return heartRateUpper;
  }

  public void setHeartRateUpper(int heartRateUpper) {
    this.heartRateUpper = heartRateUpper;
  }

  public int getHeartRateLower() {
    return heartRateLower;
  }

  public void setHeartRateLower(int heartRateLower) {
    this.heartRateLower = heartRateLower;
  }

  public double getWorkoutTime() {
    return workoutTime;
  }

  public void setWorkoutTime(double workoutTime) {
    this.workoutTime = workoutTime;
  }

  public Sound getPlaySound() {
    return playSound;
  }

  public void setPlaySound(Sound playSound) {
    this.playSound = playSound;
  }

  public int getMaxResistance() {
    return maxResistance;
  }

  public void setMaxResistance(int maxResistance) {
    this.maxResistance = maxResistance;
  }

  public double getTargetWattsPerKg() {
    return this.targetWattsPerKg;
  }

  public void setTargetWattsPerKg(double wattsPerKg) {
    this.targetWattsPerKg = wattsPerKg;
  }

  /**
   * Built by concatenation: latitude 40.5 and longitude -111.9 give {'lat':40.5,'lng':-111.9},
   * with single-quoted keys.
   */
  public String getJsonPointObject() {
    return "{'lat':" + this.latitude + ",'lng':" + this.longitude + "}";
  }

  public static List<Segment> parseList(JsonParser jParser, Workout workout) throws Exception {
    List<Segment> segments = new ArrayList<Segment>();
    return segments;
  }

  /**
   * Parse the JSON object.
   */
  public static Segment parse(JsonParser jParser, Workout workout) {

    // The parser must sit on the object's START_OBJECT token so that each nextToken in the loop
    // lands on a field name; the loop stops at the matching END_OBJECT.
    Segment segment = new Segment();
    String fieldname;

    try {

      while (jParser.nextToken() != JsonToken.END_OBJECT) {
        // read the field name, then advance to its value
        fieldname = jParser.getCurrentName();
        jParser.nextToken();

        // Each known name sets one field, and a name that matches none of these assigns nothing;
        // fields absent from the JSON keep their defaults.
        if (fieldname.equals("Elevation")) {
          segment.elevation = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("TargetIncline") || fieldname.equals("TargetRamp")) {
          // TargetIncline and TargetRamp both land in targetIncline, so the later one wins if both
          // appear, and toJsonObject writes it back only as TargetIncline.
          segment.targetIncline = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("CurrentKilometers")) {
          segment.currentDistanceKilometers = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("TargetMets")) {
          segment.targetMets = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("TargetKPH")) {
          segment.targetKPH = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("TargetMPH")) {
          segment.targetMPH = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("CurrentTime")) {
          // The value is read as a double and rounded, so 59.6 becomes 60 and 59.4 becomes 59.
          segment.currentTime = (int) Math.round(Double.valueOf(jParser.getDoubleValue()));
        }
        else if (fieldname.equals("CurrentCalories")) {
          segment.currentCalories = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("Latitude")) {
          segment.latitude = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("Longitude")) {
          segment.longitude = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("CurrentMiles")) {
          segment.currentDistanceMiles = Double.valueOf(jParser.getDoubleValue());
        }
        else if (fieldname.equals("PlaySound")) {
          // Sound.parse takes over the parser for the nested value and has to leave it on that
          // value's last token, so that the next nextToken reaches the following field name.
          segment.playSound = Sound.parse(jParser);
        }
        else if (fieldname.equals("TargetResistance")) {
          segment.targetResistance = Integer.valueOf(jParser.getIntValue());
        }
        else if (fieldname.equals("TargetRPM")) {
          segment.targetRpm = Integer.valueOf(jParser.getIntValue());
        }
        else if (fieldname.equals("TargetWattsPerKg")) {
          segment.targetWattsPerKg = jParser.getDoubleValue();
        }
      }
    }
    catch (JsonParseException e) {
      // Parse and I/O errors are printed and swallowed. The returned segment then holds whatever
      // fields were read before the failure, and the parser may be left mid-object.
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    return segment;
  }

  public JSONObject toJsonObject() {
    // The keys mirror the names parse reads, so only the fields listed here survive a round trip
    // through JSON.
    JSONObject json = new JSONObject();
    json.put("Elevation", elevation);
    json.put("TargetIncline", targetIncline);
    json.put("CurrentKilometers", currentDistanceKilometers);
    json.put("TargetMets", targetMets);
    json.put("TargetKPH", targetKPH);
    json.put("TargetMPH", targetMPH);
    json.put("CurrentTime", currentTime);
    json.put("CurrentCalories", currentCalories);
    json.put("Latitude", latitude);
    json.put("Longitude", longitude);
    json.put("CurrentMiles", currentDistanceMiles);
    // The PlaySound key is left out when there is no sound, and parse then leaves playSound null.
    if (playSound != null) {
      JSONObject sound = playSound.toJsonObject();
      json.put("PlaySound", sound);
    }
    json.put("TargetResistance", targetResistance);
    json.put("TargetRPM", targetRpm);
    json.put("TargetWattsPerKg", targetWattsPerKg);
    return json;
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are flattened into the parcel.
    return 0;
  }

  /**
   * Lets Android rebuild segments through the Parcel constructor and allocate typed arrays for
   * lists of them.
   */
  public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {
    public Segment createFromParcel(Parcel in) {
      return new Segment(in);
    }

    public Segment[] newArray(int size) {
      return new Segment[size];
    }
  };
}

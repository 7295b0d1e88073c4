/*
 * Holds a beat, a count and a volume, and moves them through an Android Parcel by writing and
 * reading the three values in one fixed order.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class MetronomePlaybackMemory implements Parcelable {

  public int beat, count;
  public float volume;
  
  public MetronomePlaybackMemory(Parcel in){
	  readFromParcel(in);
  }
  
  public MetronomePlaybackMemory(int beat, int count, float volume){
	  this.beat = beat;
	  this.count = count;
	  this.volume = volume;
  }

  /**
   * The order beat, count, volume must match readFromParcel exactly, because a Parcel carries no
   * field names.
   */
  public void writeToParcel(Parcel out, int flags) {
	  out.writeInt(beat);
	  out.writeInt(count);
	  out.writeFloat(volume);
  }
  
  public void readFromParcel(Parcel in) {
	  beat = in.readInt();
	  count = in.readInt();
	  volume = in.readFloat();
  }
  
  @Override
  public int describeContents() {
	return 0;
  }

  public String toString() {
	  // %f prints the volume with six decimals, so 0.5 becomes 0.500000.
	  return String.format("Beat: %d, Count: %d, Volumde: %f", this.beat, this.count, volume);
  }
  
  public static final Parcelable.Creator<MetronomePlaybackMemory> CREATOR = new Parcelable.Creator<MetronomePlaybackMemory>() {
	public MetronomePlaybackMemory createFromParcel(Parcel in) {
		return new MetronomePlaybackMemory(in);
	}
	
	public MetronomePlaybackMemory[] newArray(int size) {
	    return new MetronomePlaybackMemory[size];
	}
	};

}

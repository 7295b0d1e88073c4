/*
 * Carries one int, string, double, boolean and long through a Parcel. Each single-value
 * constructor sets just its own field and leaves the others at 0, an empty string or false. All
 * five values are written and read in the same order.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableItem implements Parcelable {

  public int myInt = 0;
  public String myString = "";
  public double myDouble = 0;
  public boolean myBoolean = false;
  public long myLong = 0;
  
  public ParcelableItem(){}
  
  public ParcelableItem(Parcel in){
	myInt = in.readInt();
	myString = in.readString();
	myDouble = in.readDouble();
	// The boolean travels as a one-element array, so the array passed here must have length 1 to
	// match what writeToParcel wrote.
	boolean[] rayaBoolean = new boolean[1];
	in.readBooleanArray(rayaBoolean);
	myBoolean = rayaBoolean[0];
	myLong = in.readLong();
  }
  
  public ParcelableItem(int value){
	myInt = value;
  }

  public ParcelableItem(String value){
	myString = value;
  }

  public ParcelableItem(double value){
	myDouble = value;
  }

  public ParcelableItem(boolean value){
	myBoolean = value;
  }  

  public ParcelableItem(long value){
	myLong = value;
  }
  
  public void writeToParcel(Parcel out, int flags) {
	  out.writeInt(myInt);
	  out.writeString(myString);
	  out.writeDouble(myDouble);
	  out.writeBooleanArray(new boolean[] {myBoolean});
	  out.writeLong(myLong);
  }
  
  @Override
  public int describeContents() {
	return 0;
  }

  public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
	public ParcelableItem createFromParcel(Parcel in) {
		return new ParcelableItem(in);
	}
	
	public ParcelableItem[] newArray(int size) {
	    return new ParcelableItem[size];
	}
  };
  
}

package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * Class to hold a register value together with its auto and override flags.
 */
public class MachineItemVO implements Parcelable{
	
	public double value;
	public boolean isAuto;
	public boolean override;
	
	public MachineItemVO(double val, boolean auto, boolean over){
		value = val;
		isAuto = auto;
		override = over;
	}
	

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
        // Layout is a double, then a two-element boolean array. The Parcel constructor reads in
        // this same order.
        dest.writeDouble(value);
        boolean[] boolArray = new boolean[2];
        boolArray[0] = isAuto;
        boolArray[1] = override;
        dest.writeBooleanArray(boolArray);
	}

	public MachineItemVO(Parcel in) {
        value = in.readDouble();
        // The length must stay 2 to match the written array, or readBooleanArray fails.
        boolean[] boolArray = new boolean[2];
        in.readBooleanArray(boolArray);
        isAuto = boolArray[0];
        override = boolArray[1];
	}
	
    /**
     * This field is needed for Android to be able to create new objects, individually
     * or as arrays.
     */
    public static final Parcelable.Creator<MachineItemVO> CREATOR = new Parcelable.Creator<MachineItemVO>() {
        public MachineItemVO createFromParcel(Parcel in) {
            return new MachineItemVO(in);
        }

        public MachineItemVO[] newArray(int size) {
            return new MachineItemVO[size];
        }
    };
	
}

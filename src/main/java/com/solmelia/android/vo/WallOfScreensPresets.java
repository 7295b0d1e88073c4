/*
 * Carries a list of WallOfScreensPreset entries through an Android Parcel: writeToParcel copies
 * the list into an array and writes it as one Parcelable array, and the Parcel constructor, called
 * through CREATOR, reads the array back and fills a fresh list in the same order.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WallOfScreensPresets implements Parcelable {
	public List<WallOfScreensPreset> wallOfScreensPresets = new ArrayList<WallOfScreensPreset>();
	
	public WallOfScreensPresets(){
		
	}

	public WallOfScreensPresets(Parcel in){
	    // Passing the WallOfScreensPreset class loader lets each element be recreated as that
	    // type, so the cast in the loop holds.
	    Parcelable[] parcelableArray = in.readParcelableArray(WallOfScreensPreset.class.getClassLoader());
	    wallOfScreensPresets = new ArrayList<WallOfScreensPreset> ();
	    
	    for (int i = 0; i < parcelableArray.length; i++) {
	    	wallOfScreensPresets.add((WallOfScreensPreset) parcelableArray[i]);
        }
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		WallOfScreensPreset[] wallOfScreensPresetArray = new WallOfScreensPreset[wallOfScreensPresets.size()];
		for (int i = 0; i < wallOfScreensPresets.size(); i++) {
			wallOfScreensPresetArray[i] = wallOfScreensPresets.get(i);
        }
		dest.writeParcelableArray(wallOfScreensPresetArray, 0);
		
	}
	public static final Parcelable.Creator<WallOfScreensPresets> CREATOR = new Parcelable.Creator<WallOfScreensPresets>() {
		public WallOfScreensPresets createFromParcel(Parcel in) {
		    return new WallOfScreensPresets(in);
		}
		public WallOfScreensPresets[] newArray(int size) {
		    return new WallOfScreensPresets[size];
		}
	};
	
}

/*
 * Holds an ordered list of Segment objects and carries it across a Parcel as an array.
 * writeToParcel copies the list into a Segment array and writes it with writeParcelableArray. The
 * Parcel constructor, reached through CREATOR, reads the array back with Segment's class loader
 * and rebuilds a new ArrayList in the same order.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CoolDown  implements Parcelable {
	
	private List<Segment> coolDownSegments;

	public List<Segment> getCoolDownSegments() {
		return coolDownSegments;
	}

	public void setCoolDownSegments(List<Segment> coolDownSegments) {
		this.coolDownSegments = coolDownSegments;
	}
	public CoolDown(){
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The list is copied into an array because writeParcelableArray takes an array, not a
		// List.
		Segment[] segments = new Segment[this.coolDownSegments.size()];
		for(int i = 0; i < this.coolDownSegments.size(); ++i){
			segments[i] = this.coolDownSegments.get(i);
		}
		dest.writeParcelableArray(segments, 0);
		
		
		
	}
	
	public CoolDown(Parcel source){
		Parcelable[] segs = source.readParcelableArray(Segment.class.getClassLoader());
		this.coolDownSegments = new ArrayList<Segment>();
		for(int i = 0; i< segs.length; ++i){
			this.coolDownSegments.add((Segment)segs[i]);
		}
	}
	
	public static final Parcelable.Creator<CoolDown> CREATOR = new Parcelable.Creator<CoolDown>() {
        public CoolDown createFromParcel(Parcel parcel) {
            return new CoolDown(parcel);
        }

        public CoolDown[] newArray(int size) {
            return new CoolDown[size];
        }
    };
}

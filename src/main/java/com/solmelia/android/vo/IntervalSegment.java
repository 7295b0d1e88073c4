/*
 * Carries one interval's averages, start and end points and name as strings. Simple XML fills it
 * from an XML "item" element, and it moves between Android components as a Parcelable.
 * writeToParcel and readFromParcel list the eleven fields in the same order, which is not the
 * declaration order.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "item")
public class IntervalSegment implements Parcelable {
    
    /**
     * Every element is optional, so a field whose element is absent from the XML stays null.
     */
    @Element(name = "ns2:avgHeart", required = false)  
    public String avgHeart;
    
    @Element(name = "ns2:avgRpm", required = false)  
    public String avgRpm;
    
    @Element(name = "ns2:avgSpeed", required = false)  
    public String avgSpeed;
    
    @Element(name = "ns2:avgWatts", required = false)  
    public String avgWatts;
    
    @Element(name = "ns2:endDistance", required = false)  
    public String endDistance;
    
    @Element(name = "ns2:endSeconds", required = false)  
    public String endSeconds;
    
    @Element(name = "ns2:endVertical", required = false)  
    public String endVertical;
    
    @Element(name = "ns2:intervalName", required = false)  
    public String intervalName;
    
    @Element(name = "ns2:startDistance", required = false)  
    public String startDistance;
    
    @Element(name = "ns2:startSeconds", required = false)  
    public String startSeconds;
    
    @Element(name = "ns2:startVertical", required = false)  
    public String startVertical; 
    
    /**
     * Leaves every field null until it is assigned.
     */
    public IntervalSegment() {
        
    }
    
    public IntervalSegment(Parcel in) { 
        readFromParcel(in);

    }

    /**
     * Parcel uses CREATOR to rebuild this type: each instance comes from the Parcel constructor,
     * and newArray gives an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<IntervalSegment> CREATOR = new Parcelable.Creator<IntervalSegment>() {

        public IntervalSegment createFromParcel(Parcel source) {
            return new IntervalSegment(source);
        }

        public IntervalSegment[] newArray(int size) {
            return new IntervalSegment[size];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the four averages first. readFromParcel reads the fields back in exactly this order,
     * so adding or moving a field means changing both methods together. A null string is written
     * and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avgWatts);
        dest.writeString(avgSpeed);
        dest.writeString(avgRpm);
        dest.writeString(avgHeart);
        dest.writeString(startSeconds);
        dest.writeString(endSeconds);
        dest.writeString(intervalName);
        dest.writeString(startDistance);
        dest.writeString(endDistance);
        dest.writeString(startVertical);
        dest.writeString(endVertical);
    }

    /**
     * Mirrors writeToParcel field for field. Since every field is a string, a mismatch would put
     * values into the wrong fields without any error.
     */
    public void readFromParcel(Parcel in) {
        avgWatts = in.readString();
        avgSpeed = in.readString();
        avgRpm = in.readString();
        avgHeart = in.readString();
        startSeconds = in.readString();
        endSeconds = in.readString();
        intervalName = in.readString();
        startDistance = in.readString();
        endDistance = in.readString();
        startVertical = in.readString();
        endVertical = in.readString();

    }
}

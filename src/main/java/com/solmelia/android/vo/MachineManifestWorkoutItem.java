package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;

import org.simpleframework.xml.Attribute;

/**
 * A workout item entry of the machine manifest, read from the attributes
 * of an item element.
 */
public class MachineManifestWorkoutItem implements Parcelable {    
    
    /**
     * The number to round calories to for treadmills
     */
    static final int ROUND = 2;
    /**
     * The number to round calories to for ellipticals and other machines
     */
    static final int RPM_ROUND = 25;
    
    /**
     * All attributes without required=false must be present in the XML, or parsing the manifest
     * fails.
     */
    @Attribute
    public int id;
    
    /**
     * Unique workout ID.
     */
    @Attribute
    public String name;
    
    /**
     * The estimated calories.
     */
    @Attribute
    public int calories;
    
    /**
     * The translated workout name.
     */
    @Attribute
    public String label;
    
    /**
     * The translated subtitle.
     */
    @Attribute
    public String subtitle;
    
    /**
     * The video used for this workout.
     */
    @Attribute(required=false)
    public String video;
    
    /**
     * Lead-in offset of the video.
     */
    @Attribute(required=false)
    public int offset;
    
    @Attribute(required=false)
    public boolean videoRequired;

    
    /**
     * These three fields are not XML attributes. Only direct assignment or the parcel sets them.
     */
    public double estimatedCalories;
    public double estimatedTime;
    public String workoutId;    
    
    

    public MachineManifestWorkoutItem(){
        
    }
    

    @Override
    public int describeContents() {
        return 0;
    }
    
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field.
        dest.writeInt(this.id);
        dest.writeString(name);
        dest.writeInt(this.calories);
        dest.writeString(label);
        dest.writeString(subtitle);
        dest.writeString(video);
        dest.writeInt(this.offset);
        dest.writeDouble(estimatedCalories);
        dest.writeDouble(estimatedTime);
        dest.writeString(workoutId);
        // The boolean is sent as a one-element array because Parcel has no single-boolean writer
        // here.
        dest.writeBooleanArray(new boolean[] { videoRequired });
    }

    
    public MachineManifestWorkoutItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        calories = in.readInt();
        label = in.readString();
        subtitle = in.readString();
        video = in.readString();
        offset = in.readInt();
        estimatedCalories = in.readDouble();
        estimatedTime = in.readDouble();
        workoutId = in.readString();
        
        boolean[] data = new boolean[1];
        in.readBooleanArray(data);
        videoRequired = data[0];        
    }
    
    /**
     * Rounds the calories based on the workouts device.
     * 
     * @return the estimated calories for the current user, rounded down
     */
    public int getCalories() {
    	// Treadmill: estimate times weight/10, floored to a multiple of 2. For example, 3 and
    	// weight 155 give 46.5, which becomes 46.
    	if(Ifit.machine().getMachineType().equals("Treadmill")) {
    		return (int) Math.floor(this.estimatedCalories * (Ifit.model().getCurrentUser().weight / 10.0) / ROUND) * ROUND;
    	}
    	else if(Ifit.machine().getMachineType().equals("Elliptical")) {
    		// Elliptical: for example, estimate 300, time 1800, weight 180 and age 40 give 300 -
    		// 6.558 + 200.784 = 494.2, floored to a multiple of 25, which is 475.
    		double estimatedCalonDividedByRPM = estimatedCalories - (estimatedTime * 0.2186)/60.0;
    		double bodyMasOffset = (estimatedTime * (0.04156*Ifit.model().getCurrentUser().weight - 0.0197*Ifit.model().getCurrentUser().age))/60.0;
    		return (int) Math.floor((estimatedCalonDividedByRPM + bodyMasOffset)/RPM_ROUND) * RPM_ROUND;
    	}
    	else {
    		// Other machines: for example, estimate 200, time 1200 and weight 160 add 0.7 * 150 =
    		// 105, giving 305, floored to a multiple of 25, which is 300. Machine type names are
    		// compared case-sensitively.
    		return (int) Math.floor((this.estimatedCalories + ((estimatedTime*7.0)/12000.0)*(Ifit.model().getCurrentUser().weight - 10))/RPM_ROUND) * RPM_ROUND;
    	}
    }

    
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MachineManifestWorkoutItem> CREATOR = new Parcelable.Creator() {  
          
        public MachineManifestWorkoutItem createFromParcel(Parcel source) {
            return(new MachineManifestWorkoutItem(source));
        }
      
        public MachineManifestWorkoutItem[] newArray(int size) {
            return(new MachineManifestWorkoutItem[size]);
        }
    };
    
}

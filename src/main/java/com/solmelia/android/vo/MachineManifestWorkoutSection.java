/*
 * Holds one named section of the machine manifest, a name attribute and a list of workout items,
 * which the Simple XML mapper fills from a section element and which MachineManifest also builds
 * and edits directly. writeToParcel writes the name and then the items as a parcelable array, and
 * the Parcel constructor reads them back in that same order, so the two must change together. The
 * string constants are section names that callers compare against name; MachineManifest uses VIDEO
 * to find the videos section.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * <section name="Built-in workouts">
 */
public class MachineManifestWorkoutSection implements Parcelable {
    
    public static final String CUSTOM = "custom";
    
    
    public static final String DEMO_WEIGHT_LOSS        = "demo_weight_loss";
    public static final String DEMO_COMPETE            = "demo_comp";
    public static final String DEMO_MAP                = "demo_map";
    
    /**
     * Looked up by MachineManifest's hasVideosSection and isVideoRequired through an exact,
     * case-sensitive equals on name.
     */
    public static final String VIDEO                   = "videos";
    
    public static final String MARATHON_NOVICE         = "marathon_novice";
    public static final String MARATHON_INTERMEDIATE   = "marathon_intermediate";
    public static final String MARATHON_ADVANCED       = "marathon_advanced";    
    
    public static final String HILL                     = "hill";
    public static final String ENDURANCE                = "endurance";
    public static final String INTERVAL                 = "interval";
    public static final String GLUTES_HAM_QUAD_CALF     = "glutes_ham_quad_calf";
    
    public static final String ELLIPTICAL_HAM_QUAD      = "elliptical_ham_quad";
    
    public static final String CORE_GLUTES_HAM_QUAD_CALF  = "core_glutes_ham_quad_calf";
    
    public static final String CALORIE                  = "calorie";
    public static final String INCLINE                  = "incline";
    public static final String INTENSITY                = "intensity";
    public static final String SPEED                    = "speed";
    public static final String STAGE                    = "stage";
    
    /**
     * A section made by the no-argument constructor keeps this null, which is how
     * MachineManifest's addSectionByName tells the empty default from findSectionByName apart from
     * a real match.
     */
    @Attribute
    public String name;
    
    /**
     * List of workout items contained in the Workout item Section.
     */
    @ElementList
    public List<MachineManifestWorkoutItem> items;
    
    /**
     * The XML mapper, or MachineManifest's addSectionByName, sets name and items afterwards; until
     * then items is null.
     */
    public MachineManifestWorkoutSection(){
        
    }

    
    public int describeContents() {
        return 0;
    }
    
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        
        // Parceling needs items to be non-null. The copy keeps list order, so the reading
        // constructor rebuilds the same sequence.
        MachineManifestWorkoutItem[] workoutArray = new MachineManifestWorkoutItem[items.size()];
        for(int i=0; i < items.size(); i++){
            workoutArray[i] = items.get(i);
        }
        dest.writeParcelableArray(workoutArray, 0);
    }
    
    
    public MachineManifestWorkoutSection(Parcel in) {
        name = in.readString();
        // The item class's loader lets each array entry be recreated as a
        // MachineManifestWorkoutItem, and the loop below casts them back in order.
        Parcelable[] workoutItemArray = in.readParcelableArray(MachineManifestWorkoutItem.class.getClassLoader());
        items = new ArrayList<MachineManifestWorkoutItem>();
        for(int i=0; i < workoutItemArray.length; i++){
            items.add((MachineManifestWorkoutItem) workoutItemArray[i]);
        }
    }
    

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MachineManifestWorkoutSection> CREATOR = new Parcelable.Creator() {  
          
        public MachineManifestWorkoutSection createFromParcel(Parcel source) {
            return(new MachineManifestWorkoutSection(source));
        }
      
        public MachineManifestWorkoutSection[] newArray(int size) {
            return(new MachineManifestWorkoutSection[size]);
        }
    };
    
}

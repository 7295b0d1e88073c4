package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;

/**
 * Public class representing a list of features that exist on the target machine.
 */
public class MachineFeatures implements Parcelable {
    
    /**
     * Each value is matched with String.contains() against the uppercased feature string, so
     * values must stay uppercase. Matching is by substring: a string holding only "NO PERSONAL TV
     * DEFAULT CHANNEL" also sets personalTv, because it contains "PERSONAL TV".
     */
    public static final String FAN = "FAN"; 
    public static final String IPOD_AUDIO = "IPOD AUDIO";
    public static final String AUDIO_LINE_IN = "AUDIO LINE IN";
    public static final String PERSONAL_TV = "PERSONAL TV";    
    public static final String BROADCAST_VISION = "BROADCAST VISION";
    public static final String AC_DRIVE = "AC DRIVE";
    public static final String RESISTIVE_TOUCHSCREEN = "RESISTIVE TOUCHSCREEN";
    public static final String CAPACITIVE_TOUCHSCREEN = "CAPACITIVE TOUCHSCREEN";
    public static final String HEADPHONES = "HEADPHONES";
    public static final String SPEAKERS = "SPEAKERS";
    public static final String HAND_DETECT = "HAND DETECT";

    public static final String CONSOLE_TILT = "CONSOLE TILT";
    public static final String SAFETY_SENSE = "SAFETY SENSE";
    public static final String UPRIGHT_HEIGHT = "UPRIGHT HEIGHT";
    // These flags are negated: their presence disables the feature.
    public static final String NO_PERSONAL_TV_DEFAULT_CHANNEL = "NO PERSONAL TV DEFAULT CHANNEL";
    public static final String NO_PERSONAL_TV_DEFAULT_VOLUME = "NO PERSONAL TV DEFAULT VOLUME";
    public static final String NO_BACK_BUTTON = "NO BACK BUTTON";
    /**
     * The text matched is "USE GEARS", not "USES GEARS".
     */
    public static final String USES_GEARS = "USE GEARS";
    public static final String REAL_ROAD = "REAL ROAD";
    public static final String SPEED_RING = "SPEED RING";
    public static final String CADENCE_EFFICIENCY = "CADENCE EFFICIENCY";
    public static final String HEART_RATE_WORKOUTS = "CHEST PULSE RECEIVER";
    public static final String SINGLE_GEAR = "SINGLE GEAR";
    public static final String MYE_ENTERTAINMENT = "MYE ENTERTAINMENT";

    
    /**
     * These defaults hold until setFeatures() or the parcel constructor overwrites every field.
     * The three negated flags default to true, so a fresh instance reports a default channel, a
     * default volume and a back button.
     */
    private boolean fan = false; 
    private boolean iPodAudio = false;
    private boolean audioLineIn = false;
    private boolean personalTv = false;    
    private boolean broadcastVision = false;
    private boolean acDrive = false;
    private boolean resistiveTouchscreen = false;
    private boolean capacitiveTouchscreen = false;
    private boolean speakers = false;
    private boolean headphones = false;
    private boolean handDetect = false;
    
    private boolean personalTvDefaultChannel = true;
    private boolean personalTvDefaultVolume = true;
    private boolean consoleTilt = false;
    private boolean uprightHeight = false;
    private boolean safetyFence = false;

    private boolean backButton = true;    
    private boolean usesGears = false;
    private boolean realRoad = false;
    private boolean speedRing = false;
    private boolean cadenceEfficiency = false;
    private boolean heartRateWorkouts = false;
    private boolean singleGear = false;
    private boolean myeEntertainment = false;
    
    /**
     * Leaves every field at its declared default.
     */
    public MachineFeatures() {
        
    }
    
    /**
     * Used to unparcel this class.
     * 
     * @param in parcel to unpack
     */
    public MachineFeatures(Parcel in) {
        // The length must equal the 24 values written by writeToParcel(). readBooleanArray fails
        // on a length mismatch, so a new flag needs this size, the index list below and the write
        // array changed together.
        boolean[] booleanArray = new boolean[24];
        in.readBooleanArray(booleanArray);
        fan                     = booleanArray[0];
        iPodAudio               = booleanArray[1];
        audioLineIn             = booleanArray[2];
        personalTv              = booleanArray[3];    
        broadcastVision         = booleanArray[4];
        acDrive                 = booleanArray[5];
        resistiveTouchscreen    = booleanArray[6];
        capacitiveTouchscreen   = booleanArray[7];
        speakers                = booleanArray[8];
        headphones              = booleanArray[9];
        handDetect              = booleanArray[10];
        consoleTilt             = booleanArray[11];
        // Index 12 is safetyFence and 13 is uprightHeight, the reverse of the field declaration
        // order. This matches writeToParcel() and must stay in step with it.
        safetyFence             = booleanArray[12];
        uprightHeight           = booleanArray[13];
        personalTvDefaultChannel= booleanArray[14];
        personalTvDefaultVolume = booleanArray[15];
        backButton              = booleanArray[16];
        usesGears               = booleanArray[17];
        realRoad                = booleanArray[18];
        speedRing               = booleanArray[19];
        cadenceEfficiency       = booleanArray[20];
        heartRateWorkouts       = booleanArray[21];
        singleGear              = booleanArray[22];
        myeEntertainment        = booleanArray[23];
    }
    
    
    /**
     * Sets the active features. 
     * 
     * @param registers the feature string; matching is case-insensitive.
     */
    public void setFeatures(String registers) {
        // Uppercasing makes matching case-insensitive. A null string throws here before any field
        // is changed.
        registers = registers.toUpperCase();
        // Every field is reassigned, so flags from an earlier call never carry over.
        fan                     = registers.contains(FAN);
        iPodAudio               = registers.contains(IPOD_AUDIO);
        audioLineIn             = registers.contains(AUDIO_LINE_IN);
        personalTv              = registers.contains(PERSONAL_TV);
        broadcastVision         = registers.contains(BROADCAST_VISION);
        acDrive                 = registers.contains(AC_DRIVE);
        resistiveTouchscreen    = registers.contains(RESISTIVE_TOUCHSCREEN);
        capacitiveTouchscreen    = registers.contains(CAPACITIVE_TOUCHSCREEN);
        speakers                = registers.contains(SPEAKERS);
        headphones              = registers.contains(HEADPHONES);
        handDetect              = registers.contains(HAND_DETECT);
        consoleTilt             = registers.contains(CONSOLE_TILT);
        safetyFence             = registers.contains(SAFETY_SENSE);
        uprightHeight           = registers.contains(UPRIGHT_HEIGHT);
        
        
        // Negated flags: the field is true unless its "NO ..." token is present, so an empty
        // string leaves all three true.
        personalTvDefaultChannel= !registers.contains(NO_PERSONAL_TV_DEFAULT_CHANNEL);
        personalTvDefaultVolume = !registers.contains(NO_PERSONAL_TV_DEFAULT_VOLUME);
        backButton              = !registers.contains(NO_BACK_BUTTON);
        usesGears               = registers.contains(USES_GEARS);
        realRoad                = registers.contains(REAL_ROAD);
        speedRing               = registers.contains(SPEED_RING);
        cadenceEfficiency       = registers.contains(CADENCE_EFFICIENCY);
        heartRateWorkouts       = registers.contains(HEART_RATE_WORKOUTS);
        singleGear              = registers.contains(SINGLE_GEAR);
        myeEntertainment        = registers.contains(MYE_ENTERTAINMENT);

    }
    
    
    /**
     * Accessor method to test if multiple audio sources are
     * included on the machine. This includes Wall of TVs.
     * 
     * @return true if more than one audio source is used
     */
    public boolean hasMoreThanOneSource() {
        // Only sources that are present are counted, and the TV sources also need the user
        // setting. For example, iPod alone gives 1 and returns false, while iPod plus line-in
        // gives 2 and returns true.
        int sourceCount = 0;
        if (iPodAudio) {
            sourceCount++;
        }
        
        // Personal TV enabled.
        if (personalTv && Ifit.model().getUserSettings().getTvEnabled()) {
            sourceCount++;
         }
        
        // Broadcast TV==WOS
        if (broadcastVision && Ifit.model().getUserSettings().getWallOfTvsEnabled()) {
            // Wall of TVs counts as two sources, so it makes the result true even when it is the
            // only source.
            sourceCount += 2;
        }
                
        if (audioLineIn) {
            sourceCount++;
        }
        return sourceCount > 1;
    }
    
    
    /**
     * Accessor method to query if machine has a capacitive 
     * touchscreen.
     * 
     * @return true if yes
     */
    public boolean isCapacitive() {
        return capacitiveTouchscreen;
    }

    /**
     * Accessor method to query if machine has a resistive 
     * touchscreen.
     * 
     * @return true if yes
     */
    public boolean isResistive() {
        return resistiveTouchscreen;
    }
    
    /**
     * Accessor method to query if personal TV is available.
     * 
     * @return true if yes
     */
    public boolean hasPersonalTv() {
        return personalTv;
    }
    
    /**
     * Accessor method to query if the console can be tilted up/down.
     * 
     * @return true if yes
     */
    public boolean hasConsoleTilt() {
        return consoleTilt;
    }
    
    
    /**
     * Accessor method to query if the incline of the machine is represented as
     * height.
     * 
     * @return true if yes
     */
    public boolean hasUprightHeight() {
        return uprightHeight;
    }    
    
    
    /**
     * Accessor method to query if the machine has the safety sense feature.
     * 
     * @return true if yes
     */
    public boolean hasSafetyFence() {
        return safetyFence;
    }    
    
    
    /**
     * Accessor method for if personal TV channel can be restored automatically.
     * @return false only if the feature string disables it.
     */
    public boolean hasPersonalTvDefaultChannel() {
        return personalTvDefaultChannel;
    }
    
    
    /**
     * Accessor method for if personal TV volume can be restored automatically.
     * @return false only if the feature string disables it.
     */
    public boolean hasPersonalTvDefaultVolume() {
        return personalTvDefaultVolume;
    }
    
    
    /**
     * Accessor method to see if the machine uses the wall of screens for tv.
     * @return true if enabled
     */
    public boolean hasWallOfScreens() {
        return broadcastVision;
    }
    
    
    /**
     * Accessor for iPod audio.
     * @return true if machine has it enabled
     */
    public boolean hasIPod() {
        return iPodAudio;
    }
    
    
    /**
     * Accessor for Line Input audio.
     * 
     * @return true if machine has it enabled
     */
    public boolean hasLineIn() {
        return audioLineIn;
    }
    
    
    /**
     * has a back button
     * @return true unless the feature string disables it
     */
    public boolean hasBackButton() {
        return backButton;
    }
    
    
    /**
     * Whether or not the machine constructs shift intervals out of gears
     * @return true if supported
     */
    public boolean usesGears() {
        return usesGears;
    }
    

    /**
     * Whether or not the machine is Single Gear.
     * @return true if supported
     */
    public boolean isSingleGear() {
        return singleGear;
    }

     /**
     * has real road mode
     * @return true if supported
     */
    public boolean hasRealRoadConditions() {
        return realRoad;
    }

    
    /**
     * Whether there is a speed ring on the machine.
     * @return true if speed ring compatible
     */
    public boolean isSpeedRingCompatible() {
        return speedRing;
    }
    
    
    /**
     * Whether the machine reports cadence and efficiency.
     * @return true if supported
     */
    public boolean hasCadenceAndEfficiency() {
        return cadenceEfficiency;
    }
    

    /**
     * Whether heart rate workouts are supported.
     * @return true if supported
     */
    public boolean hasHeartRateWorkouts() {
        return heartRateWorkouts;
    }

    public boolean hasMyeEntertainment() {
		return myeEntertainment;
	}


	@Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and count here define the parcel layout that the Parcel constructor reads by
        // index. Reordering either side silently swaps flags.
        dest.writeBooleanArray(new boolean[] {
             fan,
             iPodAudio,
             audioLineIn,
             personalTv,
             broadcastVision,
             acDrive,
             resistiveTouchscreen,
             capacitiveTouchscreen,
             speakers,
             headphones,
             handDetect,
             consoleTilt,
             safetyFence,
             uprightHeight,             
             personalTvDefaultChannel,             
             personalTvDefaultVolume,
             backButton,
             usesGears,
             realRoad,
             speedRing,
             cadenceEfficiency,
             heartRateWorkouts,
             singleGear,
             myeEntertainment
            });
    }

    
    /**
     * This field is needed for Android to be able to create new objects, individually
     * or as arrays.
     */	
    public static final Parcelable.Creator<MachineFeatures> CREATOR =
    new Parcelable.Creator<MachineFeatures>() 
	{       
        // Delegates to the Parcel constructor, which expects the 24-flag array written by
        // writeToParcel().
        public MachineFeatures createFromParcel(Parcel in) {
            return new MachineFeatures(in); 
        }
        
        public MachineFeatures[] newArray(int size) {
            return new MachineFeatures[size];
        }
    };
    
}

package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;
import org.xml.sax.SAXParseException;

/**
 * Class that represents the machine manifest file that describes the workout file paths
 * and video playback for the IFit application.
 */
@Root
public class MachineManifest implements Parcelable {    
    
    public static final String TAG = "MachineManifest";
    
    /**
     * Simple XML names each attribute after its field. minAppversion and minAppVersion therefore
     * read two differently cased attributes, and either may be absent.
     */
    @Attribute(required=false)
    public String version;    
    @Attribute(required=false)
    public String minAppversion;
    @Attribute(required=false)
    public String minAppVersion; 
    /**
     * Required by default, so XML without a workouts list fails to parse with an exception other
     * than SAXParseException.
     */
    @ElementList
    public List<MachineManifestWorkoutSection> workouts = new ArrayList<MachineManifestWorkoutSection>();
    

    
    /**
     * Mapping of workout IDs to custom names.
     */
    
    private static HashMap<String,String> workoutNameMap = new HashMap<String, String>();
    /**
     * Guards the static name map, which is shared by every instance and thread.
     */
    private static final Object lock = new Object();
    


    /**
     * Empty constructor for accessors.
     */
    public MachineManifest() {
    }
    
    
    /**
     * Method to parse a new MachineManifest item from the fetched XML. Null will be
     * returned if the XML cannot be parsed. 
     * 
     * @param responseString a raw XML string.
     * @return a parsed representation of the response XML or null
     */
    public static MachineManifest parse(final String responseString) throws Exception 
    {
        // Only SAXParseException is turned into null. Other Persister errors, such as a missing
        // required attribute, propagate to the caller.
        MachineManifest workoutManifest = null;
        try {

            Persister xmlMapper = new Persister();
            workoutManifest = xmlMapper.read(MachineManifest.class, responseString);
            
        } catch (SAXParseException sax) {
            // Malformed manifest; treated as absent.
            Log.e(TAG, "SAXParseException in MachineManifest.parse(String)");            
            workoutManifest = null;
        }
        return workoutManifest;
    }
    
    
    /**
     * Stores a name for a workout ID, replacing any previous one.
     * 
     * @param workoutID identifier used as the map key
     * @param newName real name of the workout
     */
    public static void addToMap(String workoutID, String newName) {
        // Any earlier name for the same ID is dropped, so the newest call wins.
        synchronized(lock) {
            if (workoutNameMap.containsKey(workoutID)) {
                workoutNameMap.remove(workoutID); 
            }
            workoutNameMap.put(workoutID, newName);
        }
    }
    
    
    /**
     * 
     * @param workoutID workoutID of the item that we want to fetch
     * @return the map item stored for that workout or an empty string if no item is stored
     */
    public static String getMapping(String workoutID) {
        // An absent ID gives "", so callers cannot tell a missing ID from an ID stored with an
        // empty name.
        synchronized(lock) {
            if (workoutNameMap.containsKey(workoutID)) {
                 return workoutNameMap.get(workoutID);
            }
        }
        return "";
    }
    
    
    /**
     * Public constructor used to deflate a parcel from the intent.
     * @param in the parcel for deflating
     */
    public MachineManifest(Parcel in) {
        // an array of mixed types can be written to android.os.Parcel using 
        // the writeParcelableArray() and the readParcelableArray() method.

        Parcelable[] workoutParcel = in.readParcelableArray(MachineManifestWorkoutSection.class.getClassLoader());
        // Only workouts travel through the parcel. version, minAppversion and minAppVersion are
        // null on the unparcelled copy.
        workouts = new ArrayList<MachineManifestWorkoutSection>();
        for (int i=0; i < workoutParcel.length; i++) {       
            workouts.add((MachineManifestWorkoutSection) workoutParcel[i]);
        }
        
    }


    @Override
    public int describeContents() {
        return 0;
    }
    

    /**
     * Checks whether the manifest contains a videos section.
     * 
     * @return true if a videos section is present
     */
    public boolean hasVideosSection(){
        return hasSectionByName(MachineManifestWorkoutSection.VIDEO);
    }
    
    
    /**
     * Parses the workout manifest and returns the section with the parsed name if it exists.
     * 
     * @param sectionName
     * @return the section if it exists,
     *      a new empty section if it isn't present in the manifest,
     *      null if an error occurs
     */
    public MachineManifestWorkoutSection findSectionByName(String sectionName){
        try{
            // A section with a null name throws inside this loop, and the method then returns null
            // instead of a placeholder.
            for (MachineManifestWorkoutSection mwos : workouts) {
                if(mwos.name.equals(sectionName)){
                    return mwos;
                }
            }
            
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        // The placeholder has null name and items. Callers tell it apart from a real match by its
        // name, as addSectionByName() does.
        return new MachineManifestWorkoutSection();
    }

    
    /**
     * Same lookup as findSectionByName(), but any exception becomes false.
     */
    public boolean hasSectionByName(String sectionName){
        try{
            for (MachineManifestWorkoutSection mwos : workouts) {
                if(mwos.name.equals(sectionName)){
                    return true;
                }
            }
            
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        
        return false;
    }
    
    public void addSectionByName(String sectionName){
        
        boolean existed = false;
        MachineManifestWorkoutSection mruSection = findSectionByName(sectionName);
        
        // The name check separates a real match from the unnamed placeholder or a null error
        // result.
        if(mruSection != null && mruSection.name != null && mruSection.name.equals(sectionName)){
            existed = true;
        }
        
        if(!existed){
            mruSection = new MachineManifestWorkoutSection();
            mruSection.name = sectionName;
            // Given an empty list so addItemToSection() and writeToParcel() can use items
            // directly.
            mruSection.items = new ArrayList<MachineManifestWorkoutItem>();
            workouts.add(mruSection);
        }
    }
    
    /**
     * Removes only the first section with this name.
     */
    public void removeSectionByName(String sectionName){
        boolean existed = false;
        MachineManifestWorkoutSection mruSection = findSectionByName(sectionName);
        
        if(mruSection != null && mruSection.name != null && mruSection.name.equals(sectionName)){
            existed = true;
        }
        
        if(existed){
            workouts.remove(mruSection);
        }
    }
    
    public void addItemToSection(String sectionName, MachineManifestWorkoutItem addItem){
        // live add section by name
        addSectionByName(sectionName);
        // After addSectionByName() this finds the existing or newly added section, unless the
        // lookup threw.
        MachineManifestWorkoutSection mruSection = findSectionByName(sectionName);
        mruSection.items.add(addItem);  
    }
    

    @Override
    public void writeToParcel(Parcel dest, int flags) {        
        
        MachineManifestWorkoutSection[] workoutArray = new MachineManifestWorkoutSection[workouts.size()];
        for (int i = 0; i < workouts.size(); i++) {
            workoutArray[i] = workouts.get(i);
        }
        // Written as an array so the Parcel constructor can rebuild the list with
        // readParcelableArray.
        dest.writeParcelableArray(workoutArray, 0);
    }
    
    /**
     * Returns all workout items for all sections
     * @return list of the items of every section
     */
    public List<MachineManifestWorkoutItem> getAllWorkoutItems() {
        ArrayList<MachineManifestWorkoutItem> workoutList = new ArrayList<MachineManifestWorkoutItem>();
        for (MachineManifestWorkoutSection mwos : workouts) {
            // Every section must have a non-null items list.
            workoutList.addAll(mwos.items);
        }
        return workoutList;
    }
    
    public boolean isBuiltInWorkout(String workoutId) {
        return findWorkoutItem(workoutId) != null;
    }
    
    /**
     * break leaves only the inner loop, so if several sections hold the same name, the item from
     * the last of them is returned. Returns null when none match.
     */
    public MachineManifestWorkoutItem findWorkoutItem(String workoutId) {
        MachineManifestWorkoutItem manifestItem = null;
        for (MachineManifestWorkoutSection mwos : workouts) {
            for (MachineManifestWorkoutItem mwi : mwos.items) {
                if (mwi.name.equals(workoutId)) {
                    manifestItem = mwi;
                    break;
                }
            }
        }
        return manifestItem;
    }
    
    /**
     * Checks to see if this video is deemed required by the manifest.
     * 
     * @param uid the video ID
     * @return true if the video is listed in the videos section
     */
    public boolean isVideoRequired(String uid) {
        for (MachineManifestWorkoutSection mwos : workouts) {            
           if (mwos.name.equals(MachineManifestWorkoutSection.VIDEO)) {               
               for (MachineManifestWorkoutItem video : mwos.items) {
                    // Every item in the videos section needs a video attribute, or this comparison
                    // throws.
                    if (video.video.equals(uid)) {
                        return true;
                    }
                }
            }
        }                
        return false; 
    }
    
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MachineManifest> CREATOR = new Parcelable.Creator() {  
          
        public MachineManifest createFromParcel(Parcel source) {
            return(new MachineManifest(source));
        }
      
        public MachineManifest[] newArray(int size) {
            return(new MachineManifest[size]);
        }
    };
    
}

/*
 * Keeps app-wide state for a multi-process Android app by sending nearly every read and write to
 * the model object held in Ifit.mModel, so the values live there rather than in this object. Each
 * getter stores what the model returns in a private field and returns that field. If the call
 * throws, the getter logs at debug level and returns the last stored value, or the field's initial
 * value. Setters only send the value on and never touch those fields. Locally it keeps just the
 * language list, a list of workouts loaded into this instance, and ModelEventListener
 * registrations. handleIncoming takes numeric codes, passes each on as a model event through the
 * UI thread, and for some codes shuts down or restarts the app using static helpers that look up
 * processes by name.
 */
package com.solmelia.android.vo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.IState;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.interfaces.RunnableFactory;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.service.IfitEventDispatcher;
import com.solmelia.android.streetview.WorkoutStreetViewDownloadManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener registration comes from IfitEventDispatcher, and handleIncoming overrides a method from
 * one of the two interfaces. Almost every other method has the same shape: try the Ifit.mModel
 * call, then log and carry on if it throws.
 */
public class ModelState implements IfitEventDispatcher<ModelEventListener>, IState {
	public static String TAG = "ModelState"; 
	
	/**
	 * Filled once in the constructor and returned as is by getLanguages. Any caller that adds or
	 * removes entries changes the list for every other caller too.
	 */
	public List<LanguageVO> languages = new ArrayList<LanguageVO>();
	
	/**
	 * Registrations live only in this instance. CopyOnWriteArrayList gives each iteration a
	 * snapshot, so walking getListeners() while listeners are added or removed does not throw
	 * ConcurrentModificationException.
	 */
	private List<ModelEventListener>  listeners = new CopyOnWriteArrayList<ModelEventListener>();
	private List<User.UserListener>   userListeners = new CopyOnWriteArrayList<User.UserListener>();
	
	
	/**
	 * The fields from here on store values for the getter of the same value. A failing model call
	 * makes that getter return the previous value, or the initializer shown here if no read has
	 * succeeded yet.
	 */
	private   int totalBuiltInWorkouts=0;
	private   int currentParseIndex=0;

	private   WorkoutCompleteRequest workoutCompleteRequest;
	private   String lastVideoUrl="";
	private   String searchLocation="";
	private   String urlToLoad="";
	private   String rootPath ="";
	private   Workout nextWorkout;
	private   Workout runningWorkout;
	private   Workout finishedWorkout;
	private   boolean isIdle=false;
	private   boolean isRunningWorkout=false;
	private   long    lastReport=0;
	private   boolean passcodeIsEnabled=false;
	private   String passcode="";
	private   boolean passcodeSucceeded = false;
	private   int     passcodeAttempts=0;
	private   long    passcodeTime=0;
	private   boolean hasPersonalTv=false;
	private   boolean hasWallOfTvs=false;
	private   boolean vipTriggered=false;
	private   boolean internetConnected = false;
	/**
	 * Because these start as new objects, getMachineManifest, getUserSettings and
	 * getCurrentUserList return a default object rather than null if the very first model call
	 * throws.
	 */
	private   MachineManifest machineManifest = new MachineManifest();
	private   UserSettingsVO userSettings = new UserSettingsVO();
	private   Users  users = new Users();
	private   User currentUser = new User();
	private   String currentlyViewedActivity="";
	
	/**
	 * Holds only workouts added through addWorkout or loadWorkoutByName, and findWorkout searches
	 * this list without asking the model. As a plain ArrayList it keeps duplicates, and the first
	 * match wins.
	 */
	private   List<Workout> workouts = new ArrayList<Workout>();
	private   boolean browserReopen =false;
	private   boolean appUpdateAvailable = false;
	/**
	 * Both timestamps start at construction time in milliseconds. getUpdateAvailableDate and
	 * getCurrentTime return that moment until a model read succeeds.
	 */
	private   long    updateAvailableDate= new Date().getTime();
	private   long    currentTime=new Date().getTime();
	private   boolean firmwareUpdateAvailable = false;
	/**
	 * getIfitComponentType returns -1 until a model read succeeds.
	 */
	private   int     ifitComponentType=-1;
	
	private   boolean shouldSaveCustomWorkout=false;
	private   String  customWorkoutTitle="";
	private   String  macAddress="";
	/**
	 * Starts true, so isResetTimeoutCanceled reports true when the model has never answered.
	 */
	private   boolean isResetTimeout=true;
	private   boolean isYoutubeVideoPlaying=false;
	private   boolean workoutSummaryOpen=false;
	private   int     segmentCount=0;
	
	private   boolean isDownloadingStreetViewImages=false;
	private   boolean allImagesDownloaded=false;
	private   boolean isUsingCustomApi=false;
	private   String  customApi="";
	private   boolean isPremiumUser=false;
	private   String  accessToken = "";
	private   String  userId = "";
	
	private   boolean isAllowedRMRRegion = false;
	private   boolean hasCheckedRmrRegion = false;

	/**
	 * Only fills languages with eleven fixed pairs of locale code and display name, in the order
	 * getLanguages returns them.
	 */
	public ModelState(){
		
		languages.add(new LanguageVO("de_DE", "German (Germany)"));
		languages.add(new LanguageVO("en_US", "English (United States)"));
		languages.add(new LanguageVO("es_ES", "Spanish (Spain)"));
		languages.add(new LanguageVO("fr_FR", "French (France)"));
		languages.add(new LanguageVO("it_IT", "Italian (Italy)"));
		languages.add(new LanguageVO("nl_NL", "Dutch (Netherlands)"));
		languages.add(new LanguageVO("ru_RU", "Russian (Russia)"));
		languages.add(new LanguageVO("pl_PL", "Polish (Poland)"));
		languages.add(new LanguageVO("pt_PT", "Portuguese (Portugal)"));
		languages.add(new LanguageVO("zh_CN", "Chinese (China)"));
		languages.add(new LanguageVO("ja_JA", "Japanese (Japan)"));
		
	}
	
	
	/**
	 * Only the model's count changes here. The segmentCount field catches up the next time
	 * getSegmentCount succeeds.
	 */
	public void incrementSegmentCount(int segment){
		try{Ifit.mModel.incrementSegmentCount(segment);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.incrementSegmentCount(int)");
		}
	}
	public int getSegmentCount(){
		try{segmentCount= Ifit.mModel.getSegmentCount();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getSegmentCount()");
		}
		return segmentCount;
	}
	
	
	public String getLastVideoUrl(){
		try{lastVideoUrl= Ifit.mModel.getLastVideoUrl();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getLastVideoUrl()");
		}
		return lastVideoUrl;
	}
	
	public void setLastVideoUrl(String url){
		try{Ifit.mModel.setLastVideoUrl(url);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setLastVideoUrl(String)");
		}
	}
	
	public String getBasePath(){
		try{rootPath= Ifit.mModel.getBasePath();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getBasePath()");
		}
		return rootPath;
	}
	
	/**
	 * Writes through the model's setBasePath, the same value getBasePath reads back into rootPath.
	 * "Root" and "base" name one value.
	 */
	public void setRootPath(String root){
		try{Ifit.mModel.setBasePath(root);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setRootPath(String)");
		}	
	}
	
	public long getLastReport(){
		try{lastReport= Ifit.mModel.getLastReport();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getLastReport()");
		}
		return lastReport;
	}
	
	public void setLastReport(long report){
		try{Ifit.mModel.setLastReport(report);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setLastReport(long)");
		}
	}
	
	/**
	 * Takes no argument and always sends true. No method in this class ever sends false for this
	 * flag.
	 */
	public void setVipTriggered(){
		try{Ifit.mModel.setVipTriggered(true);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setVipTriggered()");
		}
	}
	
	public boolean vipTriggered(){
		try{vipTriggered= Ifit.mModel.vipTriggered();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.vipTriggered()");
		}
		return vipTriggered;
	}
	
	public void setInternetConnected(boolean connected){
		try{Ifit.mModel.setInternetConnected(connected);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setInternetConnected(boolean)");
		}
	}
	
	public boolean internetConnected(){
		try{internetConnected= Ifit.mModel.internetConnected();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.internetConnected()");
		}
		return internetConnected;
	}
	
	/**
	 * The passcode result, attempt count and time are three separate model values. This class
	 * never derives one from another, so each must be set with its own setter.
	 */
	public boolean getPasscodeSucceeded(){
		try{ passcodeSucceeded= Ifit.mModel.getPasscodeSucceeded();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getPasscodeSucceeded()");
		}
		return passcodeSucceeded;
	}
	
	public void setPasscodeSucceeded(boolean success){
		try{Ifit.mModel.setPasscodeSucceeded(success);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setPasscodeSucceeded(boolean)");
		}
	}
	
	public int getPasscodeAttempts(){
		try{passcodeAttempts= Ifit.mModel.getPasscodeAttempts();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getPasscodeAttempts()");
		}
		return passcodeAttempts;
	}
	
	public void setPasscodeAttempts(int num){
		try{Ifit.mModel.setPasscodeAttempts(num);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setPasscodeAttempts(int)");
		}
	}
	
	public long getPasscodeTime(){
		try{passcodeTime= Ifit.mModel.getPasscodeTime();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getPasscodeTime()");
		}
		return passcodeTime;
	}
	
	public void setPasscodeTime(long time){
		try{Ifit.mModel.setPasscodeTime(time);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setPasscodeTime(long)");
		}
	}
	
	public Workout getNextWorkout(){
		try{nextWorkout= Ifit.mModel.getNextWorkout();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getNextWorkout()");
		}
		return nextWorkout;
	}
	
	public void setNextWorkout(Workout workout){
		try{Ifit.mModel.setNextWorkout(workout);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setNextWorkout(Workout)");
		}
	}
	
	public Workout getRunningWorkout(){
		try{runningWorkout= Ifit.mModel.getRunningWorkout();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getRunningWorkout()");
		}
		// Turns the placeholder written by setRunningWorkout back into null, so
		// setRunningWorkout(null) followed by getRunningWorkout() returns null. Any workout named
		// exactly "NULL" also reads as none. The check runs after the catch, so it applies to the
		// stored value as well when the model call fails.
		if(runningWorkout!=null && runningWorkout.name.equals("NULL")){
			runningWorkout=null;
		}
		return runningWorkout;
	}
	
	public void setRunningWorkout(Workout workout){
		// a placeholder workout named "NULL" stands for "no running workout"
		if(workout==null){			
			workout = new Workout();
			workout.name="NULL";
		}
		// Because of the substitution above, the model is never handed null for the running
		// workout.
		try{Ifit.mModel.setRunningWorkout(workout);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setRunningWorkout(Workout)");
		}
	}
	
	public Workout getFinishedWorkout(){
		try{finishedWorkout= Ifit.mModel.getFinishedWorkout();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getFinishedWorkout()");
		}
		return finishedWorkout;
	}
	
	public void setFinishedWorkout(Workout workout){
		try{Ifit.mModel.setFinishedWorkout(workout);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setFinishedWorkout(Workout)");
		}
	}
	
	/**
	 * Hands the event container to the model and keeps no copy. If the call throws, the event is
	 * logged and dropped, with no retry here.
	 */
	public void sendFlurry(FlurryEventContainer flurryEvent){
		try{Ifit.mModel.sendFlurry(flurryEvent);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendFlurry(FlurryEventContainer)");
		}
	}
	
	public User getCurrentUser(){
		try{
			// Unlike most getters, this one checks Ifit.mModel for null first. With no model it
			// returns the stored user instead of throwing.
			if(Ifit.mModel!=null){
				currentUser= Ifit.mModel.getUser();
			}
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getCurrentUser()");
		}
		// Reached only when the model returned null, since the field starts as a new User and only
		// the model read can set it to null. A fresh User is then stored and pushed to the model,
		// so later reads agree.
		if(currentUser==null){			
			currentUser= new User();
			setCurrentUser(currentUser);
		}
		return currentUser;
	}
	
	public void setCurrentUser(User user){
		try{ Ifit.mModel.setUser(user);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setCurrentUser(User)");
		}
	}
	
	public String getCurrentlyViewedActivity(){
		try{
			// The same null guard as getCurrentUser. Without a model it returns the stored name,
			// which starts empty.
			if(Ifit.mModel!=null){
				currentlyViewedActivity= Ifit.mModel.getCurrentlyViewedActivity();
			}
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getCurrentlyViewedActivity()");
		}
		return currentlyViewedActivity;
	}
	
	public void setCurrentlyViewedActivity(String activity){		
		try{
			if(Ifit.mModel!=null){
				Ifit.mModel.setCurrentlyViewedActivity(activity);
			}
		}
		catch(DeadObjectException e){
			Log.e(TAG, "DeadObjectException in ModelState.setCurrentlyViewedActivity(String)");
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setCurrentlyViewedActivity(String)");
		}
	}
	
	public List<UserList> getCurrentUserList(){
		try{
			users= Ifit.mModel.getUsers();
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getCurrentUserList()");
		}
		// Returns the list inside the Users object the model last handed back. After a failed
		// call, that is the previous object's list.
		return users.currentUserList;
	}
	
	public void setCurrentUserList(List<UserList> currentUserList){
		// This local variable hides the users field, so the stored list stays unchanged here and
		// only getCurrentUserList refreshes it.
		Users users = new Users();
		users.currentUserList= currentUserList;
		try{Ifit.mModel.setUsers(users);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setCurrentUserList(List<UserList>)");
		}
	}
	public MachineManifest getMachineManifest(){
		try{machineManifest= Ifit.mModel.getMachineManifest();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getMachineManifest()");
		}
		return machineManifest;
	}
	
	public void setMachineManifest(MachineManifest manifest){
		try{Ifit.mModel.setMachineManifest(manifest);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setMachineManifest(MachineManifest)");
		}
	}
	
	public UserSettingsVO getUserSettings(){
		try{userSettings= Ifit.mModel.getUserSettings();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUserSettings()");
		}
		return userSettings;
	}
	
	public void setUserSettings(UserSettingsVO settings){
		try{Ifit.mModel.setUserSettings(settings);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setUserSettings(UserSettingsVO)");
		}
	}
	
	public void addWorkout(Workout workout){
		try{
			// The local add runs only after the model call returns normally. If the model throws,
			// findWorkout never sees this workout.
			Ifit.mModel.addWorkout(workout);
			workouts.add(workout);
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.addWorkout(Workout)");
		}
	}
	public String getSearchLocation(){
		try{searchLocation= Ifit.mModel.getSearchLocation();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getSearchLocation()");
		}
		return searchLocation;
	}
	
	public void setSearchLocation(String loc){
		try{Ifit.mModel.setSearchLocation(loc);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setSearchLocation(String)");
		}
	}
	
	public int totalBuiltInWorkouts(){
		// This class has no setter for either count, so both come only from the model.
		try{totalBuiltInWorkouts=Ifit.mModel.totalBuiltInWorkouts();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.totalBuiltInWorkouts()");
		}
		return totalBuiltInWorkouts;
	}

	public int currentParseIndex(){
		try{currentParseIndex=Ifit.mModel.currentParseIndex();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.currentParseIndex()");
		}
		return currentParseIndex;
	}
	
	public WorkoutCompleteRequest getMostRecentWorkoutCompleteRequest(){
		// sendWorkoutComplete does not change this stored request. The field changes only when
		// this read succeeds.
		try{workoutCompleteRequest= Ifit.mModel.getMostRecentWorkoutCompleteRequest();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getMostRecentWorkoutCompleteRequest()");
		}
		return workoutCompleteRequest;
	}
	
	public void setIsYoutubeVideoPlaying(boolean isPlaying){
		try{Ifit.mModel.setIsYoutubeVideoPlaying(isPlaying);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setIsYoutubeVideoPlaying(boolean)");
		}
		
	}
	
	public boolean isYoutubeVideoPlaying(){
		try{isYoutubeVideoPlaying= Ifit.mModel.isYoutubeVideoPlaying();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.isYoutubeVideoPlaying()");
		}
		return isYoutubeVideoPlaying;
	}
	
	public String getUrlToLoad(){
		try{urlToLoad= Ifit.mModel.getUrlToLoad();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUrlToLoad()");
		}
		// A null from the model is replaced by a fixed default address. The replacement is stored
		// here but not written back to the model, so the model still holds null.
		if(urlToLoad==null){
			urlToLoad="http://portal.example";
		}
		return urlToLoad;
	}
	
	public void setUrlToLoad(String urlToLoad){
		try{Ifit.mModel.setUrlToLoad(urlToLoad);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setUrlToLoad(String)");
		}
	}
	
	public void sendWorkoutStatusReport(WorkoutStatusReportRequest request){
		try{Ifit.mModel.sendWorkoutStatusReport(request);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendWorkoutStatusReport(WorkoutStatusReportRequest)");
		}
	}
	
	public void sendCompetitionStatusRequest(String competitionId, int distance){
		try{Ifit.mModel.sendCompetitionStatusRequest(competitionId, distance);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendCompetitionStatusRequest(CompetitionStatusReportRequest)");
		}
	}
	
	public void sendWorkoutComplete(WorkoutCompleteRequest request, String notes){
		try{Ifit.mModel.sendWorkoutComplete(request, notes);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendWorkoutComplete(WorkoutCompleteRequest, String)");
		}
	}
	
	public void updateMockCompetition(){
		try{Ifit.mModel.updateMockCompetition();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.updateMockCompetition()");
		}
		
	}
	
	public List<LanguageVO> getLanguages(){
		// Returns the shared list built in the constructor, not a copy.
		return languages;
	}

	
	/**
	 * Makes two passes over the local list: first an exact, case-sensitive name match, then a
	 * match on the name that MachineManifest.getMapping gives for source. Example: after
	 * loadWorkoutByName("abc") returned a workout named "xyz", findWorkout("abc") misses in the
	 * first pass, the mapping gives "xyz", and the second pass finds it. Returns null when neither
	 * pass matches, and when any exception is caught, such as from a workout whose name is null.
	 */
	protected Workout findWorkout(String source){
		Workout foundWorkout=null;
		
		try{
			for(Workout workout : workouts){
				if(workout.name.equals(source)){
					foundWorkout= workout;
					break;
				}
			}
			// fall back to the name the machine manifest maps the source to
			if(foundWorkout==null){
				String mapping = MachineManifest.getMapping(source);
				for(Workout workout : workouts){
					if(workout.name.equals(mapping)){
						foundWorkout= workout;
						break;
					}			
				}
			}
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.findWorkout(String)");
		}
		
		return foundWorkout;
	}
	
	/**
	 * Public entry to findWorkout. It searches only workouts already loaded into this instance and
	 * never queries the model.
	 */
	public Workout findWorkoutByName(String name){
		return findWorkout(name);
	}
	
	/**
	 * Asks the model for the workout, then records the requested name against the workout's actual
	 * name in MachineManifest before storing it. That record is what lets findWorkout resolve the
	 * requested name later. A null result leaves both the map and the list untouched. Loading the
	 * same name twice adds a second copy.
	 */
	public void loadWorkoutByName(String name) {
		try{
			Workout workout = Ifit.mModel.findWorkoutByName(name);
			if (workout != null) {
				Log.d(TAG, "loaded workout " + workout.name);
				MachineManifest.addToMap(name, workout.name);
				workouts.add(workout);
			}
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.loadWorkoutByName(String)");
		}
	}
	
	/**
	 * Acts only if findWorkout finds the workout locally, so a workout the model holds but this
	 * instance never loaded is not removed. The local entry goes first; if the model call then
	 * throws, it is gone here but may remain in the model. The model receives the name as passed
	 * in, which may be a mapped alias rather than workout.name.
	 */
	public void removeWorkout(String name){
		Workout workout = findWorkout(name);
		if(workout!=null){
			try{
				workouts.remove(workout);
				Ifit.mModel.removeWorkout(name);
			}
			catch(Exception e){
				Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.removeWorkout(String)");
			}
		}
	}
	
	public boolean isRunningWorkout(){
		// Read from the model separately from getRunningWorkout; this class does not derive one
		// from the other.
		try{isRunningWorkout= Ifit.mModel.isRunningWorkout();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.isRunningWorkout()");
		}
		return isRunningWorkout;
	}
	
	/**
	 * No stored fallback here: a failed call returns null.
	 */
	protected FlurryEventContainer nextPendingFlurryEvent() {
		try{return Ifit.mModel.nextPendingFlurryEvent();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.nextPendingFlurryEvent()");
		}
		return null;
	}
	
	public boolean isUserLoggedIn(){
		// getCurrentUser never returns null, so this reads isLoggedIn of the user it returns. The
		// model is queried twice for each check.
		return getCurrentUser()!=null && getCurrentUser().isLoggedIn;
	}

	/**
	 * Duplicates are kept, so a listener added twice is called twice. removeListener removes one
	 * occurrence per call.
	 */
	@Override
	public void addListener(ModelEventListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(ModelEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Returns the live list, not a copy. Changes a caller makes to it change the registrations.
	 */
	@Override
	public List<ModelEventListener> getListeners() {
		return listeners;
	}
	
	public void startLoad(){
		try{Ifit.mModel.startLoad();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.startLoad()");
		}
	}
	
	/**
	 * Every code is first passed on as a model event of type 101 carrying the code, before any
	 * case runs. Listeners therefore hear about codes 19 and 20 even though shutdown starts right
	 * after. Codes without a case only produce that event.
	 */
	@Override
	public void handleIncoming(int what){
		sendModelEvent(101, what);
		switch(what){
			// Code 19 shuts down without restarting; code 20 passes true so IdleService restarts
			// the app.
			case 19:{
				this.killApplication();
				break;
			}
			case 20:{					
				this.killApplication(true);
				break;
			}
			case 22:{ //toast telling user workouts are re-loading
				// Posted through Ifit.runOnUi so the Toast is created and shown on the UI thread,
				// whichever thread delivered the code.
				Ifit.runOnUi(new Runnable(){
					@Override
					public void run(){
						Context context = Ifit.getAppContext();
						Toast toast = Toast.makeText(context, context.getString(R.string.reloading_workouts), Toast.LENGTH_SHORT);
						toast.show();
					}
				});
				break;
			}
		}
	}
	
	private void killApplication(){
		killApplication(false);
	}
	
	/**
	 * Does nothing unless isMainProcess is true. In the main process, both service bindings are
	 * dropped before IdleService.restartApplication is called with the restart flag.
	 */
	private void killApplication(boolean restart){
		if(isMainProcess()){
			Ifit.appRoot.doUnbindMachineService();
			Ifit.appRoot.doUnbindModelService();
			IdleService.restartApplication(restart);
		}
	}
	
	/**
	 * True only when this process's pid equals the pid of the process whose name fully matches the
	 * package name. If that process is not listed, findProcessByName returns -1, which never
	 * equals a real pid, so the result is false.
	 */
	public static boolean isMainProcess(){
		int mainPid = findProcessByName("com.solmelia.android");
		int pid = android.os.Process.myPid();
		return (mainPid==pid);
	}
	
	/**
	 * String.matches treats name as a regular expression that must match the whole process name,
	 * so "com.solmelia.android" does not match "com.solmelia.android:ifitBrowser". Returns the
	 * first matching pid, or -1 when nothing matches or the system gives no list. It has no try,
	 * so exceptions reach the caller.
	 */
	public static int findProcessByName(String name){
		ActivityManager manager = (ActivityManager)Ifit.appRoot.getSystemService(Ifit.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs = manager.getRunningAppProcesses();
        if(procs!=null){
        	for(int i=0; i<procs.size(); i++){
        		if(procs.get(i).processName.matches(name)){
        			return procs.get(i).pid;
        		}
        	}
        }
       
        return -1;
	}
	
	/**
	 * Scans the running processes for this process's own pid. It returns "not found" when nothing
	 * matches, when the system gives no list, or when an exception is caught.
	 */
	public static String myProcessName(){
		try{
			ActivityManager manager = (ActivityManager)Ifit.appRoot.getSystemService(Ifit.ACTIVITY_SERVICE);
	        List<ActivityManager.RunningAppProcessInfo> procs = manager.getRunningAppProcesses();
	        if(procs!=null){
	        	for(int i=0; i<procs.size(); i++){
	        		int pid = procs.get(i).pid;
	        		int myPid = android.os.Process.myPid();
	        		if(pid==myPid){
		        		return procs.get(i).processName;
	        		}
	        	}
	        }
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.myProcessName()");
		}
        return "not found";
	}
	
	public static void killConsole(){
		int consolePid = findProcessByName("com.solmelia.android:ifitConsole");
		// -1 means no process with that name is running, so nothing is killed.
		if(consolePid!=-1){
			try{
				android.os.Process.killProcess(consolePid);
			}
			catch(Exception e){
				Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.killConsole()");				
			}
		}
	}
	
	public static void killBrowser(){
		int browserPid = findProcessByName("com.solmelia.android:ifitBrowser");
		// Same lookup and -1 check as killConsole, applied to the browser process name.
		if(browserPid!=-1){
			try{
				android.os.Process.killProcess(browserPid);
			}
			catch(Exception e){
				Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.killBrowser()");				
			}
		}
	}
	
	protected void sendModelEvent(int eventType, int code){
		// The runnable comes from RunnableFactory.getDispatcher and is run through Ifit.runOnUi,
		// so the dispatch happens on the UI thread rather than the caller's.
		Ifit.runOnUi(RunnableFactory.getDispatcher(3, eventType, code));
    }

	protected void sendModelEvent(int eventType){
		// Events that carry no code are sent with -1 as the code.
		sendModelEvent(eventType, -1);
	}
	
	public void sendKillSignal(){
		try{Ifit.mModel.sendKillMessage();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendKillSignal()");
		}
	}
	
	public void sendForceKillSignal(){
		try{Ifit.mModel.sendForceKillMessage();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendForceKillSignal()");
		}
	}
	
	public void sendToastMessage(){
		try{Ifit.mModel.sendToastMessage();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendToastMessage()");
		}
	}
	
	public void setWorkoutSummaryOpen(boolean summaryOpen){
		try{Ifit.mModel.setWorkoutSummaryOpen(summaryOpen);}
		catch(DeadObjectException e){
			Log.e(TAG, "DeadObjectException in ModelState.setWorkoutSummaryOpen(boolean)");
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setWorkoutSummaryOpen(boolean)");
		}
	}
	
	public boolean workoutSummaryOpen(){
		try{workoutSummaryOpen= Ifit.mModel.workoutSummaryOpen();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.workoutSummaryOpen(boolean)");
		}
		return workoutSummaryOpen;
	}
	
	public boolean getBrowserReopen(){
		try{browserReopen= Ifit.mModel.getBrowserReopen();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getBrowserReopen()");
		}
		return browserReopen;
	}
	
	public void setBrowserReopen(boolean reopen){
		try{Ifit.mModel.setBrowserReopen(reopen);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setBrowserReopen(boolean)");
		}
	}
	
	public long getCurrentTime(){
		// Returns the time stored in the model, falling back to this object's construction time if
		// no read has succeeded.
		try{currentTime= Ifit.mModel.getCurrentTime();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getCurrentTime()");
		}
		return currentTime;
	}
	
	public void setCurrentTime(long currentTimeMs){
		try{Ifit.mModel.setCurrentTime(currentTimeMs);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setCurrentTime(long)");
		}
	}
	
	public long getUpdateAvailableDate(){
		try{updateAvailableDate= Ifit.mModel.getUpdateAvailableDate();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUpdateAvailableDate()");
		}
		return updateAvailableDate;
	}
	
	public void setUpdateAvailableDate(long updateAvailableDateMs){
		try{Ifit.mModel.setUpdateAvailableDate(updateAvailableDateMs);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setUpdateAvailableDate(long)");
		}
	}
	
	public boolean getAppUpdateAvailable(){
		try{appUpdateAvailable= Ifit.mModel.getAppUpdateAvailable();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getAppUpdateAvailable()");
		}
		return appUpdateAvailable;
	}
	
	public void setAppUpdateAvailable(boolean available){
		try{Ifit.mModel.setAppUpdateAvailable(available);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setAppUpdateAvailable(boolean)");
		}
	}
	
	public boolean getFirmwareUpdateAvailable(){
		try{firmwareUpdateAvailable= Ifit.mModel.getFirmwareUpdateAvailable();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getFirmwareUpdateAvailable()");
		}
		return firmwareUpdateAvailable;
	}
	
	public void setFirmwareUpdateAvailable(boolean available){
		try{Ifit.mModel.setFirmwareUpdateAvailable(available);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setFirmwareUpdateAvailable(boolean)");
		}
	}
	
	public boolean getUpdateAvailable(){
		// Short-circuit OR: when a firmware update is reported, the app flag is not queried. Each
		// side falls back to its own stored value when its call fails.
		return getFirmwareUpdateAvailable() || getAppUpdateAvailable();
	}
	
	public int getIfitComponentType(){
		try{ifitComponentType= Ifit.mModel.getIfitComponentType();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getIfitComponentType()");
		}
		return ifitComponentType;
	}
	
	public void setIfitComponentType(int ifitComponentType){
		try{Ifit.mModel.setIfitComponentType(ifitComponentType);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setIfitComponentType(int)");
		}
	}
	
	public void setShouldSaveCustomWorkout(boolean shouldSaveCustomWorkout){
		try{Ifit.mModel.setShouldSaveCustomWorkout(shouldSaveCustomWorkout);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setShouldSaveCustomWorkout(boolean)");
		}
	}
	
	public boolean getShouldSaveCustomWorkout(){
		try{shouldSaveCustomWorkout= Ifit.mModel.getShouldSaveCustomWorkout();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getShouldSaveCustomWorkout()");
		}
		return shouldSaveCustomWorkout;
	}
	
	public void setCustomWorkoutTitle(String customWorkoutTitle){
		try{Ifit.mModel.setCustomWorkoutTitle(customWorkoutTitle);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setCustomWorkoutTitle(String)");
		}
	}
	
	public String getCustomWorkoutTitle(){
		try{customWorkoutTitle= Ifit.mModel.getCustomWorkoutTitle();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getCustomWorkoutTitle()");
		}
		return customWorkoutTitle;
	}
	
	
	public String getMacAddress(){
		try{macAddress= Ifit.mModel.getMacAddress();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getMacAddress()");
		}
		return macAddress;
	}
	
	public void setMacAddress(String macAddress){
		try{Ifit.mModel.setMacAddress(macAddress);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setMacAddress(String)");
		}		
	}
	
	public boolean isResetTimeoutCanceled(){
		// The model's canceled flag is stored in isResetTimeout, which starts true.
		try{isResetTimeout= Ifit.mModel.isResetTimeoutCanceled();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.isResetTimeoutCanceled()");
		}
		return isResetTimeout;
	}
	
	public void setIsResetTimeoutCanceled(boolean isCanceled){
		// Unlike the other wrappers, this catches only RemoteException. Unchecked exceptions, such
		// as a NullPointerException when Ifit.mModel is null, reach the caller.
		try{Ifit.mModel.setIsResetTimeoutCanceled(isCanceled);}
		catch(RemoteException e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setIsResetTimeoutCanceled(boolean)");
		}
	}	
	

	public void jumpStreetViewImageDownloaderAhead(Workout workout, double trackerDistance){
		try{
			WorkoutStreetViewDownloadManager streetViewDownloadManager;
			// Builds a new manager labelled "jumpAhead" on every call and starts downloads for the
			// workout from trackerDistance. This method itself does not set the model's
			// downloading or all-downloaded flags.
			streetViewDownloadManager 	= new WorkoutStreetViewDownloadManager(Ifit.getAppContext(), "jumpAhead");
			streetViewDownloadManager.downloadStreetViewsForWorkout(workout, trackerDistance);
		}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.jumpStreetViewImageDownloaderAhead(Workout, double)");
		}
	}

	public void setIsDownloadingStreetViewImages(boolean isDownloading){
		try{Ifit.mModel.setIsDownloadingStreetViewImages(isDownloading);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setIsDownloadingStreetViewImages(boolean)");
		}		
	}


	public boolean getIsDownloadingStreetViewImages(){
		try{isDownloadingStreetViewImages= Ifit.mModel.getIsDownloadingStreetViewImages();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getIsDownloadingStreetViewImages()");
		}
		return isDownloadingStreetViewImages;
	}
	
	public void setAllImagesDownloaded(boolean allImagesDownloaded){
		try{Ifit.mModel.setAllImagesDownloaded(allImagesDownloaded);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setAllImagesDownloaded(boolean)");
		}			
	}
	
	public boolean getAllImagesDownloaded(){
		try{allImagesDownloaded= Ifit.mModel.getAllImagesDownloaded();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getAllImagesDownloaded()");
		}	
		return allImagesDownloaded;
	}
	
	public void setCustomApi(String apiLink){
		try{Ifit.mModel.setCustomApi(apiLink);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setCustomApi(String)");
		}	
		
	}
	public String getCustomApi(){
		try{customApi= Ifit.mModel.getCustomApi();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getCustomApi()");
		}	
		return customApi;
	}
	
	public void setUsingCustomApi(boolean isUsingApi){
		try{Ifit.mModel.setUsingCustomApi(isUsingApi);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setUsingCustomApi(boolean)");
		}
	}
	
	public boolean getUsingCustomApi(){
		try{isUsingCustomApi= Ifit.mModel.getUsingCustomApi();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUsingCustomApi()");
		}
		return isUsingCustomApi;
	}
	
	public void setStreetViewImageLatLong(double latitude, double longitude){
		// Both coordinates are written in one call but read back through two separate getters,
		// each stored in its own field.
		try{Ifit.mModel.setStreetViewImageLatLong(latitude, longitude);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setStreetViewImageLatLong(double, double)");
		}
	}
	
	public double getCurrentStreetViewLatitude(){
		try{currentStreetViewLatitude= Ifit.mModel.getStreetViewImageLatitude();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUsingCustomApi()");
		}
		return currentStreetViewLatitude;
	}
	
	public double getCurrentStreetViewLongitude(){
		try{currentStreetViewLongitude= Ifit.mModel.getStreetViewImageLongitude();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUsingCustomApi()");
		}
		return currentStreetViewLongitude;
	}
	
	/**
	 * Declared after the getters that use them, which Java allows. Both stay 0.0 until a read
	 * succeeds.
	 */
	private double currentStreetViewLatitude;
	private double currentStreetViewLongitude;
	
	public void setIsPremiumUser(boolean isPremiumUser){
		// The model calls this flag isUserPremium, while the stored field here is isPremiumUser.
		try{Ifit.mModel.setIsUserPremium(isPremiumUser);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caought in ModelState.setIsUserPremium()");
		}
		
	}
	
	public boolean isPremiumUser(){
		try{isPremiumUser= Ifit.mModel.isUserPremium();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.isPremiumUser()");
		}
		return isPremiumUser;
	}

	
	public void setUserAccessToken(String accessToken){
		try{Ifit.mModel.setUserAccessToken(accessToken);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setUserAccessToken");
		}
	}
	
	public String getUserAccessToken(){
		// Stored like the other values, so after a failed call the last token read stays in this
		// object's field. The field starts empty.
		try{accessToken= Ifit.mModel.getUserAccessToken();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModleState.getUserAccessToken()");
		}
		return accessToken;
	}
	
	public void sendQuameVioUsageTime(int endWorkoutAt){
		try{Ifit.mModel.sendQuameVioUsageTime(endWorkoutAt);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendQuameVioStats");
		}
	}
	
	public void setUserId(String userId){
		// Kept in the model separately from the User returned by getCurrentUser. This class never
		// copies one into the other.
		try{Ifit.mModel.setUserId(userId);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.setUserId");
		}
	}
	
	public String getUserId(){
		try{userId= Ifit.mModel.getUserId();}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.getUserId");
		}
		return userId;
	}
	
	public void sendEndWorkoutPostRMRStats(String workoutUsed, String workoutCompleted, String timeUsed){
		// The three strings reach the model's sendEndWorkoutRMRPostStats unchanged and in the same
		// order.
		try{Ifit.mModel.sendEndWorkoutRMRPostStats(workoutUsed, workoutCompleted, timeUsed);}
		catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName()+" caught in ModelState.sendEndWorkoutPostRMRStats");
		}
		
	}
}

/*
 * Keeps the app's shared state in a bound foreground service and exposes it to other components
 * through the IIfitModel binder that onBind returns. Most binder calls only read or write the
 * public fields, but some also fire model events through sendValue: workout changes, connectivity
 * changes, parse progress and kill signals. Two jobs are posted to a Handler so that they run on
 * the service's own thread: the staged settings-then-manifest load (checkServices) and the workout
 * summary upload (sendSummary). The load starts once, and only after a client has called startLoad
 * and the machine is bound. Finished-workout details are queued as event containers, which clients
 * drain one at a time.
 */
package com.solmelia.android.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.solmelia.android.ICallback;
import com.solmelia.android.IIfitModel;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.Update;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.service.responseobject.ChallengeStatusResponseObject;
import com.solmelia.android.util.FlurryEvents;
import com.solmelia.android.util.ManifestLoader;
import com.solmelia.android.util.SettingsLoader;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.FlurryEventContainer;
import com.solmelia.android.vo.LogEquipmentUsageRequest;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserList;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.vo.Users;
import com.solmelia.android.vo.WallOfScreensPresets;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutCompleteItem;
import com.solmelia.android.vo.WorkoutCompleteRequest;
import com.solmelia.android.vo.WorkoutStatus;
import com.solmelia.android.vo.WorkoutStatusReportRequest;
import com.solmelia.android.webservice.CompetitionStatusReportService;
import com.solmelia.android.webservice.LogEquipmentUsageService;
import com.solmelia.android.webservice.WorkoutCompleteService;
import com.solmelia.android.webservice.WorkoutStatusReportService;
import com.quamevio.access.models.PlayDataLog;
import com.quamevio.access.tasks.PostPlayDataTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.xmlpull.v1.XmlPullParserException;

/**
 * State lives in instance fields that binder-thread calls and the handler's thread both touch;
 * mBinder is the surface other components use to reach it.
 */
public class IfitModel extends ForegroundService implements IEventListener
{
	public static final String TAG = "IfitModel";
	
	public static final String MODEL_UNBOUND_BROADCAST = "model_unbound_boradcast";
	
	/**
	 * A runningWorkout named "NULL" counts as no workout: isRunningWorkout returns false for it,
	 * and setRunningWorkout unbinds playback when given it.
	 */
	public Workout finishedWorkout, nextWorkout, runningWorkout;
	
	public MachineManifest machineManifest;
	
	public boolean firmwareUpdateAvailable;
	
	public String searchLocation, urlToLoad = "http://www.msnbc.msn.com/";
	
	public List<UserList> currentUserList;
	
	/**
	 * Starts at the monotonic clock reading taken when the service object is built; after that it
	 * changes only when a client stores a new value through the binder.
	 */
	public long lastReport = SystemClock.elapsedRealtime();
	
	public long updateAvailableDate = new Date().getTime();
	
	public boolean appUpdateAvailable;
	
	public User currentUser;
	
	/**
	 * currentTime is a wall-clock value in milliseconds and lastTimeUpdate is the elapsedRealtime
	 * reading at which it was last correct; getCurrentTime advances the first by the monotonic
	 * time passed since the second.
	 */
	public long currentTime = new Date().getTime(), lastTimeUpdate = SystemClock.elapsedRealtime();
	
	public boolean internetConnected;
	
	public boolean vipTriggered;
	
	public int segmentCount;
	
	public boolean workoutSummaryOpen;
	
	public boolean isDownloadingStreetViewImages;

	public boolean allImagesDownloaded;
	
	public boolean isUsingCustomApi;
	
	public String customApiToUse = "";
	
	public boolean isPremiumUser;
	
	public String accessToken = "";
	
	public String userId = "";
	
	public int ifitComponentType = -1;
	
	public String currentlyViewedActivity = "";
	
	public double currentStreetViewImageLatitude;
	
	public double currentStreetViewImageLongitude;
	
	public UserSettingsVO userSettings = new UserSettingsVO();
	
	public boolean browserReopen;
	
	public boolean shouldSaveCustomWorkout;
	
	public String customWorkoutTitle = " ";
	
	public String macAddress = "";
	
	public boolean isResetTimeoutCanceled;
	
	public List<Workout> workouts = new ArrayList<Workout>();
	
	public boolean hasPersonalTv;
	
	public boolean hasWallOfTvs;
	
	private int schedulerCount = 0;
	
	
	
	ScheduledExecutorService flurryScheduler = Executors.newScheduledThreadPool(1);
	
	ScheduledExecutorService backgroundScheduler =Executors.newScheduledThreadPool(1);
	
	/**
	 * CHECK_SERVICES is posted by startLoad and by the machine lifecycle listener; SEND_SUMMARY is
	 * posted by sendWorkoutComplete and carries a RequestObject.
	 */
	protected final static int CHECK_SERVICES = 0;
	
	protected final static int SEND_SUMMARY = 1;
	
	/**
	 * A Handler built with no Looper binds to the thread that constructs the service, so
	 * checkServices and sendSummary run there and not on the binder threads that call startLoad or
	 * sendWorkoutComplete.
	 */
	protected Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case CHECK_SERVICES:
					checkServices();
					break;
				case SEND_SUMMARY:
					// The cast holds because sendWorkoutComplete is the one place that sends
					// SEND_SUMMARY, and it always attaches a RequestObject.
					RequestObject obj = (RequestObject)msg.obj;
					sendSummary(obj.req, obj.type);
					break;
			}
		}
	};
	
	/**
	 * Bundles the request and the equipment token so that both travel in the single obj slot of
	 * one Message.
	 */
	class RequestObject
	{
		public WorkoutCompleteRequest req;
		public String type;
		
		public RequestObject(WorkoutCompleteRequest req, String type)
		{
			this.req = req;
			this.type = type;
		}
	}
		
	public WallOfScreensPresets presets = new WallOfScreensPresets();
	
	protected int totalBuiltInWorkouts;
	
	protected int currentParseIndex;
	
	private boolean hasCheckedForRmrRegion;
	
	/**
	 * Only onMachineLifeCycleEvent acts; every other machine callback here is left empty.
	 */
	protected MachineUpdateEventListener machineListener = new MachineUpdateEventListener() 
	{	
		@Override
		public void onVerticalMetersChanged() {
			
		}
		
		@Override
		public void onTorqueOffsetChanged(int torqueOffset) {
			
		}
		
		@Override
		public void onTorqueChange() {
			
		}
		
		@Override
		public void onSpeedChange() {
			
		}
		
		@Override
		public void onSafetyKeyChanged(int value){
			
		}
		
		@Override
		public void onRpmChange() {
			
		}
		
		@Override
		public void onRearGearChanged(int rearGear){
			
		}
		
		@Override
		public void onProximityFenceChanged(int toggleValue) {
			
		}
		
		@Override
		public void onMessage(int messageType, String msg){
			
		}
		
		@Override
		public void onManifestSettingChanged(int setting) {
			
		}
		
		@Override
		public void onMachineLifeCycleEvent(int message) {
			// lifecycle event 5: re-check the services
			if(message == 5)
			{
				// Posting the message instead of calling checkServices directly keeps the load
				// start on the handler's thread, the same path startLoad uses.
				Message.obtain(handler, CHECK_SERVICES).sendToTarget();
			}
		}
		
		@Override
		public void onKeyPress(int keyCode) {
			
		}
		
		@Override
		public void onInclineResistanceChanged(int inclineResistance) {
			
		}
		
		@Override
		public void onFrontGearChanged(int frontGear) {
			
		}
		
		@Override
		public void onDistanceChanged() {
			
		}
		
		@Override
		public void onConsoleTiltChange(int tiltValue) {
			
		}
		
		@Override
		public void onConsoleLiftChange(int liftValue) {
			
		}
		
		@Override
		public void onCalWattsRpmChanged(int calWattsRpmMode) {
			
		}
		
		@Override
		public void onCalibrateWattsChanged(int calWattsVal) {
			
		}
		
		@Override
		public void onCalibrate(int currentCalMode) {
			
		}
		
		@Override
		public void onBroadcastVisionValueChanged(int broacastVisionMode) {
			
		}
		
		@Override
		public void onBiometricEventChange(int biometricEvent) {
			
		}
		
		
		@Override
		public void onWattsChange() {
			
		}
	};
	
	protected boolean didFinishLoading;
	
	/**
	 * The total is stored before PARSE_STARTED goes out, so listeners that read
	 * totalBuiltInWorkouts through the binder on that event see the new value.
	 */
	public void setTotalBuiltInWorkouts(int value)
	{
		totalBuiltInWorkouts = value;
		parseStarted();
	}
	
	/**
	 * The same ordering applies here: the index is stored before PARSE_UPDATE goes out, so a
	 * listener reading currentParseIndex gets the current position.
	 */
	public void setCurrentParseIndex(int value)
	{
		currentParseIndex = value;
		sendValue(ModelEventListener.PARSE_UPDATE);
	}
	
	
	protected void parseStarted()
	{
		sendValue(ModelEventListener.PARSE_STARTED);
	}
	
	/**
	 * didFinishLoading is set before PARSE_ENDED is sent, so anything that checks the flag while
	 * handling the event already sees true.
	 */
	public void parseFinished()
	{
		didFinishLoading = true;
		sendValue(ModelEventListener.PARSE_ENDED);		
	}
	
	public void noManifest()
	{
		sendValue(ModelEventListener.NO_MANIFEST_FOUND);
	}
	
	/**
	 * Returns the first workout whose name exactly equals title, and only then tries the mapped
	 * name; it returns null when neither pass matches, including when the list is empty.
	 */
	public Workout findWorkout(String title)
	{
		for (Workout w : workouts)
		{
			if (w.name.equals(title))
			{
				return w;
			}
			
		}
		
		// no match was found, look for alternate titles
		// alternate titles are used in the event that the manifest is newer than the workouts
		// it allows the manifest name to change while still finding the matching workout
		title=MachineManifest.getMapping(title);
		for (Workout w : workouts)
		{
			if (w.name.equals(title))
			{
				return w;
			}
			
		}
		
		return null;
	}
	
	public String passcode;
	
	public boolean passcodeIsEnabled;
	
	public boolean passcodeSucceeded;
	
	public int passcodeAttempts;
	
	public long passcodeTime;
	
	public WorkoutCompleteRequest workoutCompleteRequest;
	
	public List<WorkoutStatus> status = new ArrayList<WorkoutStatus>();
	
	public String basePath;
	
	public List<FlurryEventContainer> pendingFlurryEvents = new ArrayList<FlurryEventContainer>();
	
	private boolean isRunningWorkout;
	
	private boolean startLoadRequested;
	
	private boolean startLoadStarted;
	
	protected WorkoutStatusReportService workoutStatusReportService;
	
	/**
	 * Registers this model for competition and workout status report events before any binder call
	 * can start those services. It sets the status report timeout to 5000 and attaches
	 * machineListener so that machine lifecycle events can trigger checkServices.
	 */
	public IfitModel()
	{
		compStatusService = CompetitionStatusReportService.getInstance();
		compStatusService.addListener(XmlLoadedEvent.COMPETITION_STATUS_REPORT_LOADED, this);
		workoutStatusReportService = WorkoutStatusReportService.getInstance();
		workoutStatusReportService.setTimeoutAmount(5000);
		workoutStatusReportService.addListener(XmlLoadedEvent.WORKOUT_STATUS_REPORT_LOADED, this);
		Ifit.machine().addListener(machineListener);
	}
	
	private Users users = new Users();
	
	private String lastVideoUrl = "";
	
	private boolean isYoutubeVideoPlaying = false;
	
	/**
	 * The binder handed to every client. Most methods just get or set the outer fields; the ones
	 * that fire events, bind or unbind playback, or post to the handler are commented
	 * individually.
	 */
	private final IIfitModel.Stub mBinder = new IIfitModel.Stub() {

		@Override
		public String getLastVideoUrl() throws RemoteException {
			return lastVideoUrl;
		}

		@Override
		public void setLastVideoUrl(String videoUrl) throws RemoteException {
			lastVideoUrl = videoUrl;
		}

		@Override
		public String getSearchLocation() throws RemoteException 
		{
			return searchLocation;
		}

		@Override
		public void setSearchLocation(String passcode) throws RemoteException 
		{
			searchLocation = passcode;
		}
		
		@Override
		public String getUrlToLoad() throws RemoteException 
		{
			return urlToLoad;
		}

		@Override
		public void setUrlToLoad(String urlToLoad) throws RemoteException 
		{
			IfitModel.this.urlToLoad = urlToLoad;
		}

		@Override
		public long getLastReport() throws RemoteException 
		{
			return lastReport;
		}
	
		@Override
		public void setLastReport(long lastReport) throws RemoteException 
		{
		IfitModel.this.lastReport = lastReport;
		}
		
		@Override
		public Workout getNextWorkout() throws RemoteException 
		{
			return nextWorkout;
		}

		@Override
		public void setNextWorkout(Workout workout) throws RemoteException 
		{
			// NEXT_WORKOUT_CHANGED is sent after the field is stored, so listeners that call
			// getNextWorkout get the new workout.
			nextWorkout = workout;
			IfitModel.this.sendValue(ModelEventListener.NEXT_WORKOUT_CHANGED);
		}
		
		@Override
		public Workout getFinishedWorkout() throws RemoteException 
		{
			return finishedWorkout;
		}

		@Override
		public void setFinishedWorkout(Workout workout) throws RemoteException 
		{
			// Passing null clears the finished workout and skips the end-of-workout event.
			// Playback is unbound and FINISHED_WORKOUT_CHANGED is sent in either case.
			finishedWorkout = workout;
			if(workout !=null)
			{
				logEndWorkout(finishedWorkout);
			}
			Ifit.appRoot.doUnbindPlabackService();
			
			IfitModel.this.sendValue(ModelEventListener.FINISHED_WORKOUT_CHANGED);
		}
		
		public MachineManifest getMachineManifest() throws RemoteException
		{
			return machineManifest;
		}
		
		public void setMachineManifest(MachineManifest manifest) throws RemoteException
		{
			machineManifest = manifest;
		}
		
		public UserSettingsVO getUserSettings() throws RemoteException
		{
			return userSettings;
		}
		
		public void setUserSettings(UserSettingsVO settings) throws RemoteException
		{
			userSettings = settings;
		}
		
		public User getUser() throws RemoteException
		{
			return currentUser;
		}
		public void setUser(User newUser) throws RemoteException
		{
			currentUser = newUser;
		}
		
		public String getCurrentlyViewedActivity() throws RemoteException
		{
			return currentlyViewedActivity;
		}
		
		public void setCurrentlyViewedActivity(String activityName) throws RemoteException
		{
			currentlyViewedActivity = activityName;
		}
		
		public Workout findWorkoutByName(String title) throws RemoteException
		{
			return findWorkout(title);
		}
		
		// Because it goes through findWorkout, this can also remove a workout matched through the
		// manifest's alternate title mapping; an unknown title leaves the list unchanged.
		public void removeWorkout(String title) throws RemoteException
		{
			Workout w = findWorkout(title);
			if (w!= null)
			{
				workouts.remove(w);
			}
		}
		
		// Replaces whatever workout findWorkout returns for the new workout's name (exact or
		// mapped), then appends the new one at the end of the list.
		public void addWorkout(Workout workout) throws RemoteException
		{
			Workout w = findWorkout(workout.name);
			if (w != null)
			{
				workouts.remove(w);
			}
			
			workouts.add(workout);
			LogManager.i("JWD", "Workout added...");
		}
		
		public Users getUsers() throws RemoteException
		{
			return users;
		}
		
		public void setUsers(Users u) throws RemoteException
		{
			users = u;
		}
		
		public boolean getFirmwareUpdateAvailable() throws RemoteException
		{
			return firmwareUpdateAvailable;
		}
		
		public void setFirmwareUpdateAvailable(boolean firmwareUpdateAvailable) throws RemoteException
		{
			IfitModel.this.firmwareUpdateAvailable = firmwareUpdateAvailable;
		}
		
		public long getUpdateAvailableDate() throws RemoteException
		{
			return updateAvailableDate;
		}
		
		public void setUpdateAvailableDate(long date) throws RemoteException
		{
			updateAvailableDate = date;
		}
		
		public boolean getAppUpdateAvailable() throws RemoteException
		{
			return appUpdateAvailable;
		}
		
		public void setAppUpdateAvailable(boolean appUpdateAvailable) throws RemoteException
		{
			IfitModel.this.appUpdateAvailable = appUpdateAvailable;
		}
		
		// Example: with currentTime T stored when elapsedRealtime read 1000, a call at 4000
		// returns T+3000 and moves lastTimeUpdate to 4000. The monotonic clock keeps the value
		// advancing even if the device's wall clock is changed.
		public long getCurrentTime() throws RemoteException
		{
			long now = SystemClock.elapsedRealtime();
			currentTime += now - lastTimeUpdate;
			lastTimeUpdate = now;
			new Date(currentTime);
			new Date(lastTimeUpdate);
			return currentTime;
		}
		
		// Stores the new base time and records the current monotonic reading, so later
		// getCurrentTime calls measure elapsed time from this moment.
		public void setCurrentTime(long date) throws RemoteException
		{	
			currentTime = date;
			lastTimeUpdate = SystemClock.elapsedRealtime();
			LogManager.i("CurrentTimes", new Date(currentTime).toGMTString());
		}
		
		public boolean vipTriggered() throws RemoteException
		{
			return vipTriggered;
		}
		
		public void setVipTriggered(boolean value) throws RemoteException
		{
			vipTriggered = value;
		}
		
		public boolean internetConnected() throws RemoteException 
		{
			return internetConnected;
		}

		// CONNECTIVITY_CHANGE is sent only when the value actually changes; repeated reports of
		// the same state are ignored.
		public void setInternetConnected(boolean value) throws RemoteException
		{
			if(internetConnected == value) return;
			internetConnected = value;
			
			sendValue(ModelEventListener.CONNECTIVITY_CHANGE);
		}

		
		public boolean isRunningWorkout() throws RemoteException 
		{
			if(runningWorkout==null)
				return false;
			else
				return !runningWorkout.name.equals("NULL");
		}
		
		public WallOfScreensPresets getWallOfScreensPresets() throws RemoteException
		{
			return presets;
		}
		
		public void setWallOfScreensPresets(WallOfScreensPresets presets) throws RemoteException
		{
			IfitModel.this.presets = presets;
		}
		
		// The request must be set before startLoad. The service reports completion as
		// WORKOUT_STATUS_REPORT_LOADED to loadedAlert, which the constructor registered for.
		public void sendWorkoutStatusReport(WorkoutStatusReportRequest request) throws RemoteException
		{
			workoutStatusReportService.setRequest(request);
			workoutStatusReportService.startLoad();
		}
		
		// Runs synchronously on the calling thread and reads currentUser.accessToken, so a user
		// must have been stored through setUser first.
		public void sendCompetitionStatusRequest(String competitionToken, int totalSegments) throws RemoteException
		{
			List<ChallengeStatusResponseObject> challengerStatuses = AccountServiceWorker.getChallengerStatuses(currentUser.accessToken, 
					competitionToken, totalSegments);
			Ifit.playback().setCompetitionStatusReport(challengerStatuses);
		}
		
		public void updateMockCompetition() throws RemoteException
		{
			compStatusService.updateMockCompetition();
		}
		
		// Only queues the work: sendSummary later runs on the handler's thread with the same
		// request and token.
		public void sendWorkoutComplete(WorkoutCompleteRequest request, String equipmentToken) throws RemoteException 
		{
			
			Message.obtain(handler, SEND_SUMMARY, new RequestObject(request, equipmentToken)).sendToTarget();
			
		}

		public Workout getRunningWorkout() throws RemoteException 
		{
			return runningWorkout;
		}

		// For a real workout this binds playback only when it is not already bound, and it starts
		// a fresh status list so that newStatusItem collects entries for this workout alone. A
		// workout named "NULL" unbinds playback instead.
		public void setRunningWorkout(Workout workout) throws RemoteException 
		{
			runningWorkout = workout;
			
			if(!workout.name.equals("NULL"))
			{
				if(!Ifit.playbackIsBound)
				{
					Ifit.appRoot.doBindPlaybackService(workout.getPlaybackType());
				}
				status = new ArrayList<WorkoutStatus>();
			}
			else
			{				
				Ifit.appRoot.doUnbindPlabackService();
			}
			
		}

		// Null callbacks are ignored, both here and in unregisterCallback.
		public void registerCallback(ICallback cb) throws RemoteException
	 	{
			if(cb != null) m_callbacks.register(cb);
	 	}
	 	
		public void unregisterCallback(ICallback cb) throws RemoteException
	 	{
			if(cb !=null) m_callbacks.unregister(cb);
	 	}

		public int totalBuiltInWorkouts() throws RemoteException 
		{
			return totalBuiltInWorkouts;
		}

		public int currentParseIndex() throws RemoteException
		{
			return currentParseIndex;
		}
		
		// Records the request, then asks checkServices to act on it. If the machine is not bound
		// yet, nothing starts until a later CHECK_SERVICES, such as one from the machine lifecycle
		// listener.
		public void startLoad() throws RemoteException 
		{
			startLoadRequested = true;
			Message.obtain(handler, CHECK_SERVICES).sendToTarget();		
		}

		// Both kill paths shut down through handleKillMessage first and then send their own
		// signal, KILL_SIGNAL here and FORCE_KILL_SIGNAL below.
		public void sendKillMessage() throws RemoteException
		{
			handleKillMessage();
			sendValue(ModelEventListener.KILL_SIGNAL);
		}

		public void sendForceKillMessage() throws RemoteException
		{
			handleKillMessage();
			sendValue(ModelEventListener.FORCE_KILL_SIGNAL);
		}
		
		@Override
		public void sendToastMessage() throws RemoteException {
			sendValue(ModelEventListener.TOAST_MESSAGE);
		}
		
		// Steps run in order: the kill signal goes to the machine, the app unbinds from this
		// model, and then killMe is called.
		private void handleKillMessage() 
		{
			Ifit.machine().sendKillSignal();
			Ifit.appRoot.doUnbindModelService();
			killMe();
		}

		public boolean getPasscodeSucceeded() throws RemoteException
		{
			return passcodeSucceeded;
		}
		
		public void setPasscodeSucceeded(boolean value) throws RemoteException
		{
			passcodeSucceeded = value;
		}
		
		public int getPasscodeAttempts() throws RemoteException
		{
			return passcodeAttempts;
		}
		
		public void setPasscodeAttempts(int value) throws RemoteException
		{
			passcodeAttempts = value;
		}
		
		public long getPasscodeTime() throws RemoteException
		{
			return passcodeTime;
		}
		
		public void setPasscodeTime(long value) throws RemoteException
		{
			passcodeTime = value;
		}

		public WorkoutCompleteRequest getMostRecentWorkoutCompleteRequest() throws RemoteException {
			return workoutCompleteRequest;
		}
		
		// Appends to the list that setRunningWorkout replaces with an empty one whenever a real
		// workout starts.
		public void newStatusItem(WorkoutStatus status) throws RemoteException
		{
			IfitModel.this.status.add(status);
		}
		
		public String getBasePath() throws RemoteException
		{
			return basePath;
		}
		
		public void setBasePath(String basePath) throws RemoteException
		{
			IfitModel.this.basePath = basePath;
		}

		@Override
		public boolean getBrowserReopen() throws RemoteException {
			return browserReopen;
		}

		@Override
		public void setBrowserReopen(boolean browserState) throws RemoteException {
			browserReopen = browserState;
		}
		
		public int getIfitComponentType() throws RemoteException
		{
			return ifitComponentType;
		}
		
		public void setIfitComponentType(int value) throws RemoteException
		{
			ifitComponentType = value;
		}
		
		public void sendFlurry(FlurryEventContainer container) throws RemoteException
		{
			addFlurryEvent(container);
		}
		
		// Works as a first-in, first-out queue: each call removes and returns the oldest container
		// added through sendFlurry, or returns null when the queue is empty.
		public FlurryEventContainer nextPendingFlurryEvent() throws RemoteException
		{
			if(pendingFlurryEvents.size()>0)
			{
				return pendingFlurryEvents.remove(0);
			}
			else
			{
				return null;
			}
		}

		@Override
		public void setShouldSaveCustomWorkout(boolean saveCustomWorkout) throws RemoteException {
			shouldSaveCustomWorkout = saveCustomWorkout;
		}
		
		@Override
		public boolean getShouldSaveCustomWorkout() throws RemoteException {
			return shouldSaveCustomWorkout;
		}

		@Override
		public void setCustomWorkoutTitle(String title) throws RemoteException {
			customWorkoutTitle = title;
		}
		
		@Override
		public String getCustomWorkoutTitle() throws RemoteException {
			return customWorkoutTitle;
		}
		
		public String getMacAddress() throws RemoteException
		{
			return macAddress;
		}
		
		public void setMacAddress(String macAddress)
		{
			IfitModel.this.macAddress = macAddress;
		}

		@Override
		public boolean isResetTimeoutCanceled() throws RemoteException {
			return isResetTimeoutCanceled;
		}

		@Override
		public void setIsResetTimeoutCanceled(boolean isCanceled)
				throws RemoteException {
			isResetTimeoutCanceled = isCanceled;
		}
		
		@Override
		public void setIsYoutubeVideoPlaying(boolean isVideoPlaying) throws RemoteException {
			isYoutubeVideoPlaying = isVideoPlaying;
		}

		@Override
		public boolean isYoutubeVideoPlaying() throws RemoteException {
			return isYoutubeVideoPlaying;
		}

		public void incrementSegmentCount(int segmentCount) throws RemoteException {

			IfitModel.this.segmentCount = segmentCount;

		}

		public int getSegmentCount() throws RemoteException {
			return segmentCount;
		}

		@Override
		public boolean workoutSummaryOpen() throws RemoteException {
			return workoutSummaryOpen;
		}

		@Override
		public void setWorkoutSummaryOpen(boolean value) throws RemoteException {
			workoutSummaryOpen = value;

		}

		@Override
		public void setIsDownloadingStreetViewImages(boolean value) throws RemoteException {
			isDownloadingStreetViewImages = value;
		}

		@Override
		public boolean getIsDownloadingStreetViewImages() throws RemoteException {
			return isDownloadingStreetViewImages;
		}

		@Override
		public void setAllImagesDownloaded(boolean value) throws RemoteException {
			allImagesDownloaded = value;
		}

		@Override
		public boolean getAllImagesDownloaded() throws RemoteException {
			return allImagesDownloaded;
		}

		@Override
		public void setCustomApi(String value) throws RemoteException {
			customApiToUse = value;
		}

		@Override
		public String getCustomApi() throws RemoteException {
			return customApiToUse;
		}

		@Override
		public void setUsingCustomApi(boolean value) throws RemoteException {
			isUsingCustomApi = value;
		}

		@Override
		public boolean getUsingCustomApi() throws RemoteException {
			return isUsingCustomApi;
		}

		@Override
		public void setStreetViewImageLatLong(double latitude, double longitude) 
		{
			currentStreetViewImageLatitude = latitude;
			currentStreetViewImageLongitude = longitude;
		}

		@Override
		public double getStreetViewImageLongitude() 
		{
			return currentStreetViewImageLongitude;
		}

		@Override
		public double getStreetViewImageLatitude() 
		{
			return currentStreetViewImageLatitude;
		}

		@Override
		public boolean isUserPremium() throws RemoteException {
			return isPremiumUser;
		}

		@Override
		public void setIsUserPremium(boolean value) throws RemoteException {
			isPremiumUser = value;
		}

		@Override
		public void setUserAccessToken(String value) throws RemoteException {
			accessToken = value;			
		}

		@Override
		public String getUserAccessToken() throws RemoteException {
			return accessToken;
		}

		// The minutes go to updateUsersRMRMinutesListened, which tags them with the current year
		// and month before sending.
		@Override
		public void sendQuameVioUsageTime(int timeToAddInMinutes) {
			
			updateUsersRMRMinutesListened(timeToAddInMinutes);
		}

		@Override
		public void setUserId(String value) throws RemoteException {
			userId = value;
		}

		@Override
		public String getUserId() throws RemoteException {
			return userId;
		}

		// The parameters are final because the worker thread's Runnable captures them.
		@Override
		public void sendEndWorkoutRMRPostStats(final String startPosition,
												final String totalTime,
												final String mixId) throws RemoteException 
		{
			// The post is started from a new thread, so the binder call returns at once; the
			// outcome, success or failure, is only written to the log.
			Thread rmrpostDataThread = new Thread(new Runnable() 
			{			
				@Override
				public void run() 
				{
					PlayDataLog rmrPlayData = new PlayDataLog();
					rmrPlayData.setStartPoint(startPosition);
					rmrPlayData.setTotalTime(totalTime);
					rmrPlayData.setMixId(mixId);
					
					new PostPlayDataTask(Ifit.getAppContext(), new TaskListener<String>() 
						{			
							@Override
							public void onTaskFailure(Exception exception) 
							{
								Log.d("PostPlayData", exception.getMessage());
							}
							
							@Override
							public void onTaskCancelled() {}
		
							@Override
							public void onTaskSuccess(String result) throws IOException,
									XmlPullParserException 
							{
								Log.d("PostPlayData", result);
							}
						}, rmrPlayData)
					.execute();
				}
			});
			
			rmrpostDataThread.start();
		}
		
	};
	
	protected CompetitionStatusReportService compStatusService;


	/**
	 * Every client binds to the same mBinder instance, so all of them share the one set of model
	 * fields.
	 */
	public IBinder onBind(Intent intent) 
	{ 
		LogManager.i("SER", "Binding to the model.");
		return mBinder; 
	}
	
	@Override
	public void onRebind(Intent intent) 
	{
		super.onRebind(intent);
		
		LogManager.i("SER", "Rebound to the model...");
	}
	
	/**
	 * Returning true asks Android to call onRebind, not onBind, when a client binds again.
	 * MODEL_UNBOUND_BROADCAST tells the rest of the app that the last client is gone.
	 */
	@Override
	public boolean onUnbind(Intent intent)
	{
		super.onUnbind(intent);
		
		LogManager.e("SER", "Model is all unbound...");
		
		Ifit.getAppContext().sendBroadcast(new Intent(MODEL_UNBOUND_BROADCAST));
		
		return true;
	}
	
	public void loadedAlert(BaseEvent event) 
	{
		if(event instanceof XmlLoadedEvent)
		{
			XmlLoadedEvent e = (XmlLoadedEvent)event;
			if (event.getType().equals(XmlLoadedEvent.WORKOUT_STATUS_REPORT_LOADED))
			{
				
			}
			else if (event.getType().equals(XmlLoadedEvent.COMPETITION_STATUS_REPORT_LOADED))
			{
				
			}
		}
	}
	
	/**
	 * The load starts only when the machine is bound, startLoad has been requested, and no load
	 * has started yet. This lets the call be repeated safely from both startLoad and the lifecycle
	 * listener.
	 */
	public void checkServices()
	{
		if(Ifit.machineIsBound && startLoadRequested && !startLoadStarted)
		{
			startSettingsLoad();
		}
	}
	
	/**
	 * startLoadStarted is set before the loader is created, so another CHECK_SERVICES that arrives
	 * during loading cannot start a second settings load.
	 */
	protected void startSettingsLoad()
	{
		startLoadStarted = true;		
		SettingsLoader loader = new SettingsLoader(this);	
	}
	
	/**
	 * Second stage of the load: the manifest loader is created only here, after settingsLoaded is
	 * called, so the manifest is always loaded after the settings.
	 */
	public void settingsLoaded()
	{
		@SuppressWarnings("unused")
		ManifestLoader loader = new ManifestLoader(this);	
	}
	
	protected void addFlurryEvent(FlurryEventContainer c)
	{
		pendingFlurryEvents.add(c);
	}
	
	@Override
	protected int getForegroundTitle() {
		return R.string.model_service_title;
		}
	
	@Override
	public void unregisterSelf() {}
	
	/**
	 * Applies only when no workout is running and the Update activity is not showing. If no
	 * manifest is set, it asks clients to show a toast, waits two seconds so the toast can be
	 * seen, and then sends the force-kill signal.
	 */
	private void checkForNullManifest() 
	{
		if(!Ifit.model().isRunningWorkout() && !Ifit.isInstanceOfCurrentlyViewedActivity(Update.class))
		{
			if(Ifit.model().getMachineManifest() == null)
			{ 
				Ifit.model().sendToastMessage(); 
				try 
				{
					Thread.sleep(2*1000);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				} 
				
				Ifit.model().sendForceKillSignal();
			}
		}
	}
	
	/**
	 * Stores the request so getMostRecentWorkoutCompleteRequest can return it, then starts the
	 * workout-complete upload. An equipment usage log is sent as well, but only when the user
	 * settings hold a non-empty club token and the request has at least one segment.
	 */
	private void sendSummary(WorkoutCompleteRequest request, String equipmentClubToken)
	{
		LogManager.d(TAG, "Sending the workout complete summary");
		
		workoutCompleteRequest = request;
		
		WorkoutCompleteService service = WorkoutCompleteService.getInstance();
		
		service.setRequest(request);
		service.startLoad();
		
		try
		{ 
			// Requiring at least one segment keeps the last-segment lookup in range and the
			// average's division from dividing by zero. Any exception, for example a null token,
			// is caught here after the workout-complete upload has already started.
			if(Ifit.model().getUserSettings().getEquipmentClubToken().length() > 0 && (request.timeDistanceSegmentsDetail.length > 0))
			{
				LogEquipmentUsageRequest logEquipRequest = new LogEquipmentUsageRequest();
				
				// Calories, distance and duration for the usage log are taken from the final
				// segment only.
				WorkoutCompleteItem lastIndex = request.timeDistanceSegmentsDetail[request.timeDistanceSegmentsDetail.length - 1];
				
				double maxIncline = getInclineMax(request);
				
				double averageIncline = getAvgIncline(request);
				
				logEquipRequest.setup(lastIndex.workoutCalories, lastIndex.workoutDistance, lastIndex.workoutDuration, equipmentClubToken, String.valueOf(averageIncline), String.valueOf(maxIncline));
				
				LogEquipmentUsageService equipmentUsageService = LogEquipmentUsageService.getInstance();
				
				equipmentUsageService.setRequest(logEquipRequest);
				
				equipmentUsageService.startLoad();
			}	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sentinel returned by both incline helpers when the machine has no incline. It is also the
	 * starting point for the maximum, so any real segment value replaces it.
	 */
	private final double NO_INCLINE = -100;
	/**
	 * Each segment's incline is converted with value / 2 - |min incline|. Example: segments "10"
	 * and "6" on a machine with minimum incline -3 give 2 and 0, so the result is 2.
	 */
	private double getInclineMax(WorkoutCompleteRequest request)
	{
		boolean hasIncline = Ifit.machine().hasIncline();
		
		if(!hasIncline)
			return NO_INCLINE;
		
		double maxIncline = NO_INCLINE;
		
		int numSegs = request.timeDistanceSegmentsDetail.length;
		
		double minIncline = Math.abs(Ifit.machine().getMinIncline());
		
		for(int i = 0; i < numSegs; i++)
		{
			// segment incline is halved and shifted by the machine's minimum incline
			double currentIncline = (Double.parseDouble(request.timeDistanceSegmentsDetail[i].workoutIncline) / 2) - minIncline;
			if(maxIncline < currentIncline)
				maxIncline = currentIncline;
		}
		
		return maxIncline;
	}
	
	/**
	 * Uses the same conversion as getInclineMax and divides by the segment count. Example:
	 * segments "10" and "6" with minimum incline 0 give 5 and 3, so the result is 4. The caller
	 * guarantees at least one segment.
	 */
	private double getAvgIncline(WorkoutCompleteRequest request)
	{
		boolean hasIncline = Ifit.machine().hasIncline();
		
		if(!hasIncline)
			return NO_INCLINE;
		
		double avgIncline = 0;
		
		int numSegs = request.timeDistanceSegmentsDetail.length;
		
		double minIncline = Math.abs(Ifit.machine().getMinIncline());
		
		for(int i = 0; i < numSegs; i++)
		{
			// segment incline is halved and shifted by the machine's minimum incline
			double currentIncline = (Double.parseDouble(request.timeDistanceSegmentsDetail[i].workoutIncline) / 2) - minIncline;
			
			avgIncline += currentIncline;
		}
		
		return avgIncline / numSegs;
	}
	
	private void logStartWorkout(Workout workout)
	{
		addFlurryEvent(new FlurryEventContainer("workout started", workoutParams(workout)));
	}
	
	/**
	 * Starts from the shared workout parameters and adds playback and machine totals. If reading a
	 * total throws, the event is still queued with whatever parameters were added before the
	 * failure.
	 */
	private void logEndWorkout(Workout workout)
	{
		Map<String, String> params = workoutParams(workout);
		try{
			params.put("total calories", String.valueOf(Ifit.playback().getCaloriesBurned()));
			params.put("total evelation", Integer.toString(Ifit.playback().getHeightGained()));
			params.put("total time", Values.formatedMinuteTimeFromSeconds(Ifit.playback().getCurrentSeconds()));

			params.put("total miles", Double.toString(Ifit.machine().getMiles()));
		}catch(Exception e){
			e.printStackTrace();
		}
		
		addFlurryEvent(new FlurryEventContainer("workout ended", params));
	}
	
	
	/**
	 * The workout type comes from the first branch that matches, in this order: competition or
	 * mock competition, then map, then video, then any goal, then weight loss; otherwise it stays
	 * "manual". Example: a map-based calorie-goal workout gets "map" and no goal type. If a check
	 * throws, the map is returned without a workout type.
	 */
	protected Map<String, String>workoutParams(Workout workout){
		Map<String, String> p = FlurryEvents.basicParams();

		String type = "manual";
		
		try{
			
			
			
			if(workout.isCompetition || workout.isMockCompetition)
			{
				type = "compete";
			}
			else if(workout.isMapBased())
			{
				type = "map";		
			}
			else if(workout.isVideo())
			{
				type = "video";
			}
			else if(workout.isCalorieGoal() || workout.isDistanceGoal() || workout.isPaceGoal() || workout.isTimeGoal())
			{
				type = "set a goal";					
				
				String type2 = "CALORIE_GOAL";
				
				if(workout.isCalorieGoal()){
					type2 = "CALORIE_GOAL";
				}else if(workout.isDistanceGoal()){
					type2 = "DISTANCE_GOAL";
				}else if(workout.isPaceGoal()){
					type2 = "PACE_GOAL";
				}else if(workout.isTimeGoal()){
					type2 = "TIME_GOAL";
				}
				
				p.put("goal type", type2);
				
			}
			else if(workout.isVideo())
			{
				type = "video";					
			}
			else if(workout.isWeightLoss())
			{
				type = "lose weight";					
			}
			
			p.put("workout type", type);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return p;

	}
	
	
	
	/**
	 * Calendar.MONTH counts from zero, so January yields 0 + 1 = 1. The minutes are sent with the
	 * current user's access token, the current year and this one-based month.
	 */
	private void updateUsersRMRMinutesListened(int minutes)
	{

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int year =  cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		
		AccountServiceWorker.sendRMRTimeListenedToThisSession(ServiceClient.getInstance(), Ifit.model().getCurrentUser().accessToken, year, month, minutes);
	}
}

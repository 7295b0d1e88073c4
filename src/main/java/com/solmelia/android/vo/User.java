/*
 * Holds the signed-in user's profile and workout queue, and through static methods runs the
 * account flows: login, logout, switching users, refreshing the user list and loading the queue.
 * Each flow builds a request, attaches the shared userServiceListener to a singleton web service
 * and starts the load. The listener passes the reply to a handle method, which updates the current
 * user in model() and notifies every registered UserListener. The listener list, the periodic
 * refresh future and the loading dialog are static and shared by all flows; instances can be
 * written to and rebuilt from a Parcel.
 */
package com.solmelia.android.vo;

import static com.solmelia.android.Ifit.machine;
import static com.solmelia.android.Ifit.model;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.fragment.SignInUserFragment;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.AssociateUserClubService;
import com.solmelia.android.service.ServiceClient;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.util.Values;
import com.solmelia.android.webservice.UserListUpdateService;
import com.solmelia.android.webservice.UserLoginService;
import com.solmelia.android.webservice.UserWorkoutQueueService;
import com.solmelia.android.webservice.WebServiceBase;
import com.quamevio.access.tasks.RMRSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class User implements Parcelable
{
    public int age = 35;//default age 35
    /**
     * loadUserWorkoutQueue divides this by 2.20462262 before sending it to the machine, and
     * UserList.setMainUser overwrites it with the rounded server value.
     */
    public int weight = 185;//default weight lbs
    public Boolean isLoggedIn = false;
    public boolean isPremium = false;
    /**
     * Set in the background by rmrRequestMinutesListenedForMonth after each successful queue load;
     * it keeps its old value if that request fails.
     */
    public int rmrMinutesListenedThisMonth = 0;
    /**
     * Copied from model().getUserAccessToken() when the queue loads, then passed to the monthly
     * usage request.
     */
    public String accessToken = " ";
    
    public String userHash;
    public String username;
    public String userid;
    public String userPassword;
    public String activationCode;
    
    /**
     * Replaced as a whole by handleUserWorkoutQueue and cleared on logout and user switch;
     * writeToParcel calls queue.size(), so it must not be null when parcelled.
     */
    public List<WorkoutQueueItem> queue = new ArrayList<WorkoutQueueItem>();
    
    private double currentLat = 0;
    private double currentLong = 0;

    /**
     * Compared case-insensitively with response text in the login and user-list handlers.
     */
    private final static String SUCCESS = "SUCCESS";

    /**
     * Shared by all flows; every handler loops over it to broadcast results, and addListener keeps
     * its entries unique.
     */
    private static List<UserListener> listeners = new ArrayList<UserListener>();
    /**
     * Handle of the 30-second queue refresh; null when no refresh is scheduled.
     */
    private static ScheduledFuture sQueueRefresh = null;
    /**
     * Progress dialog shown by loadUserWorkoutQueue(true); each path that ends a load dismisses it
     * and sets it to null, so later paths find null and skip it.
     */
    private static Dialog sDialog;

    /**
     * Runs on the scheduler's thread and reloads the queue without a spinner; a tick that falls
     * during a workout does nothing.
     */
    private static final Runnable sRefreshQueue = new Runnable(){
        public void run(){
            if(Ifit.model().isRunningWorkout()){
                return;//we are exercising, so we may not refresh the queue.
            }
            
            User.loadUserWorkoutQueue();
        }
    };

    public User() {}
    
    /**
     * Callbacks broadcast to every registered listener, one for each flow, carrying that flow's
     * outcome.
     */
    public interface UserListener{
        public void onUserLogin(ResponseStatus result);
        public void onUserLogout();
        public void onUserListLoaded(ResponseStatus result);
        public void onUserWorkoutQueueLoaded(ResponseStatus result);
        public void onUserChanged();
    }


    /**
     * Returns the live shared list, not a copy, so callers that change it change who gets
     * notified.
     */
    public static List<UserListener> getListeners() {
        return listeners;
    }
    
    
    /**
     * Schedules sRefreshQueue on a new single-thread scheduler, first after 30 seconds and then
     * every 30 seconds, until stopRefreshCheck cancels it, as logoutUser does.
     */
    public static void startRefreshCheck(){
        ScheduledExecutorService es = Executors.newScheduledThreadPool(1);
        sQueueRefresh = es.scheduleAtFixedRate(sRefreshQueue, 30, 30, TimeUnit.SECONDS);
    }
    
    public static void stopRefreshCheck(){
        if(sQueueRefresh != null){
            // Passing false lets a refresh that is already running finish instead of interrupting
            // it.
            sQueueRefresh.cancel(false);
            sQueueRefresh = null;
        }
    }
    
    /**
     * NETWORK_ERROR is sent when a service does not start; FAILURE when a reply is unsuccessful or
     * cannot be handled.
     */
    public static enum ResponseStatus{
        SUCCESS,
        FAILURE,
        NETWORK_ERROR
    }
 

    //----------------------------------------- UI events ----------------------------------------------||
    private static boolean startService(WebServiceBase service){
        // A false result means the load did not start, and callers report it as NETWORK_ERROR.
        return service.startLoad();
    }
    
    
    
    /**
     * Fetches this month's usage minutes in the background and stores them on the current user; it
     * is called after each successful queue load with the token copied onto the user.
     */
    public static void rmrRequestMinutesListenedForMonth(final String accessToken) {
        
        // fetch usage on a background thread
        new AsyncTask<Void, Void, AccountServiceWorker.RmrUsageResponse>() {
            @Override
            protected AccountServiceWorker.RmrUsageResponse doInBackground(Void... params) {
                long currTime = System.currentTimeMillis();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(currTime);
                int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so adding 1 gives the calendar month: March yields
                // 3.
                int month = cal.get(Calendar.MONTH) + 1;

                return AccountServiceWorker.getRmrUsageStats(ServiceClient.getInstance(), accessToken, year, month);
            }
            
            @Override
            protected void onPostExecute(AccountServiceWorker.RmrUsageResponse response) {
                super.onPostExecute(response);
                
                // A null or unsuccessful response leaves rmrMinutesListenedThisMonth unchanged and
                // notifies nobody.
                if (response == null || !response.success) {
                    // fail
                    return;
                }

                // Runs on the main thread after the fetch, so it updates whichever user is current
                // at that moment and writes that user back.
                User user = model().getCurrentUser();
                user.rmrMinutesListenedThisMonth = Integer.parseInt(response.minutes);
                
                model().setCurrentUser(user);
            }
        }.execute();
    }


    /**
     * Resets all account state to a fresh User and, when asked and possible, returns to Landing;
     * onUserLogout is sent after navigation, and the queue refresh is stopped last.
     */
    public static void logoutUser(boolean goToLandingPage) {
        // The old object is marked logged out and emptied before it is replaced, so code that
        // still holds it also sees the logout.
        User user = model().getCurrentUser();
        user.isLoggedIn = false;
        user.queue.clear();
        user.isPremium = false;

        model().setCurrentUser(new User());
        model().setCurrentUserList(new ArrayList<UserList>());
        machine().sendUserWeightToMachine(83.9);
        model().setIsPremiumUser(false);
        model().setUserAccessToken("");
        model().setUserId("");
        // Clears the credentials the sign-in screen keeps between attempts.
        SignInUserFragment.passwordToHold = null;
        SignInUserFragment.usernameToHold = null;
        saveCheckedLogin(false);

        RMRSession.logout(Ifit.getAppContext());

        // Navigation is skipped during a workout or when no activity is known; CLEAR_TOP closes
        // the screens above an existing Landing instead of stacking a new one.
        if (goToLandingPage && !Ifit.isRunningWorkout() && Ifit.currentActivity != null) {
            final Intent i = new Intent(Ifit.currentActivity, Landing.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Ifit.currentActivity.startActivity(i);
        }

        for(UserListener l : listeners){
            l.onUserLogout();
        }

        stopRefreshCheck();
    }


    /**
     * Normalizes the name, builds a request with the hashed password and starts the login service;
     * listeners get the outcome through handleUserLogin, or at once as NETWORK_ERROR if the
     * service does not start.
     */
    public static void loginUser(String username, String password){
        UserLoginRequest request = new UserLoginRequest();
        String lowercaseUsername = checkUserNameCase(username);
        // checkUserNameCase returns an empty string on failure and may pass through a null name,
        // so both cases mean no normalized name.
        if (lowercaseUsername == null || lowercaseUsername.isEmpty()) {
            lowercaseUsername = username; // fall back to the name as entered
        }
        request.setupLogin(lowercaseUsername, password);
        
        UserLoginService loginService = UserLoginService.getInstance();
        loginService.setRequest(request);
        // loadedAlert removes this registration after the reply, so each call must register again.
        loginService.addListener(XmlLoadedEvent.USER_LOGIN_LOADED, userServiceListener);
        
        if(!startService(loginService)){
            for(UserListener l : listeners){
                l.onUserLogin(ResponseStatus.NETWORK_ERROR);
            }
        }
    }


    /**
     * Notifies all listeners of a login result.
     * 
     * @param networkError login result as a <ResponseStatus enum>
     */
    public static void userLoggedInViaService(ResponseStatus networkError) {
        
        // Only broadcasts the given status; unlike loginUser it changes no user state.
        for(UserListener listener : listeners) {
            listener.onUserLogin(networkError);
        }
        
    }


    /**
     * Makes the first entry whose userName equals name the main user, clears the queue, returns to
     * Landing unless a workout is running, sends onUserChanged and reloads the queue with a
     * spinner. If no entry matches, the main user stays the same but the queue is still cleared
     * and reloaded.
     */
    public static void switchUser(String name) {
        for(UserList user : model().getCurrentUserList()){
            if(user.userName.equals(name)){
                UserList.setMainUser(user);
                break;
            }
        }
        
        // Emptied so the previous user's items are gone until the new queue arrives.
        model().getCurrentUser().queue.clear();
        
        if(!Ifit.isRunningWorkout()){
            Intent i = new Intent(Ifit.currentActivity, Landing.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Ifit.currentActivity.startActivity(i);
        }
        
        for(UserListener l : listeners){
            l.onUserChanged();
        }
        
        loadUserWorkoutQueue(true);
        
        // Records the switch as an analytics event.
        GoogleAnalytics dummy = new GoogleAnalytics(Ifit.getAppContext());
        dummy.sendSwitchToSecondaryUser();
    }




    /**
     * Sends a default AssociateUserClubRequest; loadedAlert has no branch for its reply event, so
     * only the listener cleanup and dialog dismissal run for it.
     */
    private static void associateUserWithClub(){
        AssociateUserClubRequest request = new AssociateUserClubRequest();
        request.setupDefault();
        
        AssociateUserClubService service = AssociateUserClubService.getInstance();
        service.setRequest(request);
        service.addListener(XmlLoadedEvent.ASSOCIATE_USER_CLUB_LOADED, userServiceListener);
        service.startLoad();
    }

    /**
     * Requests the account's user list for the current user's hash; handleUserListUpdate stores
     * the list, and a failed reply logs the user out.
     */
    public static void updateUserList() {
    	
        User currentUser = model().getCurrentUser();
        UserListUpdateRequest request = new UserListUpdateRequest();
        request.setup(currentUser.userHash);

        UserListUpdateService service = UserListUpdateService.getInstance();
        service.setRequest(request);
        service.addListener(XmlLoadedEvent.USER_LIST_UPDATE_LOADED, userServiceListener);
        
        if(!startService(service)){
            for(UserListener l : listeners){
                l.onUserListLoaded(ResponseStatus.NETWORK_ERROR);
            }
        }
        
    }


    public static void loadUserWorkoutQueue() {
        loadUserWorkoutQueue(false);
    }
    
    /**
     * Sends the current weight to the machine, can show a blocking spinner, then starts the queue
     * service for the current user; handleUserWorkoutQueue completes the flow.
     */
    public static void loadUserWorkoutQueue(boolean showSpinner){
        // Converts pounds to kilograms: the default 185 gives about 83.91 before rounding.
        double weight = model().getCurrentUser().weight / 2.20462262;
        weight = Values.roundToSignificantFigures(weight, 1);
        machine().sendUserWeightToMachine(weight);

        try{
        	if(showSpinner){
                Context context = Ifit.currentActivity;
                // Indeterminate, non-cancelable dialog built on Ifit.currentActivity; any
                // exception here is reported as FAILURE by the catch below.
                sDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_queue), true, false);
            }
            
            UserWorkoutQueueRequest request = new UserWorkoutQueueRequest();
            UserWorkoutQueueService service = UserWorkoutQueueService.getInstance();
            
            request.setupUser(model().getCurrentUser());
            
            service.setRequest(request);
            service.addListener(XmlLoadedEvent.USER_WORKOUT_QUEUE_LOADED, userServiceListener);
  
            if(!startService(service)){
                if(sDialog != null){
                    sDialog.dismiss();
                    sDialog = null;
                }
            	for(UserListener l : listeners){
            		l.onUserWorkoutQueueLoaded(ResponseStatus.NETWORK_ERROR);
            	}
            }
        }catch(Exception ex){
            // An exception while showing the dialog or building and starting the request ends as
            // FAILURE, not NETWORK_ERROR, and the spinner is closed first.
            if(sDialog != null){
                sDialog.dismiss();
                sDialog = null;
            }
            for(UserListener l : listeners){
                l.onUserWorkoutQueueLoaded(ResponseStatus.FAILURE);
            }
        }
    }
    
    
    //----------------------------------&& RESPONSE && ----------------------------------------||
    private final static IEventListener userServiceListener = new IEventListener() {
        @Override
        public void unregisterSelf() {
        }
        
        @Override
        public void loadedAlert(BaseEvent event) {   
            // One listener serves all services; the event type picks the handler, and any other
            // type only goes through the cleanup.
            String eventName = event.getType();
            XmlLoadedEvent loaded = (XmlLoadedEvent) event;
            
            if(eventName.equals(XmlLoadedEvent.USER_LOGIN_LOADED)){
                handleUserLogin(loaded);
            }else if(eventName.equals(XmlLoadedEvent.USER_LIST_UPDATE_LOADED)){
                handleUserListUpdate(loaded);
            }else if(eventName.equals(XmlLoadedEvent.USER_WORKOUT_QUEUE_LOADED)){
            	handleUserWorkoutQueue(loaded);
            }
            
            // cleanup any listeners
            event.service.removeAllListeners(eventName);
            // Dismissed after the handler runs, so the spinner stays up while listeners react to
            // the result.
            if(sDialog != null){
                sDialog.dismiss();
                sDialog = null;
            }
        }
    };
    
    
    /**
     * On failure only FAILURE is broadcast and the user is left alone; on success the queue is
     * replaced, the token copied from the model, the user saved, usage minutes requested and
     * SUCCESS broadcast.
     */
    private static void handleUserWorkoutQueue(XmlLoadedEvent loaded) {
        if(!loaded.getSuccess()){        
            for (UserListener l : listeners) {
                l.onUserWorkoutQueueLoaded(ResponseStatus.FAILURE);
            }
            return;
        }

        UserWorkoutQueueResponse response = (UserWorkoutQueueResponse) loaded.getData();
        User currentUser = model().getCurrentUser();

        currentUser.queue = response.workoutQueueItems;
        currentUser.accessToken = model().getUserAccessToken();
        model().setCurrentUser(currentUser);
        // Started before listeners hear SUCCESS, but its result arrives later on the main thread.
        rmrRequestMinutesListenedForMonth(currentUser.accessToken);

        for(UserListener l : listeners) {
            l.onUserWorkoutQueueLoaded(ResponseStatus.SUCCESS);
        }

    }
    
    /**
     * A login counts only when responseMessage is SUCCESS and validUser is Y, both checked
     * case-insensitively; a missing field or payload throws inside the try and is reported as
     * FAILURE.
     */
    private static void handleUserLogin(XmlLoadedEvent loaded){
        
        UserLoginResponse response = (UserLoginResponse)loaded.getData();
        
        try{
            if(response.responseMessage.equalsIgnoreCase(SUCCESS) && response.validUser.equalsIgnoreCase("Y")){
                User.saveCheckedLogin(true);
                User user = Ifit.model().getCurrentUser();
                
                user.userHash = response.userHash;
                // userid takes the username field of the reply.
                user.userid = response.username;
                user.isLoggedIn = true;
                // Premium status comes from the model, not from the login reply.
                user.isPremium = Ifit.model().isPremiumUser();
                
                model().setCurrentUser(user);
                
                for(UserListener l : listeners){
                    l.onUserLogin(ResponseStatus.SUCCESS);
                }
                
                // Club association follows only after listeners are notified, and only on a
                // commercial machine that has a club token.
                if (Ifit.machine().getIsCommerical() && Ifit.model().getUserSettings().getEquipmentClubToken() != null)
                    associateUserWithClub();
                    
            }else{
                
                // After a rejected login, commercial machines keep the saved logged-in flag and
                // other machines clear it.
                if(!Ifit.machine().getIsCommerical()){
                    User.saveCheckedLogin(false);
                }
                
                for(UserListener l : listeners){
                    l.onUserLogin(ResponseStatus.FAILURE);
                }
            }
        }catch(Exception ex){
            for(UserListener l : listeners){
                l.onUserLogin(ResponseStatus.FAILURE);
            }
        }
    }
    
    /**
     * Judges success by responseText, unlike the login handler; any other text or an exception
     * broadcasts FAILURE and then logs out, going to Landing.
     */
    private static void handleUserListUpdate(XmlLoadedEvent loaded){
        UserListUpdateResponse response = (UserListUpdateResponse) loaded.getData();
        
        try{
            if(response.responseText.equalsIgnoreCase(SUCCESS)){
                UserList.updateUserList(response.userList);
                
                for(UserListener l : listeners){
                    l.onUserListLoaded(ResponseStatus.SUCCESS);
                }
            }else{
                for(UserListener l : listeners){
                    l.onUserListLoaded(ResponseStatus.FAILURE);
                }
                logoutUser(true);
            }
        }catch(Exception ex){
            for(UserListener l : listeners){
                l.onUserListLoaded(ResponseStatus.FAILURE);
            }
            logoutUser(true);
        }
    }
    
    
    //------------------------------------&& helpers && ------------------------------------||
    public static void addListener(UserListener listener){
        // contains uses equals, so a listener added twice is still notified once.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }
    
    public static void removeListener(UserListener listener){
        // Removing a listener that is not in the list does nothing.
        listeners.remove(listener);
    }

    //----------------------------------------- PARCEL ---------------------------------------------||
    @Override
    public int describeContents() {
        // Nothing special such as file descriptors is written, so no content flags are reported.
        return 0;
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on one side must be
     * matched on the other, or every later field is misread.
     */
    public User(Parcel in){
        super();
        age = in.readInt();
        weight = in.readInt();
        // The two flags travel as one array of length 2: index 0 is isLoggedIn and index 1 is
        // isPremium.
        boolean[] arr = new boolean[2];
        in.readBooleanArray(arr);
        isLoggedIn = arr[0];
        isPremium = arr[1];
        userHash = in.readString();
        username = in.readString();
        userid = in.readString();
        userPassword = in.readString();
        activationCode = in.readString();
        currentLat = in.readDouble();
        currentLong = in.readDouble();
        
        accessToken = in.readString();
        rmrMinutesListenedThisMonth = in.readInt();
        
        // WorkoutQueueItem's class loader is passed so the items can be created; an empty queue
        // arrives as an empty array.
        Parcelable[] array = in.readParcelableArray(WorkoutQueueItem.class.getClassLoader());
        
        queue = new ArrayList<WorkoutQueueItem>();
        for(int i=0;i<array.length;++i){
            queue.add((WorkoutQueueItem) array[i]);
        }
    }
    
    
    public double getCurrentLat() {
		return currentLat;
	}

	public double getCurrentLong() {
		return currentLong;
	}
	
	public boolean getIsPremium() {
	    return isPremium;
	}
	
    
    /**
     * log is the longitude.
     */
    public void updateLocation(double lat, double log){
        currentLat = lat;
        currentLong = log;
    }


    /**
     * Filtering is done by WorkoutQueueItem over this user's queue.
     */
    public List<WorkoutQueueItem> getItemsByType(String type) {
        return WorkoutQueueItem.getItemsByType(queue, type);

    }
    
    /**
     * Required by Parcelable; it rebuilds a User through the Parcel constructor.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel source) {
            return new User(source);
        }
    
        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    
    /**
     * Writes in the order the Parcel constructor reads: two ints, the two flags, five strings, the
     * coordinates, the token, the minutes, then the queue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeInt(weight);
        dest.writeBooleanArray(new boolean[] { isLoggedIn, isPremium });
        dest.writeString(userHash);
        dest.writeString(username);
        dest.writeString(userid);
        dest.writeString(userPassword);
        dest.writeString(activationCode);
        dest.writeDouble(currentLat);
        dest.writeDouble(currentLong);
        
        dest.writeString(accessToken);
        dest.writeInt(rmrMinutesListenedThisMonth);
        
        // The list is copied into an array because writeParcelableArray takes an array.
        WorkoutQueueItem[] array = new WorkoutQueueItem[queue.size()];
        for(int i=0;i<queue.size();++i){
            array[i] = queue.get(i);
        }
        
        dest.writeParcelableArray(array, 0);
    }

    
    /**
     * Reads the settings from the model, sets the logged-in flag and hands the object back through
     * setUserSettings.
     */
    public static void saveCheckedLogin(boolean value){
        UserSettingsVO settings = model().getUserSettings();
        settings.setUserCurrentlyLoggedIn(value);
        model().setUserSettings(settings);
    }

    
    /**
     * Asks the account service for the normalized name; a null or unsuccessful response gives an
     * empty string, and loginUser then falls back to the name as entered.
     */
    private static String checkUserNameCase(String username){
        AccountServiceWorker.LowerCaseUserNameResponse response = AccountServiceWorker.sendUsernameForCaseConversion(username);
        if (response == null || !response.success)
            return "";
        return response.lusername;
    }
}

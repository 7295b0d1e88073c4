/*
 * Shares one model of workout, user, device and network state between Android processes over
 * Binder. Callers get an implementation from Stub.asInterface. In the process that owns the model,
 * that is the Stub subclass itself, called directly. In any other process, it is a Proxy that
 * packs each call into a Parcel tagged with a numeric transaction code. Stub.onTransact checks the
 * interface token, reads the arguments back in the same order, runs the concrete method and writes
 * a reply that the Proxy decodes. Both sides must agree on every code number and on the exact
 * order and encoding of every argument and result.
 */
package com.solmelia.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.solmelia.android.vo.FlurryEventContainer;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.vo.Users;
import com.solmelia.android.vo.WallOfScreensPresets;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutCompleteRequest;
import com.solmelia.android.vo.WorkoutStatus;
import com.solmelia.android.vo.WorkoutStatusReportRequest;

/**
 * Interface to IfitModel.
 */
public interface IIfitModel extends IInterface {
    /**
     * Adds a callback function that gets executed on this model gets notified.
     */
    void registerCallback(ICallback callback) throws RemoteException;

    /**
     * Removes a callback function that gets executed on this model gets notified.
     */
    void unregisterCallback(ICallback callback) throws RemoteException;

    /**
     * Every String property here crosses processes through Parcel.writeString and readString,
     * which carry null as null. A null set on one side therefore comes back as null, not as an
     * empty string.
     */
    String getLastVideoUrl() throws RemoteException;

    /**
     * Setters return nothing, yet a remote call still blocks until the owning process has run the
     * implementation and replied. The Proxy never passes the one-way flag to transact.
     */
    void setLastVideoUrl(String value) throws RemoteException;

    /**
     * Read through its own transaction code. It returns whatever the implementation holds when the
     * call arrives, with no caching on the Proxy side.
     */
    String getSearchLocation() throws RemoteException;

    /**
     * The string is passed through unchanged; neither the Stub nor the Proxy inspects or trims it.
     */
    void setSearchLocation(String value) throws RemoteException;

    /**
     * Paired with setUrlToLoad through codes 7 and 8. The pair only works while the Stub's switch
     * and the Proxy's transact calls use the same two numbers.
     */
    String getUrlToLoad() throws RemoteException;

    void setUrlToLoad(String value) throws RemoteException;

    /**
     * Travels as a nullable String, like the other text properties; nothing in the transport
     * checks that it is a path.
     */
    String getBasePath() throws RemoteException;

    void setBasePath(String value) throws RemoteException;

    /**
     * Long values cross as a full 64-bit number via writeLong and readLong, so nothing is
     * truncated. What the number measures is left to the implementation.
     */
    long getLastReport() throws RemoteException;

    void setLastReport(long value) throws RemoteException;

    /**
     * Booleans have no encoding of their own here. They are sent as an int, 1 for true and 0 for
     * false, and the receiver treats any non-zero int as true.
     */
    boolean getPasscodeSucceeded() throws RemoteException;

    void setPasscodeSucceeded(boolean value) throws RemoteException;

    /**
     * A plain 32-bit int. This contract neither bounds it nor ties it to getPasscodeSucceeded, so
     * keeping the two consistent is up to the implementation.
     */
    int getPasscodeAttempts() throws RemoteException;

    void setPasscodeAttempts(int value) throws RemoteException;

    /**
     * Another 64-bit long, carried unchanged in both directions.
     */
    long getPasscodeTime() throws RemoteException;

    void setPasscodeTime(long value) throws RemoteException;

    /**
     * Parcelable results such as Workout are preceded by an int flag: 1 means Workout bytes
     * follow, 0 means null. Across processes the caller cannot hold a reference into the model's
     * process, so changes to the returned Workout stay local until sent back with setNextWorkout.
     * In the owning process the call is direct, so the caller gets exactly the object the
     * implementation returns.
     */
    Workout getNextWorkout() throws RemoteException;

    /**
     * A null Workout is legal on the wire: the Proxy writes flag 0 and the Stub passes null to the
     * implementation.
     */
    void setNextWorkout(Workout value) throws RemoteException;

    /**
     * Uses the same presence-flag encoding as getNextWorkout, under its own transaction code.
     */
    Workout getFinishedWorkout() throws RemoteException;

    void setFinishedWorkout(Workout value) throws RemoteException;

    /**
     * This contract keeps no link between this value and isRunningWorkout. Any agreement between
     * the two comes from the implementation alone.
     */
    Workout getRunningWorkout() throws RemoteException;

    void setRunningWorkout(Workout value) throws RemoteException;

    /**
     * A nullable Parcelable. MachineManifest.CREATOR must read exactly the bytes
     * MachineManifest.writeToParcel writes, or the decoded object is corrupt.
     */
    MachineManifest getMachineManifest() throws RemoteException;

    void setMachineManifest(MachineManifest value) throws RemoteException;

    /**
     * The settings object travels whole in one transaction, so one call replaces or fetches all
     * its fields together.
     */
    UserSettingsVO getUserSettings() throws RemoteException;

    void setUserSettings(UserSettingsVO value) throws RemoteException;

    /**
     * Single-user accessor. Users, fetched by a separate call, is not updated by this contract
     * when this value changes.
     */
    User getUser() throws RemoteException;

    void setUser(User value) throws RemoteException;

    /**
     * Carries a String that the Proxy's setter parameter calls currentlyViewedActivityClass. The
     * transport treats it as opaque text.
     */
    String getCurrentlyViewedActivity() throws RemoteException;

    void setCurrentlyViewedActivity(String value) throws RemoteException;

    /**
     * Nullable Parcelable collection type, encoded with the same 1/0 presence flag as Workout.
     */
    Users getUsers() throws RemoteException;

    void setUsers(Users value) throws RemoteException;

    /**
     * A boolean query answered by the implementation. It is sent back as 1 or 0 and turned back
     * into a boolean by the Proxy.
     */
    boolean isRunningWorkout() throws RemoteException;

    /**
     * Returns a count as a plain int. The transport adds no range check, so a negative value would
     * pass through as is.
     */
    int totalBuiltInWorkouts() throws RemoteException;

    int currentParseIndex() throws RemoteException;

    /**
     * No arguments and no result. A remote caller waits only until onTransact returns, so any work
     * the implementation hands to other threads keeps running after this call returns.
     */
    void startLoad() throws RemoteException;

    /**
     * Nullable Parcelable under codes 39 and 40, with the same flag-then-body layout as the other
     * object properties.
     */
    WallOfScreensPresets getWallOfScreensPresets() throws RemoteException;

    void setWallOfScreensPresets(WallOfScreensPresets value) throws RemoteException;

    /**
     * Sends a workout status report.
     */
    void sendWorkoutStatusReport(WorkoutStatusReportRequest request) throws RemoteException;

    /**
     * Sends a competition status request.
     */
    void sendCompetitionStatusRequest(String workout, int version) throws RemoteException;

    /**
     * A command with no arguments and no result. The reply carries only the no-exception header.
     */
    void updateMockCompetition() throws RemoteException;

    /**
     * Sends a workout complete request.
     */
    void sendWorkoutComplete(WorkoutCompleteRequest request, String authHeader) throws RemoteException;

    /**
     * Same shape as updateMockCompetition: no payload. Only the transaction code tells the model
     * which command was asked for.
     */
    void sendKillMessage() throws RemoteException;

    /**
     * Differs from sendKillMessage only by its transaction code, 46 instead of 45. The transport
     * sends an identical empty request for both.
     */
    void sendForceKillMessage() throws RemoteException;

    /**
     * Takes no text. Any message content must come from state the model already holds.
     */
    void sendToastMessage() throws RemoteException;

    /**
     * A nullable Parcelable result. Flag 0 in the reply means the implementation returned null.
     */
    WorkoutCompleteRequest getMostRecentWorkoutCompleteRequest() throws RemoteException;

    /**
     * The WorkoutStatus argument may be null; the Stub then passes null rather than skipping the
     * call.
     */
    void newStatusItem(WorkoutStatus value) throws RemoteException;

    /**
     * A boolean property encoded as int 1 or 0 in both directions.
     */
    boolean getBrowserReopen() throws RemoteException;

    void setBrowserReopen(boolean value) throws RemoteException;

    /**
     * The int is passed through untouched. Neither Stub nor Proxy checks it against any set of
     * allowed values.
     */
    int getIfitComponentType() throws RemoteException;

    void setIfitComponentType(int value) throws RemoteException;

    /**
     * The event object is flattened with FlurryEventContainer.writeToParcel and rebuilt by its
     * CREATOR in the model's process. Null is sent as flag 0.
     */
    void sendFlurry(FlurryEventContainer event) throws RemoteException;

    /**
     * @return A Flurry event container of the next flurry event that has not yet been sent.
     */
    FlurryEventContainer nextPendingFlurryEvent() throws RemoteException;

    /**
     * A boolean setter. Its getter is declared after it, and their transaction codes, 56 and 57,
     * follow that same order.
     */
    void setFirmwareUpdateAvailable(boolean value) throws RemoteException;

    boolean getFirmwareUpdateAvailable() throws RemoteException;

    void setAppUpdateAvailable(boolean value) throws RemoteException;

    boolean getAppUpdateAvailable() throws RemoteException;

    /**
     * A long passed through unchanged. The transport attaches no unit or time zone to it.
     */
    void setUpdateAvailableDate(long value) throws RemoteException;

    long getUpdateAvailableDate() throws RemoteException;

    /**
     * Sets a long held by the model. The Proxy sends the caller's value and reads no clock of its
     * own.
     */
    void setCurrentTime(long value) throws RemoteException;

    long getCurrentTime() throws RemoteException;

    /**
     * A query method without a get prefix. It is still a plain boolean read returning int 1 or 0
     * on the wire.
     */
    boolean vipTriggered() throws RemoteException;

    void setVipTriggered(boolean value) throws RemoteException;

    /**
     * Reports the connection flag the model holds, which is whatever was last given to
     * setInternetConnected or set inside the implementation.
     */
    boolean internetConnected() throws RemoteException;

    void setInternetConnected(boolean value) throws RemoteException;

    /**
     * A boolean flag that sits beside the custom workout title below. The two are sent in separate
     * calls, so they are not set atomically.
     */
    void setShouldSaveCustomWorkout(boolean value) throws RemoteException;

    boolean getShouldSaveCustomWorkout() throws RemoteException;

    /**
     * The title is a nullable String sent by its own transaction, independent of
     * setShouldSaveCustomWorkout.
     */
    void setCustomWorkoutTitle(String value) throws RemoteException;

    String getCustomWorkoutTitle() throws RemoteException;

    /**
     * Returned as a String with no format check. Whatever the implementation stores comes back
     * verbatim.
     */
    String getMacAddress() throws RemoteException;

    void setMacAddress(String value) throws RemoteException;

    /**
     * If the reset timeout has been canceled, this will be true.
     */
    boolean isResetTimeoutCanceled() throws RemoteException;

    /**
     * Counterpart of isResetTimeoutCanceled. The boolean is sent as 1 or 0 under code 75.
     */
    void setIsResetTimeoutCanceled(boolean value) throws RemoteException;

    /**
     * If the android is playing a youtube video
     */
    void setIsYoutubeVideoPlaying(boolean value) throws RemoteException;

    /**
     * Getter for the flag set by setIsYoutubeVideoPlaying. The getter's code, 77, is one higher
     * than the setter's.
     */
    boolean isYoutubeVideoPlaying() throws RemoteException;

    /**
     * The int argument is sent as is. How it changes the value later returned by getSegmentCount
     * is up to the implementation, and the transport adds no check for negative input or overflow.
     */
    void incrementSegmentCount(int segmentCount) throws RemoteException;

    int getSegmentCount() throws RemoteException;

    /**
     * A boolean query with a setter named setWorkoutSummaryOpen. Both use the 1/0 int encoding.
     */
    boolean workoutSummaryOpen() throws RemoteException;

    void setWorkoutSummaryOpen(boolean value) throws RemoteException;

    /**
     * Boolean flag under code 82. Its getter uses code 83.
     */
    void setIsDownloadingStreetViewImages(boolean value) throws RemoteException;

    boolean getIsDownloadingStreetViewImages() throws RemoteException;

    /**
     * Another independent boolean. Setting it does not change getIsDownloadingStreetViewImages
     * through this contract.
     */
    void setAllImagesDownloaded(boolean value) throws RemoteException;

    boolean getAllImagesDownloaded() throws RemoteException;

    /**
     * The custom API value is a free-form nullable String.
     */
    void setCustomApi(String value) throws RemoteException;

    String getCustomApi() throws RemoteException;

    /**
     * A boolean kept separately from setCustomApi. Turning it on does not send or check any API
     * string.
     */
    void setUsingCustomApi(boolean value) throws RemoteException;

    boolean getUsingCustomApi() throws RemoteException;

    /**
     * Latitude and longitude travel together in one transaction, written and read in that order.
     * The getters fetch them in two separate calls, so a set between those calls can leave a
     * reader with coordinates from different updates.
     */
    void setStreetViewImageLatLong(double lat, double lng) throws RemoteException;

    double getStreetViewImageLongitude() throws RemoteException;

    double getStreetViewImageLatitude() throws RemoteException;

    /**
     * Premium status as a boolean, encoded as 1 or 0.
     */
    boolean isUserPremium() throws RemoteException;

    void setIsUserPremium(boolean value) throws RemoteException;

    /**
     * The token is sent as an ordinary nullable String in the request parcel, with no
     * transformation.
     */
    void setUserAccessToken(String token) throws RemoteException;

    String getUserAccessToken() throws RemoteException;

    /**
     * Looks up by a String name. A missing workout comes back as null, sent as flag 0, not as an
     * exception.
     */
    Workout findWorkoutByName(String workoutName) throws RemoteException;

    /**
     * Sends only the name. The result of the removal is not reported back, apart from any
     * exception the reply carries.
     */
    void removeWorkout(String workoutName) throws RemoteException;

    /**
     * A Workout argument encoded with the presence flag. A null argument reaches addWorkout as
     * null.
     */
    void addWorkout(Workout workout) throws RemoteException;

    /**
     * The seconds value is a plain int with no range check on either side.
     */
    void sendQuameVioUsageTime(int seconds) throws RemoteException;

    void setUserId(String userId) throws RemoteException;

    String getUserId() throws RemoteException;

    /**
     * All three figures travel as Strings, in the order rmr, trainingDuration, averageResistance.
     * Any parsing into numbers happens outside this contract.
     */
    void sendEndWorkoutRMRPostStats(String rmr, String trainingDuration, String averageResistance) throws RemoteException;

    /**
     * Local-side IPC implementation stub.
     */
    abstract class Stub extends Binder implements IIfitModel {
        /**
         * The interface token. The Proxy writes it at the start of every request, each onTransact
         * case checks it with enforceInterface, and attachInterface and queryLocalInterface use it
         * as the lookup key, so all of them must see the same string.
         */
        private static final String DESCRIPTOR = "com.solmelia.android.IIfitModel";

        /**
         * Transaction codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and must stay
         * unique and no higher than LAST_CALL_TRANSACTION. The Proxy sends these numbers and
         * onTransact switches on them, so renumbering one side alone routes calls to the wrong
         * method.
         */
        static final int TRANSACTION_registerCallback = 1;
        /**
         * Codes follow the order of the declarations in the interface, so 2 is unregisterCallback
         * because it is declared second. Inserting a method in the middle and renumbering would
         * shift every later code.
         */
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_getLastVideoUrl = 3;
        static final int TRANSACTION_setLastVideoUrl = 4;
        static final int TRANSACTION_getSearchLocation = 5;
        static final int TRANSACTION_setSearchLocation = 6;
        static final int TRANSACTION_getUrlToLoad = 7;
        static final int TRANSACTION_setUrlToLoad = 8;
        static final int TRANSACTION_getBasePath = 9;
        static final int TRANSACTION_setBasePath = 10;
        static final int TRANSACTION_getLastReport = 11;
        static final int TRANSACTION_setLastReport = 12;
        static final int TRANSACTION_getPasscodeSucceeded = 13;
        static final int TRANSACTION_setPasscodeSucceeded = 14;
        static final int TRANSACTION_getPasscodeAttempts = 15;
        static final int TRANSACTION_setPasscodeAttempts = 16;
        static final int TRANSACTION_getPasscodeTime = 17;
        static final int TRANSACTION_setPasscodeTime = 18;
        static final int TRANSACTION_getNextWorkout = 19;
        static final int TRANSACTION_setNextWorkout = 20;
        static final int TRANSACTION_getFinishedWorkout = 21;
        static final int TRANSACTION_setFinishedWorkout = 22;
        static final int TRANSACTION_getRunningWorkout = 23;
        static final int TRANSACTION_setRunningWorkout = 24;
        static final int TRANSACTION_getMachineManifest = 25;
        static final int TRANSACTION_setMachineManifest = 26;
        static final int TRANSACTION_getUserSettings = 27;
        static final int TRANSACTION_setUserSettings = 28;
        static final int TRANSACTION_getUser = 29;
        static final int TRANSACTION_setUser = 30;
        static final int TRANSACTION_getCurrentlyViewedActivity = 31;
        static final int TRANSACTION_setCurrentlyViewedActivity = 32;
        static final int TRANSACTION_getUsers = 33;
        static final int TRANSACTION_setUsers = 34;
        static final int TRANSACTION_isRunningWorkout = 35;
        static final int TRANSACTION_totalBuiltInWorkouts = 36;
        /**
         * Code 37 belongs to currentParseIndex, which sends no argument and gets back a single
         * int.
         */
        static final int TRANSACTION_currentParseIndex = 37;
        static final int TRANSACTION_startLoad = 38;
        static final int TRANSACTION_getWallOfScreensPresets = 39;
        static final int TRANSACTION_setWallOfScreensPresets = 40;
        static final int TRANSACTION_sendWorkoutStatusReport = 41;
        static final int TRANSACTION_sendCompetitionStatusRequest = 42;
        static final int TRANSACTION_updateMockCompetition = 43;
        static final int TRANSACTION_sendWorkoutComplete = 44;
        static final int TRANSACTION_sendKillMessage = 45;
        static final int TRANSACTION_sendForceKillMessage = 46;
        static final int TRANSACTION_sendToastMessage = 47;
        static final int TRANSACTION_getMostRecentWorkoutCompleteRequest = 48;
        static final int TRANSACTION_newStatusItem = 49;
        static final int TRANSACTION_getBrowserReopen = 50;
        static final int TRANSACTION_setBrowserReopen = 51;
        static final int TRANSACTION_getIfitComponentType = 52;
        static final int TRANSACTION_setIfitComponentType = 53;
        /**
         * The Flurry-named pair, 54 and 55, follows the same numbering as the rest, with no
         * separate range.
         */
        static final int TRANSACTION_sendFlurry = 54;
        static final int TRANSACTION_nextPendingFlurryEvent = 55;
        static final int TRANSACTION_setFirmwareUpdateAvailable = 56;
        static final int TRANSACTION_getFirmwareUpdateAvailable = 57;
        static final int TRANSACTION_setAppUpdateAvailable = 58;
        static final int TRANSACTION_getAppUpdateAvailable = 59;
        static final int TRANSACTION_setUpdateAvailableDate = 60;
        static final int TRANSACTION_getUpdateAvailableDate = 61;
        static final int TRANSACTION_setCurrentTime = 62;
        static final int TRANSACTION_getCurrentTime = 63;
        static final int TRANSACTION_vipTriggered = 64;
        static final int TRANSACTION_setVipTriggered = 65;
        static final int TRANSACTION_internetConnected = 66;
        static final int TRANSACTION_setInternetConnected = 67;
        static final int TRANSACTION_setShouldSaveCustomWorkout = 68;
        static final int TRANSACTION_getShouldSaveCustomWorkout = 69;
        static final int TRANSACTION_setCustomWorkoutTitle = 70;
        static final int TRANSACTION_getCustomWorkoutTitle = 71;
        static final int TRANSACTION_getMacAddress = 72;
        static final int TRANSACTION_setMacAddress = 73;
        static final int TRANSACTION_isResetTimeoutCanceled = 74;
        static final int TRANSACTION_setIsResetTimeoutCanceled = 75;
        static final int TRANSACTION_setIsYoutubeVideoPlaying = 76;
        static final int TRANSACTION_isYoutubeVideoPlaying = 77;
        /**
         * Code 78 sends an int argument; code 79 returns one. Both are plain 32-bit ints on the
         * wire.
         */
        static final int TRANSACTION_incrementSegmentCount = 78;
        static final int TRANSACTION_getSegmentCount = 79;
        static final int TRANSACTION_workoutSummaryOpen = 80;
        static final int TRANSACTION_setWorkoutSummaryOpen = 81;
        static final int TRANSACTION_setIsDownloadingStreetViewImages = 82;
        static final int TRANSACTION_getIsDownloadingStreetViewImages = 83;
        static final int TRANSACTION_setAllImagesDownloaded = 84;
        static final int TRANSACTION_getAllImagesDownloaded = 85;
        static final int TRANSACTION_setCustomApi = 86;
        static final int TRANSACTION_getCustomApi = 87;
        static final int TRANSACTION_setUsingCustomApi = 88;
        static final int TRANSACTION_getUsingCustomApi = 89;
        /**
         * Code 90 is the only transaction that carries two doubles, and 91 and 92 each return one
         * of them.
         */
        static final int TRANSACTION_setStreetViewImageLatLong = 90;
        static final int TRANSACTION_getStreetViewImageLongitude = 91;
        static final int TRANSACTION_getStreetViewImageLatitude = 92;
        static final int TRANSACTION_isUserPremium = 93;
        static final int TRANSACTION_setIsUserPremium = 94;
        static final int TRANSACTION_setUserAccessToken = 95;
        static final int TRANSACTION_getUserAccessToken = 96;
        static final int TRANSACTION_findWorkoutByName = 97;
        static final int TRANSACTION_removeWorkout = 98;
        static final int TRANSACTION_addWorkout = 99;
        static final int TRANSACTION_sendQuameVioUsageTime = 100;
        static final int TRANSACTION_setUserId = 101;
        static final int TRANSACTION_getUserId = 102;
        /**
         * The highest code in use. 1 through 103 are each taken exactly once, so a new method
         * needs 104 or above.
         */
        static final int TRANSACTION_sendEndWorkoutRMRPostStats = 103;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface on this binder
         * returns it. Without this, asInterface would wrap even an in-process model in a Proxy,
         * and every local call would pay for parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.solmelia.android.IIfitModel interface, generating a proxy if needed.
         */
        public static IIfitModel asInterface(IBinder binder) {
            // A null binder maps to null rather than to a Proxy wrapped around null, so callers
            // must check the result.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object registered by attachInterface when the binder
            // lives in this process. For a binder from another process it returns null.
            final IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // In-process case: the caller gets the model itself, so calls are plain Java method
            // calls. Arguments and results are the same objects on both sides.
            if (iin != null && iin instanceof IIfitModel) {
                return (IIfitModel) iin;
            }
            // Remote case: each call to asInterface builds a new Proxy. A Proxy holds nothing but
            // the binder, so several proxies for one binder behave the same.
            return new Proxy(binder);
        }

        /**
         * The Stub is its own binder. It is what a service hands out, and it is what the Proxy's
         * transact calls reach in the model's process.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Entry point for calls from other processes. Each case checks the interface token, reads
         * arguments in the order the matching Proxy method wrote them, calls the implementation,
         * writes the no-exception header and then any result. Returning true marks the code as
         * handled. Remote calls run on a binder thread rather than the caller's thread, so the
         * implementation can be entered by several calls at once.
         */
        @Override
        public boolean onTransact(int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
            switch (transactionCode) {
                // INTERFACE_TRANSACTION is the framework's own request for the descriptor. It is
                // answered without enforceInterface because the framework sends no interface token
                // with it.
                case INTERFACE_TRANSACTION: {
                    out.writeString(DESCRIPTOR);
                    return true;
                }

                // The callback arrives as a strong binder reference and is turned back into an
                // ICallback by ICallback.Stub.asInterface before registerCallback sees it. The
                // reply holds only the no-exception header.
                case TRANSACTION_registerCallback: {
                    // enforceInterface must run before any read because the token sits at the
                    // front of the parcel. A mismatched token makes it throw SecurityException, so
                    // the model method is never reached.
                    in.enforceInterface(DESCRIPTOR);
                    ICallback _arg0;
                    _arg0 = ICallback.Stub.asInterface(in.readStrongBinder());
                    this.registerCallback(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Decoded the same way as registerCallback, then passed to unregisterCallback.
                // Nothing is returned.
                case TRANSACTION_unregisterCallback: {
                    in.enforceInterface(DESCRIPTOR);
                    ICallback _arg0;
                    _arg0 = ICallback.Stub.asInterface(in.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    out.writeNoException();
                    return true;
                }

                // writeNoException goes first so the Proxy's readException can consume its header
                // before readString. Writing the result first would make the Proxy misread the
                // reply.
                case TRANSACTION_getLastVideoUrl: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getLastVideoUrl();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }

                // readString yields null when the Proxy wrote null, so setLastVideoUrl can receive
                // null.
                case TRANSACTION_setLastVideoUrl: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setLastVideoUrl(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Same reply layout as getLastVideoUrl: the header, then one String.
                case TRANSACTION_getSearchLocation: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getSearchLocation();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }

                case TRANSACTION_setSearchLocation: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setSearchLocation(_arg0);
                    out.writeNoException();
                    return true;
                }

                case TRANSACTION_getUrlToLoad: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getUrlToLoad();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }

                // Reads one String and passes it to setUrlToLoad. The reply carries only the
                // header.
                case TRANSACTION_setUrlToLoad: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setUrlToLoad(_arg0);
                    out.writeNoException();
                    return true;
                }

                case TRANSACTION_getBasePath: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getBasePath();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }

                case TRANSACTION_setBasePath: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setBasePath(_arg0);
                    out.writeNoException();
                    return true;
                }

                // A long result follows the header. The Proxy reads it with readLong in the same
                // position.
                case TRANSACTION_getLastReport: {
                    in.enforceInterface(DESCRIPTOR);
                    long _result = this.getLastReport();
                    out.writeNoException();
                    out.writeLong(_result);
                    return true;
                }

                // readLong consumes exactly the 64 bits that the Proxy's writeLong produced.
                case TRANSACTION_setLastReport: {
                    in.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = in.readLong();
                    this.setLastReport(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The boolean is flattened to 1 or 0. The Proxy turns any non-zero int back into
                // true.
                case TRANSACTION_getPasscodeSucceeded: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPasscodeSucceeded();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                // Any non-zero int becomes true here, so only 0 means false. An int 2 from some
                // client would read as true.
                case TRANSACTION_setPasscodeSucceeded: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setPasscodeSucceeded(_arg0);
                    out.writeNoException();
                    return true;
                }

                // An int result, written directly after the header.
                case TRANSACTION_getPasscodeAttempts: {
                    in.enforceInterface(DESCRIPTOR);
                    int _result = this.getPasscodeAttempts();
                    out.writeNoException();
                    out.writeInt(_result);
                    return true;
                }

                // The attempt count is taken as sent. Negative numbers are not rejected here.
                case TRANSACTION_setPasscodeAttempts: {
                    in.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = in.readInt();
                    this.setPasscodeAttempts(_arg0);
                    out.writeNoException();
                    return true;
                }

                case TRANSACTION_getPasscodeTime: {
                    in.enforceInterface(DESCRIPTOR);
                    long _result = this.getPasscodeTime();
                    out.writeNoException();
                    out.writeLong(_result);
                    return true;
                }

                case TRANSACTION_setPasscodeTime: {
                    in.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = in.readLong();
                    this.setPasscodeTime(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Nullable Parcelable result: the int 1 or 0 tells the Proxy whether Workout bytes
                // follow. PARCELABLE_WRITE_RETURN_VALUE marks the write as a return value, which a
                // Parcelable may use to release resources once written.
                case TRANSACTION_getNextWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout _result = this.getNextWorkout();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // A 0 flag means the caller passed null, and no Workout bytes are read. Otherwise
                // Workout.CREATOR must consume exactly the bytes the Proxy's writeToParcel
                // produced.
                case TRANSACTION_setNextWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = Workout.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setNextWorkout(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Identical layout to getNextWorkout; only the code and the model method differ.
                case TRANSACTION_getFinishedWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout _result = this.getFinishedWorkout();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Presence flag, then the optional body, then the call to setFinishedWorkout.
                case TRANSACTION_setFinishedWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = Workout.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setFinishedWorkout(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The running workout goes out with the same flag-and-body layout. A null workout
                // costs only the 4-byte flag.
                case TRANSACTION_getRunningWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout _result = this.getRunningWorkout();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Decodes an optional Workout and passes it to setRunningWorkout, with null when
                // the flag is 0.
                case TRANSACTION_setRunningWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = Workout.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setRunningWorkout(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The MachineManifest result uses its own CREATOR on the Proxy side. Its
                // writeToParcel here must match that reader field for field.
                case TRANSACTION_getMachineManifest: {
                    in.enforceInterface(DESCRIPTOR);
                    MachineManifest _result = this.getMachineManifest();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Flag 0 produces null without calling MachineManifest.CREATOR.
                case TRANSACTION_setMachineManifest: {
                    in.enforceInterface(DESCRIPTOR);
                    MachineManifest _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = MachineManifest.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setMachineManifest(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Writes UserSettingsVO behind the presence flag, marked as a return value.
                case TRANSACTION_getUserSettings: {
                    in.enforceInterface(DESCRIPTOR);
                    UserSettingsVO _result = this.getUserSettings();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Rebuilds the settings from the parcel only when the flag is non-zero.
                case TRANSACTION_setUserSettings: {
                    in.enforceInterface(DESCRIPTOR);
                    UserSettingsVO _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = UserSettingsVO.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setUserSettings(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The User result follows the header, behind a 1 or 0 flag.
                case TRANSACTION_getUser: {
                    in.enforceInterface(DESCRIPTOR);
                    User _result = this.getUser();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Same optional-Parcelable decoding, handing the User, or null, to setUser.
                case TRANSACTION_setUser: {
                    in.enforceInterface(DESCRIPTOR);
                    User _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = User.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setUser(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Reply is the header followed by one String, which may be null.
                case TRANSACTION_getCurrentlyViewedActivity: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getCurrentlyViewedActivity();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }

                case TRANSACTION_setCurrentlyViewedActivity: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setCurrentlyViewedActivity(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The Users result is written behind the presence flag in the same way as the
                // single User.
                case TRANSACTION_getUsers: {
                    in.enforceInterface(DESCRIPTOR);
                    Users _result = this.getUsers();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Decodes an optional Users object for setUsers.
                case TRANSACTION_setUsers: {
                    in.enforceInterface(DESCRIPTOR);
                    Users _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = Users.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setUsers(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The boolean becomes int 1 or 0 after the header.
                case TRANSACTION_isRunningWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRunningWorkout();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                // The count goes back as a raw int with no transformation.
                case TRANSACTION_totalBuiltInWorkouts: {
                    in.enforceInterface(DESCRIPTOR);
                    int _result = this.totalBuiltInWorkouts();
                    out.writeNoException();
                    out.writeInt(_result);
                    return true;
                }

                // Same int layout as totalBuiltInWorkouts, under code 37.
                case TRANSACTION_currentParseIndex: {
                    in.enforceInterface(DESCRIPTOR);
                    int _result = this.currentParseIndex();
                    out.writeNoException();
                    out.writeInt(_result);
                    return true;
                }

                // No arguments and no result. The reply still carries the no-exception header,
                // which lets the Proxy's readException report a failure.
                case TRANSACTION_startLoad: {
                    in.enforceInterface(DESCRIPTOR);
                    this.startLoad();
                    out.writeNoException();
                    return true;
                }

                // Nullable Parcelable result, the same layout as the other object getters.
                case TRANSACTION_getWallOfScreensPresets: {
                    in.enforceInterface(DESCRIPTOR);
                    WallOfScreensPresets _result = this.getWallOfScreensPresets();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Reads the optional presets object and passes it on, with null when the flag is
                // 0.
                case TRANSACTION_setWallOfScreensPresets: {
                    in.enforceInterface(DESCRIPTOR);
                    WallOfScreensPresets _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = WallOfScreensPresets.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.setWallOfScreensPresets(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The report request is optional on the wire: flag 0 delivers null to
                // sendWorkoutStatusReport.
                case TRANSACTION_sendWorkoutStatusReport: {
                    in.enforceInterface(DESCRIPTOR);
                    WorkoutStatusReportRequest _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = WorkoutStatusReportRequest.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.sendWorkoutStatusReport(_arg0);
                    out.writeNoException();
                    return true;
                }
                // The String is read before the int, matching the Proxy's write order. The two
                // values carry no labels, so reading them in the other order would misinterpret
                // the bytes.
                case TRANSACTION_sendCompetitionStatusRequest: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    int _arg1;
                    _arg1 = in.readInt();
                    this.sendCompetitionStatusRequest(_arg0, _arg1);
                    out.writeNoException();
                    return true;
                }
                // An empty command: only the token is read before the model method runs.
                case TRANSACTION_updateMockCompetition: {
                    in.enforceInterface(DESCRIPTOR);
                    this.updateMockCompetition();
                    out.writeNoException();
                    return true;
                }
                // The request's flag and body come first and authHeader comes after.
                // WorkoutCompleteRequest.CREATOR must read back exactly what writeToParcel wrote,
                // or authHeader would be read from the wrong position.
                case TRANSACTION_sendWorkoutComplete: {
                    in.enforceInterface(DESCRIPTOR);
                    WorkoutCompleteRequest _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = WorkoutCompleteRequest.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = in.readString();
                    this.sendWorkoutComplete(_arg0, _arg1);
                    out.writeNoException();
                    return true;
                }
                // No payload beyond the token. The reply confirms only that sendKillMessage
                // returned without an exception.
                case TRANSACTION_sendKillMessage: {
                    in.enforceInterface(DESCRIPTOR);
                    this.sendKillMessage();
                    out.writeNoException();
                    return true;
                }
                // Same empty request and reply as sendKillMessage; only the code differs.
                case TRANSACTION_sendForceKillMessage: {
                    in.enforceInterface(DESCRIPTOR);
                    this.sendForceKillMessage();
                    out.writeNoException();
                    return true;
                }
                // Empty command under code 47.
                case TRANSACTION_sendToastMessage: {
                    in.enforceInterface(DESCRIPTOR);
                    this.sendToastMessage();
                    out.writeNoException();
                    return true;
                }
                // The latest complete-request object is returned behind the presence flag, or as
                // flag 0 when the model returns null.
                case TRANSACTION_getMostRecentWorkoutCompleteRequest: {
                    in.enforceInterface(DESCRIPTOR);
                    WorkoutCompleteRequest _result = this.getMostRecentWorkoutCompleteRequest();
                    out.writeNoException();
                    if ((_result != null)) {
                        out.writeInt(1);
                        _result.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }
                // Decodes an optional WorkoutStatus and passes it to newStatusItem.
                case TRANSACTION_newStatusItem: {
                    in.enforceInterface(DESCRIPTOR);
                    WorkoutStatus _arg0;
                    if ((0 != in.readInt())) {
                        _arg0 = WorkoutStatus.CREATOR.createFromParcel(in);
                    } else {
                        _arg0 = null;
                    }
                    this.newStatusItem(_arg0);
                    out.writeNoException();
                    return true;
                }
                // A boolean getter encoded as 1 or 0.
                case TRANSACTION_getBrowserReopen: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getBrowserReopen();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setBrowserReopen: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setBrowserReopen(_arg0);
                    out.writeNoException();
                    return true;
                }
                // The component type goes back as a raw int.
                case TRANSACTION_getIfitComponentType: {
                    in.enforceInterface(DESCRIPTOR);
                    int _result = this.getIfitComponentType();
                    out.writeNoException();
                    out.writeInt(_result);
                    return true;
                }
                // The int is passed to setIfitComponentType without any check of its value.
                case TRANSACTION_setIfitComponentType: {
                    in.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = in.readInt();
                    this.setIfitComponentType(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Uses the same flag-then-body decoding as the other Parcelable arguments, here
                // into a local named event. A 0 flag passes null to sendFlurry.
                case TRANSACTION_sendFlurry: {
                    in.enforceInterface(DESCRIPTOR);
                    FlurryEventContainer event;
                    if ((0 != in.readInt())) {
                        event = FlurryEventContainer.CREATOR.createFromParcel(in);
                    } else {
                        event = null;
                    }
                    this.sendFlurry(event);
                    out.writeNoException();
                    return true;
                }
                // A null result travels as flag 0; that is what a caller sees when the
                // implementation has no event to return.
                case TRANSACTION_nextPendingFlurryEvent: {
                    in.enforceInterface(DESCRIPTOR);
                    FlurryEventContainer container = this.nextPendingFlurryEvent();
                    out.writeNoException();
                    if (container != null) {
                        out.writeInt(1);
                        container.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }

                // Booleans from the Proxy arrive as 1 or 0; any non-zero value becomes true.
                case TRANSACTION_setFirmwareUpdateAvailable: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setFirmwareUpdateAvailable(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getFirmwareUpdateAvailable: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getFirmwareUpdateAvailable();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAppUpdateAvailable: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setAppUpdateAvailable(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getAppUpdateAvailable: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAppUpdateAvailable();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Reads one long and hands it to setUpdateAvailableDate unchanged.
                case TRANSACTION_setUpdateAvailableDate: {
                    in.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = in.readLong();
                    this.setUpdateAvailableDate(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getUpdateAvailableDate: {
                    in.enforceInterface(DESCRIPTOR);
                    long _result = this.getUpdateAvailableDate();
                    out.writeNoException();
                    out.writeLong(_result);
                    return true;
                }
                // The long is taken as sent. No local clock is consulted here.
                case TRANSACTION_setCurrentTime: {
                    in.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = in.readLong();
                    this.setCurrentTime(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentTime: {
                    in.enforceInterface(DESCRIPTOR);
                    long _result = this.getCurrentTime();
                    out.writeNoException();
                    out.writeLong(_result);
                    return true;
                }
                // The boolean result is written as 1 or 0 after the header.
                case TRANSACTION_vipTriggered: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.vipTriggered();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setVipTriggered: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setVipTriggered(_arg0);
                    out.writeNoException();
                    return true;
                }
                // Connection state goes back as 1 or 0.
                case TRANSACTION_internetConnected: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.internetConnected();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setInternetConnected: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setInternetConnected(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Decodes the flag and passes it on. This case does not touch the custom workout
                // title.
                case TRANSACTION_setShouldSaveCustomWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setShouldSaveCustomWorkout(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getShouldSaveCustomWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getShouldSaveCustomWorkout();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // The title may be null, since readString returns null when the Proxy wrote null.
                case TRANSACTION_setCustomWorkoutTitle: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setCustomWorkoutTitle(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getCustomWorkoutTitle: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getCustomWorkoutTitle();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }
                // The stored address is returned as a String with no format check.
                case TRANSACTION_getMacAddress: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getMacAddress();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }
                case TRANSACTION_setMacAddress: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setMacAddress(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Boolean result encoded as 1 or 0 after the header.
                case TRANSACTION_isResetTimeoutCanceled: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isResetTimeoutCanceled();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setIsResetTimeoutCanceled: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setIsResetTimeoutCanceled(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Setter for the video flag, code 76, decoded from an int.
                case TRANSACTION_setIsYoutubeVideoPlaying: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setIsYoutubeVideoPlaying(_arg0);
                    out.writeNoException();
                    return true;
                }

                case TRANSACTION_isYoutubeVideoPlaying: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isYoutubeVideoPlaying();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                // Reads one int and passes it on. What the model does with it is decided by
                // incrementSegmentCount.
                case TRANSACTION_incrementSegmentCount: {
                    in.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = in.readInt();
                    this.incrementSegmentCount(_arg0);
                    out.writeNoException();
                    return true;
                }

                // Returns the current count as an int after the header.
                case TRANSACTION_getSegmentCount: {
                    in.enforceInterface(DESCRIPTOR);
                    int _result = this.getSegmentCount();
                    out.writeNoException();
                    out.writeInt(_result);
                    return true;
                }
                // Boolean query, code 80.
                case TRANSACTION_workoutSummaryOpen: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.workoutSummaryOpen();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setWorkoutSummaryOpen: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setWorkoutSummaryOpen(_arg0);
                    out.writeNoException();
                    return true;
                }
                // Decodes the downloading flag for code 82.
                case TRANSACTION_setIsDownloadingStreetViewImages: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setIsDownloadingStreetViewImages(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getIsDownloadingStreetViewImages: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getIsDownloadingStreetViewImages();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAllImagesDownloaded: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setAllImagesDownloaded(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getAllImagesDownloaded: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAllImagesDownloaded();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // The custom API String is passed through and may be null.
                case TRANSACTION_setCustomApi: {
                    in.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = in.readString();
                    this.setCustomApi(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getCustomApi: {
                    in.enforceInterface(DESCRIPTOR);
                    String _result = this.getCustomApi();
                    out.writeNoException();
                    out.writeString(_result);
                    return true;
                }
                case TRANSACTION_setUsingCustomApi: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setUsingCustomApi(_arg0);
                    out.writeNoException();
                    return true;
                }
                case TRANSACTION_getUsingCustomApi: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getUsingCustomApi();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Latitude is read before longitude, the order in which the Proxy writes them. The
                // two doubles carry no labels, so swapping the order on only one side would
                // silently swap the coordinates.
                case TRANSACTION_setStreetViewImageLatLong: {
                    in.enforceInterface(DESCRIPTOR);
                    double latitude = in.readDouble();
                    double longitude = in.readDouble();
                    this.setStreetViewImageLatLong(latitude, longitude);
                    out.writeNoException();
                    return true;
                }
                // Code 91 returns longitude and code 92 returns latitude, each as one double after
                // the header.
                case TRANSACTION_getStreetViewImageLongitude: {
                    in.enforceInterface(DESCRIPTOR);
                    double longitude = this.getStreetViewImageLongitude();
                    out.writeNoException();
                    out.writeDouble(longitude);
                    return true;
                }
                case TRANSACTION_getStreetViewImageLatitude: {
                    in.enforceInterface(DESCRIPTOR);
                    double latitude = this.getStreetViewImageLatitude();
                    out.writeNoException();
                    out.writeDouble(latitude);
                    return true;
                }

                // Premium status goes back as int 1 or 0.
                case TRANSACTION_isUserPremium: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isUserPremium();
                    out.writeNoException();
                    out.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setIsUserPremium: {
                    in.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != in.readInt());
                    this.setIsUserPremium(_arg0);
                    out.writeNoException();
                    return true;
                }

                // The token arrives as a String and is passed to setUserAccessToken; null is
                // possible.
                case TRANSACTION_setUserAccessToken: {
                    in.enforceInterface(DESCRIPTOR);
                    String token = in.readString();
                    this.setUserAccessToken(token);
                    out.writeNoException();
                    return true;
                }
                // The token is read from the model and written after the header.
                case TRANSACTION_getUserAccessToken: {
                    in.enforceInterface(DESCRIPTOR);
                    String token = this.getUserAccessToken();
                    out.writeNoException();
                    out.writeString(token);
                    return true;
                }

                // The only case that both reads an argument and writes a Parcelable result. The
                // name comes in as a String, and the found workout, or null, goes out behind the
                // usual 1 or 0 flag.
                case TRANSACTION_findWorkoutByName: {
                    in.enforceInterface(DESCRIPTOR);
                    String workoutName = in.readString();
                    Workout workout = this.findWorkoutByName(workoutName);
                    out.writeNoException();
                    if ((workout != null)) {
                        out.writeInt(1);
                        workout.writeToParcel(out, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                }
                // Reads the name and calls removeWorkout. No result reports whether anything was
                // removed.
                case TRANSACTION_removeWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    String workoutName = in.readString();
                    this.removeWorkout(workoutName);
                    out.writeNoException();
                    return true;
                }
                // Optional Workout argument: flag 0 calls addWorkout with null.
                case TRANSACTION_addWorkout: {
                    in.enforceInterface(DESCRIPTOR);
                    Workout workout;
                    if ((0 != in.readInt())) {
                        workout = Workout.CREATOR.createFromParcel(in);
                    } else {
                        workout = null;
                    }
                    this.addWorkout(workout);
                    out.writeNoException();
                    return true;
                }

                // The seconds value is read as a plain int and passed on without a range check.
                case TRANSACTION_sendQuameVioUsageTime: {
                    in.enforceInterface(DESCRIPTOR);
                    int seconds = in.readInt();
                    this.sendQuameVioUsageTime(seconds);
                    out.writeNoException();
                    return true;
                }

                // The id is a nullable String, read and passed to setUserId.
                case TRANSACTION_setUserId: {
                    in.enforceInterface(DESCRIPTOR);
                    String userId = in.readString();
                    this.setUserId(userId);
                    out.writeNoException();
                    return true;
                }

                case TRANSACTION_getUserId: {
                    in.enforceInterface(DESCRIPTOR);
                    String userId = this.getUserId();
                    out.writeNoException();
                    out.writeString(userId);
                    return true;
                }

                // The three strings are read in the order rmr, trainingDuration,
                // averageResistance, matching the Proxy's writes.
                case TRANSACTION_sendEndWorkoutRMRPostStats: {
                    in.enforceInterface(DESCRIPTOR);
                    String rmr = in.readString();
                    String trainingDuration = in.readString();
                    String averageResistance = in.readString();
                    this.sendEndWorkoutRMRPostStats(rmr, trainingDuration, averageResistance);
                    out.writeNoException();
                    return true;
                }
            }
            // Codes outside the switch reach Binder.onTransact, which handles the framework's
            // reserved codes and returns false for any other code, marking the call as not
            // handled.
            return super.onTransact(transactionCode, in, out, flags);
        }

        /**
         * Client side, used when the model lives in another process. Each method packs its
         * arguments into a fresh data parcel, sends it under its fixed code, rethrows any
         * exception carried back, then decodes the result. Flags of 0 make every call synchronous,
         * so the calling thread waits for the other process.
         */
        private static class Proxy implements IIfitModel {
            /**
             * The Proxy's only state, assigned once in the constructor, so one Proxy stays bound
             * to one remote model.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote binder, not the Proxy. Passing this object back through IPC then
             * refers to the real model rather than to a wrapper.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of IIfitModel. It reports the descriptor locally without making a
             * transaction.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * A null callback is sent as a null binder. Otherwise the callback's binder is
             * written, so the model's process can call back into this one.
             */
            @Override
            public void registerCallback(ICallback callback) throws RemoteException {
                // Both parcels come from the Parcel pool and go back to it in finally, even when
                // transact or readException throws, so a failed call does not leak them.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must be written first, because enforceInterface on the Stub side
                    // reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // transact can throw RemoteException, for example DeadObjectException when the
                    // model's process has died. The finally block still recycles both parcels.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, data, _reply, 0);
                    // readException checks the header at the front of the reply and rethrows any
                    // exception the remote side wrote there, so remote failures surface in this
                    // caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request layout as registerCallback under code 2. No result is read.
             */
            @Override
            public void unregisterCallback(ICallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * _result is assigned inside try and returned after finally. If any step throws, the
             * method exits through that exception and the unassigned variable is never used.
             */
            @Override
            public String getLastVideoUrl() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLastVideoUrl, data, _reply, 0);
                    _reply.readException();
                    // The string is read only after readException, because the result follows the
                    // exception header in the reply.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the token, then the possibly null URL, and waits for the reply header.
             */
            @Override
            public void setLastVideoUrl(String videoUrl) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(videoUrl);
                    mRemote.transact(Stub.TRANSACTION_setLastVideoUrl, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSearchLocation() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSearchLocation, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setSearchLocation(String searchLocation) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(searchLocation);
                    mRemote.transact(Stub.TRANSACTION_setSearchLocation, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same read pattern as getLastVideoUrl, under code 7.
             */
            @Override
            public String getUrlToLoad() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUrlToLoad, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setUrlToLoad(String urlToLoad) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(urlToLoad);
                    mRemote.transact(Stub.TRANSACTION_setUrlToLoad, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getBasePath() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBasePath, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setBasePath(String basePath) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(basePath);
                    mRemote.transact(Stub.TRANSACTION_setBasePath, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The long is read from the reply with readLong, in the same position where the Stub
             * wrote it.
             */
            @Override
            public long getLastReport() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLastReport, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends the long unchanged. The Proxy attaches no meaning to it.
             */
            @Override
            public void setLastReport(long lastReport) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(lastReport);
                    mRemote.transact(Stub.TRANSACTION_setLastReport, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Turns the reply int back into a boolean with 0 != readInt, so any non-zero value
             * means true.
             */
            @Override
            public boolean getPasscodeSucceeded() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean passcodeSucceeded;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPasscodeSucceeded, data, _reply, 0);
                    _reply.readException();
                    passcodeSucceeded = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return passcodeSucceeded;
            }

            /**
             * True is sent as 1 and false as 0, the encoding the Stub's case 14 expects.
             */
            @Override
            public void setPasscodeSucceeded(boolean passcodeSucceeded) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((passcodeSucceeded) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPasscodeSucceeded, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The attempt count is read as a raw int.
             */
            @Override
            public int getPasscodeAttempts() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPasscodeAttempts, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setPasscodeAttempts(int passcodeAttempts) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(passcodeAttempts);
                    mRemote.transact(Stub.TRANSACTION_setPasscodeAttempts, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getPasscodeTime() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPasscodeTime, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setPasscodeTime(long passCodeTime) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(passCodeTime);
                    mRemote.transact(Stub.TRANSACTION_setPasscodeTime, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reads the presence flag first. A 0 flag yields null without touching
             * Workout.CREATOR.
             */
            @Override
            public Workout getNextWorkout() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Workout _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNextWorkout, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // createFromParcel must run here, inside try, because _reply is recycled
                        // in finally and its contents are gone afterwards.
                        _result = Workout.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Arguments are written with flags 0, while return values in onTransact use
             * PARCELABLE_WRITE_RETURN_VALUE.
             */
            @Override
            public void setNextWorkout(Workout nextWorkout) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((nextWorkout != null)) {
                        data.writeInt(1);
                        nextWorkout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setNextWorkout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same decode as getNextWorkout, under code 21.
             */
            @Override
            public Workout getFinishedWorkout() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Workout _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFinishedWorkout, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Workout.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setFinishedWorkout(Workout finishedWorkout) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((finishedWorkout != null)) {
                        data.writeInt(1);
                        finishedWorkout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setFinishedWorkout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Workout getRunningWorkout() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Workout _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRunningWorkout, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Workout.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * A null runningWorkout is sent as flag 0 and reaches the model as null.
             */
            @Override
            public void setRunningWorkout(Workout runningWorkout) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((runningWorkout != null)) {
                        data.writeInt(1);
                        runningWorkout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setRunningWorkout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Rebuilds the manifest from the reply with MachineManifest.CREATOR when the flag is
             * non-zero.
             */
            @Override
            public MachineManifest getMachineManifest() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                MachineManifest _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMachineManifest, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = MachineManifest.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setMachineManifest(MachineManifest machineManifest) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((machineManifest != null)) {
                        data.writeInt(1);
                        machineManifest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setMachineManifest, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public UserSettingsVO getUserSettings() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                UserSettingsVO _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUserSettings, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = UserSettingsVO.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The whole settings object is written in one parcel, behind a presence flag.
             */
            @Override
            public void setUserSettings(UserSettingsVO settings) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((settings != null)) {
                        data.writeInt(1);
                        settings.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setUserSettings, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Decodes the optional User result from the reply.
             */
            @Override
            public User getUser() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                User _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUser, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = User.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setUser(User user) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((user != null)) {
                        data.writeInt(1);
                        user.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setUser, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCurrentlyViewedActivity() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentlyViewedActivity, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The String is written as given, so null is preserved.
             */
            @Override
            public void setCurrentlyViewedActivity(String currentlyViewedActivityClass) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(currentlyViewedActivityClass);
                    mRemote.transact(Stub.TRANSACTION_setCurrentlyViewedActivity, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Users getUsers() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Users _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsers, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Users.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends the Users argument, here named currentViewedActivityClass, with the
             * flag-then-body layout; null becomes flag 0.
             */
            @Override
            public void setUsers(Users currentViewedActivityClass) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((currentViewedActivityClass != null)) {
                        data.writeInt(1);
                        currentViewedActivityClass.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setUsers, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reads the boolean as 0 != readInt.
             */
            @Override
            public boolean isRunningWorkout() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRunningWorkout, data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int totalBuiltInWorkouts() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_totalBuiltInWorkouts, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int currentParseIndex() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_currentParseIndex, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The request holds only the token. The call returns once the model's startLoad has
             * returned and replied.
             */
            @Override
            public void startLoad() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startLoad, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public WallOfScreensPresets getWallOfScreensPresets() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                WallOfScreensPresets _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWallOfScreensPresets, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = WallOfScreensPresets.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setWallOfScreensPresets(WallOfScreensPresets wosPresets) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((wosPresets != null)) {
                        data.writeInt(1);
                        wosPresets.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setWallOfScreensPresets, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The status report request is optional, following the same encoding as the other
             * Parcelable arguments.
             */
            @Override
            public void sendWorkoutStatusReport(WorkoutStatusReportRequest request) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_sendWorkoutStatusReport, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes competitionId, then athleteId. The Stub reads a String and then an int and
             * passes them on by position, so only the order matters, not the parameter names.
             */
            @Override
            public void sendCompetitionStatusRequest(String competitionId, int athleteId) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(competitionId);
                    data.writeInt(athleteId);
                    mRemote.transact(Stub.TRANSACTION_sendCompetitionStatusRequest, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateMockCompetition() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_updateMockCompetition, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * authHeader is written after the request body. The Stub reads it only after
             * WorkoutCompleteRequest.CREATOR has consumed the body, so both sides of that
             * Parcelable must agree on its layout.
             */
            @Override
            public void sendWorkoutComplete(WorkoutCompleteRequest request, String authHeader) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authHeader);
                    mRemote.transact(Stub.TRANSACTION_sendWorkoutComplete, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * An empty request under code 45. A RemoteException here means the command did not
             * complete, or its reply did not arrive.
             */
            @Override
            public void sendKillMessage() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_sendKillMessage, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendForceKillMessage() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_sendForceKillMessage, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendToastMessage() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_sendToastMessage, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Decodes the optional complete-request result, or returns null on flag 0.
             */
            @Override
            public WorkoutCompleteRequest getMostRecentWorkoutCompleteRequest() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                WorkoutCompleteRequest _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMostRecentWorkoutCompleteRequest, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = WorkoutCompleteRequest.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The status object goes out behind a presence flag; null is allowed.
             */
            @Override
            public void newStatusItem(WorkoutStatus status) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((status != null)) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_newStatusItem, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The boolean comes back as an int, and any non-zero value means true.
             */
            @Override
            public boolean getBrowserReopen() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean browserReopen;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBrowserReopen, data, _reply, 0);
                    _reply.readException();
                    browserReopen = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return browserReopen;
            }

            @Override
            public void setBrowserReopen(boolean browserReopen) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((browserReopen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setBrowserReopen, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getIfitComponentType() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getIfitComponentType, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setIfitComponentType(int componentType) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(componentType);
                    mRemote.transact(Stub.TRANSACTION_setIfitComponentType, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The event is flattened with writeToParcel and flags 0. A null event sends only flag
             * 0.
             */
            @Override
            public void sendFlurry(FlurryEventContainer event) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_sendFlurry, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns null when the reply flag is 0. Otherwise the event is rebuilt before the
             * reply parcel is recycled.
             */
            @Override
            public FlurryEventContainer nextPendingFlurryEvent() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                FlurryEventContainer event;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_nextPendingFlurryEvent, data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        event = FlurryEventContainer.CREATOR.createFromParcel(_reply);
                    } else {
                        event = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return event;
            }

            @Override
            public void setFirmwareUpdateAvailable(boolean value) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((value) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setFirmwareUpdateAvailable, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getFirmwareUpdateAvailable() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFirmwareUpdateAvailable, data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setAppUpdateAvailable(boolean value) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((value) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAppUpdateAvailable, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getAppUpdateAvailable() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppUpdateAvailable, data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setUpdateAvailableDate(long date) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(date);
                    mRemote.transact(Stub.TRANSACTION_setUpdateAvailableDate, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getUpdateAvailableDate() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long date;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUpdateAvailableDate, data, _reply, 0);
                    _reply.readException();
                    date = _reply.readLong();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return date;
            }

            /**
             * Sends the caller's long unchanged. This proxy does not read any clock itself.
             */
            @Override
            public void setCurrentTime(long time) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(time);
                    mRemote.transact(Stub.TRANSACTION_setCurrentTime, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getCurrentTime() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long time;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentTime, data, _reply, 0);
                    _reply.readException();
                    time = _reply.readLong();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return time;
            }

            @Override
            public boolean vipTriggered() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean triggered;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_vipTriggered, data, _reply, 0);
                    _reply.readException();
                    triggered = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return triggered;
            }

            @Override
            public void setVipTriggered(boolean triggered) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((triggered) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setVipTriggered, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean internetConnected() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean connected;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_internetConnected, data, _reply, 0);
                    _reply.readException();
                    connected = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return connected;
            }

            @Override
            public void setInternetConnected(boolean connected) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((connected) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setInternetConnected, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShouldSaveCustomWorkout(boolean shouldSaveCustomWorkout) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((shouldSaveCustomWorkout) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setShouldSaveCustomWorkout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getShouldSaveCustomWorkout() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean shouldSaveCustomWorkout;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getShouldSaveCustomWorkout, data, _reply, 0);
                    _reply.readException();
                    shouldSaveCustomWorkout = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return shouldSaveCustomWorkout;
            }

            @Override
            public void setCustomWorkoutTitle(String customWorkoutTitle) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(customWorkoutTitle);
                    mRemote.transact(Stub.TRANSACTION_setCustomWorkoutTitle, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCustomWorkoutTitle() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String customWorkoutTitle;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCustomWorkoutTitle, data, _reply, 0);
                    _reply.readException();
                    customWorkoutTitle = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return customWorkoutTitle;
            }

            @Override
            public String getMacAddress() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String macAddress;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMacAddress, data, _reply, 0);
                    _reply.readException();
                    macAddress = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return macAddress;
            }

            @Override
            public void setMacAddress(String macAddress) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(macAddress);
                    mRemote.transact(Stub.TRANSACTION_setMacAddress, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isResetTimeoutCanceled() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean resetTimeoutCanceled;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isResetTimeoutCanceled, data, _reply, 0);
                    _reply.readException();
                    resetTimeoutCanceled = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return resetTimeoutCanceled;
            }

            /**
             * The boolean parameter, named macAddress here, is encoded as 1 or 0 and reaches
             * setIsResetTimeoutCanceled on the other side. The parameter name has no effect on
             * what is sent.
             */
            @Override
            public void setIsResetTimeoutCanceled(boolean macAddress) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((macAddress) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setIsResetTimeoutCanceled, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setIsYoutubeVideoPlaying(boolean isYoutubeVideoPlaying) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((isYoutubeVideoPlaying) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setIsYoutubeVideoPlaying, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Decodes the video flag from code 77's reply.
             */
            public boolean isYoutubeVideoPlaying() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean isYoutubeVideoPlaying;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isYoutubeVideoPlaying, data, _reply, 0);
                    _reply.readException();
                    isYoutubeVideoPlaying = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return isYoutubeVideoPlaying;
            }

            /**
             * Sends the int argument as is under code 78. No result is read back.
             */
            @Override
            public void incrementSegmentCount(int segmentCount) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(segmentCount);
                    mRemote.transact(Stub.TRANSACTION_incrementSegmentCount, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            public int getSegmentCount() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSegmentCount, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Returns from inside try: readInt runs first, then finally recycles both parcels
             * before the boolean leaves the method. The value is captured while the reply is still
             * valid.
             */
            @Override
            public boolean workoutSummaryOpen() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_workoutSummaryOpen, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setWorkoutSummaryOpen(boolean isWorkoutSummaryOpen) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isWorkoutSummaryOpen ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_setWorkoutSummaryOpen, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setIsDownloadingStreetViewImages(boolean downloadingStreetViewImages) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((downloadingStreetViewImages ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_setIsDownloadingStreetViewImages, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getIsDownloadingStreetViewImages() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getIsDownloadingStreetViewImages, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAllImagesDownloaded(boolean imagesDownloaded) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((imagesDownloaded ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_setAllImagesDownloaded, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getAllImagesDownloaded() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllImagesDownloaded, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCustomApi(String customApi) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(customApi);
                    mRemote.transact(Stub.TRANSACTION_setCustomApi, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getCustomApi() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String customApi;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCustomApi, _data, _reply, 0);
                    _reply.readException();
                    customApi = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return customApi;
            }

            @Override
            public void setUsingCustomApi(boolean value) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((value ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_setUsingCustomApi, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getUsingCustomApi() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean usingCustomApi;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsingCustomApi, _data, _reply, 0);
                    _reply.readException();
                    usingCustomApi = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return usingCustomApi;
            }

            /**
             * Writes latitude and then longitude, the order the Stub's case 90 reads them in.
             */
            @Override
            public void setStreetViewImageLatLong(double latitude, double longitude) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeDouble(latitude);
                    _data.writeDouble(longitude);
                    mRemote.transact(Stub.TRANSACTION_setStreetViewImageLatLong, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Longitude has its own round trip. A set between this call and
             * getStreetViewImageLatitude can change the pair.
             */
            @Override
            public double getStreetViewImageLongitude() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                double longitude;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getStreetViewImageLongitude, _data, _reply, 0);
                    _reply.readException();
                    longitude = _reply.readDouble();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return longitude;
            }

            @Override
            public double getStreetViewImageLatitude() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                double latitude;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getStreetViewImageLatitude, _data, _reply, 0);
                    _reply.readException();
                    latitude = _reply.readDouble();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return latitude;
            }

            @Override
            public boolean isUserPremium() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isUserPremium, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setIsUserPremium(boolean isUserPremium) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isUserPremium ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_setIsUserPremium, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setUserAccessToken(String token) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    mRemote.transact(Stub.TRANSACTION_setUserAccessToken, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Like workoutSummaryOpen, the result is read and returned inside try, before finally
             * recycles the reply.
             */
            @Override
            public String getUserAccessToken() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUserAccessToken, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The only Proxy method that sends an argument and decodes a Parcelable result. A 0
             * flag means no workout was found under that name.
             */
            @Override
            public Workout findWorkoutByName(String workoutName) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Workout _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(workoutName);
                    mRemote.transact(Stub.TRANSACTION_findWorkoutByName, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Workout.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends only the name; the model's handling of unknown names is not visible to the
             * caller.
             */
            public void removeWorkout(String workoutName) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(workoutName);
                    mRemote.transact(Stub.TRANSACTION_removeWorkout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the workout with the presence-flag layout. Null is sent as flag 0.
             */
            public void addWorkout(Workout workout) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((workout != null)) {
                        data.writeInt(1);
                        workout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_addWorkout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The seconds count is sent as a raw int.
             */
            @Override
            public void sendQuameVioUsageTime(int seconds) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(seconds);
                    mRemote.transact(Stub.TRANSACTION_sendQuameVioUsageTime, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setUserId(String userId) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(userId);
                    mRemote.transact(Stub.TRANSACTION_setUserId, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getUserId() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String userId;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUserId, data, _reply, 0);
                    _reply.readException();
                    userId = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return userId;
            }

            /**
             * Writes the three Strings in the order rmr, trainingDuration, averageResistance,
             * which the Stub reads back in the same order.
             */
            @Override
            public void sendEndWorkoutRMRPostStats(String rmr, String trainingDuration, String averageResistance) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(rmr);
                    data.writeString(trainingDuration);
                    data.writeString(averageResistance);
                    mRemote.transact(Stub.TRANSACTION_sendEndWorkoutRMRPostStats, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

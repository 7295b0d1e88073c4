/*
 * Keeps the app's user and machine settings in one mutable object, stores them as JSON in a
 * settings file, and passes them between Android components as a Parcel. Most setters assign the
 * field and then call saveFile, which hands the object to the shared model at once and queues a
 * background write of toJsonString; many also report the change to analytics. parse rebuilds an
 * object from that JSON with a streaming parser, and absent keys keep their defaults. The Parcel
 * constructor and writeToParcel must visit fields in the same order, including the 29-slot boolean
 * array.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.solmelia.android.Ifit;
import com.solmelia.android.util.GoogleAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Several JSON keys differ from the field names: shouldAutoLogin is stored as reloadUser,
 * forceUpdate as forceUpdateDisabled, rmrSampleRate as rmrSampleSize, hasReceivedRMRRegion as
 * geoIpReceived, isAllowedRmrRegion as rmrRegionAllowed, shouldKillQuameVio as shouldKillRmr,
 * crashLogWaitingUpload as waitingCrashLog and order66Exectued as executeOrder66. Keep
 * toJsonString and parse in step when renaming any of them.
 */
public class UserSettingsVO implements Parcelable {
	/**
	 * setLanguage derives the unit system from this value: exactly "en_US" selects imperial, and
	 * any other code selects metric.
	 */
	private String language = "en_US";

	private boolean isMetric = false;
	private boolean hasOverriddenDefaultUnits = false;
	private boolean demoMode = false;
	/**
	 * setResetTimeout reports a value of 30 as seconds, and every other value as minutes.
	 */
	private int resetTimeout = 1; //in minutes
	private int safetyScreenTimeout = 5; // in minutes
	private boolean passcodeIsEnabled = false;
	private boolean tvEnabled = true;
	
	/**
	 * Whole hours only, so half-hour offsets can't be held; the default of -5 applies until parse
	 * or a setter changes it.
	 */
	private int timezoneOffset = -5; //in hours
	private int updateHour = 1; //in 24-hour format
	private boolean wallOfTvsEnabled = true;
	private String deployment = "production";
	private String passcode = "";
	private String lastUrl = "http://www.fitness.example";
	private String equipmentClubToken = "";
	
	/**
	 * Public and carried in slot 2 of the Parcel boolean array, but it is neither written by
	 * toJsonString nor read by parse, so an object built from the file keeps false here.
	 */
	public boolean settingsWereLoaded = false;
	
	private boolean browserDisabled = false;
	private boolean streetViewDisabled = false;
	private boolean safetyFenceDisabled = true;
	private boolean workoutTimeLimitDisabled = true;
	private boolean twoTouchConfirmationDisabled = true;
	private boolean shouldAutoLogin = false;
	private boolean hasLoggedIn = false;
	private boolean hasSlideshowBeenShown = false;
	private int workoutTimeLimit = 60; //in minutes
	
	private int customFrontGearPackage = 1;
	private int customRearGearPackage = 1;
	
	/**
	 * Public, so callers may mutate it directly without a save; setWallOfScreensPresets replaces
	 * the reference, and parse clears and refills it in place.
	 */
	public List<WallOfScreensPreset> wallOfScreensPresets = new ArrayList<WallOfScreensPreset>();
	/**
	 * Keyed by user id and written to JSON as an array of key/tilt/lift objects; it is not written
	 * to the Parcel, so an unparcelled copy starts with an empty map.
	 */
	private HashMap<Integer, TiltLiftSettings> tiltSettings = new HashMap<Integer, TiltLiftSettings>();
	
	private boolean realRoadConditionsEnabled = false;

	/**
	 * Written to JSON under forceUpdateDisabled with its value as is, not inverted, and read back
	 * the same way.
	 */
	private boolean forceUpdate = true;
	private boolean hideHomeSettings = false;
	
	/**
	 * Seconds, as the analytics message in setNoRPMTimeout also states.
	 */
	private int noRPMTimeout = 30; //30 seconds
	/**
	 * Seconds: 300 is five minutes, and setWarmUpTime reports it in seconds.
	 */
	private int warmUpTime = 300; //5 minutes;
	private int workoutTimeoutTime = 600; //10 minutes
	
	private String username = "";
	private String password = "";
	
	private boolean releaseNotesShown = false;
    private String releaseNoteShownAppVersion = "";
	
	private boolean introEmailSent = false;
	
	private String lastGoogleAnalyticsVersion = "";
	
	/**
	 * Long.MAX_VALUE stands for no recorded workout; it travels in the Parcel but not in the JSON,
	 * so reloading from the file restores this default.
	 */
	private long lastWorkoutTime = Long.MAX_VALUE;
	private boolean mapViewDisabled = false;
	
	private boolean rmrEnabled = true;
	private boolean rmrExplicitContentEnabled = false;
	
	private boolean userCurrentlyLoggedIn = false;
	
	private int internetSpeed = 0;
	
	/**
	 * Exposed through the RMRSampleSize accessors and stored in JSON under rmrSampleSize.
	 */
	private int rmrSampleRate = 10;
	private int rmrTimeFrame = 60;
	
	private int rmrSampleMinutesListened = 0;
	private int rmrTotalWorkoutTimePassed = 0;
	
	private boolean hasReceivedRMRRegion = false;
	private boolean isAllowedRmrRegion = false;
	private boolean crashLogWaitingUpload = false;
	
	/**
	 * No initializer, so it starts false; JSON key shouldKillRmr, Parcel slot 26.
	 */
	private boolean shouldKillQuameVio;
	
	// whether order 66 has been executed for these settings
	private boolean order66Exectued = false;
	
	/**
	 * These key constants are used only by parse; toJsonString writes the same keys as literals,
	 * so both places must change together.
	 */
	private static final String HIDE_HOME_SETTINGS_KEY = "hideHomeSettings";
	private static final String NO_RPM_TIMEOUT = "noRpmTimeout";
	private static final String WARM_UP_TIME = "warmUpTime";
	private static final String WORKOUT_TIMEOUT = "workoutTimeoutTime";
	private static final String MAP_VIEW_DISABLED = "mapViewDisabled";
	
	/**
	 * Leaves every field at its default; parse starts from such an object and overwrites only the
	 * keys it finds.
	 */
	public UserSettingsVO() {
	}

	public UserSettingsVO(Parcel parcel) {
		//we have to read them in the exact order that we wrote them in the reverse function
		language = parcel.readString();
		deployment = parcel.readString();
		
		resetTimeout = parcel.readInt();
		safetyScreenTimeout = parcel.readInt();
		workoutTimeLimit = parcel.readInt();
		timezoneOffset = parcel.readInt();
		updateHour = parcel.readInt();
		passcode = parcel.readString();
		lastUrl = parcel.readString();
		equipmentClubToken = parcel.readString();
		customFrontGearPackage = parcel.readInt();
		customRearGearPackage = parcel.readInt();
		internetSpeed = parcel.readInt();
		
		// Android's readBooleanArray requires the supplied array to have the same length as the
		// one written, so this 29 must match the count of flags in writeToParcel.
		boolean[] boolArray = new boolean[29];
		parcel.readBooleanArray(boolArray);
		
		isMetric = boolArray[0];
		demoMode = boolArray[1];
		settingsWereLoaded = boolArray[2];
		passcodeIsEnabled = boolArray[3];
		hasOverriddenDefaultUnits = boolArray[4];
		streetViewDisabled = boolArray[5];
		workoutTimeLimitDisabled = boolArray[6];
		twoTouchConfirmationDisabled = boolArray[7];
		shouldAutoLogin = boolArray[8];
		safetyFenceDisabled = boolArray[9];
		browserDisabled = boolArray[10];
		tvEnabled = boolArray[11];
		wallOfTvsEnabled = boolArray[12];
		realRoadConditionsEnabled = boolArray[13];
		forceUpdate = boolArray[14];
		hideHomeSettings = boolArray[15];
		hasLoggedIn = boolArray[16];
		hasSlideshowBeenShown = boolArray[17];
		releaseNotesShown = boolArray[18];
		introEmailSent = boolArray[19];
		rmrEnabled = boolArray[20];
		rmrExplicitContentEnabled = boolArray[21];
		mapViewDisabled = boolArray[22];
		userCurrentlyLoggedIn = boolArray[23];
		hasReceivedRMRRegion = boolArray[24];
		isAllowedRmrRegion = boolArray[25];
		shouldKillQuameVio = boolArray[26]; 
		crashLogWaitingUpload = boolArray[27];
		order66Exectued = boolArray[28];
		
		// The class loader of WallOfScreensPreset is passed so the Parcel can instantiate the
		// stored presets through their creator.
		Parcelable[] parcelablePresets = parcel.readParcelableArray(WallOfScreensPreset.class.getClassLoader());
		wallOfScreensPresets = new ArrayList<WallOfScreensPreset>();
		// Each element is cast back to WallOfScreensPreset and copied into a fresh list, so this
		// object does not share the array that the Parcel returned.
		for (int i = 0 ; i < parcelablePresets.length ; i++) {
			wallOfScreensPresets.add((WallOfScreensPreset) parcelablePresets[i]);
		}
		
		// These reads follow the preset array in the same order as the writes after
		// writeParcelableArray.
		noRPMTimeout = parcel.readInt();
		warmUpTime = parcel.readInt();
		
		username = parcel.readString();
		password = parcel.readString();
		
		releaseNoteShownAppVersion = parcel.readString();
		
		lastGoogleAnalyticsVersion = parcel.readString();
		
		lastWorkoutTime = parcel.readLong();
		
		workoutTimeoutTime = parcel.readInt();
		
		rmrSampleRate = parcel.readInt();
		rmrTimeFrame = parcel.readInt();
		
		rmrTotalWorkoutTimePassed = parcel.readInt();
		rmrSampleMinutesListened = parcel.readInt();
	}

	/**
	 * The language is assigned before the equals check, so a null argument throws
	 * NullPointerException after the field has already changed and before anything is saved.
	 */
	public void setLanguage(String language) {
		this.language = language;
		
		if (language.equals("en_US")) {
			// setMetric saves and sends its own "Metric mode" event, so changing the language
			// writes the file twice and sends two analytics events. Example: "fr_FR" sets isMetric
			// true and hasOverriddenDefaultUnits true.
			setMetric(false, true);
		} else {
			setMetric(true, true);
		}
		
		saveFile(this);
		
		// A new analytics helper is built from the application context on each call; the same
		// pattern repeats in the other reporting setters.
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Language", language);
	}

	public String getLanguage() {
		return language;
	}

	public boolean hasOverriddenDefaultUnits() {
		return hasOverriddenDefaultUnits;
	}
	
	public String getDeployment() {
		return deployment;
	}

	public void setDeployment(String deployment) {
		this.deployment = deployment;
		saveFile(this);
	}

	public boolean isBrowserDisabled() {
		return browserDisabled;
	}

	public void setBrowserDisabled(boolean browserDisabled) {
		this.browserDisabled = browserDisabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		// The boolean is turned into text by string concatenation, giving "true" or "false" as the
		// event value.
		ga.sendUserSettingsChange("Browser disabled", "" + this.browserDisabled);
	}

	public boolean isStreetViewDisabled() {
		return streetViewDisabled;
	}

	public void setStreetViewDisabled(boolean streetViewDisabled) {
		this.streetViewDisabled = streetViewDisabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Street view disabled", "" + this.streetViewDisabled);
	}
	
	public boolean isMapViewDisabled() {
		return mapViewDisabled;
	}
	
	public void setMapViewDisabled(boolean disabled) {
		this.mapViewDisabled = disabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Map view disabled", String.valueOf(mapViewDisabled));
	}

	public boolean isSafetyFenceDisabled() {
		return safetyFenceDisabled;
	}

	public void setSafetyFenceDisabled(boolean safetyFenceDisabled) {
		this.safetyFenceDisabled = safetyFenceDisabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Safety fence disabled", "" + this.safetyFenceDisabled);
	}

	public boolean isWorkoutTimeLimitDisabled() {
		return workoutTimeLimitDisabled;
	}

	public void setWorkoutTimeLimitDisabled(boolean workoutTimeLimitDisabled) {
		this.workoutTimeLimitDisabled = workoutTimeLimitDisabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Workout time limit disabled", "" + this.workoutTimeLimitDisabled);
	}

	public boolean isMetric() {
		return isMetric;
	}

	/**
	 * Both flags are always set together, so a call meant only to switch units also overwrites
	 * hasOverriddenDefaultUnits.
	 */
	public void setMetric(boolean metric, boolean overriddenDefaultUnits) {
		isMetric = metric;
		hasOverriddenDefaultUnits = overriddenDefaultUnits;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Metric mode", "" + this.isMetric);
	}

	public boolean isDemoMode() {
		return demoMode;
	}

	public void setDemoMode(boolean demoMode) {
		this.demoMode = demoMode;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Demo mode", "" + demoMode);
	}

	public int getResetTimeout() {
		return resetTimeout;
	}

	public void setResetTimeout(int resetTimeout) {		
		this.resetTimeout = resetTimeout;
		saveFile(this);
		
		String unit = "minutes";
		
		// a reset timeout of 30 is in seconds
		if(resetTimeout == 30) {
			unit = "seconds";
		}
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Reset timeout", resetTimeout + " " + unit);
	}
	

	public int getSafetyScreenTimeout() {
		return safetyScreenTimeout;
	}

	public void setSafetyScreenTimeout(int safetyScreenTimeout) {
		this.safetyScreenTimeout = safetyScreenTimeout;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Safety screen timeout", safetyScreenTimeout + " minutes");
	}

	public int getTimezoneOffset() {
		return timezoneOffset;
	}

	public void setTimezoneOffset(int timezoneOffset) {
		this.timezoneOffset = timezoneOffset;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Timezone offset", "" + timezoneOffset);
	}

	public int getUpdateHour() {
		return updateHour;
	}

	public void setUpdateHour(int updateHour) {
		this.updateHour = updateHour;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Update hour", "" + updateHour);
	}

	public int getWorkoutTimeLimit() {
		return workoutTimeLimit;
	}

	public void setWorkoutTimeLimit(int workoutTimeLimit) {
		this.workoutTimeLimit = workoutTimeLimit;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Workout time limit", workoutTimeLimit + " minutes");
	}

	public boolean getPasscodeIsEnabled() {
		return passcodeIsEnabled;
	}

	public void setPasscodeIsEnabled(boolean passcodeIsEnabled) {
		
		// On a commercial machine a request to enable is turned into false before storing, so the
		// flag can never become true there; disabling always passes through. The analytics event
		// reports the stored value, not the requested one.
		if (passcodeIsEnabled && Ifit.machine().getIsCommerical()) {
			passcodeIsEnabled = false;
		}
		
		this.passcodeIsEnabled = passcodeIsEnabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Pass code enabled", "" + this.passcodeIsEnabled);
	}

	public boolean getTvEnabled() {
		return tvEnabled;
	}

	public void setTvEnabled(boolean tvEnabled) {
		this.tvEnabled = tvEnabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("TV enabled", "" + tvEnabled);
	}

	public boolean getWallOfTvsEnabled() {
		return wallOfTvsEnabled;
	}

	public void setWallOfTvsEnabled(boolean wallOfTvsEnabled) {
		this.wallOfTvsEnabled = wallOfTvsEnabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Wall of TVs enabled", "" + wallOfTvsEnabled);
	}

	public String getPasscode() {
		return passcode;
	}

	public void setPasscode(String passcode) {
		// Stored and written to the JSON file and the Parcel as given, with no checks.
		this.passcode = passcode;
		saveFile(this);
	}

	public String getLastUrl() {
		return lastUrl;
	}

	public void setLastUrl(String lastUrl) {
		this.lastUrl = lastUrl;
		saveFile(this);
	}

	public String getEquipmentClubToken() {
		return equipmentClubToken;
	}

	public void setEquipmentClubToken(String equipmentClubToken) {
		this.equipmentClubToken = equipmentClubToken;
		saveFile(this);
	}

	public List<WallOfScreensPreset> getWallOfScreensPresets() {
		return wallOfScreensPresets;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * affect these settings without a save.
	 */
	public void setWallOfScreensPresets(List<WallOfScreensPreset> presets) {
		this.wallOfScreensPresets = presets;
		saveFile(this);
	}
	
	public void setTiltLiftSettingForUser(int userId, TiltLiftSettings settings) {
		// The remove is not needed for correctness, because HashMap.put replaces an existing entry
		// for the same key anyway.
		if (tiltSettings.containsKey(userId)) {
			tiltSettings.remove(userId);
		}
		
		tiltSettings.put(userId, settings);
		saveFile(this);
	}
	
	/**
	 * Returns null when the user id has no entry, so callers must handle null.
	 */
	public TiltLiftSettings getTitleLiftSettingForUser(int userId) {
		if (tiltSettings.containsKey(userId)) {
			return tiltSettings.get(userId);
		} else {
			return null;
		}
	}
	
	public void setCustomFrontGearPackage(int frontPackage) {
		this.customFrontGearPackage = frontPackage;
		saveFile(this);
	}
	
	public int getCustomFrontGearPackage() {
		return this.customFrontGearPackage;
	}

	public void setCustomRearGearPackage(int rearPackage) {
		this.customRearGearPackage = rearPackage;
		saveFile(this);
		
	}
	
	public int getCustomRearGearPackage() {
		return this.customRearGearPackage;
	}

	public void setIsTwoTouchConfirmationDisabled(boolean isTwoTouchConfirmationDisabled) {
		this.twoTouchConfirmationDisabled = isTwoTouchConfirmationDisabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		// The event reports the enabled state, the inverse of the stored flag: storing disabled as
		// true sends "false".
		ga.sendUserSettingsChange("Two touch confirmation", "" + (!this.twoTouchConfirmationDisabled));
	}

	public boolean isTwoTouchConfirmationDisabled() {
		return twoTouchConfirmationDisabled;
	}

	public void setShouldAutoRelogin(boolean shouldAutoRelogin) {
		// The setter name says relogin, but the field is shouldAutoLogin and the JSON key is
		// reloadUser.
		this.shouldAutoLogin = shouldAutoRelogin;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Auto relogin", "" + shouldAutoLogin);
	}
	
	public void setHasLoggedIn(boolean hasLoggedIn) {
		this.hasLoggedIn = hasLoggedIn;
		saveFile(this);
	}
	
	public void setHasSlideshowBeenShown(boolean hasSlideshowBeenShown) {
		this.hasSlideshowBeenShown = hasSlideshowBeenShown;
		saveFile(this);
	}
	
	public void setIntroEmailSent(boolean mailSent) {
		this.introEmailSent = mailSent;
		saveFile(this);
	}
	
	public void setReleaseNotesShown(boolean releaseNotesShown) {
		this.releaseNotesShown = releaseNotesShown;
		saveFile(this);
	}

	public boolean shouldAutoRelogin() {
		return shouldAutoLogin;
	}

	public void setRealRoadConditionsEnabled(boolean realRoadConditionsEnabled) {
		this.realRoadConditionsEnabled = realRoadConditionsEnabled;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Real road conditions", "" + this.realRoadConditionsEnabled);
	}

	public boolean getRealRoadConditionsEnabled() {
		return realRoadConditionsEnabled;
	}
	
	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
		saveFile(this);
	}
	
	public void setQuameVioEnabled(boolean enabled) {
		// Writes rmrEnabled, the same flag that getRmrEnabled reads and the JSON stores as
		// rmrEnabled.
		this.rmrEnabled = enabled;
		saveFile(this);
	}
	
	/**
	 * When kill is true, rmrEnabled is forced to false. When it is false, rmrEnabled is switched
	 * back on only on non-commercial machines, and on commercial ones it is left as it was.
	 * setQuameVioEnabled saves too, so one call can write the file twice.
	 */
	public void shouldKillQuameVio(boolean shouldKill) {
		this.shouldKillQuameVio = shouldKill;
		
		if (shouldKill) {
			setQuameVioEnabled(false);
		} else {
			if (!Ifit.machine().getIsCommerical()) {
				setQuameVioEnabled(true);
			}
		}
		saveFile(this);
	}
	
	public boolean getShouldKillQuameVio() {
		return shouldKillQuameVio;
	}
	
	public boolean getRmrEnabled() {
		return rmrEnabled;
	}
	
	public boolean getForceUpdate() {
		return forceUpdate;
	}
	
	public void setRmrExplicitContentEnabled(boolean explicitContentEnabled) {
		this.rmrExplicitContentEnabled = explicitContentEnabled;
		saveFile(this);
	}
	
	public boolean getRmrExplicitContentEnabled() {
		return rmrExplicitContentEnabled;
	}
	
	public int getInternetSpeed() {
		return internetSpeed;
	}
	
	public void setInternetSpeed(int speed) {
		this.internetSpeed = speed;
		saveFile(this);
	}
	
	public void setNoRPMTimeout(int timeout) {
		this.noRPMTimeout = timeout;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("No rpm timeout", this.noRPMTimeout + " seconds");
	}
	
	public int getNoRPMTimeout() {
		return this.noRPMTimeout;
	}
	
	public void setHideHomeSettings(boolean hideHomeSettings) {
		this.hideHomeSettings = hideHomeSettings;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Hide home settings", "" + hideHomeSettings);
	}
	
	public boolean getHideHomeSettings() {
		return this.hideHomeSettings;
	}
	
	public void setWarmUpTime(int time) {
		this.warmUpTime = time;
		saveFile(this);
		
		GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
		ga.sendUserSettingsChange("Warm up time", this.warmUpTime + " seconds");
	}
	
	public int getWarmUpTime() {
		return this.warmUpTime;
	}
	
	public void setWorkoutTimeoutTime(int time) {
		this.workoutTimeoutTime = time;
		saveFile(this);
	}
	
	public int getWorkoutTimeoutTime() {
		return this.workoutTimeoutTime;
	}
	
	public static boolean deleteSettingsFile() {
		// Builds the same path that saveFile writes to, based on the model's base path.
		File settingsFile = new File(Ifit.model().getBasePath() 
				+ "settings/" + "user_settings.json");
		// Returns false both when the file is missing and when the delete fails; a save already
		// queued on the pool can create the file again afterwards.
		return settingsFile.exists() ? settingsFile.delete() : false;
	}
	
	public boolean getHasLoggedIn() {
		return hasLoggedIn;
	}
	
	public boolean getHasSlideshowBeenShown() {
		return hasSlideshowBeenShown;
	}
	
	public boolean getIntroEmailSent() {
		return introEmailSent;
	}
	
	public boolean getReleaseNotesShown() {
		return releaseNotesShown;
	}
	
	public boolean getIsUserCurrentlyLoggedIn() {
		return userCurrentlyLoggedIn;
	}
	
	public void setUserCurrentlyLoggedIn(boolean loggedIn) {
		userCurrentlyLoggedIn = loggedIn;
		saveFile(this);
	}
	
	public void setHasReceivedRMRRegion(boolean received) {
		hasReceivedRMRRegion = received;
		saveFile(this);
	}
	
	public boolean getHasReceivedRMRRegion() {
		return hasReceivedRMRRegion;
	}
	
	public void setIsAllowedRMRRegion(boolean isAllowed) {
		isAllowedRmrRegion = isAllowed;
		saveFile(this);
	}
	
	public boolean getIsAllowedRMRRegion() {
		return isAllowedRmrRegion;
	}
	
	public boolean hasOrder66BeenExecuted() {
		return order66Exectued;
	}
	
	/**
	 * The argument is stored as is, so passing false clears the flag, but auto relogin is turned
	 * off either way.
	 */
	public void executeOrder66(boolean setOrder66Tag) {
		order66Exectued = setOrder66Tag;
		// make sure that the user isn't going to be auto signed in
		setShouldAutoRelogin(false);
		saveFile(this);
	}
	
	/**
	 * json-simple's JSONObject and JSONArray are raw map and list types, so each put and add is an
	 * unchecked call; the order of keys in the output is not fixed.
	 */
	@SuppressWarnings("unchecked")
	public String toJsonString() {
		JSONObject obj = new JSONObject();

		obj.put("language", language);

		obj.put("isMetric", isMetric);
		obj.put("passcode", passcode);
		obj.put("lastUrl", lastUrl);
		obj.put("equipmentClubToken", equipmentClubToken);

		obj.put("hasOverriddenDefaultUnits", hasOverriddenDefaultUnits);
		obj.put("demoMode", demoMode);
		obj.put("resetTimeout", resetTimeout);
		obj.put("safetyScreenTimeout", safetyScreenTimeout);
		obj.put("workoutTimeLimit", workoutTimeLimit);
		obj.put("passcodeIsEnabled", passcodeIsEnabled);
		obj.put("tvEnabled", tvEnabled);
		obj.put("wallOfTvsEnabled", wallOfTvsEnabled);
		obj.put("deployment", deployment);
		obj.put("streetViewDisabled", streetViewDisabled);
		obj.put("workoutTimeLimitDisabled", workoutTimeLimitDisabled);
		obj.put("twoTouchConfirmationDisabled", twoTouchConfirmationDisabled);
		// The key reloadUser is what parse looks for when restoring shouldAutoLogin.
		obj.put("reloadUser", shouldAutoLogin);
		obj.put("safetyFenceDisabled", safetyFenceDisabled);
		obj.put("browserDisabled", browserDisabled);
		obj.put("timezoneOffset", timezoneOffset);
		obj.put("updateHour", updateHour);
		obj.put("customFrontGearPackage", customFrontGearPackage);
		obj.put("customRearGearPackage", customRearGearPackage);
		
		obj.put("hasLoggedIn", hasLoggedIn);
		obj.put("hasSlideshowBeenShown", hasSlideshowBeenShown);
		
		obj.put("introEmailSent", introEmailSent);

		obj.put("username", username);
		// Written in the same form as the other string values.
		obj.put("password", password);
		
		obj.put("releaseNotesShown", releaseNotesShown);
		
		obj.put("releaseNoteShownAppVersion", releaseNoteShownAppVersion);
		
		obj.put("lastGoogleAnalyticsVersion", lastGoogleAnalyticsVersion);
		
		obj.put("rmrEnabled", rmrEnabled);
		obj.put("rmrExplicitContentEnabled", rmrExplicitContentEnabled);
		
		obj.put("userCurrentlyLoggedIn", userCurrentlyLoggedIn);
		
		obj.put("internetSpeed", internetSpeed);
		// Stored under waitingCrashLog, the name parse expects for crashLogWaitingUpload.
		obj.put("waitingCrashLog",crashLogWaitingUpload);
		
		JSONArray json = new JSONArray();
		// A null preset list gives an empty array rather than a missing key, so parse always finds
		// wallOfScreenPresets.
		if (wallOfScreensPresets != null)
		{
			for (int i = 0 ; i < wallOfScreensPresets.size() ; i++) {
				WallOfScreensPreset p = wallOfScreensPresets.get(i);
				
				JSONObject jsonO = new JSONObject();
				// Only channel and transmitterType go into the file; any other state of a preset
				// does not survive a save and reload.
				jsonO.put("channel", p.channel);
				jsonO.put("transmitterType", p.transmitterType);
				json.add(jsonO);
			}
		}
		
		obj.put("wallOfScreenPresets", json);
		
		JSONArray tiltJson = new JSONArray();
		if (tiltSettings != null) {
			// Integer keys are unboxed, so each entry becomes an object such as
			// {"key":3,"tilt":1.5,"lift":0.0}; parse reads key back as text and converts it with
			// Integer.parseInt.
			for (int userId : tiltSettings.keySet()) {
				JSONObject tiltObj = new JSONObject();
				tiltObj.put("key", userId);
				tiltObj.put("tilt", tiltSettings.get(userId).getTilt());
				tiltObj.put("lift", tiltSettings.get(userId).getLift());
				
				tiltJson.add(tiltObj);
			}
		}
		
		obj.put("tiltLiftSettings", tiltJson);
		
		obj.put("realRoadConditions", realRoadConditionsEnabled);
		obj.put("forceUpdateDisabled", forceUpdate);
		obj.put("hideHomeSettings", hideHomeSettings);
		obj.put("noRpmTimeout", this.noRPMTimeout);
		obj.put("warmUpTime", this.warmUpTime);
		obj.put("workoutTimeoutTime", workoutTimeoutTime);
		obj.put("mapViewDisabled", mapViewDisabled);
		// rmrSampleRate is written under rmrSampleSize, matching the accessor names
		// setRMRSampleSize and getRMRSampleSize.
		obj.put("rmrSampleSize", rmrSampleRate);
		obj.put("rmrTimeFrame", rmrTimeFrame);
		obj.put("rmrTotalWorkoutTimePassed",rmrTotalWorkoutTimePassed);
		obj.put("rmrSampleMinutesListened",rmrSampleMinutesListened);
		obj.put("geoIpReceived",hasReceivedRMRRegion);
		obj.put("rmrRegionAllowed",isAllowedRmrRegion);
		obj.put("shouldKillRmr", shouldKillQuameVio);
		obj.put("executeOrder66",order66Exectued);
		
		// Produces one compact line of JSON, which saveFile writes as the whole file.
		return obj.toJSONString();
	}

	/**
	 * Always returns an object: any exception is printed, and the object built so far is returned,
	 * so fields read before the failure keep their parsed values and the rest keep their defaults.
	 */
	public static UserSettingsVO parse(String jsonString) {
		UserSettingsVO vo = new UserSettingsVO();

		JsonFactory f = new JsonFactory();
		JsonParser jp;
		
		try {
			jp = f.createJsonParser(jsonString);

			// Consumes the opening START_OBJECT so that the loop below starts on the first field
			// name.
			jp.nextToken();

			// Each pass reads a FIELD_NAME and then steps onto its value; the branches for nested
			// arrays consume their tokens up to END_ARRAY themselves, so the next pass again lands
			// on a field name.
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String fieldname = jp.getCurrentName();
				jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

				// Skips tokens that carry no field name.
				if (fieldname == null) {
					continue;
				}

				// Each value is read with the accessor that matches the type written by
				// toJsonString; a value of another type can make the Jackson accessor throw, which
				// ends the parse through the outer catch.
				if (fieldname.equals("language")) {
					vo.language = jp.getText();
				} else if (fieldname.equals("isMetric")) {
					vo.isMetric = jp.getBooleanValue();
				} else if (fieldname.equals("demoMode")) {
					vo.demoMode = jp.getBooleanValue();
				} else if (fieldname.equals("resetTimeout")) {
					vo.resetTimeout = jp.getIntValue();
				} else if (fieldname.equals("resetTimeout")) {
					vo.safetyScreenTimeout = jp.getIntValue();
				} else if (fieldname.equals("workoutTimeLimit")) {
					vo.workoutTimeLimit = jp.getIntValue();
				} else if (fieldname.equals("safetyScreenTimeout")) {
					vo.safetyScreenTimeout = jp.getIntValue();
				} else if (fieldname.equals("hasOverriddenDefaultUnits")) {
					vo.hasOverriddenDefaultUnits = jp.getBooleanValue();
				} else if (fieldname.equals("passcodeIsEnabled")) {
					vo.passcodeIsEnabled = jp.getBooleanValue();
				} else if (fieldname.equals("tvEnabled")) {
					vo.tvEnabled = jp.getBooleanValue();
				} else if (fieldname.equals("wallOfTvsEnabled")) {
					vo.wallOfTvsEnabled = jp.getBooleanValue();
				} else if (fieldname.equals("passcode")) {
					vo.passcode = jp.getText();
				} else if (fieldname.equals("deployment")) {
					vo.deployment = jp.getText();
				} else if (fieldname.equals("browserDisabled")) {
					vo.browserDisabled = jp.getBooleanValue();
				} else if (fieldname.equals("streetViewDisabled")) {
					vo.streetViewDisabled = jp.getBooleanValue();
				} else if (fieldname.equals("workoutTimeLimitDisabled")) {
					vo.workoutTimeLimitDisabled = jp.getBooleanValue();
				} else if (fieldname.equals("twoTouchConfirmationDisabled")) {
					vo.twoTouchConfirmationDisabled = jp.getBooleanValue();
				} else if (fieldname.equals("reloadUser")) {
					vo.shouldAutoLogin = jp.getBooleanValue();
				} else if (fieldname.equals("hasLoggedIn")) {
					vo.hasLoggedIn = jp.getBooleanValue();
				} else if (fieldname.equals("hasSlideshowBeenShown")) {
					vo.hasSlideshowBeenShown = jp.getBooleanValue();
				} else if (fieldname.equals("introEmailSent")) {
					vo.introEmailSent = jp.getBooleanValue();
				} else if (fieldname.equals("safetyFenceDisabled")) {
					vo.safetyFenceDisabled = jp.getBooleanValue();
				} else if (fieldname.equals("timezoneOffset")) {
					vo.timezoneOffset = jp.getIntValue();
				} else if (fieldname.equals("updateHour")) {
					vo.updateHour = jp.getIntValue();
				} else if (fieldname.equals("customFrontGearPackage")) {
					vo.customFrontGearPackage = jp.getIntValue();
				} else if (fieldname.equals("customRearGearPackage")) {
					vo.customRearGearPackage = jp.getIntValue();
				} else if (fieldname.equals("lastUrl")) {
					// On commercial machines the stored URL is ignored, and the field keeps its
					// default.
					if (!Ifit.machine().getIsCommerical()) {
						vo.lastUrl = jp.getText();
					}
				} else if(fieldname.equals("username")) {
				    vo.username = jp.getText();
				} else if(fieldname.equals("releaseNoteShownAppVersion")) {	    
				    vo.releaseNoteShownAppVersion = jp.getText(); 
				} else if(fieldname.equals("password")) {
				    vo.password = jp.getText();
				} else if(fieldname.equals("releaseNotesShown")) {
                    vo.releaseNotesShown = jp.getBooleanValue();
                } else if(fieldname.equals("lastGoogleAnalyticsVersion")) {
                	vo.lastGoogleAnalyticsVersion = jp.getText();
				} else if(fieldname.equals("equipmentClubToken")) {
	                vo.equipmentClubToken = jp.getText();
                } else if (fieldname.equals("wallOfScreenPresets")) {
					
					// The default list is emptied first, so the result holds only the presets from
					// the file, in file order.
					vo.wallOfScreensPresets.clear();
					
	                while(jp.nextToken() != JsonToken.END_ARRAY) {
	                	// The try sits inside the array loop, so a read error within one preset is
	                	// printed and the loop moves on to the next token instead of ending the
	                	// whole parse.
	                	try {

	                		WallOfScreensPreset preset = new WallOfScreensPreset();
	                		
	                		while(jp.nextToken() != JsonToken.END_OBJECT) {
		                    	String fieldName = jp.getCurrentName();
		                    	jp.nextToken();
		                    	
		                    	// Keys other than channel and transmitterType are skipped, and a
		                    	// preset with neither key is still added with its default values.
		                    	if(fieldName.equals("channel")) {
		                    		preset.channel = jp.getText();
		                    	} else if(fieldName.equals("transmitterType")) {
		                    		preset.transmitterType = jp.getText();
		                    	}
		                    }
	                		
	                		vo.wallOfScreensPresets.add(preset);
	                		
	                	} catch (JsonParseException e) {
	                		e.printStackTrace();
	    				} catch (IOException e) {
	    					e.printStackTrace();
	    				}
	                }
					
				} else if (fieldname.equals("tiltLiftSettings")) {
					
					vo.tiltSettings.clear();
					
	                while(jp.nextToken() != JsonToken.END_ARRAY) {
                		
	                	// An entry without a key is stored under user 0. Example:
	                	// {"key":7,"tilt":1.5} gives user 7 a tilt of 1.5 and the default lift.
	                	String userId = "0";
                		TiltLiftSettings userSettings = new TiltLiftSettings();
                		while(jp.nextToken() != JsonToken.END_OBJECT) {
                			String fieldName = jp.getCurrentName();
                			jp.nextToken();
                			if (fieldName.equals("key")) {
                				userId = jp.getText();
                			} else if (fieldName.equals("tilt")) {
                				// The number is taken as text and parsed, so "2.5" becomes 2.5; a
                				// non-numeric value throws and ends the parse through the outer
                				// catch.
                				userSettings.setTilt(Double.parseDouble(jp.getText()));
                			} else if (fieldName.equals("lift")) {
                				userSettings.setLift(Double.parseDouble(jp.getText()));
                			}
                		}
                		
                		// Entries are put one by one, so a repeated key in the array leaves only
                		// the last of them.
                		vo.tiltSettings.put(Integer.parseInt(userId), userSettings);
					}
				} else if (fieldname.equals("realRoadConditions")) {
					vo.realRoadConditionsEnabled = jp.getBooleanValue();
				} else if (fieldname.equals("forceUpdateDisabled")) {
					// Reads the JSON key forceUpdateDisabled into forceUpdate without inverting
					// it, mirroring toJsonString.
					vo.forceUpdate = jp.getBooleanValue();
				} else if (fieldname.equals(HIDE_HOME_SETTINGS_KEY)) {
					vo.hideHomeSettings = jp.getBooleanValue();
				} else if (fieldname.equals(NO_RPM_TIMEOUT)) {
					vo.noRPMTimeout = jp.getIntValue();
				} else if (fieldname.equals(WARM_UP_TIME)) {
					vo.warmUpTime = jp.getIntValue();
				} else if (fieldname.equals(WORKOUT_TIMEOUT)) {
					vo.workoutTimeoutTime = jp.getIntValue();
				} else if (fieldname.equals(MAP_VIEW_DISABLED)) {
					vo.mapViewDisabled = jp.getBooleanValue();
				} else if (fieldname.equals("rmrEnabled")) {
					vo.rmrEnabled = jp.getBooleanValue();
				} else if (fieldname.equals("rmrExplicitContentEnabled")) {
					vo.rmrExplicitContentEnabled = jp.getBooleanValue();
				} else if (fieldname.equals("userCurrentlyLoggedIn")) {
					vo.userCurrentlyLoggedIn = jp.getBooleanValue();
				} else if (fieldname.equals("internetSpeed")) {
					vo.internetSpeed = jp.getIntValue();
				} else if (fieldname.equals("rmrSampleSize")) {
					// rmrSampleSize fills rmrSampleRate, the reverse of the key mapping in
					// toJsonString.
					vo.rmrSampleRate = jp.getIntValue();					
				} else if (fieldname.equals("rmrTimeFrame")) {
					vo.rmrTimeFrame = jp.getIntValue();
				} else if (fieldname.equals("rmrTotalWorkoutTimePassed")) {
					vo.rmrTotalWorkoutTimePassed = jp.getIntValue();
				} else if (fieldname.equals("rmrSampleMinutesListened")) {
					vo.rmrSampleMinutesListened = jp.getIntValue();
				} else if (fieldname.equals("geoIpReceived")) {
					vo.hasReceivedRMRRegion = jp.getBooleanValue();
				} else if (fieldname.equals("rmrRegionAllowed")) {
					vo.isAllowedRmrRegion = jp.getBooleanValue();
				} else if (fieldname.equals("shouldKillRmr")) {
					vo.shouldKillQuameVio = jp.getBooleanValue();
				} else if (fieldname.equals("waitingCrashLog")){
					vo.crashLogWaitingUpload = jp.getBooleanValue();
				} else if (fieldname.equals("executeOrder66")) {
					vo.order66Exectued = jp.getBooleanValue();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return vo;
	}

	/**
	 * The model's settings are replaced synchronously, so readers see this object before the file
	 * is written. The write itself runs later on the shared pool.
	 */
	public static void saveFile(UserSettingsVO toSave) {
		
		Ifit.model().setUserSettings(toSave);
		
		// write the settings file on a background thread
		Runnable saveRunnable = new Runnable() {

			@Override
			public void run() {
				// The path is built inside the runnable, so it uses the model's base path at the
				// moment the write runs.
				File settingsFile = new File(Ifit.model().getBasePath() 
						+ "settings/" + "user_settings.json");
				if (settingsFile.exists()) {
					// The old file is removed so that the new content replaces it entirely rather
					// than being written over part of it.
					settingsFile.delete();
				}

				try {
					if (settingsFile.getParentFile() != null) {
						// Creates the settings directory on first save; mkdirs does nothing
						// harmful if it already exists.
						settingsFile.getParentFile().mkdirs();
					}

					// createNewFile is false when the file already exists, for example when the
					// delete above failed, and isFile still lets the write go ahead in that case.
					if (settingsFile.createNewFile() || settingsFile.isFile()) {
						// JSON is built when the task runs, not when saveFile was called, so the
						// file holds the object's state at run time; each queued save rewrites the
						// whole file.
						String fileString = toSave.toJsonString();
						FileOutputStream fos = new FileOutputStream(settingsFile);
						// getBytes uses the platform default charset, which is UTF-8 on Android.
						fos.write(fileString.getBytes());
						fos.flush();
						fos.close();
					}

				} catch (Exception e) {
					// Failures are only printed; the caller has already returned and gets no
					// signal that the file was not written.
					e.printStackTrace();
				}
			}
		};
		
		Ifit.pool.execute(saveRunnable);
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the Parcel contents include no file descriptors.
		return 0;
	}

	/**
	 * We have to write them in the exact order that we read them in the reverse function
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same sequence as the reads in the Parcel constructor: two strings, five ints, three
		// strings, then three ints.
		dest.writeString(language);
		dest.writeString(deployment);
		
		dest.writeInt(resetTimeout);
		dest.writeInt(safetyScreenTimeout);
		dest.writeInt(workoutTimeLimit);
		dest.writeInt(timezoneOffset);
		dest.writeInt(updateHour);
		dest.writeString(passcode);
		dest.writeString(lastUrl);
		dest.writeString(equipmentClubToken);
		dest.writeInt(customFrontGearPackage);
		dest.writeInt(customRearGearPackage);
		dest.writeInt(internetSpeed);
		
		// The position of each flag is its slot number in the constructor, from isMetric at 0 to
		// order66Exectued at 28. A new flag must be appended in both places and the array size
		// there raised to match.
		boolean[] boolArray = new boolean[] {isMetric, demoMode, settingsWereLoaded, 
											 passcodeIsEnabled, hasOverriddenDefaultUnits, 
											 streetViewDisabled, workoutTimeLimitDisabled, 
											 twoTouchConfirmationDisabled, shouldAutoLogin, 
											 safetyFenceDisabled, browserDisabled, tvEnabled,
											 wallOfTvsEnabled, realRoadConditionsEnabled,
											 forceUpdate, hideHomeSettings, hasLoggedIn, hasSlideshowBeenShown, 
											 releaseNotesShown, introEmailSent, rmrEnabled, rmrExplicitContentEnabled,
											 mapViewDisabled, userCurrentlyLoggedIn, hasReceivedRMRRegion, isAllowedRmrRegion,
											 shouldKillQuameVio, crashLogWaitingUpload, order66Exectued};
		dest.writeBooleanArray(boolArray);
		
		// writeParcelableArray needs an array, so the list is copied into one of exactly its size;
		// each element is written as a Parcelable, with flags 0.
		WallOfScreensPreset[] parcelablePresets = new WallOfScreensPreset[wallOfScreensPresets.size()];
		
		for (int i = 0 ; i < wallOfScreensPresets.size() ; i++) {
			parcelablePresets[i] = wallOfScreensPresets.get(i);
		}
		
		dest.writeParcelableArray(parcelablePresets, 0);

		dest.writeInt(noRPMTimeout);
		dest.writeInt(warmUpTime);
		
		dest.writeString(username);
		dest.writeString(password);
		
		dest.writeString(releaseNoteShownAppVersion);
		
		dest.writeString(lastGoogleAnalyticsVersion);
		
		// Written as a long so the Long.MAX_VALUE default passes through unchanged.
		dest.writeLong(lastWorkoutTime);
		
		dest.writeInt(workoutTimeoutTime);

		dest.writeInt(rmrSampleRate);
		dest.writeInt(rmrTimeFrame);
		
		dest.writeInt(rmrTotalWorkoutTimePassed);
		dest.writeInt(rmrSampleMinutesListened);
	}
	
	public boolean isCrashLogWaitingUpload() {
		return crashLogWaitingUpload;
	}
	
	/**
	 * Shares its name with the getter above, and the two are told apart only by the boolean
	 * parameter.
	 */
	public void isCrashLogWaitingUpload(boolean crashLogWaitingUploadValue) {
		crashLogWaitingUpload = crashLogWaitingUploadValue;
		saveFile(this);
	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild the object, and it delegates to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<UserSettingsVO> CREATOR = new Parcelable.Creator<UserSettingsVO>() {

		@Override
		public UserSettingsVO createFromParcel(Parcel parcel) {
			return new UserSettingsVO(parcel);
		}

		@Override
		public UserSettingsVO[] newArray(int size) {
			return new UserSettingsVO[size];
		}
		
	};
	
	public static void turnOffDemoMode(){
		// Works on the settings object held by the model, not on a separate instance; setDemoMode
		// saves and reports the change.
		UserSettingsVO vo = Ifit.model().getUserSettings();
		vo.setDemoMode(false);
		// saveFile inside setDemoMode has already handed this object to the model, so this call
		// sets the same object again.
		Ifit.model().setUserSettings(vo);
	}

	public String getUsername() {
	    return username;
	}

	public void setUsername(String username) {
	    this.username = username;
	    saveFile(this);
	}

	public String getPassword() {
	    return password;
	}

	public void setPassword(String password) {
	    this.password = password;
	    saveFile(this);
	}

	public String getReleaseNoteShownAppVersion() {
	    return releaseNoteShownAppVersion;
	}

	public void setReleaseNoteShownAppVersion(String releaseNoteShownAppVersion) {
	    // This setter does not call saveFile, so the value reaches the file only when another
	    // setter on this object saves.
	    this.releaseNoteShownAppVersion = releaseNoteShownAppVersion;
	}
	
	public String getLastGoogleAnalyticsVersion() {
		return this.lastGoogleAnalyticsVersion;
	}
	
	public void setLastGoogleAnalyticsVersion(String lastGAVersion) {
		this.lastGoogleAnalyticsVersion = lastGAVersion;
		saveFile(this);
	}
	
	public void setLastWorkoutTime(long lastWorkoutTime) {
		// The value goes into the Parcel, but toJsonString does not write it, so it is not kept in
		// the file.
		this.lastWorkoutTime = lastWorkoutTime;
		saveFile(this);
	}
	
	public long getLastWorkoutTime() {
		return this.lastWorkoutTime;
	}

	
	public void setRMRSampleSize(int rmrSampleSize){
		// Stored in rmrSampleRate, and written to JSON under the rmrSampleSize key.
		this.rmrSampleRate = rmrSampleSize;
		UserSettingsVO.saveFile(this);
	}
	
	public int getRMRSampleSize(){
		return this.rmrSampleRate;
	}
	
	public void setRMRTimeFrame(int rmrTimeFrame){
		this.rmrTimeFrame = rmrTimeFrame;
		UserSettingsVO.saveFile(this);
	}
	
	public int getRMRTimeFrame(){
		return this.rmrTimeFrame;
	}
	
	public void setRMRTotalWorkoutTimePassed(int time){
		this.rmrTotalWorkoutTimePassed = time;
		saveFile(this);
	}
	
	public void resetRMRTotalWorkoutTimePassed() {
		// Sets the total back to zero and saves, the same as calling
		// setRMRTotalWorkoutTimePassed(0).
		this.rmrTotalWorkoutTimePassed = 0;
		saveFile(this);
	}
	
	public int getRMRTotalWorkoutTimePassed(){
		return this.rmrTotalWorkoutTimePassed;
	}

	// adds the given amount to the minutes listened
	public void setRMRMinutesListened(int timeTick){
		// Example: from 10, calling with 2 leaves 12, and a negative tick lowers the total; only
		// resetRMRMinutesListened sets it back to zero.
		this.rmrSampleMinutesListened += timeTick;
		saveFile(this);
	}
	
	public void resetRMRMinutesListened(){
		// Zeroes the running sum that setRMRMinutesListened adds to and saves at once.
		this.rmrSampleMinutesListened = 0;
		saveFile(this);
	}
	
	public int getRMRSampleMinutesListened(){
		return this.rmrSampleMinutesListened;
	}
}

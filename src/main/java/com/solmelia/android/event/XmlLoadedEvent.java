package com.solmelia.android.event;

/**
 * Event carrying a finished load: the type string names which load it was, and data holds its
 * result. Type values follow no single case style, for example "userLoginLoaded" next to
 * "VIP_LOADED", so copy the exact value rather than deriving it from the constant name.
 */
public class XmlLoadedEvent extends BaseEvent 
{

	private static final long serialVersionUID = 1L;
	private Object data;
	
	// CHECK USERNAME
	public static String CHECK_USERNAME_LOADED = "CHECK_USERNAME_LOADED";
	
	// CHECK EMAIL
	public static String CHECK_EMAIL_LOADED = "CHECK_EMAIL_LOADED";
	
	// VIP LOG IN
	public static String VIP_LOADED = "VIP_LOADED";
	
	// Activation Code
	public static String ACTIVATION_CODE_LOADED = "ACTIVATION_CODE_LOADED";
	
	// Associate User Club
	public static String ASSOCIATE_USER_CLUB_LOADED = "ASSOCIATE_USER_CLUB_LOADED";
	
	// Registration Profile
	public static String REGISTRATION_PROFILE_LOADED = "REGISTRATION_PROFILE_LOADED";
	
	// Register Club Equipment
	public static String REGISTER_CLUB_EQUIPMENT_LOADED = "REGISTER_CLUB_EQUIPMENT_LOADED";
	
	// User Login
	public static String USER_LOGIN_LOADED = "userLoginLoaded";
	
	// Workout Goal List
	public static String WORKOUT_GOAL_LIST_LOADED = "WORKOUT_GOAL_LIST_LOADED";

	// Comments
	public static String UPDATE_LOADED = "commentsLoad";

	// Workout Builder
	public static String WORKOUT_BUILDER_LOADED = "workoutBuilderLoaded";

	// User Workout Queue
	public static String USER_WORKOUT_QUEUE_LOADED = "userWorkoutQueueLoaded";

	// Workout History
	public static String WORKOUT_HISTORY_LOADED = "workoutHistoryLoaded";

	// Workout Status Report
	public static String WORKOUT_STATUS_REPORT_LOADED = "workoutStatusReportLoaded";
	
	// Comp status Report
	public static String COMPETITION_STATUS_REPORT_LOADED = "competitionStatusReportLoaded";
	
	// Competition seconds to start
	public static String COMPETITION_SECONDS_TO_START_LOADED = "competitionSecondsToStartLoaded";

	// Workout complete
	public static String WORKOUT_COMPLETE_LOADED = "workoutCompleteLoaded";
	
	// User list update
	public static String USER_LIST_UPDATE_LOADED = "userListUpdateLoaded";
	
	// Workout download
	public static String WORKOUT_DOWNLOAD_LOADED = "WORKOUT_DOWNLOAD_LOADED";

	// Firmware update request
	public static String FIRMWARE_UPDATE_REQUEST_LOADED = "FIRMWARE_UPDATE_REQUEST_LOADED";

	// GET PAYMENT INFO
	public static String CYBER_SOURCE_PAYMENT_INFO_LOADED = "CYBER_SOURCE_PAYMENT_INFO_LOADED";

	// Manifest Update
	public static String MANIFEST_UPDATE_LOADED = "MANIFEST_UPDATE_LOADED";
	
	// Log equipment usage
	public static String LOG_EQUIPMENT_USAGE_LOADED = "LOG_EQUIPMENT_USAGE_LOADED";
	
	/**
	 * Facebook live comms
	 */
	public static String FACEBOOK_LIVE_COMMS_LOADED = "FACEBOOK_LIVE_COMMS_LOADED";

	/**
	 * Get UpdateApp XMl
	 */
	public static String UPDATE_APP_CHECK_LOADED = "UPDATE_APP_CHECK_LOADED";
	
	/***
	 * Send email network request
	 */
	public static String SEND_EMAIL_LOADED = "SEND_EMAIL_LOADED";
	
	/**
	 * Send email details network request
	 */
	public static String SEND_EMAIL_DETAILS_LOADED = "SEND_EMAIL_DETAILS_LOADED";

    /**
     * Get current server time
     */
    public static String CURRENT_TIME_LOADED = "CURRENT_TIME_LOADED";
	
	/**
	 * data comes before success here, unlike BaseEvent. It is stored as a plain Object with no
	 * null check, so receivers must cast it to the type that load produced and allow for null.
	 */
	public XmlLoadedEvent(Object source, String eventType, Object data, Boolean success)
	{
		super(source, eventType,success);
		this.data = data;
	}
	
	/**
	 * Returns the payload exactly as stored, without copying or checking it.
	 */
	public Object getData()
	{
		return this.data;
	}

}

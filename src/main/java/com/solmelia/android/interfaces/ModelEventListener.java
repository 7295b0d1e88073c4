package com.solmelia.android.interfaces;

/**
 * Receives events from the model.
 */
public interface ModelEventListener extends IfitEventListener {
	/**
	 * The ON_ codes at 100 and 101 sit above the values 11 to 23, so the two sets never overlap.
	 */
	public static final int ON_VALUE_CHANGED = 101;
	public static final int ON_MODEL_LIFE_CYCLE = 100;
    /**
     * LS_CONNECTED and LS_DISCONNECTED share 11 and 12 with PlaybackEventListener.
     */
    public final static int LS_CONNECTED = 11;
    public final static int LS_DISCONNECTED = 12;
    public final static int FINISHED_WORKOUT_CHANGED = 13;
    public final static int NEXT_WORKOUT_CHANGED = 14;
    public final static int PARSE_STARTED = 15;
    public final static int PARSE_ENDED = 16;
    public final static int PARSE_UPDATE = 17;
    public final static int NO_MANIFEST_FOUND = 18;
    public final static int KILL_SIGNAL = 19;
    public final static int FORCE_KILL_SIGNAL = 20;
    public static final int NEW_FLURRY_EVENT = 21;
    public static final int TOAST_MESSAGE = 22;
	public static final int CONNECTIVITY_CHANGE = 23;

	/**
	 * Event to trigger a message in the activity mode
	 * @param config (Start State vs. Eject | ... )
	 */
	public abstract void onModelLifeCycleEvent(int config);

	
	/**
	 * Called on various value changes that are not directly
	 * related to the equiptment or a workout.  
	 * @param subset which value changed
	 */
	public abstract void onValueChanged(int subset);
}

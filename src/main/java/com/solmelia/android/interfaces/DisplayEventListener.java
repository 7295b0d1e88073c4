/*
 * Declares the callback that carries display changes to the main view, such as showing or hiding
 * toolbars, popups, the safety screen and map loading dialogs, together with the int codes that
 * name each change, under the shared IfitEventListener base type.
 */
package com.solmelia.android.interfaces;

/**
 * Interface mainly used to send display events to the main view.
 */
public interface DisplayEventListener extends IfitEventListener{

	/**
	 * Shares the value 0 with SHOW_MEDIA_NUM_PAD, so an int on its own cannot tell this constant
	 * apart from that code.
	 */
	public static final int ON_POPUP_DISPLAY_EVENT = 0;
	
    /**
     * Codes 0 to 28 have no gaps or repeats but are not declared in numeric order (MOVE_RIGHT is
     * 25, between 13 and 14), so the next free value is 29.
     */
    public static final int SHOW_MEDIA_NUM_PAD = 0;
    public static final int HIDE_MEDIA_NUM_PAD = 1;
    public static final int SHOW_MEDIA_TOOLBAR = 2;
    public static final int HIDE_MEDIA_TOOLBAR = 3;
    public static final int SHOW_STOP_PAUSE_TOOLBAR = 4;
    public static final int HIDE_STOP_PAUSE_TOOLBAR = 5;
    public static final int SHOW_WEBSITES = 6;
    public static final int HIDE_WEBSITES = 7;
    public static final int SHOW_SWITCH_USER_POPUP = 8;
    public static final int HIDE_SWITCH_USER_POPUP = 9;
    public static final int SHOW_FACEBOOK_POPUP = 10;
    public static final int HIDE_FACEBOOK_POPUP = 11;
    public static final int RESET_FOOTER_POPUPS = 12;
    public static final int SHOW_RADIO_POPUP = 13;
    public static final int MOVE_RIGHT = 25;
    public static final int MOVE_LEFT = 26;
    public static final int HIDE_RADIO_POPUP = 14;
    public static final int REDRAW_DRAW_MAP_ELEVATIONS = 27;
    public static final int HIDE_WALL_POPUP = 16;
    public static final int SHOW_WALL_POPUP = 15;
    public static final int WEB_VIEW_LOADED = 28;
    public static final int SHOW_SAFETY_SCREEN = 17;
    public static final int HIDE_SAFETY_SCREEN = 18;
    public static final int UPDATE_ROUTE_LENGTH = 19;
    public static final int HIDE_LOADING_MAP_DIALOG = 20;
    public static final int HIDE_LOADING_MAP_SAT_DIALOG = 21;
    public static final int HIDE_LOADING_STREET_DIALOG = 22;
    public static final int STREET_VIEW_NOT_AVAILABLE = 23;
    public static final int STREET_VIEW_IS_AVAILABLE = 24;

	
	/**
	 * Takes a single int code, so no extra data travels with a display change.
	 */
	abstract public void onPopupDisplayEvent(int what);
}

package com.solmelia.android.interfaces;

/**
 * Should be implemented on all activities that can be accessed from the main menu.
 * This is used for activities that have sensitive information on them that should not 
 * be displayed to a non-premium user.
 */
public interface NotPremiumUserListener {
	/**
	 * Takes no arguments, so the implementer decides how to hide premium-only content.
	 */
	public void notAPremiumUser();
}

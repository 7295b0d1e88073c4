package com.solmelia.android.interfaces;

/**
 * Base interface to all listeners on a Ifit Activity
 */
public interface IfitEventListener {
	// Empty Interface
}

package com.solmelia.android.service;

import android.app.Service;

import com.solmelia.android.LogManager;

/**
 * Base of the app's services.
 */
public abstract class IfitService extends Service {

	/**
	 * Stops this service. The platform then calls onDestroy, once no client is bound.
	 */
	public void killMe() {
		LogManager.d("IfitService", "Stopping " + getClass().getSimpleName());
		stopSelf();
	}
}

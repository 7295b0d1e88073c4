package com.solmelia.android.constant;

import android.content.Context;

/**
 * Base URL of the REST services. It follows Global's custom API or IP setting, so REST calls go to
 * the same custom server as the rest; otherwise the api host of the current deployment.
 */
public class ServerEnvironment {

	private static final String API = "api";

	private static ServerEnvironment instance;

	private final Context context;

	private ServerEnvironment(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized ServerEnvironment getInstance(Context context) {
		if (instance == null) {
			instance = new ServerEnvironment(context);
		}
		return instance;
	}

	/** Without a trailing slash, since REST paths start with one. */
	public String getCurrentDeploymentBaseUrl() {
		return Global.root(context, API, "https");
	}
}

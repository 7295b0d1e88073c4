package com.solmelia.android.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.UserSettingsVO;

import org.acegisecurity.providers.encoding.ShaPasswordEncoder;

/**
 * Server hosts, paths and keys. Every URL is built on one root per service: the deployment's host
 * (production or test, from the user settings), or the custom API address or custom IP and port
 * set in Maintenance or IfitHiddenSettings. The custom setting is kept in the application's
 * shared preferences, so it survives restarts until it is cleared.
 */
public class Global {

	public static final String PRODUCTION = "production";
	public static final String TEST = "test";

	/** Featured music mixes fetched when the account lists none. */
	public static final String[] RMR_MIX_IDS = new String[] { "1001", "1002", "1003", "1004" };

	// Default domains; each service is a sub-host, e.g. services.fitness.example
	private static final String PRODUCTION_DOMAIN = "fitness.example";
	private static final String TEST_DOMAIN = "test.fitness.example";

	private static final String SERVICES = "services";
	private static final String FILES = "files";
	private static final String VIDEO = "video";

	// Keys for our own server stand-in
	private static final String PUBLIC_KEY = "console-public-4f7a2c";
	private static final String PRIVATE_KEY = "console-private-9b31e8d5";

	// Custom server setting
	private static final String PREFS = "global_server";
	private static final String PREF_CUSTOM_API = "custom_api";
	private static final String PREF_CUSTOM_IP = "custom_ip";
	private static final String PREF_CUSTOM_PORT = "custom_port";

	/** "test" when the user settings ask for it, "production" for any other value. */
	public static String DEPLOYMENT() {
		String deployment = null;
		try {
			UserSettingsVO settings = Ifit.model().getUserSettings();
			if (settings != null) {
				deployment = settings.getDeployment();
			}
		} catch (Exception e) {
			// No settings yet: production
		}
		return TEST.equals(deployment) ? TEST : PRODUCTION;
	}

	public static String getHost() {
		return root(null, SERVICES, "http");
	}

	public static String getSecureHost() {
		return root(null, SERVICES, "https");
	}

	/** Manifests and workout videos, ending with a slash. */
	public static String s3Url() {
		return root(null, FILES, "https") + "/";
	}

	/** Streamed and downloaded videos, ending with a slash. */
	public static String s3VideoUrl() {
		return root(null, VIDEO, "https") + "/";
	}

	/** Workout assets (images, sounds) named in a workout, ending with a slash. */
	public static String wplPath() {
		return root(null, FILES, "https") + "/wpl/";
	}

	/** Base of the JSON workout manifests (workouts/get/NAME/PART), ending with a slash. */
	public static String wpl2Path() {
		return getHost() + "/";
	}

	public static String updateUrl() {
		return getSecureHost() + "/update";
	}

	/** Answers the current time as epoch milliseconds. */
	public static String ifitTimeService() {
		return getHost() + "/time";
	}

	public static String getPublicKey() {
		return PUBLIC_KEY;
	}

	public static String getPrivateKey() {
		return PRIVATE_KEY;
	}

	/** The public key hashed with the private key. */
	public static String getHashKey() {
		return new ShaPasswordEncoder().encodePassword(PUBLIC_KEY, PRIVATE_KEY);
	}

	/** The user's hash signed with the private key (SHA-1 hex). */
	public static String getAuthToken(String userHash) {
		return new ShaPasswordEncoder().encodePassword(userHash, PRIVATE_KEY);
	}

	/** Points every host at the given API address, stored as typed. Clears a custom IP. */
	public static void setCustomApi(String url) {
		SharedPreferences prefs = prefs(null);
		if (prefs != null) {
			prefs.edit().putString(PREF_CUSTOM_API, url).remove(PREF_CUSTOM_IP).remove(PREF_CUSTOM_PORT).commit();
		}
	}

	/** Points every host at http://ip:port. Clears a custom API address. */
	public static void setCustomIp(String ip, String port) {
		SharedPreferences prefs = prefs(null);
		if (prefs != null) {
			prefs.edit().putString(PREF_CUSTOM_IP, ip).putString(PREF_CUSTOM_PORT, port).remove(PREF_CUSTOM_API).commit();
		}
	}

	public static boolean isUsingCustomApiOrIp() {
		return customBase(null) != null;
	}

	/** Back to the deployment's hosts. */
	public static void setNotUsingCustomApiOrIp() {
		SharedPreferences prefs = prefs(null);
		if (prefs != null) {
			prefs.edit().remove(PREF_CUSTOM_API).remove(PREF_CUSTOM_IP).remove(PREF_CUSTOM_PORT).commit();
		}
	}

	/**
	 * A fixed URL of another host, moved onto the custom server when one is set (its path and
	 * query kept), e.g. "https://api.mixservice.example/2.0/mix_id_list" becomes
	 * "http://127.0.0.1:8080/2.0/mix_id_list" for the custom server http://127.0.0.1:8080.
	 */
	public static String customServer(String url) {
		String base = customBase(null);
		if (url == null || base == null) {
			return url;
		}
		int schemeEnd = url.indexOf("://");
		int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
		return base + (pathStart < 0 ? "" : url.substring(pathStart));
	}

	/**
	 * The custom base URL without a trailing slash, or null when none is set. context may be null
	 * (the application context is used).
	 */
	static String customBase(Context context) {
		SharedPreferences prefs = prefs(context);
		if (prefs == null) {
			return null;
		}
		String ip = prefs.getString(PREF_CUSTOM_IP, null);
		if (ip != null && ip.length() > 0) {
			return "http://" + ip + ":" + prefs.getString(PREF_CUSTOM_PORT, "80");
		}
		String api = prefs.getString(PREF_CUSTOM_API, null);
		if (api != null && api.trim().length() > 0) {
			api = api.trim();
			while (api.endsWith("/")) {
				api = api.substring(0, api.length() - 1);
			}
			return api;
		}
		return null;
	}

	/**
	 * The root of one service, without a trailing slash: the custom base followed by /service,
	 * except for the web services, which are the custom base itself; else
	 * scheme://service.domain of the deployment.
	 */
	static String root(Context context, String service, String scheme) {
		String base = customBase(context);
		if (base != null) {
			return SERVICES.equals(service) ? base : base + "/" + service;
		}
		String domain = TEST.equals(DEPLOYMENT()) ? TEST_DOMAIN : PRODUCTION_DOMAIN;
		return scheme + "://" + service + "." + domain;
	}

	private static SharedPreferences prefs(Context context) {
		if (context == null) {
			context = Ifit.getAppContext();
		}
		if (context == null) {
			context = Ifit.appRoot;
		}
		if (context == null) {
			return null;
		}
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}

package com.quamevio.access.tasks.wsaccess;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.solmelia.android.constant.Global;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * One call to the music service. A subclass names its url (getRequestUrl), its form parameters for
 * a POST (getHttpEntity) and turns the reply text into its result (parseResponse); execute() queues
 * it. The reply is parsed on Volley's network thread, and the listener is called on the main
 * thread: onTaskSuccess with the result, onTaskFailure with the error, onTaskCancelled after
 * cancel().
 *
 * A reply that holds error elements is a failure, unless setOverrideError(true) was called: then
 * that reply, and also the body of a reply with an HTTP error status, go to parseResponse like any
 * other.
 *
 * When a custom server is set (Global's custom API or IP), the url's scheme and host are replaced
 * by that server's, keeping the path and query, so the calls reach it.
 */
public abstract class BaseVolleyTask<T> extends Request<T> {

	private static final String TAG = "BaseVolleyTask";

	/**
	 * No retry, so a POST is never sent twice.
	 */
	private static final int TIMEOUT_MS = 15000;

	/**
	 * One queue for every task in the process, built from the application context on first use.
	 */
	private static RequestQueue requestQueue;

	private final Context context;
	private final TaskListener<T> listener;
	private boolean overrideError;

	/**
	 * Built on first use, since subclasses set the fields their url needs after this constructor.
	 */
	private String url;

	/**
	 * @param method a Request.Method value, GET or POST
	 */
	public BaseVolleyTask(int method, Context context, TaskListener<T> listener) {
		super(method, null, null);
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.listener = listener;
		setShouldCache(false);
		setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	/**
	 * The full url of the call, query included.
	 */
	protected abstract String getRequestUrl();

	/**
	 * Turns the reply text into the result handed to the listener.
	 */
	protected abstract T parseResponse(String response);

	/**
	 * The form parameters sent as the body of a POST (application/x-www-form-urlencoded, UTF-8);
	 * none by default.
	 */
	protected Map<String, String> getHttpEntity() {
		return null;
	}

	/**
	 * With true, error elements and HTTP error statuses are left to parseResponse instead of making
	 * the task fail.
	 */
	public void setOverrideError(boolean overrideError) {
		this.overrideError = overrideError;
	}

	/**
	 * Queues the call; it may be called from any thread.
	 */
	public void execute() {
		getRequestQueue(context).add(this);
	}

	private static synchronized RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		return requestQueue;
	}

	@Override
	public String getUrl() {
		// Set after a redirect
		String redirectUrl = super.getUrl();
		if (redirectUrl != null) {
			return redirectUrl;
		}
		if (url == null) {
			url = Global.customServer(getRequestUrl());
		}
		return url;
	}

	@Override
	public String getCacheKey() {
		return getMethod() + ":" + getUrl();
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return getHttpEntity();
	}

	/**
	 * The stored API user name and password as HTTP Basic credentials, when both are set.
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();
		String apiUser = RMRPreferences.getApiUserName(context);
		String apiPassword = RMRPreferences.getApiPassword(context);
		if (!TextUtils.isEmpty(apiUser) && !TextUtils.isEmpty(apiPassword)) {
			String credentials = apiUser + ":" + apiPassword;
			headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
		}
		return headers;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String text = responseText(response);

		if (!overrideError) {
			List<String> errors = errorsIn(text);
			if (!errors.isEmpty()) {
				return Response.error(new VolleyError(TextUtils.join("; ", errors)));
			}
		}

		return Response.success(parseResponse(text), null);
	}

	@Override
	protected void deliverResponse(T result) {
		if (listener == null) {
			return;
		}
		try {
			listener.onTaskSuccess(result);
		} catch (IOException e) {
			listener.onTaskFailure(e);
		} catch (XmlPullParserException e) {
			listener.onTaskFailure(e);
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		// An HTTP error status with a body: the body is the answer when errors are overridden
		if (overrideError && error.networkResponse != null && error.networkResponse.data != null) {
			deliverResponse(parseResponse(responseText(error.networkResponse)));
			return;
		}

		Log.w(TAG, getUrl() + " failed: " + error);
		if (listener != null) {
			listener.onTaskFailure(error);
		}
	}

	@Override
	public void cancel() {
		super.cancel();
		if (listener != null) {
			listener.onTaskCancelled();
		}
	}

	/**
	 * The body in the charset the reply names, UTF-8 when it names none.
	 */
	private static String responseText(NetworkResponse response) {
		try {
			return new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return new String(response.data);
		}
	}

	/**
	 * The texts of the reply's error elements; none for a reply that is not XML.
	 */
	private static List<String> errorsIn(String text) {
		try {
			return XmlParser.parseRMRError(text);
		} catch (XmlPullParserException e) {
			return Collections.emptyList();
		} catch (IOException e) {
			return Collections.emptyList();
		}
	}
}

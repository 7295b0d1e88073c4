/*
 * Holds three string fields for a play-log entry and renders them as JSON object text through
 * toString. The getters map null fields to empty strings, so the JSON always carries all three
 * keys with string values.
 */
package com.quamevio.access.models;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayDataLog {
	private String mixId;
	private String startPoint;
	private String totalTime;

	// ////////////////////////////////////////
	//
	// Getters
	//
	// ////////////////////////////////////////

	public String getMixId() {
		// JSONObject.put with a null value would drop the key, so the empty-string fallback keeps
		// mix_id present in the output.
		return (mixId != null) ? mixId : "";
	}

	public String getStartPoint() {
		return (startPoint != null) ? startPoint : "";
	}

	public String getTotalTime() {
		return (totalTime != null) ? totalTime : "";
	}

	// ////////////////////////////////////////
	//
	// Setters
	//
	// ////////////////////////////////////////

	public void setMixId(String mixId) {
		this.mixId = mixId;
	}

	public void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	// ////////////////////////////////////////
	//
	// Methods
	//
	// ////////////////////////////////////////

	@Override
	public String toString() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mix_id", getMixId());
			jsonObject.put("start_point", getStartPoint());
			jsonObject.put("total_time", getTotalTime());
		} catch (JSONException ex) {
			// On a put failure the error is only logged, and the text of the keys added so far is
			// still returned.
			Log.d("PlayDataLog", ex.getMessage());
		}

		return jsonObject.toString();
	}
}

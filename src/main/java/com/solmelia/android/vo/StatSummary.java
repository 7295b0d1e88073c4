/*
 * Groups twelve StatItem summaries, one per measured quantity, such as speed, position, elevation
 * and calories. Each field stays null until parse finds its key or initEmpty fills them all.
 * Parcel writing and reading use the same fixed order. toJsonObject leaves out null items, so an
 * object from parse and back keeps only the keys that were present.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.json.simple.JSONObject;

public class StatSummary implements Parcelable {

	public StatItem position;
	public StatItem lon;
	public StatItem mets;
	public StatItem kph;
	public StatItem time;					
	public StatItem elevation;
	public StatItem mph;
	public StatItem bearing;
	public StatItem lat;
	public StatItem incline;
	public StatItem distance;
	public StatItem calories;
	
	
	/**
	 * Leaves every item null. Call initEmpty when zeroed items are needed instead.
	 */
	public StatSummary() {
		
	}
	
	/**
	 * Gives every field a fresh StatItem with all values at zero.
	 */
	public void initEmpty(){
		position = new StatItem();
		lon = new StatItem();
		mets = new StatItem();
		kph = new StatItem();
		time = new StatItem();
		elevation = new StatItem();
		mph = new StatItem();
		bearing = new StatItem();
		lat = new StatItem();
		distance = new StatItem();
		incline = new StatItem();
		calories = new StatItem();	
	}
	
	public static final Parcelable.Creator<StatSummary> CREATOR = new Parcelable.Creator<StatSummary>() {
		public StatSummary createFromParcel(Parcel in) {
			return new StatSummary(in);
		}

		public StatSummary[] newArray(int size) {
			return new StatSummary[size];
		}
	};	
	
	/**
	 * Writes the twelve items in a fixed order, with distance before incline.
	 * Parcel.writeParcelable records a null marker for an item that is null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(position, 0);
		dest.writeParcelable(lon, 0);
		dest.writeParcelable(mets, 0);
		dest.writeParcelable(kph, 0);
		dest.writeParcelable(time, 0);
		dest.writeParcelable(elevation, 0);
		dest.writeParcelable(mph, 0);
		dest.writeParcelable(bearing, 0);
		dest.writeParcelable(lat, 0);
		dest.writeParcelable(distance, 0);
		dest.writeParcelable(incline, 0);
		dest.writeParcelable(calories, 0);
	}

	/**
	 * Must read in the same order as writeToParcel, so distance comes before incline here as well.
	 */
	public StatSummary(Parcel in) {
		this.position = in.readParcelable(StatItem.class.getClassLoader());
		this.lon = in.readParcelable(StatItem.class.getClassLoader());
		this.mets = in.readParcelable(StatItem.class.getClassLoader());
		this.kph = in.readParcelable(StatItem.class.getClassLoader());
		this.time = in.readParcelable(StatItem.class.getClassLoader());
		this.elevation = in.readParcelable(StatItem.class.getClassLoader());
		this.mph = in.readParcelable(StatItem.class.getClassLoader());
		this.bearing = in.readParcelable(StatItem.class.getClassLoader());
		this.lat = in.readParcelable(StatItem.class.getClassLoader());
		this.distance = in.readParcelable(StatItem.class.getClassLoader());
		this.incline = in.readParcelable(StatItem.class.getClassLoader());
		this.calories = in.readParcelable(StatItem.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Expects the parser just inside the object. The JSON key "elev" fills the elevation field,
	 * and unknown keys have their whole value skipped so the loop stays in step. Parse and IO
	 * errors are printed rather than thrown, and a partly filled summary is returned.
	 */
	public static StatSummary parse(JsonParser jp) throws Exception {
		StatSummary w = new StatSummary();
		
		try {
			while (jp.nextToken() != JsonToken.END_OBJECT) {

				String key = jp.getCurrentName();

				jp.nextToken();
				
				if (key.equals("position")) {
					w.position = StatItem.parse(jp);
				} else if (key.equals("lon")) {
					w.lon = StatItem.parse(jp);
				} else if (key.equals("mets")) {
					w.mets = StatItem.parse(jp);
				} else if (key.equals("kph")) {
					w.kph = StatItem.parse(jp);
				} else if (key.equals("time")) {
					w.time = StatItem.parse(jp);
				} else if (key.equals("elev")) {
					w.elevation = StatItem.parse(jp);
				} else if (key.equals("mph")) {
					w.mph= StatItem.parse(jp);
				} else if (key.equals("bearing")) {
					w.bearing = StatItem.parse(jp);
				} else if (key.equals("lat")) {
					w.lat = StatItem.parse(jp);
				} else if (key.equals("incline")) {
					w.incline = StatItem.parse(jp);
				} else if (key.equals("distance")) {
					w.distance = StatItem.parse(jp);
				} else if (key.equals("calories")) {
					w.calories = StatItem.parse(jp);
				} else {
					jp.skipChildren();
				}
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return w;
	}
	
	/**
	 * Writes elevation under "elev" to mirror parse. Items that are null are omitted rather than
	 * written as null.
	 */
	public JSONObject toJsonObject(){
		JSONObject o = new JSONObject();
		jsonPut(o, "position", position);
		jsonPut(o, "lon", lon);
		jsonPut(o, "mets", mets);
		jsonPut(o, "kph", kph);
		jsonPut(o, "time", time);
		jsonPut(o, "elev", elevation);
		jsonPut(o, "mph", mph);
		jsonPut(o, "bearing", bearing);
		jsonPut(o, "lat", lat);
		jsonPut(o, "incline", incline);
		jsonPut(o, "distance", distance);
		jsonPut(o, "calories", calories);

		return o;	
	}

	/**
	 * Puts the item's JSON form under key, or does nothing when the item is null.
	 */
	public void jsonPut(JSONObject o, String key, StatItem item){
		if(item != null){
			o.put(key, item.toJsonObject());
		}
	}

}

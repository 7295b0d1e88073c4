/*
 * Holds summary statistics for one measured quantity: a count and the min, first, last, max and
 * sum values. parse reads these from a Jackson object, and toJsonObject and Parcel round trips
 * carry them unchanged.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.json.simple.JSONObject;

public class StatItem implements Parcelable {

	public long count;
	public double min;
	public double first;
	public double last;	
	public double max;
	public double sum;
	
	public StatItem() {
		
	}
	
	public static final Parcelable.Creator<StatItem> CREATOR = new Parcelable.Creator<StatItem>() {
		public StatItem createFromParcel(Parcel in) {
			return new StatItem(in);
		}

		public StatItem[] newArray(int size) {
			return new StatItem[size];
		}
	};	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(count);
		dest.writeDouble(min);
		dest.writeDouble(first);
		dest.writeDouble(last);
		dest.writeDouble(max);
		dest.writeDouble(sum);
	}

	/**
	 * Reads in the same order as writeToParcel: the count as a long, then five doubles.
	 */
	public StatItem(Parcel in) {
		this.count = in.readLong();
		this.min = in.readDouble();
		this.first = in.readDouble();
		this.last = in.readDouble();
		this.max = in.readDouble();
		this.sum = in.readDouble();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Expects the parser just inside the object. Each value is read inside its own try, so an
	 * unreadable value for one key is printed and the loop goes on to the next key. Keys other
	 * than the six are not assigned, and fields never seen stay 0.
	 */
	public static StatItem parse(JsonParser jp) {
		StatItem w = new StatItem();
		
		try {
			while (jp.nextToken() != JsonToken.END_OBJECT) {

				String key = jp.getCurrentName();

				jp.nextToken();
				try {
					if (key.equals("count")) {
						w.count = jp.getLongValue();
					} else if (key.equals("min")) {
						w.min = jp.getDoubleValue();
					} else if (key.equals("first")) {
						w.first = jp.getDoubleValue();
					} else if (key.equals("last")) {
						w.last = jp.getDoubleValue();
					} else if (key.equals("max")) {
						w.max = jp.getDoubleValue();
					} else if (key.equals("sum")) {
						w.sum = jp.getDoubleValue();
					}
				} catch (Exception erd) {
					erd.printStackTrace();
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
	 * Puts all six values, including zero values for keys absent from the source.
	 */
	public JSONObject toJsonObject(){
		JSONObject o = new JSONObject();
		o.put("count", count);
		o.put("min", min);
		o.put("first", first);
		o.put("last", last);
		o.put("max", max);
		o.put("sum", sum);

		return o;
	}
	
}

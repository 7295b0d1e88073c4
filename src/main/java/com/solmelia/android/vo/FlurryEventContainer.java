package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FlurryEventContainer implements Parcelable {
	
	public String type = "";
	public Map<String, String> params = new HashMap<String, String>();

	public FlurryEventContainer(String type, Map<String, String> params) {
		this.type = type;
		this.params = params;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Layout: type, then alternating key and value strings with no count. A null key or value
		// makes the reader stop there.
		dest.writeString(type);
		ArrayList<String> values = new ArrayList<String>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while(it.hasNext()) {
			Entry<String, String> pairs = it.next();
			dest.writeString(pairs.getKey());
			dest.writeString(pairs.getValue());
		}
		
	}
	
	public FlurryEventContainer(Parcel source) {
		type = source.readString();
		try {
			String key = source.readString();
			String value = source.readString();
			// Nothing records where the map ends, so reading stops at the first null. Any strings
			// that follow this object in the parcel would be taken in as extra pairs.
			while (key != null && value != null) {
				params.put(key, value);
				key = source.readString();
				value = source.readString();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static final Parcelable.Creator<FlurryEventContainer> CREATOR = new Parcelable.Creator<FlurryEventContainer>() {
		
		@Override
		public FlurryEventContainer createFromParcel(Parcel source) {
			return new FlurryEventContainer(source);
		}
		
		@Override
		public FlurryEventContainer[] newArray(int size) {
			return new FlurryEventContainer[size];
		}
	};
	

}

/*
 * Event name plus a String map of parameters that can cross a Parcel. writeToParcel writes the
 * type, the pair count and then each key and value. The Parcel constructor reads them back in that
 * order into the map, so both sides must keep the same layout.
 */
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
	/**
	 * The Parcel constructor fills this initial map; the other constructor replaces it with the
	 * caller's own map object, not a copy.
	 */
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
		// Layout: type, the number of pairs, then alternating key and value strings.
		dest.writeString(type);
		dest.writeInt(params.size());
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
		// A failure partway through reading is printed and swallowed, leaving the map with
		// whatever pairs were read before it.
		try {
			int count = source.readInt();
			// The count written before the pairs records where the map ends.
			for (int i = 0; i < count; i++) {
				String key = source.readString();
				String value = source.readString();
				params.put(key, value);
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

/*
 * Describes one downloadable workout file, which can be built from a JSON object, written back to
 * JSON, or passed as a Parcelable. The JSON form holds only url and size. The Parcel form also
 * carries paths, dimensions, the overwrite flag and the type.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.json.simple.JSONObject;

public class WorkoutFile implements Parcelable {
	
	public static enum WorkoutFileType{ Wpl, Image, Video, Sound, StartSound, Manifest }
	
	public String url;
	public String fullUrl;
	public String localPath;
	public String sizeKey;
	public long size;
	public boolean overwrite;
	public WorkoutFileType type;
	public int width;
	public int height;
	
	/**
	 * Returns the last path segment of url, or of fullUrl when url is null. For example,
	 * "a/b/c.wpl" gives "c.wpl". If both are null, it returns "".
	 */
	public String getName(){
		String[] segs = null;
		if (url != null){
			segs = url.split("/");
		} else if (fullUrl != null){
			segs = fullUrl.split("/");
		}
		if (segs != null){
			return segs[segs.length - 1];
		}
		return "";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.url);
		out.writeString(this.fullUrl);
		out.writeString(this.localPath);
		out.writeString(this.sizeKey);
		out.writeLong(this.size);
		out.writeInt(this.width);
		out.writeInt(this.height);
		// The boolean is written as a one-element array, and the constructor reads it back the
		// same way.
		out.writeBooleanArray(new boolean[]{overwrite});
		// A null type is written as "NONE". Since no constant has that name, valueOf throws on
		// reading, and type comes back null again.
		out.writeString(this.type == null ? "NONE" : this.type.name());
	}
	
	public WorkoutFile(Parcel in) {
		this.url = in.readString();
		this.fullUrl = in.readString();
		this.localPath = in.readString();
		this.sizeKey = in.readString();
		this.size = in.readLong();
		this.width = in.readInt();
		this.height = in.readInt();
		boolean[] bs = new boolean[1]; 
		in.readBooleanArray(bs);
		this.overwrite = bs[0];
		try {
			this.type = WorkoutFile.WorkoutFileType.valueOf(in.readString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static final WorkoutFile.Creator<WorkoutFile> CREATOR = new Parcelable.Creator<WorkoutFile>(){
		@Override
        public WorkoutFile createFromParcel(Parcel in) { return new WorkoutFile(in); }
		
		@Override
        public WorkoutFile[] newArray(int size) { return new WorkoutFile[size]; }
    };
	
	public WorkoutFile(){
		
	}
	
	/**
	 * Expects the parser to be positioned on the object's START_OBJECT and reads name/value pairs
	 * until END_OBJECT. Both "url" and "name" set url, so whichever appears later wins. On a parse
	 * error it prints the error and returns the partly filled object.
	 */
	public static WorkoutFile parse(JsonParser parser){
		WorkoutFile wwf = new WorkoutFile();
		try {
			while(parser.nextToken() != JsonToken.END_OBJECT){
				String name = parser.getCurrentName();
				parser.nextToken();
				if (name.equals("url")) {
					wwf.url = parser.getText();
				} else if (name.equals("size")){
					wwf.size = parser.getLongValue();
				} else if (name.equals("name")){
					wwf.url = parser.getText();
				}
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return wwf;
	}
	
	/**
	 * Writes only the two keys that parse reads back, so a round trip keeps url and size.
	 */
	public JSONObject toJsonObject(){
		JSONObject jo = new JSONObject();
		jo.put("url", this.url);
		jo.put("size", this.size);
		return jo;
	}
}

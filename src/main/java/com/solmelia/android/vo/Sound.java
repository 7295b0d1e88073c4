/*
 * Holds a sound clip's id, voice id, name, transcript, and its files keyed by size. parse builds
 * one from a Jackson stream, and toJsonObject writes it back out as a json-simple object.
 * Parcelling carries only the name and the files, so id, voiceId and transcript are lost on that
 * path.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONObject;

public class Sound implements Parcelable {

	/**
	 * Matches a whole path such as "/sounds/intro.mp3" and captures "intro". Paths that contain
	 * whitespace, or that do not end in ".mp3", do not match.
	 */
	private static Pattern namePattern = Pattern.compile("^/sounds/(\\S+)\\.mp3$");

	public Long id;
	public Long voiceId;
	public String name;
	public String transcript;
	public HashMap<String, WorkoutFile> files;

	public Sound() {
		files = new HashMap<String, WorkoutFile>();
	}

	public static final Parcelable.Creator<Sound> CREATOR = new Parcelable.Creator<Sound>() {
		public Sound createFromParcel(Parcel in) {
			return new Sound(in);
		}

		public Sound[] newArray(int size) {
			return new Sound[size];
		}
	};	
	
	/**
	 * Rebuilds only the name and the file map. Each file goes back under its own sizeKey, not
	 * under the key it had in the original map.
	 */
	public Sound(Parcel in) {
		this.name = in.readString();
		
		Parcelable[] arr = in.readParcelableArray(WorkoutFile.class.getClassLoader());
		this.files = new HashMap<String, WorkoutFile>();
		for (int i = 0; i < arr.length; i++){
			WorkoutFile wf = (WorkoutFile)arr[i];
			this.files.put(wf.sizeKey, wf);
		}
		
	}

	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		
		// Copies the map's values into an array in iteration order, and the matching constructor
		// reads them back from it.
		WorkoutFile[] arr = new WorkoutFile[files.size()];
		int i = 0;
		for (Map.Entry<String, WorkoutFile> a : files.entrySet()){
			arr[i++] = a.getValue();
		}
		
		dest.writeParcelableArray(arr, 0);
		
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * Expects the parser to be just inside the object. Each pass reads a field name, and nextToken
	 * then moves to its value. On a parse or IO error, the trace is printed and whatever was
	 * filled so far is returned.
	 */
	public static Sound parse(JsonParser jp) {
		Sound i = new Sound();

		try {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String key = jp.getCurrentName();
				
				jp.nextToken();
				if (key.equals("id")) {
					i.id = jp.getLongValue();
				} else if (key.equals("voice_id")) {
					i.voiceId = jp.getLongValue();
				} else if (key.equals("name")) {
					i.name = jp.getText();
				} else if (key.equals("transcript") ){
					i.transcript = jp.getText();
				} else if (key.equals("files")) {
					// The nested object maps size keys to file objects. Each file is parsed,
					// marked as a Sound file, and stored under its key.
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						String fileKey = jp.getCurrentName();
						jp.nextToken();
						WorkoutFile wf = WorkoutFile.parse(jp);
						
						wf.type = WorkoutFile.WorkoutFileType.Sound;
						wf.sizeKey = fileKey;
						i.files.put(fileKey, wf);
						
						// the name is taken from the file URL
						Matcher m = namePattern.matcher(wf.url);
						
						// Overwrites the name with the URL's base name, so the last matching file
						// wins over any earlier "name" field. For example, "/sounds/go.mp3" gives
						// "go".
						if(m.find()){
							i.name = m.group(1);
						}
					}
				} else {
					jp.skipChildren();
				}
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return i;
	}
	
	public JSONObject toJsonObject(){
		JSONObject o = new JSONObject();

		o.put("id", id);
		o.put("voice_id", voiceId);
		o.put("name", name);
		o.put("transcript", transcript);

		// Adds "files" only when the map exists. Other null fields are still put as null values.
		if(files != null){
			JSONObject w = new JSONObject();
			for (Map.Entry<String, WorkoutFile> entry : files.entrySet()) {
			    String fileKey = entry.getKey();
			    WorkoutFile wf = entry.getValue();
			    w.put(fileKey, wf.toJsonObject());
			}
			o.put("files", w);
		}
		
		return o;
	}
	
}

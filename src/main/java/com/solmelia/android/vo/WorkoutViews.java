/*
 * Groups the named views of one workout (chart layers, previews, map, covers, video), each a
 * WorkoutView that may be null. parse reads them from a JSON object by key, and toJsonObject
 * writes them back under the same keys, leaving out null ones. The Parcel constructor and
 * writeToParcel carry all nine views in one fixed order. During parse, a video view's local path
 * is moved from images/ to videos/.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.json.simple.JSONObject;

public class WorkoutViews implements Parcelable {
	public WorkoutView chartForeground;
	public WorkoutView chartBackground;
	public WorkoutView preview;
    public WorkoutView previewSmall;
    public WorkoutView previewLarge;
	public WorkoutView map;
	public WorkoutView coverLarge;
    public WorkoutView coverSmall;
    public WorkoutView video;

	public WorkoutViews() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor exactly. A null view is written as a null
		// marker and read back as null.
		dest.writeParcelable(chartForeground, 0);
		dest.writeParcelable(chartBackground, 0);
		dest.writeParcelable(preview, 0);
		dest.writeParcelable(map, 0);
		dest.writeParcelable(coverSmall, 0);
        dest.writeParcelable(coverLarge, 0);
        dest.writeParcelable(previewSmall, 0);
        dest.writeParcelable(previewLarge, 0);
        dest.writeParcelable(video, 0);
	}

	public WorkoutViews(Parcel in) {
		chartForeground = in.readParcelable(WorkoutView.class
				.getClassLoader());
		chartBackground = in.readParcelable(WorkoutView.class
				.getClassLoader());
		preview = in.readParcelable(WorkoutView.class.getClassLoader());
		map = in.readParcelable(WorkoutView.class.getClassLoader());
        coverSmall = in.readParcelable(WorkoutView.class.getClassLoader());
		coverLarge = in.readParcelable(WorkoutView.class.getClassLoader());
        previewSmall = in.readParcelable(WorkoutView.class.getClassLoader());
        previewLarge = in.readParcelable(WorkoutView.class.getClassLoader());
        video = in.readParcelable(WorkoutView.class.getClassLoader());
	}

	public static final Parcelable.Creator<WorkoutViews> CREATOR = new Parcelable.Creator<WorkoutViews>() {
		public WorkoutViews createFromParcel(Parcel in) {
			return new WorkoutViews(in);
		}

		public WorkoutViews[] newArray(int size) {
			return new WorkoutViews[size];
		}
	};

	/**
	 * Expects the parser on the object's START_OBJECT. The value of any unknown key, including a
	 * nested object, is skipped whole with skipChildren. JSON and IO errors are logged and the
	 * partly filled result is returned, while other exceptions reach the caller.
	 */
	public static WorkoutViews parse(JsonParser jp) throws Exception {
		WorkoutViews wv = new WorkoutViews();

		try {

			JsonToken r = jp.nextToken();
			while (r != JsonToken.END_OBJECT) {
				String key = jp.getCurrentName();
				jp.nextToken();

				if (key.equals("chart_foreground")) {
					wv.chartForeground = WorkoutView.parse(jp);
				} else if (key.equals("chart_background")) {
					wv.chartBackground = WorkoutView.parse(jp);
				} else if (key.equals("preview")) {
					wv.preview = WorkoutView.parse(jp);
                } else if (key.equals("preview_large")) {
                    wv.previewLarge = WorkoutView.parse(jp);
                } else if (key.equals("preview_small")) {
                    wv.previewSmall = WorkoutView.parse(jp);
                } else if (key.equals("map")) {
					wv.map = WorkoutView.parse(jp);
				} else if (key.equals("cover_small")) {
                    wv.coverSmall = WorkoutView.parse(jp);
                } else if (key.equals("cover_large")) {
					wv.coverLarge = WorkoutView.parse(jp);
				} else if (key.equals("video")) {
					// The video view is parsed like an image view, so its local path first points
					// under images/. It is moved to videos/ here, only when its files have at least
					// one entry; otherwise onlyFile is null.
					wv.video = WorkoutView.parse(jp);

                    if(wv.video.onlyFile != null && wv.video.onlyFile.localPath.contains("images/")){
                        wv.video.onlyFile.localPath = wv.video.onlyFile.localPath.replace("images/", "videos/");
                        // Collapses doubled slashes: "/base//videos/a.mp4" becomes
                        // "/base/videos/a.mp4". Both replace calls change every occurrence, not
                        // just the first.
                        wv.video.onlyFile.localPath = wv.video.onlyFile.localPath.replace("//", "/");
                    }

                }

				else {
					jp.skipChildren();
				}

				r = jp.nextToken();
			}

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return wv;
	}

	public JSONObject toJsonObject() {
		JSONObject json = new JSONObject();

		jsonPut(json, "chart_foreground", chartForeground);
		jsonPut(json, "chart_background", chartBackground);
		jsonPut(json, "preview", preview);
		jsonPut(json, "map", map);
        jsonPut(json, "preview_small", previewSmall);
        jsonPut(json, "cover_small", coverSmall);
        jsonPut(json, "cover_large", coverLarge);
        jsonPut(json, "preview_large", previewLarge);
        jsonPut(json, "video", video);

		return json;
	}

	/**
	 * A null view leaves the key out entirely, so a later parse finds no such key and keeps that
	 * field null.
	 */
	public void jsonPut(JSONObject json, String key, WorkoutView value) {
		if (value != null)
			json.put(key, value.toJsonObject());
	}
}

/*
 * Holds one named set of workout media files, keyed by size strings whose text before the first
 * "x" is a width, plus onlyFile, the last file parsed. parse fills it from a Jackson stream,
 * toJsonObject writes it back, and the Parcel constructor and writeToParcel carry the same fields.
 * findLargestKeys turns the keys into widths sorted largest first. findLargestFile and
 * findSmallestFile walk that list through findFileByWidth, optionally accepting only a file
 * already stored under iFit/images on external storage.
 */
package com.solmelia.android.vo;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.solmelia.android.Ifit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;

public class WorkoutView implements Parcelable {
    public long id;
    public String name;
    public HashMap<String, WorkoutFile> files = new HashMap<String, WorkoutFile>();
    public WorkoutFile onlyFile;

    public WorkoutView() {
    }

    /**
     * Rebuilds the map keyed by each file's sizeKey, not by its old map key, so sizeKey must be
     * set before parcelling. The read order matches writeToParcel.
     */
    public WorkoutView(Parcel in) {
        id = in.readLong();
        name = in.readString();

        Parcelable[] p = in.readParcelableArray(WorkoutFile.class
                .getClassLoader());
        files = new HashMap<String, WorkoutFile>();
        for (int i = 0; i < p.length; i++) {
            WorkoutFile w = (WorkoutFile) p[i];
            files.put(w.sizeKey, w);
        }

        onlyFile = in.readParcelable(WorkoutFile.class.getClassLoader());
    }

    /**
     * Keys "640x360" and "1280x720" give [1280, 640]. Keys whose width is not a number are logged
     * and left out, and equal widths appear more than once.
     */
    public List<Integer> findLargestKeys(){
        List<Integer> keys = new ArrayList<Integer>();
        Set<?> s = files.entrySet();
        Iterator<?> it = s.iterator();
        while (it.hasNext()) {
            try {
                Map.Entry m = (Map.Entry) it.next();
                String key = (String) m.getKey();
                String[] size = key.split("x");
                int width = Integer.parseInt(size[0]);
                keys.add(width);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        Collections.sort(keys);
        Collections.reverse(keys);

        return keys;
    }

        public WorkoutFile findLargestFile(){
            return findLargestFile(true);
        }

        /**
         * Tries widths from largest down. With checkLocal false it returns the first file found;
         * otherwise it returns the first one already on disk. A null lookup makes getName throw,
         * which is caught, so that width is skipped. It returns null when no width qualifies.
         */
        public WorkoutFile findLargestFile(boolean checkLocal){
            List<Integer> keys = findLargestKeys();
            File checkFile = null;

            while(checkFile == null && keys.size() > 0){
                try{
                    Integer key = keys.remove(0);
                    WorkoutFile workoutFile = findFileByWidth(key);

                    checkFile = new File(Environment.getExternalStorageDirectory() + "/iFit/images/" + workoutFile.getName());

                    if(checkLocal){
                        if(checkFile.exists()){
                            return workoutFile;
                        }else{
                            checkFile = null;
                        }
                    }else{
                        return workoutFile;
                    }

                }catch(Exception e){

                }

            }

            return null;
        }

    public WorkoutFile findSmallestFile(){
        List<Integer> keys = findLargestKeys();
        File checkFile = null;

        while(checkFile == null && keys.size() > 0){
            try{
                // Taking from the end of the descending list checks the smallest width first.
                // Existence on disk is always required here.
                Integer key = keys.remove(keys.size() - 1);
                WorkoutFile workoutFile = findFileByWidth(key);

                checkFile = new File(Environment.getExternalStorageDirectory() + "/iFit/images/" + workoutFile.getName());

                if(checkFile.exists()){
                    return workoutFile;
                }else{
                    checkFile = null;
                }


            }catch(Exception e){

            }

        }

        return null;
    }


    /**
     * Returns the first match in HashMap iteration order, so with two sizes of the same width the
     * choice is not fixed. It returns null when nothing matches.
     */
    public WorkoutFile findFileByWidth(int width){
        Set<?> s = files.entrySet();
        Iterator<?> it = s.iterator();
        while (it.hasNext()) {
            try {
                Map.Entry m = (Map.Entry) it.next();
                String key = (String) m.getKey();

                String[] size = key.split("x");

                int iWidth = Integer.parseInt(size[0]);

                if(width == iWidth)
                    return files.get(key);

            }catch(Exception e){
                e.printStackTrace();
            }
        }

        return null;

    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);

		WorkoutFile[] w = new WorkoutFile[files.size()];
		Set<?> s = files.entrySet();
		Iterator<?> it = s.iterator();
		int i = 0;
		while (it.hasNext()) {
			Map.Entry m = (Map.Entry) it.next();
			w[i] = (WorkoutFile) m.getValue();
			i++;
		}
		dest.writeParcelableArray(w, 0);

		dest.writeParcelable(onlyFile, 0);
	}

	public static final Parcelable.Creator<WorkoutView> CREATOR = new Parcelable.Creator<WorkoutView>() {
		public WorkoutView createFromParcel(Parcel in) {
			return new WorkoutView(in);
		}

		public WorkoutView[] newArray(int size) {
			return new WorkoutView[size];
		}
	};

	/**
	 * Expects the parser on the view's START_OBJECT and stops at its matching END_OBJECT. On a
	 * JSON or IO error it logs and returns the view as filled so far.
	 */
	public static WorkoutView parse(JsonParser jp) {
		WorkoutView wv = new WorkoutView();
		try {

			JsonToken r = jp.nextToken();
			while (r != JsonToken.END_OBJECT) {
				String key = jp.getCurrentName();
				jp.nextToken();

				if (key.equals("id")) {
					wv.id = jp.getLongValue();
				} else if (key.equals("name")) {
					wv.name = jp.getText();
				} else if (key.equals("files")) {
					// Each entry of the files object is a size key followed by a file object.
					// WorkoutFile.parse is called with the parser on that value's first token.
					JsonToken r1 = jp.nextToken();
					while (r1 != JsonToken.END_OBJECT) {

						String rKey = jp.getCurrentName();
						jp.nextToken();

						WorkoutFile wf = WorkoutFile.parse(jp);
						wf.sizeKey = rKey;
						wf.type = WorkoutFile.WorkoutFileType.Image;
						// Every file parsed here is treated as an image with a path of base path +
						// "images/" + name. WorkoutViews later moves a video's path.
						wf.localPath = Ifit.model().getBasePath()
								+ "images/" + wf.getName();

						wv.files.put(rKey, wf);

						// the last parsed file is kept as the view's file
						wv.onlyFile = wf;

						r1 = jp.nextToken();
					}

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

	/**
	 * onlyFile is not written, because parse sets it again from the files entries.
	 */
	public JSONObject toJsonObject() {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("name", name);

		if (files != null) {
			JSONObject jFiles = new JSONObject();
			for (Map.Entry<String, WorkoutFile> e : files.entrySet()) {
				jFiles.put(e.getKey(), e.getValue().toJsonObject());
			}
			json.put("files", jFiles);
		}

		return json;
	}
}

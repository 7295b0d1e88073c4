/*
 * Builds, on a background thread, the download list for one workout: the intro, demo and workout
 * videos, the start sound, and the preview and map images. Each entry is a WorkoutFile whose
 * remote URL and local path are set by addFile. The finished array goes to the handler as
 * DOWNLOAD_MANIFEST_BUILT. When checkFiles is set, one existence result follows it:
 * FILES_ALL_THERE or FILES_MISSING. The manifest message is always sent before the check message,
 * so the receiver sees the list first.
 */
package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutFile;
import com.solmelia.android.vo.WorkoutView;
import com.solmelia.android.vo.WorkoutViews;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkoutDownloadManifestBuilder extends Thread {

	private static final String TAG = "WorkoutDownloadManifestBuilder";
	
	public static final String MARKETING_VIDEO = "intro_marketing_video.mp4";
	public static final String EPIC_DEMO = "EPIC_demo.mp4";
	
	public static final String DEMO_7 = "demo_7.m4v";
	public static final String DEMO_10 = "demo_10.m4v";
	
	/**
	 * Handler message codes: DOWNLOAD_MANIFEST_BUILT carries the WorkoutFile array (possibly null)
	 * as obj, and the two check results carry no obj.
	 */
	public static final int DOWNLOAD_MANIFEST_BUILT = 10;
	public static final int FILES_ALL_THERE = 11;
	public static final int FILES_MISSING = 12;

	
	private final Workout workout;
	
	private final Handler handler;
	/**
	 * When true, run() follows the manifest message with exactly one existence-check message.
	 */
	private final boolean checkFiles;
	
	public WorkoutDownloadManifestBuilder(Handler handler, Workout workout, boolean checkFiles) {
		this.workout = workout;
		this.handler = handler;
		this.checkFiles = checkFiles;
	}
	
	@Override
	public void run() {
		super.run();
		
		WorkoutFile[] files = null;
		// With no segments nothing is collected, so files stays null and the handler receives a
		// null obj.
		if(workout.segments != null) {
			// 1. Base url for WPL assets.
			String wplUrl = Global.wplPath();
			List<WorkoutFile> manifestList = new ArrayList<WorkoutFile>();
			
			// 2. Set paths for assets
			String basePathImages = Ifit.model().getBasePath() + "images/";
			String basePathVideo = Ifit.model().getBasePath() + "videos/";
			
			// 3. Add intro, demo and workout video files
			if (!Ifit.machine().getIsCommerical()) {
				Log.d("abcd", "checking intro video file");
				WorkoutFile wfile = new WorkoutFile();
				wfile.url = MARKETING_VIDEO;
				// This localPath is provisional, because addFile rebuilds it from basePathVideo
				// plus getName().
				wfile.localPath = basePathVideo + MARKETING_VIDEO;
				
				// addFile appends wfile.url to the prefix passed here, so fullUrl becomes the
				// returned prefix followed by the marketing video file name.
				addFile(manifestList, wfile, Global.customServer("http://media.example/b8f2ec0c-4bf4-4238-ae7d-b25e7c3c8f48.mp4"), basePathVideo);
			}
			
			// Exactly one branch runs: non-epic machines get the 7 and 10 demos, and epic machines
			// get only the epic demo.
			if (!Ifit.machine().getIsEpicUnit()) { // add standard demos for non-epic machines
				// demo movies
				{	
					WorkoutFile wfile = new WorkoutFile();
					wfile.url = DEMO_7;
					wfile.localPath = basePathVideo + DEMO_7;
					addFile(manifestList, wfile, Global.s3Url() + "video/", basePathVideo);
					
					WorkoutFile wfileTwo = new WorkoutFile();
					wfileTwo.url = DEMO_10;
					wfileTwo.localPath = basePathVideo + DEMO_10;
					addFile(manifestList, wfileTwo, Global.s3Url() + "video/", basePathVideo);
				}
				
			} else { // add epic demo for epic machines
				WorkoutFile wfile = new WorkoutFile();
				wfile.url = EPIC_DEMO;
				wfile.localPath = basePathVideo + EPIC_DEMO;					
				addFile(manifestList, wfile, Global.s3Url() + "video/", basePathVideo);
			}
			
			if (workout.isVideo()) {
				LogManager.i("VID", "Name: " + workout.name + " Required: " + workout.videoRequired + "");
				// The workout's own video is queued only when the workout is a video workout and
				// is flagged as requiring the video.
				if (workout.videoRequired) {
					WorkoutFile wfile = new WorkoutFile();
					wfile.url = workout.videoName;
					wfile.localPath = basePathVideo + workout.videoName;
					addFile(manifestList, wfile, Global.s3Url() + "video/", basePathVideo);
				}
			}

			
			// 4. Add Sound file
			String basePathSounds = Ifit.model().getBasePath() + "sounds/";
			if(workout.startSound != null) {
				// Only the mp3 variant is fetched, and a missing "mp3" key yields null, which
				// addFile skips.
				addFile(manifestList, workout.startSound.files.get("mp3"), wplUrl, basePathSounds);
			}
			
			// 5. Add Image files
			if(workout.views != null) {
				WorkoutViews wViews = workout.views;
				
				// Preview views contribute every size, while map views contribute only the largest
				// file plus four fixed sizes.
				addViewFiles(manifestList, wViews.preview, wplUrl, basePathImages, true);
				addViewFiles(manifestList, wViews.map, wplUrl, basePathImages, false);
			}
			
			// Create array of files
			files = new WorkoutFile[manifestList.size()] ;
			// Copies the list into the array in insertion order, so the array order matches the
			// order the entries were added above.
			for(int i=0; i<manifestList.size(); i++) {
				files[i] = manifestList.get(i);
			}
		}
		
		//send manifest to ui thread
		Message.obtain(handler, DOWNLOAD_MANIFEST_BUILT, files).sendToTarget();
		
		// A null manifest is replaced by an empty array, so the check then reports
		// FILES_ALL_THERE.
		if(checkFiles)
			verifyFilesExit(files != null ? files : new WorkoutFile[0]);
	}
	
	/**
	 * Stops at the first local path that does not exist and sends a single FILES_MISSING;
	 * otherwise it sends FILES_ALL_THERE, so exactly one message is posted.
	 */
	private void verifyFilesExit(WorkoutFile[] files) {
		//verify all are there
		boolean allThere = true;
		for(WorkoutFile file : files) {
			File f = new File(file.localPath);
			if(!f.exists()) {
				allThere = false;
				f.delete();
				LogManager.i("PROBLEM", "File doesn't exist!!!! "+ f.getAbsolutePath() );
				Message.obtain(handler, FILES_MISSING).sendToTarget();
				break;
			}
		}
		
		if (allThere)
			Message.obtain(handler, FILES_ALL_THERE).sendToTarget();
	}
    
    /**
     * Null views are ignored. With getAllSizes, every entry of wView.files is added in map
     * iteration order. Otherwise the largest file and the 615x262, 162x106, 185x66 and 1024x437
     * keys are added, and absent keys become null, which addFile drops.
     */
    private void addViewFiles(List<WorkoutFile> manifestList, WorkoutView wView, String url, String basePath, boolean getAllSizes) {
    	if(wView != null ) {
    		if (getAllSizes) {
    			List<WorkoutFile> fileList = new ArrayList<WorkoutFile>();
    			for (Map.Entry<String, WorkoutFile> entry : wView.files.entrySet()) {
	    	    		String key = entry.getKey();
	    					addFile(manifestList, wView.files.get(key), url, basePath);
    	    		}
    		}
    		else {
    			addFile(manifestList, wView.findLargestFile(false), url, basePath);
		    	addFile(manifestList, wView.files.get("615x262"), url, basePath);
		    	addFile(manifestList, wView.files.get("162x106"), url, basePath);
		    	addFile(manifestList, wView.files.get("185x66"), url, basePath);
		    	addFile(manifestList, wView.files.get("1024x437"), url, basePath);
    		}
    	}
    }
    
    /**
     * Mutates wFile in place and appends it, ignoring null. Example: a url of "S/video/" and
     * wFile.url of "demo_7.m4v" give fullUrl "S/video/demo_7.m4v", and localPath becomes basePath
     * plus the file's name.
     */
    private void addFile(List<WorkoutFile> manifestList, WorkoutFile wFile, String url, String basePath) {
    	if(wFile != null) {
    		wFile.fullUrl = url + wFile.url;
    		wFile.localPath = basePath + wFile.getName();
    		manifestList.add(wFile);
    	}
    }
}

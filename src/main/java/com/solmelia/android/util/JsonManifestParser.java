/*
 * Runs on its own thread to turn a downloaded workout manifest (a JSON file) into an array of
 * WorkoutFile download entries, each given a local path under the base path according to its type.
 * run reads the file and shows a toast for a server error body. Otherwise it streams the "workout"
 * object and the "assets" array with Jackson, appends fixed demo and marketing videos not yet on
 * disk, and reports the result through the handler. The workout entry sets workoutName, which
 * shouldAddWorkoutfile needs before it keeps any video asset, so key order in the JSON matters.
 * When no entries come out, the file is deleted and DOWNLOAD_MANIFEST_FAILED is posted.
 */
package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.Gson;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.constant.Global;
import com.solmelia.android.vo.ApiErrorResponse;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.WorkoutFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JsonManifestParser extends Thread {
    /**
     * Keys of the map posted in loadup mode instead of the file array.
     */
    public static String ITEM_VIDEO = "item_video";
    public static String ITEM_OFFSET = "item_offset";
    public static String MANIFEST_PATH = "mannifest_path";
    public static String WORKOUT_NAME = "workout_name";
    /**
     * ON_LOAD_JSON_FAIL is posted here with the manifest File as obj when reading fails.
     * DOWNLOAD_MANIFEST_BUILT and DOWNLOAD_MANIFEST_FAILED carry the final result of run.
     */
    public static final int ON_LOAD_JSON = 7771;
    public static final int ON_LOAD_JSON_FAIL = 7772;
    public static final int DOWNLOAD_MANIFEST_BUILT = 10;
    public static final int DOWNLOAD_MANIFEST_FAILED = 11;

    /**
     * These folders are built from the model's base path when the instance is created, so a later
     * base path change does not reach this parser.
     */
    final String wplPath = Ifit.model().getBasePath() + "wpl/";
    final String soundPath = Ifit.model().getBasePath() + "sounds/";
    final String imagePath = Ifit.model().getBasePath() + "images/";
    final String videoPath = Ifit.model().getBasePath() + "videos/";
    /**
     * Name of the workout file without its extension; it stays null until the "workout" key has
     * been parsed.
     */
    private String workoutName;

    private final File file;
    private final Handler handler;
    private final boolean checkFiles;
    private boolean loadup = false;
    private String video = "";
    private int offset = 0;
    
    public static final String MARKETING_VIDEO = "intro_marketing_video.mp4";
    public static final String EPIC_DEMO = "EPIC_demo.mp4";
    public static final String DEMO_7 = "demo_7.m4v";
    public static final String DEMO_10 = "demo_10.m4v";

	private String TAG = "JsonManifestParser";
    
    public JsonManifestParser(Handler handler, File file, boolean checkFiles) {
        this.file = file;
        this.handler = handler;
        this.checkFiles = checkFiles;
    }

    /**
     * Loadup mode: the video and offset given here take no part in parsing and are only passed
     * back in the result map.
     */
    public JsonManifestParser(Handler handler, File file, boolean checkFiles, boolean loadup, String video, int offset) {
        this.file = file;
        this.handler = handler;
        this.checkFiles = checkFiles;
        this.loadup = loadup;
        this.video = video;
        this.offset = offset;
    }

    public void run() {
        super.run();
        LogManager.i("JWD", "Starting to read json manifest");

        // Stays null unless the whole manifest parses, which sends every other outcome to the
        // failure branch at the end.
        WorkoutFile[] files = null;

        StringBuilder sb = null;
        FileInputStream fis;
        BufferedReader reader;

        try {
            fis = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            sb = new StringBuilder();
            String line;
            try {
                // Lines are joined with no separator. JSON allows raw newlines only as whitespace
                // between tokens, so the joined text still parses.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
            	LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". " + e.getMessage());
                // The failure message is posted but the method goes on, using whatever was read
                // before the error.
                Message.obtain(handler, ON_LOAD_JSON_FAIL, file).sendToTarget();
            } finally {
                try {
                    reader.close();
                    fis.close();
                } catch (Exception e) {
                	LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". " + e.getMessage());
                    Message.obtain(handler, ON_LOAD_JSON_FAIL, file).sendToTarget();
                }
            }
        } catch (Exception e) {
        	LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". " + e.getMessage());
            Message.obtain(handler, ON_LOAD_JSON_FAIL, file).sendToTarget();
        }

        // sb is still null when the file could not be opened, so str stays empty and takes the
        // not-JSON branch.
        String str = "";

        if (sb != null) {
            str = sb.toString();
        }
        str = str.trim();
        // Anything empty or not starting with "{" is treated as a bad server reply: the file is
        // deleted and a toast is shown. Because files stays null, the end of run also posts
        // DOWNLOAD_MANIFEST_FAILED.
        if (!str.equals("") && str.startsWith("{")) {
            // A body holding both words is read as an API error. The toast appears only when
            // success is false, and no entries are built in either case.
            if (str.contains("success") && str.contains("error")) {
                final ApiErrorResponse err = new Gson().fromJson(str, ApiErrorResponse.class);
                if (!err.success) {
                    // The toast must be shown on the UI thread, not on this worker thread.
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Ifit.getAppContext(), err.error, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                List<WorkoutFile> fileList = new ArrayList<WorkoutFile>();
                final JsonFactory f = new JsonFactory();
                JsonParser jp = null;
                try {
                    jp = f.createJsonParser(str);
                    // Consumes the opening START_OBJECT so that each loop turn starts on a field
                    // name; the nextToken inside the loop then moves onto that field's value.
                    jp.nextToken(); // {
                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                        String headerName = jp.getCurrentName();
                        jp.nextToken();

                        if (headerName.equals("workout")) {
                            WorkoutFile wpl = new WorkoutFile();
                            while (jp.nextToken() != JsonToken.END_OBJECT) {
                                String name = jp.getCurrentName();
                                jp.nextToken();
                                if (name.equals("url")) {
                                    wpl.fullUrl = jp.getText();
                                    wpl.url = wpl.fullUrl;
                                } else if (name.equals("size")) {
                                    wpl.size = jp.getLongValue();
                                } else if (name.equals("type")) {
                                    // Read and discarded; the workout entry's type is fixed to Wpl
                                    // below.
                                    jp.getText(); // the workout entry is always treated as a wpl
                                }
                            }
                            wpl.localPath = wplPath + wpl.getName();
                            wpl.type = WorkoutFile.WorkoutFileType.Wpl;
                            wpl.overwrite = true;
                            // Example: a local path ending in "run_5k.wpl" gives the name
                            // "run_5k.wpl", which splits on dots into "run_5k" and "wpl", so
                            // workoutName becomes "run_5k".
                            String[] names = new File(wpl.localPath).getName().split("\\.");
                            if (names !=null && names.length > 0) {
                                workoutName = names[0];
                            }
                            fileList.add(wpl);
                        } else if (headerName.equals("assets")) {
                            // Each nextToken lands on an asset's START_OBJECT, and parseAsset
                            // consumes up to its END_OBJECT, so the next turn sees the next asset
                            // or END_ARRAY.
                            while (jp.nextToken() != JsonToken.END_ARRAY) {
                                WorkoutFile wf = parseAsset(jp);
                                if(shouldAddWorkoutfile(wf)) {
                                    fileList.add(wf);
                                }
                            }
                        } else {
                            // Skips a nested object or array under an unknown key; for a scalar
                            // value it does nothing.
                            jp.skipChildren();
                        }
                    }
                    // The fixed extra videos are queued only when their local file is missing, so
                    // an existing copy is not fetched again. These entries set no type or size.
                    if (!Ifit.machine().getIsCommerical()) {
                        WorkoutFile wf = new WorkoutFile();
                        wf.url = MARKETING_VIDEO;
                        wf.localPath = videoPath + MARKETING_VIDEO;
                        wf.fullUrl = Global.customServer("http://media.example/b8f2ec0c-4bf4-4238-ae7d-b25e7c3c8f48.mp4");
                        if (!new File(wf.localPath).exists()) {
                            fileList.add(wf);
                        }
                    }
                    if (!Ifit.machine().getIsEpicUnit()) {
                        WorkoutFile wf = new WorkoutFile();
                        wf.url = DEMO_7;
                        wf.localPath = videoPath  + DEMO_7;
                        wf.fullUrl = Global.s3Url()  + "video/" + DEMO_7;
                        if (!new File(wf.localPath).exists()) {
                            fileList.add(wf);
                        }

                        WorkoutFile wf1 = new WorkoutFile();
                        wf1.url = DEMO_10;
                        wf1.localPath = videoPath  + DEMO_10;
                        wf1.fullUrl = Global.s3Url()  + "video/" + DEMO_10;
                        if (!new File(wf1.localPath).exists()) {
                            fileList.add(wf1);
                        }

                    } else { //Epic Units have no video for demo map 7
                        WorkoutFile wf = new WorkoutFile();
                        wf.url = EPIC_DEMO;
                        wf.localPath = videoPath  + EPIC_DEMO;
                        wf.fullUrl = Global.s3Url()  + "video/" + EPIC_DEMO;
                        if (!new File(wf.localPath).exists()) {
                            fileList.add(wf);
                        }
                    }
                    // Any parse exception is caught below before this line runs, which leaves
                    // files null and sends run to the failure branch.
                    files = fileList.toArray(new WorkoutFile[fileList.size()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            LogManager.d("JWD", "Server Data: " + str);
            file.delete();
            Ifit.runOnUi(new Runnable() {
                public void run() {
                    Toast.makeText(Ifit.getAppContext(), R.string.unable_to_download_workout, Toast.LENGTH_LONG).show();
                }
            });
        }


        if (files != null && files.length > 0) {
            LogManager.i("JWD", "File Count: " + files.length);

            // In loadup mode the handler gets a map instead of the array. MANIFEST_PATH is the
            // first entry's local path, which is the workout file when the "workout" key comes
            // before the assets. WORKOUT_NAME is the manifest file's own name, not workoutName.
            if (loadup) {
                HashMap<String, String> object = new HashMap<>();
                object.put(WORKOUT_NAME, file.getName());
                object.put(MANIFEST_PATH, files[0].localPath);
                object.put(ITEM_VIDEO, video);
                object.put(ITEM_OFFSET, String.valueOf(offset));
                Message.obtain(handler, DOWNLOAD_MANIFEST_BUILT, object).sendToTarget();
            } else {
                Message.obtain(handler, DOWNLOAD_MANIFEST_BUILT, files).sendToTarget();
            }
        } else {
            // The manifest file is removed so that a failed or empty manifest is not reused.
            file.delete();
            Message.obtain(handler, DOWNLOAD_MANIFEST_FAILED).sendToTarget();
        }
    }

    /**
     * Returns false for a null asset, which parseAsset returns after a read error, so broken
     * assets are dropped. Non-video assets are always kept. A video is kept only when the machine
     * manifest is loaded, workoutName was set by an earlier "workout" key, and the machine
     * manifest marks that video as required.
     */
    private boolean shouldAddWorkoutfile(WorkoutFile file) {
        if(file == null) {
            return false;
        }

        if(file.type == WorkoutFile.WorkoutFileType.Video) {
            MachineManifest machineManifest = Ifit.model().getMachineManifest();
            if(machineManifest == null || workoutName == null) {
                return false;
            }

            if(!machineManifest.isVideoRequired(file.getName())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads one asset object field by field and maps its "type" string to a folder, a
     * WorkoutFileType and the overwrite flag; video is the one type that leaves overwrite unset.
     * An unknown type leaves localPath and type at WorkoutFile's defaults, but the asset is still
     * returned. On a parser exception the method returns null.
     */
    private WorkoutFile parseAsset(JsonParser jp) {
        WorkoutFile asset = new WorkoutFile();
        String typeStr = "";
        try {
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String name = jp.getCurrentName();
                jp.nextToken();
                if (name.equals("url")) {
                    asset.fullUrl = jp.getText();
                    asset.url = asset.fullUrl;
                } else if (name.equals("size")) {
                    asset.size = jp.getLongValue();
                } else if (name.equals("type")) {
                    typeStr = jp.getText();
                } else if (name.equals("name")) {
                    // The "name" field is read and discarded; the local file name comes from
                    // asset.getName() below.
                    jp.getText();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }

        if (typeStr.equals("wpl")) {
            asset.overwrite = true;
            asset.localPath = wplPath + asset.getName();
            asset.type = WorkoutFile.WorkoutFileType.Wpl;
        } else if (typeStr.equals("image")) {
            asset.overwrite = true;
            asset.localPath = imagePath + asset.getName();
            asset.type = WorkoutFile.WorkoutFileType.Image;
        } else if (typeStr.equals("video")) {
            asset.localPath = videoPath + asset.getName();
            asset.type = WorkoutFile.WorkoutFileType.Video;
        } else if (typeStr.equals("sound")) {
            asset.overwrite = true;
            asset.localPath = soundPath + asset.getName();
            asset.type = WorkoutFile.WorkoutFileType.Sound;
        } else if (typeStr.equals("start_sound")) {
            asset.overwrite = true;
            asset.localPath = soundPath + asset.getName();
            asset.type = WorkoutFile.WorkoutFileType.StartSound;
        }
        return asset;
    }


}

/*
 * Starts loading the machine manifest as soon as it is constructed, retrying every two seconds
 * until the machine reports a part number. It then reads the manifest file on a TextFileReader
 * thread, or tells the model there is no manifest. The handler receives the results: manifest text
 * is parsed, stored on the model and its workouts loaded through WplLoader. Each loaded Workout is
 * added to the model and gets its own WorkoutDownloadManifestBuilder. The failure codes back up
 * and delete the manifest and restart the application.
 */
package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.service.IfitModel;
import com.solmelia.android.util.converters.WplNameToWorkoutIdConverter;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ManifestLoader {

    public static final int READ_MACHINE_MANIFEST = 2;

    /**
     * Part numbers compared exactly with the machine's; a match turns on the demo_map check in
     * handleManifest.
     */
    String[] machinesToForceUpdateOn = {"379224", "326142", "391865", "394528", "398868", "398870", "310042", "318636", "322042", "325527", "342916", "342918", "355331", "355332",
            "363728", "363731", "391233", "394478"};

    protected IfitModel model;

    public ManifestLoader(IfitModel model) {
        this.model = model;
        // The handler field initializer runs before this constructor body, so the handler is ready
        // when loadWorkoutManifesto passes it to the reader.
        loadWorkoutManifesto();
    }

    private void loadWorkoutManifesto() {
        String partNum = Ifit.machine().getPartNumber();

        if (Ifit.machine().getPartNumber() == null || partNum.equals("")) {
            // retry until the machine reports its part number
            ScheduledExecutorService retry = Executors.newScheduledThreadPool(1);
            // Each retry uses a fresh single-thread executor. shutdown still lets the already
            // scheduled task run after two seconds.
            retry.schedule(new Runnable() {
                public void run() {
                    loadWorkoutManifesto();
                }
            }, 2, TimeUnit.SECONDS);
            retry.shutdown();
            return;
        }

        File manifestFile = UpdateUtils.manifestFile();

        if (manifestFile.exists()) {
            TextFileReader reader = new TextFileReader(manifestFile.getAbsolutePath(), handler);
            reader.start();
        } else {
            model.noManifest();
        }
    }

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs
     * this loader and handles messages there, whichever thread sends them.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case JsonManifestParser.ON_LOAD_JSON:
                    // arg1 carries the parse index and obj the Workout. The same handler is given
                    // to the builder so that its results come back here.
                    model.setCurrentParseIndex(msg.arg1);
                    Workout workout = (Workout) msg.obj;
                    model.workouts.add(workout);
                    WorkoutDownloadManifestBuilder parser = new WorkoutDownloadManifestBuilder(handler, workout, true);
                    parser.start();
                    break;

                case JsonManifestParser.ON_LOAD_JSON_FAIL:
                case 12:
                    LogManager.i("ERROR", "Error Type: " + msg.what);
                    UpdateUtils.backupAndDeleteManifest();
                    IdleService.restartApplication();
                    break;

                case 7773:
                    model.parseFinished();
                    break;

                case 9991:
                    // obj is taken as the manifest's JSON text.
                    String data = msg.obj.toString();
                    handleManifest(data);
                    break;
            }
        }
    };

    private void handleManifest(String data) {
        // Workout Data is in JSON
        try {
            MachineManifest manifest = MachineManifest.parse(data);
            model.machineManifest = manifest;

            if (shouldForceManifestDownload(Ifit.machine().getPartNumber())) { //Check if the demo manifest is current
                // An empty demo_map item list throws here and ends in the catch, which reports no
                // manifest. After the file is deleted, loading still continues below with the
                // parsed manifest.
                if (!manifest.findSectionByName("demo_map").items.get(0).label.contains("Ofu Beach")) {
                    //Delete the manifest so we can download it again
                    UpdateUtils.manifestFile().delete();
                    model.noManifest();
                }
            }
            model.setTotalBuiltInWorkouts(manifest.getAllWorkoutItems().size());
            WplLoader.loadManifestWorkouts(manifest.getAllWorkoutItems(), handler);

            // Reads the manifest back through Ifit.model() rather than using the local variable.
            new WplNameToWorkoutIdConverter().execute(new MachineManifest[]{Ifit.model().getMachineManifest()});

        } catch (Exception e) {
            e.printStackTrace();
            model.noManifest();
        }

    }

    private boolean shouldForceManifestDownload(String partNum) {

        for (String num : machinesToForceUpdateOn) {
            if (num.equals(partNum)) {
                return true;
            }
        }
        return false;
    }
}

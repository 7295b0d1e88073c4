/*
 * Fetches mix details through QuameVioTasks and caches them as JSON files under the quamevio
 * folder of the model's base path, with a sync file recording when the last full pass ended.
 * onHandleIntent gates each start on the week check, on no workout running and on a connection,
 * then either begins the featured pass or requests the one genre named in the intent. Replies
 * arrive on mRMRTaskListener. A genre's mix ids are filtered against the file already saved, and
 * info is requested for the rest. Once enough info replies have arrived, the list is merged into
 * the file on Ifit.pool and checkForNextGenre schedules the next start. isServiceRunning is static
 * and shared across starts: it is set when the featured pass begins and is cleared only after the
 * last genre.
 */
package com.solmelia.android.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import com.fedorvlasov.lazylist.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.interfaces.QuameVioTaskListener;
import com.solmelia.android.util.QuameVioTasks;
import com.solmelia.android.vo.QuameVioWrapper;
import com.quamevio.access.models.RMRDj;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.models.RMRMixRating;
import com.quamevio.access.models.RMRUser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Downloads QuameVio mix info and saves it as JSON under "quamevio/" in the base path. A run
 * without extras does the featured mixes and then "House". Each later genre runs in its own
 * service start, chained by an alarm, until "R&B" records the sync time.
 */
public class QuameVioMixDownloaderService extends IntentService {
    /**
     * Shared by the instance and static readers and writers;
     * loadRMRMixesFromFileOrDownloadFromService builds its own instead.
     */
    private final static Gson gson = new Gson();
    /** Guards the mix files between their writes on the app pool and their reads. */
    private static final Object MIX_FILES = new Object();
    /**
     * Static so it outlives each short-lived service instance between alarm starts;
     * downloadFeaturedRMRMixes returns at once while it is true.
     */
    private static boolean isServiceRunning = false;
    /**
     * 7 × 24 × 60 × 60 seconds; checkLongerThanWeek multiplies it by 1000 to compare against
     * millisecond times.
     */
    private final long secondsInAWeek = 604800;

    /**
     * Key of the genre name carried by the alarm's intent. onHandleIntent takes the genre path for
     * any intent that has extras.
     */
    private static String NEXT_GENRE_INTENT_EXTRA = "next genre search";

    /**
     * Info replies collected for the file being built. It is cleared after each save, so the next
     * genre starts from an empty list.
     */
    private List<RMRMix> mRMRMixesToSave;
    /**
     * Created by downloadFeaturedRMRMixes, or lazily by downloadRMRMixes on an alarm start, whose
     * new instance has none yet.
     */
    private QuameVioTasks mQuameVioTasks;

    /**
     * Genre of the latest info reply; it names the genre file and picks the next genre.
     */
    private String currentGenre;
    //delay in seconds between genre downloads
    private int delay = 10;
    /**
     * Set only while downloadFeaturedRMRMixes issues the featured requests; onMixInfoReceived
     * reads it to choose the featured file over a genre file.
     */
    private boolean featuredDownload = false;

    /**
     * Number of info replies the current genre still waits for. Example: 5 unsaved ids give 5, and
     * one explicit mix skipped lowers it to 4.
     */
    private int genreMaxCount = 0;

    public static boolean getIsServiceRunning() {
        return isServiceRunning;
    }

    /**
     * With RTC_WAKEUP the alarm fires even if the device is asleep. With delay 10, the next
     * genre's start comes about ten seconds after this instance stops itself.
     */
    private void setAlarm(final int seconds, String nextGenreString) {
        AlarmManager alaramMan = (AlarmManager) Ifit.appRoot.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, seconds);
        alaramMan.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), scheduleIntent(nextGenreString));
        super.stopSelf();
    }

    /**
     * Extras play no part in PendingIntent matching, so the first getService finds any earlier
     * pending start of this service. Cancelling it lets the new one carry the fresh genre name.
     */
    private PendingIntent scheduleIntent(String nextGenreString) {
        Intent startIntent = new Intent(Ifit.appRoot, QuameVioMixDownloaderService.class);
        PendingIntent.getService(Ifit.appRoot, 0, startIntent, 0).cancel();
        startIntent.putExtra(NEXT_GENRE_INTENT_EXTRA, nextGenreString);
        return PendingIntent.getService(Ifit.appRoot, 0, startIntent, 0);
    }

    /**
     * True when more than a week has passed since the stored sync time, which is in milliseconds
     * (under the name lastSyncSeconds). With no sync file the stored time is 0, so the check passes.
     */
    private boolean checkLongerThanWeek() {
        long currentTime = Ifit.model().getCurrentTime();
        currentTime -= loadTimeToSyncFromFile();
        // Example: a sync eight days ago leaves about 691,200,000 ms, which is more than
        // 604,800,000, so the sync proceeds.
        LogManager.i("RMR", String.format("Last time sync was greater than a week %b", currentTime > secondsInAWeek * 1000));
        return currentTime > secondsInAWeek * 1000;
    }

    /**
     * Turns the free playlist ids into id-only RMRMix objects and keeps those missing from the
     * featured file. It requests info for each one, then requests House's id list, which starts
     * the genre chain.
     */
    public void downloadFeaturedRMRMixes() {
        if (isServiceRunning)
            return;

        isServiceRunning = true;

        //first download the featured mixes
        featuredDownload = true;
        //downloads and saves the featured DJ mixes to SD card
        String[] rmrMixIdsToFetch = AccountServiceWorker.getQuameVioFreePlaylists();

        List<RMRMix> existingMixes = new ArrayList<>();
        if (rmrMixIdsToFetch != null) {
            for (String mixId : rmrMixIdsToFetch) {
                // An empty id ends the loop; only the ids before it are kept in existingMixes.
                if (mixId.equals("")) {
                    rmrMixIdsToFetch = Global.RMR_MIX_IDS;
                    break;
                }
                RMRMix mix = new RMRMix();
                // A non-numeric id throws NumberFormatException here, and nothing in this method
                // catches it.
                mix.setMixId(Integer.parseInt(mixId));
                existingMixes.add(mix);
            }
        }

        // With no ids collected this list is empty, no info is requested, and only the House
        // request follows.
        List<RMRMix> mixesToGetInfo = compareMixIdsToFile("featured_rmr_mixes.json", existingMixes);
        mRMRMixesToSave = new ArrayList<>();

        mQuameVioTasks = new QuameVioTasks(mRMRTaskListener);

        for (RMRMix mix : mixesToGetInfo) {
            mQuameVioTasks.getMixInfo("", mix.getMixId());
        }

        // The House request below goes out whatever the featured results turn out to be.
        featuredDownload = false;
        mQuameVioTasks.getExistingMixesByGenre("House");
    }

    /**
     * Used on alarm starts, where the genre comes from the intent extra.
     */
    private void downloadRMRMixes(String genre) {
        if (mQuameVioTasks == null)
            mQuameVioTasks = new QuameVioTasks(mRMRTaskListener);

        //downloads and saves mixes from the given genre to SD card
        mQuameVioTasks.getExistingMixesByGenre(genre);
    }

    /**
     * Returns the new mixes whose ids are absent from the saved JSON list, matched by id alone.
     * Example: saved ids 1 and 2 with new ids 2 and 3 give [3]. A missing file or a null parse
     * returns newMixes whole; a read or parse exception returns whatever was collected before it.
     */
    private List<RMRMix> compareMixIdsToFile(String relativePath, List<RMRMix> newMixes) {
        LogManager.i("RMR_Compare","comparing mixes for " + relativePath);
        List<RMRMix> mixIdsToDownload = new ArrayList<>();
        //first see if they are saved in the file
        File fileToRead = new File(Ifit.model().getBasePath() + "quamevio/" + relativePath);

        if (!fileToRead.exists()) //we want to save if the file doesnt exist
            return newMixes;
        else
            LogManager.i("RMR_Compare","file for " + relativePath + " does exist");


        FileInputStream inputStream = null;
        BufferedReader bufferedReader = null;

        try {
            inputStream = new FileInputStream(fileToRead);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            List<RMRMix> savedMixes = gson.fromJson(bufferedReader, new TypeToken<List<RMRMix>>() {}.getType());

            //check the mix file for the newMixId and if it isnt there add it to the array
            if (savedMixes != null) {
                for (RMRMix newMix : newMixes) {
                    boolean found = false;
                    for (RMRMix savedMix : savedMixes) {
                        if (newMix.getMixId() == (savedMix.getMixId())) {
                            found = true;
                            LogManager.i("RMR_Compare", newMix.getMixId() + " is the same as " + savedMix.getMixId());
                            break;
                        }
                    }
                    if (!found) {
                        LogManager.i("RMR_Compare", newMix.getMixId() + " was not found on file, adding it to list for download");
                        mixIdsToDownload.add(newMix);
                    }
                }
            } else {
                //nothing readable on file, so every mix still needs downloading
                return newMixes;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mixIdsToDownload;
    }

    /**
     * Replaces quamevio/sync with the given time as JSON; loadTimeToSyncFromFile reads it back for
     * the week check.
     */
    private void saveLastTimeMixesSyncToFile(final long currentTime) {
        TimeLastSynced time = new TimeLastSynced(currentTime);
        String mixAsString = gson.toJson(time);
        LogManager.i("RMR", mixAsString);
        File file = new File(Ifit.model().getBasePath() + "quamevio/sync");

        if (file.exists()) {
            file.delete();
        }

        try {
            // createNewFile is false when the file already exists, so isFile lets the write go
            // ahead in that case too.
            if (file.createNewFile() || file.isFile()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(mixAsString.getBytes());
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges mixesToSave onto the list already saved at mixDirectory, reading it on the calling
     * thread, and rewrites the whole JSON on Ifit.pool. Duplicates are kept out only by
     * compareMixIdsToFile, which filters the ids before their info is requested.
     */
    private void saveRMRMixesToFile(final List<RMRMix> mixesToSave, final String mixDirectory, final String imageDirectory) {
        //first look for the previous mix ids
        List<RMRMix> currentArray = loadRMRMixesFromFile(mixDirectory);


        String mixAsString;
        if (currentArray != null) {
            // A null from loadRMRMixesFromFile means no file exists, so only the new mixes are
            // written.
            currentArray.addAll(mixesToSave);
            mixAsString = gson.toJson(currentArray);
        } else {
            mixAsString = gson.toJson(mixesToSave);
        }

        // The runnable needs an effectively final reference to the JSON text.
        final String toSave = mixAsString;

        Runnable save = new Runnable() {
            @Override
            public void run() {
                File file = new File(Ifit.model().getBasePath() + "quamevio/" + mixDirectory);
                File dir = new File(Ifit.model().getBasePath() + "quamevio/" + imageDirectory);
                // listFiles gives null for a missing folder; the loop below runs only when
                // isDirectory is true.
                File[] files = dir.listFiles();

                // Images are removed only when the JSON file already existed, so every save after
                // the first clears each file in the image folder. Genre files all share
                // genre_rmr_images/.
                if (file.exists()) {
                    file.delete();
                    if (dir.isDirectory()) {
                        for (File f : files) {
                            if (f.isFile())
                                f.delete();
                        }
                    }
                }

                try {
                    //if the parent files are not created then create them
                    if (file.getParentFile() != null) {
                        // Creates quamevio and any subfolder such as genres/ before the first
                        // write.
                        file.getParentFile().mkdirs();
                    }

                    if (file.createNewFile() || file.isFile()) {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        outputStream.write(toSave.getBytes());
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The next save reads this file on the main thread: it is not read half-written.
        Ifit.pool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (MIX_FILES) {
                    save.run();
                }
            }
        });
    }


    /**
     * Walks a fixed genre order; each step sets an alarm, and setAlarm stops this instance. A
     * genre outside the list matches no branch, so no alarm is set and isServiceRunning stays
     * true.
     */
    private void checkForNextGenre(String currentGeneratedGenre) {
        if ("House".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Rock");
        } else if ("Rock".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Pop");
        } else if ("Pop".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Country");
        } else if ("Country".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Hip-hop");
        } else if ("Hip-hop".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "80s");
        } else if ("80s".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Dubstep");
        } else if ("Dubstep".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Latin House");
        } else if ("Latin House".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Oldies");
        } else if ("Oldies".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Drum and Bass");
        } else if ("Drum and Bass".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Christian Rock");
        } else if ("Christian Rock".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "90s");
        } else if ("90s".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Seasonal");
        } else if ("Seasonal".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Classical");
        } else if ("Classical".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "Reggae");
        } else if ("Reggae".equalsIgnoreCase(currentGeneratedGenre)) {
            setAlarm(delay, "R&B");
        } else if ("R&B".equalsIgnoreCase(currentGeneratedGenre)) {
            // Recording the time makes checkLongerThanWeek refuse later starts for the next seven
            // days.
            saveLastTimeMixesSyncToFile(Ifit.model().getCurrentTime());
            isServiceRunning = false;
        }
    }


    /**
     * Example: "Night Run" in "featured_rmr_images/" reads
     * quamevio/featured_rmr_images/NightRun.jpg. decodeFile returns null when the file is missing
     * or cannot be decoded.
     */
    public static Bitmap loadMixImageFromFile(String mixName, String imageDirectory) {
        File imageFile = new File(Ifit.model().getBasePath() + "quamevio/" + imageDirectory + mixName.replace(" ", "").trim() + ".jpg");
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    }

    /**
     * When the file is missing, this starts the service and returns an empty list at once, so the
     * caller must read again later. When the file exists, the parsed result is returned as Gson
     * gives it.
     */
    public static List<RMRMix> loadRMRMixesFromFileOrDownloadFromService(String relativePath) {
        Gson gson = new Gson();
        List<RMRMix> mixesToReturn = new ArrayList<>();

        File fileToRead = new File(Ifit.model().getBasePath() + "quamevio/" + relativePath);

        if (!fileToRead.exists()) {
            //download mixes file
            Ifit.getAppContext().startService(new Intent(Ifit.getAppContext(), QuameVioMixDownloaderService.class));
        } else {
            try {
                String mixesAsString = Utils.readFileToString(fileToRead);
                mixesToReturn = gson.fromJson(mixesAsString, new TypeToken<List<RMRMix>>() {
                }.getType());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mixesToReturn;
    }

    /**
     * Returns 0 when the file is missing or cannot be read, and 0 makes checkLongerThanWeek pass.
     */
    private long loadTimeToSyncFromFile() {
        File fileToRead = new File(Ifit.model().getBasePath() + "quamevio/sync");

        if (!fileToRead.exists())
            return 0;

        try {
            String mixesAsString = Utils.readFileToString(fileToRead);
            TimeLastSynced timeLastSynced = gson.fromJson(mixesAsString, TimeLastSynced.class);
            return timeLastSynced.getLastSyncSeconds();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null only when the file is missing, which saveRMRMixesToFile uses to write the new
     * list alone. A read error yields an empty list.
     */
    public static List<RMRMix> loadRMRMixesFromFile(String relativePath) {
        List<RMRMix> mixesToReturn = new ArrayList<>();

        File fileToRead = new File(Ifit.model().getBasePath() + "quamevio/" + relativePath);

        if (!fileToRead.exists())
            return null;

        try {
            String mixesAsString;
            // Holding the lock around the read waits out any save running on the pool, so the text
            // is never half written.
            synchronized (MIX_FILES) {
                mixesAsString = Utils.readFileToString(fileToRead);
            }
            mixesToReturn = gson.fromJson(mixesAsString, new TypeToken<List<RMRMix>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mixesToReturn;
    }

    /**
     * The name is given to the IntentService's worker thread.
     */
    public QuameVioMixDownloaderService() {
        super("QuameVioDownloaderService");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time. A null intent does nothing.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (!checkLongerThanWeek()) {
            LogManager.i("RMR", "It hasn't been longer than a week since the last sync.");
            return;
        } else {


            if (intent != null) {
                if (intent.getExtras() != null) {
                    // If extras exist but lack this key, the genre passed on is null.
                    String locationExtra = intent.getExtras().getString(NEXT_GENRE_INTENT_EXTRA);
                    if (!Ifit.isRunningWorkout() && Ifit.model().internetConnected())
                        downloadRMRMixes(locationExtra);
                } else {
                    if (!Ifit.isRunningWorkout() && Ifit.model().internetConnected())
                        downloadFeaturedRMRMixes();
                }
            }
        }
    }

    /**
     * Only the genre-id, recommended-mix and mix-info callbacks act; the others are empty.
     */
    private QuameVioTaskListener mRMRTaskListener = new QuameVioTaskListener() {
        @Override
        public void onDjReceived(RMRDj djResponse) {

        }

        @Override
        public void onDjIdsReceived(List<String> djIds) {

        }

        // Sets genreMaxCount before requesting info, so onMixInfoReceived knows when the genre is
        // complete. If every id is already saved, the chain moves straight to the next genre.
        @Override
        public void onExistingGenreMixesReceived(String genre, List<String> mixIds) {
            List<RMRMix> newMixes = new ArrayList<>();
            for (String mixId : mixIds) {
                RMRMix mix = new RMRMix();
                mix.setMixId(Integer.parseInt(mixId));
                newMixes.add(mix);
            }

            // Genre files live under genres/, named after the genre, such as genres/Rock.json.
            List<RMRMix> mixesNeedingInfo = compareMixIdsToFile("genres/" + genre + ".json", newMixes);

            genreMaxCount = mixesNeedingInfo.size();

            if (mixesNeedingInfo.size() <= 0) {
                checkForNextGenre(genre);
                return;
            }

            for (RMRMix mix : mixesNeedingInfo) {
                mQuameVioTasks.getMixInfo(genre, mix.getMixId());
            }
        }

        @Override
        public void onMixIdsReceived(List<String> mixIds) {

        }

        @Override
        public void onUserInfoReceived(RMRUser rmrUser) {

        }

        // Requests info for each recommended id with an empty genre, as the featured mixes are
        // requested.
        @Override
        public void onRecommendedMixesReceived(List<String> rmrMixList) {
            for (String mixId : rmrMixList) {
                mQuameVioTasks.getMixInfo("", Integer.parseInt(mixId));
            }
        }

        @Override
        public void onMyMixesReceived(List<RMRMix> myMixes) {

        }

        @Override
        public void onMixRatingReceived(RMRMixRating rating) {

        }

        // Collects each reply and decides whether the featured or the genre list is complete. A
        // genre save also schedules the next genre.
        @Override
        public void onMixInfoReceived(String genre, QuameVioWrapper rmrWrapper, boolean isFeaturedMixes) {
            currentGenre = genre;

            if (mRMRMixesToSave == null)
                mRMRMixesToSave = new ArrayList<>();

            // With explicit content off, each explicit mix lowers the number of replies this genre
            // waits for. Such a mix is not added.
            if (!Ifit.model().getUserSettings().getRmrExplicitContentEnabled() && rmrWrapper.getaMix().isMixExplicitLyrics()) {
                //if there is explicit content then we decrement the genreMaxCount
                genreMaxCount--;
            } else {
                mRMRMixesToSave.add(rmrWrapper.getaMix());
            }

            //featured mixes are saved once at least three have been received
            if (mRMRMixesToSave.size() >= 3 && featuredDownload) {
                saveRMRMixesToFile(mRMRMixesToSave, "featured_rmr_mixes.json", "featured_rmr_images/");
                featuredDownload = false;
                mRMRMixesToSave.clear();
            } else if (mRMRMixesToSave.size() >= genreMaxCount && !featuredDownload) {
                saveRMRMixesToFile(mRMRMixesToSave, "genres/" + currentGenre + ".json", "genre_rmr_images/");
                mRMRMixesToSave.clear();
                checkForNextGenre(currentGenre);
            }
        }
    };

    /**
     * Gson's shape of the sync file. The field name is the JSON key, so renaming it changes the
     * file format.
     */
    private class TimeLastSynced {
        private long lastSyncSeconds;

        TimeLastSynced(long lastSyncSeconds) {
            this.lastSyncSeconds = lastSyncSeconds;
        }

        long getLastSyncSeconds() {
            return lastSyncSeconds;
        }

        public void setLastSyncSeconds(long lastSyncSeconds) {
            this.lastSyncSeconds = lastSyncSeconds;
        }
    }
}

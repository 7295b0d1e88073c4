/*
 * Fills in the workout ids on a machine manifest by asking the server about each workout name.
 * Running the task with a manifest calls collectWorkoutIds off the main thread. That method sends
 * each item's name and the machine part number to a GET endpoint, then takes the sixth path
 * segment of the workout url in the JSON reply. A non-empty result replaces the item's workoutId,
 * and the updated manifest is stored on the model. findWorkoutIdFromWorkoutName does a single
 * lookup on the caller's thread.
 */
package com.solmelia.android.util.converters;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;
import com.solmelia.android.service.responseobject.wpl.converter.response.WplNameToWorkoutIdResponse;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WplNameToWorkoutIdConverter extends AsyncTask<MachineManifest, Void, Void> {
    /**
     * Read once at construction, so every lookup made by this task uses that part number.
     */
    private String partNumber;

    public WplNameToWorkoutIdConverter() {
        partNumber = Ifit.machine().getPartNumber();
    }

    public static class WorkoutIdParser {
        // Convert the WPL to a workoutid. 
        public static String getWorkoutIdFromUrl(String workoutName, String partNumber) throws MalformedURLException, IOException {
            // With no internet connection, no request is made and "" is returned, which callers
            // treat as "no id found".
            if (Ifit.model().internetConnected()) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // Uri.encode keeps spaces or slashes in a workout name within one path segment.
                String urlString = Global.getHost() + "/workouts/get/"  + Uri.encode(workoutName) + "/" + partNumber;
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                int responseCode = urlConnection.getResponseCode();
                // Any status other than 200 or 202 falls through to return "".
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuffer workout = new StringBuffer();
                    String inputLine;
                    while ((inputLine = in.readLine()) != null)
                        workout.append(inputLine);
                    in.close();
                    WplNameToWorkoutIdResponse wplNameToWorkoutIdResponse = gson.fromJson(workout.toString(), WplNameToWorkoutIdResponse.class);

                    return parseUrl(wplNameToWorkoutIdResponse.workout.url);
                }
            }
            return "";
        }

        // The workout id is the sixth path segment of the workout url
        private static String parseUrl(String workoutUrl) {
            String[] workoutUrlSplit = workoutUrl.split("/");
            for(String stringInUrl : workoutUrlSplit){
                Log.d("WPLTONAME", stringInUrl);
            }
            if (workoutUrlSplit.length > 5) {
                return workoutUrlSplit[5];
            }
            return "";
        }
    }

    private void collectWorkoutIds(MachineManifest machineManifest) {
        for (MachineManifestWorkoutSection machineManifestWorkoutSection : machineManifest.workouts) {
            for (MachineManifestWorkoutItem machineManifestWorkoutItem : machineManifestWorkoutSection.items) {
                // Any exception is caught per item, so a failed lookup for one workout does not
                // stop the rest.
                try {
                    String workoutIdFromServer = WorkoutIdParser.getWorkoutIdFromUrl(machineManifestWorkoutItem.name, partNumber);
                    // An empty result leaves the item's existing workoutId unchanged.
                    if (!workoutIdFromServer.equals("")) {
                        machineManifestWorkoutItem.workoutId = workoutIdFromServer;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The manifest is stored even if every lookup failed, in which case it keeps its original
        // ids.
        Ifit.model().setMachineManifest(machineManifest);
    }

    public String findWorkoutIdFromWorkoutName(String workoutName) {
        String workoutId;
        try {
            // Reads the part number fresh at each call instead of using the value captured when
            // the task was built.
            workoutId = WorkoutIdParser.getWorkoutIdFromUrl(workoutName, Ifit.machine().getPartNumber());
        } catch (IOException e) {
            workoutId = "";
            e.printStackTrace();
        }
        return workoutId;
    }

    @Override
    protected Void doInBackground(MachineManifest... machineManifests) {
        // Only the first manifest argument is processed; any others are ignored.
        collectWorkoutIds(machineManifests[0]);
        return null;
    }
}

package com.solmelia.android.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.solmelia.android.service.requestObject.CrashLog;
import com.solmelia.android.service.requestObject.EncryptRequestBody;
import com.solmelia.android.service.requestObject.EncryptedOauthTokenRequestBody;
import com.solmelia.android.service.requestObject.RMRUsageBody;
import com.solmelia.android.service.requestObject.SegmentWorkoutEventBody;
import com.solmelia.android.service.responseobject.ChallengeResponseObject;
import com.solmelia.android.service.responseobject.ChallengeStatusResponseObject;
import com.solmelia.android.service.responseobject.GeoIpResponse;
import com.solmelia.android.service.responseobject.WorkoutOfTheDayResponse;
import com.solmelia.android.service.responseobject.streetview.StreetViewPoints;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Calls to the account REST API: sign-in token and user, challenges, workout of the day, music
 * usage, street view points, analytics events and crash logs. The API proxy comes from
 * ServiceClient, which Ifit points at the deployment's REST base; its converter hands bodies over
 * as strings, so requests are sent and answers read as JSON text here. Calls that return a value
 * are synchronous (run them off the UI thread) and give null on any failure, unless they say
 * otherwise; calls without a result are sent in the background.
 */
public class AccountServiceWorker {

    private static final String TAG = "AccountServiceWorker";

    private static final Gson GSON = new Gson();

    public static class RmrUsageResponse {
        public boolean success;
        /** Minutes of music listened to in the month. */
        public String minutes;
    }

    public static class LowerCaseUserNameResponse {
        public boolean success;
        /** The user name as the account stores it (lower case). */
        public String lusername;
    }

    public static class CardioMachineResponse {
        public boolean success;
        public String brand;
    }

    static class AccessTokenResponse {
        @SerializedName("access_token")
        public String accessToken;
    }

    /** The sign-in credentials; sent only in encrypted form. */
    static class CredentialsBody extends EncryptRequestBody {
        public String username;
        public String password;

        CredentialsBody(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public String encryptBody() {
            return encryptString(convertToJson(this));
        }
    }

    interface AccountApi {
        @POST("/oauth/token")
        String getAccessToken(@Body String body);

        @GET("/user")
        String getUser(@Query("access_token") String accessToken);

        @GET("/user/lowercase-username")
        String getLowerCaseUserName(@Query("username") String username);

        @GET("/geoip")
        String getGeoLocation(@Query("ip") String ip);

        @GET("/cardio-machine")
        String getCardioMachine(@Query("part_number") String partNumber);

        @GET("/workout-of-the-day")
        String getWorkoutOfTheDay(@Query("type") String type, @Query("access_token") String accessToken);

        @GET("/challenges")
        String getChallenges(@Query("workout_id") String workoutId, @Query("access_token") String accessToken);

        @GET("/challenges/{challenge}/statuses")
        String getChallengeStatuses(@Path("challenge") String challenge, @Query("segments") int segments,
                @Query("access_token") String accessToken);

        @GET("/rmr/usage")
        String getRmrUsage(@Query("year") int year, @Query("month") int month,
                @Query("access_token") String accessToken);

        @POST("/rmr/usage")
        void sendRmrUsage(@Query("year") int year, @Query("month") int month,
                @Query("access_token") String accessToken, @Body String body, Callback<String> callback);

        @GET("/music/free-playlists")
        String getFreePlaylists();

        @GET("/streetview/points")
        String getStreetViewPoints(@Query("workout_id") String workoutId);

        @POST("/segment/workout-event")
        void sendWorkoutEvent(@Body String body, Callback<String> callback);

        @POST("/crash-log")
        Response sendCrashLog(@Body String body);
    }

    /** Logs the outcome of a call sent in the background. */
    private static class LoggingCallback implements Callback<String> {
        private final String call;

        LoggingCallback(String call) {
            this.call = call;
        }

        @Override
        public void success(String result, Response response) {
            Log.d(TAG, call + " sent");
        }

        @Override
        public void failure(RetrofitError error) {
            Log.e(TAG, call + " failed: " + error.getMessage());
        }
    }

    private static AccountApi api() {
        return api(ServiceClient.getInstance());
    }

    private static AccountApi api(ServiceClient client) {
        return client == null ? null : client.getClient(AccountApi.class);
    }

    private static <T> T parse(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.e(TAG, "Unreadable answer: " + e.getMessage());
            return null;
        }
    }

    /** The body that carries an encrypted request: {"encryptedRequestBody": "..."}. */
    private static String encryptedBody(String encrypted) {
        return GSON.toJson(new EncryptedOauthTokenRequestBody(encrypted));
    }

    /**
     * Signs in with a user name (or email) and password.
     *
     * @return the access token, or null when the credentials are refused or the call fails
     */
    public static String getAccessToken(String username, String password) {
        AccountApi api = api();
        String encrypted = new CredentialsBody(username, password).encryptBody();
        if (api == null || encrypted == null) {
            return null;
        }
        try {
            AccessTokenResponse response = parse(api.getAccessToken(encryptedBody(encrypted)),
                    AccessTokenResponse.class);
            if (response == null || response.accessToken == null || response.accessToken.length() == 0) {
                return null;
            }
            return response.accessToken;
        } catch (RetrofitError e) {
            Log.e(TAG, "Sign-in failed: " + e.getMessage());
            return null;
        }
    }

    /** The signed-in user's account. */
    public static UserResponse getUser(String accessToken) {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getUser(accessToken), UserResponse.class);
        } catch (RetrofitError e) {
            Log.e(TAG, "User request failed: " + e.getMessage());
            return null;
        }
    }

    public static LowerCaseUserNameResponse sendUsernameForCaseConversion(String username) {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getLowerCaseUserName(username), LowerCaseUserNameResponse.class);
        } catch (RetrofitError e) {
            Log.e(TAG, "User name request failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The country and position of an address.
     *
     * @param ip the address, or "" for the address the request comes from
     */
    public static GeoIpResponse getGeoLocationByIp(String ip) {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getGeoLocation(ip), GeoIpResponse.class);
        } catch (RetrofitError e) {
            Log.e(TAG, "Geo location request failed: " + e.getMessage());
            return null;
        }
    }

    /** The brand of the machine with this part number. */
    public static CardioMachineResponse getCardioMachine(String partNumber) {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getCardioMachine(partNumber), CardioMachineResponse.class);
        } catch (RetrofitError e) {
            Log.e(TAG, "Cardio machine request failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Today's workout for this kind of machine. Never null: a failed call gives a response whose
     * success is false.
     *
     * @param type "run" or "cycle"
     * @param accessToken the user's token, or "" for the free workout
     */
    public static WorkoutOfTheDayResponse getWorkoutOfTheDay(String type, String accessToken) {
        WorkoutOfTheDayResponse response = null;
        AccountApi api = api();
        if (api != null) {
            try {
                response = parse(api.getWorkoutOfTheDay(type, accessToken), WorkoutOfTheDayResponse.class);
            } catch (RetrofitError e) {
                Log.e(TAG, "Workout of the day request failed: " + e.getMessage());
            }
        }
        return response != null ? response : new WorkoutOfTheDayResponse();
    }

    /** The challenges that use this workout. */
    public static List<ChallengeResponseObject> getChallengeByWorkoutId(String accessToken, String workoutId) {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getChallenges(workoutId, accessToken),
                    new TypeToken<List<ChallengeResponseObject>>() {}.getType());
        } catch (RetrofitError e) {
            Log.e(TAG, "Challenge request failed: " + e.getMessage());
            return null;
        }
    }

    /** The latest status of every challenger in a challenge. */
    public static List<ChallengeStatusResponseObject> getChallengerStatuses(String accessToken,
            String competitionToken, int totalSegments) {
        AccountApi api = api();
        if (api == null || competitionToken == null) {
            return null;
        }
        try {
            return parse(api.getChallengeStatuses(competitionToken, totalSegments, accessToken),
                    new TypeToken<List<ChallengeStatusResponseObject>>() {}.getType());
        } catch (RetrofitError e) {
            Log.e(TAG, "Challenge status request failed: " + e.getMessage());
            return null;
        }
    }

    /** The minutes of music the user listened to in a month (month 1 to 12). */
    public static RmrUsageResponse getRmrUsageStats(ServiceClient client, String accessToken, int year, int month) {
        AccountApi api = api(client);
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getRmrUsage(year, month, accessToken), RmrUsageResponse.class);
        } catch (RetrofitError e) {
            Log.e(TAG, "Music usage request failed: " + e.getMessage());
            return null;
        }
    }

    /** Adds minutes of music listened to the user's month (month 1 to 12), in the background. */
    public static void sendRMRTimeListenedToThisSession(ServiceClient client, String accessToken, int year,
            int month, int minutes) {
        AccountApi api = api(client);
        if (api == null) {
            return;
        }
        api.sendRmrUsage(year, month, accessToken, GSON.toJson(new RMRUsageBody(minutes)),
                new LoggingCallback("Music usage"));
    }

    /** The ids of the free music mixes. */
    public static String[] getQuameVioFreePlaylists() {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            return parse(api.getFreePlaylists(), String[].class);
        } catch (RetrofitError e) {
            Log.e(TAG, "Free playlist request failed: " + e.getMessage());
            return null;
        }
    }

    /** The street view points along a map workout. */
    public static StreetViewPoints getStreetViewPoints(String workoutId) {
        AccountApi api = api();
        if (api == null) {
            return null;
        }
        try {
            StreetViewPoints points = parse(api.getStreetViewPoints(workoutId), StreetViewPoints.class);
            return points == null || points.points == null ? null : points;
        } catch (RetrofitError e) {
            Log.e(TAG, "Street view points request failed: " + e.getMessage());
            return null;
        }
    }

    /** Sends a workout start or end event, encrypted, in the background. */
    public static void sendSegmentWorkoutEvent(SegmentWorkoutEventBody body) {
        AccountApi api = api();
        String encrypted = body == null ? null : body.encryptBody();
        if (api == null || encrypted == null) {
            return;
        }
        api.sendWorkoutEvent(encryptedBody(encrypted), new LoggingCallback("Workout event"));
    }

    /**
     * Uploads a crash log.
     *
     * @param encryptedLog the encrypted log ({@link CrashLog#encryptBody()})
     * @return the HTTP status of the answer, or -1 when there was none
     */
    public static int sendCrashLog(String encryptedLog) {
        AccountApi api = api();
        if (api == null || encryptedLog == null) {
            return -1;
        }
        try {
            return api.sendCrashLog(encryptedBody(encryptedLog)).getStatus();
        } catch (RetrofitError e) {
            Log.e(TAG, "Crash log upload failed: " + e.getMessage());
            return e.getResponse() != null ? e.getResponse().getStatus() : -1;
        }
    }
}

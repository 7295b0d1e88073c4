/*
 * Wraps asynchronous web-service tasks and relays each successful result to the
 * QuameVioTaskListener given at construction. Each method builds a task with the application
 * context and an anonymous TaskListener, then calls execute(), so results arrive later through
 * callbacks. Most failure and cancel callbacks are empty, so on failure the listener simply hears
 * nothing. Login chains calls: postLoginUserTask either registers the user or fetches user info.
 * The user-info success saves the id and name to RMRPreferences and sends the local
 * "logged_in_event" that QuameVioController listens for.
 */
package com.solmelia.android.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.interfaces.QuameVioTaskListener;
import com.solmelia.android.vo.QuameVioWrapper;
import com.quamevio.access.models.RMRDj;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.models.RMRMixRating;
import com.quamevio.access.models.RMRUser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.GetDjInfoTask;
import com.quamevio.access.tasks.GetExcludedMixesTask;
import com.quamevio.access.tasks.GetExistingDjsTask;
import com.quamevio.access.tasks.GetExistingMixesIdsByGenreTask;
import com.quamevio.access.tasks.GetExistingMixesIdsTask;
import com.quamevio.access.tasks.GetMixInfoTask;
import com.quamevio.access.tasks.GetMixRatingTask;
import com.quamevio.access.tasks.GetMyMixesTask;
import com.quamevio.access.tasks.GetRecommendedMixesIdsTask;
import com.quamevio.access.tasks.GetUserInfoTask;
import com.quamevio.access.tasks.PostLoginUserTask;
import com.quamevio.access.tasks.PostUserRegistration;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class QuameVioTasks {

    /**
     * Receives every success result except getExcludedMixes, which writes to preferences instead.
     */
    QuameVioTaskListener mQuameVioTaskListener;

    public QuameVioTasks(QuameVioTaskListener quameVioTaskListener) {
        mQuameVioTaskListener = quameVioTaskListener;
    }

    /***** ------------ DJ TASKS  ------------ *****/
    public void getRmrDj(int djId) {
        // On success the listener gets the RMRDj; failure or cancellation produces no callback at
        // all.
        new GetDjInfoTask(Ifit.getAppContext(), new TaskListener<RMRDj>() {

            @Override
            public void onTaskSuccess(RMRDj rmrDj) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onDjReceived(rmrDj);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, djId).execute();
    }

    public void getRmrDjs() {
        // Delivers the DJ ids as strings; failure or cancellation is silent.
        new GetExistingDjsTask(Ifit.getAppContext(), new TaskListener<List<String>>() {
            @Override
            public void onTaskSuccess(List<String> stringList) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onDjIdsReceived(stringList);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }).execute();
    }

    public void getExistingMixesIds() {
        // Delivers all mix ids as strings; failure or cancellation is silent.
        new GetExistingMixesIdsTask(Ifit.getAppContext(), new TaskListener<List<String>>() {
            @Override
            public void onTaskSuccess(List<String> stringList) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onMixIdsReceived(stringList);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }).execute();
    }

    /**
     * genre must be non-null, since contains() is called on it directly.
     */
    public void getExistingMixesByGenre(final String genre) {
        // Encode characters the genre query can't carry as-is
        String encodedGenre = genre;
        // Only spaces and ampersands are replaced; other characters pass unchanged. For example,
        // "Hip Hop & Soul" becomes "Hip%20Hop%20%26%20Soul".
        if (encodedGenre.contains(" ")) {
            encodedGenre = encodedGenre.replace(" ", "%20");
        }
        if (encodedGenre.contains("&")) {
            encodedGenre = encodedGenre.replace("&", "%26");
        }

        Log.i("RMR:GENRE_SEARCH", "Starting search for " + genre + " mixes.");
        new GetExistingMixesIdsByGenreTask(Ifit.getAppContext(), new TaskListener<List<String>>() {
            @Override
            public void onTaskSuccess(List<String> stringList) throws IOException, XmlPullParserException {
                Log.d("LONGHAUL", "onTaskSuccess returned from rmr.jar");
                // The unencoded genre is returned with the ids so the caller can match results to
                // the name it asked for.
                mQuameVioTaskListener.onExistingGenreMixesReceived(genre, stringList);
            }

            @Override
            public void onTaskFailure(Exception e) {
                // This is one of only two failure callbacks that log anything.
                Log.d("LONGHAUL", "onTaskFailure returned from rmr.jar\n\n" +
                        e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onTaskCancelled() {
                Log.d("LONGHAUL", "onTaskCanceled returned from rmr.jar\n\n");
            }
        }, encodedGenre).execute();
    }

    /*** -------- MIX TASKS ------- ***/
    public void getMixInfo(String genre, int mixId) {
        // Copied into a final local so the anonymous listener can capture it.
        final String requestedGenre = genre;
        new GetMixInfoTask(Ifit.getAppContext(), new TaskListener<RMRMix>() {
            @Override
            public void onTaskSuccess(RMRMix rmrMix) throws IOException, XmlPullParserException {
                // The raw RMRMix is wrapped before delivery and always reported with false as the
                // third argument.
                QuameVioWrapper quameVioWrapper = new QuameVioWrapper(rmrMix);
                mQuameVioTaskListener.onMixInfoReceived(requestedGenre, quameVioWrapper, false);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, mixId).execute();
    }

    /**
     * Delivers the rating object for the given mix id; failure or cancellation is silent.
     */
    public void getMixRating(int mixId) {
        new GetMixRatingTask(Ifit.getAppContext(), new TaskListener<RMRMixRating>() {
            @Override
            public void onTaskSuccess(RMRMixRating rmrMixRating) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onMixRatingReceived(rmrMixRating);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, mixId).execute();
    }

    /**
     * user must be non-null; its subscription downloads are read on the calling thread before the
     * task runs.
     */
    public void getMyMixes(RMRUser user) {
        new GetMyMixesTask(Ifit.getAppContext(), new TaskListener<List<RMRMix>>() {
            @Override
            public void onTaskSuccess(List<RMRMix> rmrMixList) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onMyMixesReceived(rmrMixList);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, user.getSubscriptionsDownloads()).execute();
    }

    /**
     * Passes the workout id to the task and delivers the recommended mix ids as strings.
     */
    public void getRecommendMixesIds(int workoutId) {
        new GetRecommendedMixesIdsTask(Ifit.getAppContext(), new TaskListener<List<String>>() {
            @Override
            public void onTaskSuccess(List<String> stringList) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onRecommendedMixesReceived(stringList);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, workoutId).execute();
    }

    /***** ------------ USER INFO ------------- *****/
    public void getUserInfo(int userId, final Context context) {
        // The task and preferences use the application context, while the broadcast uses the
        // caller's context. The listener is notified before the id and username are saved and
        // before the login broadcast is sent.
        new GetUserInfoTask(Ifit.getAppContext(), new TaskListener<RMRUser>() {
            @Override
            public void onTaskSuccess(RMRUser rmrUser) throws IOException, XmlPullParserException {
                Log.d("REPLAY", "login success");
                mQuameVioTaskListener.onUserInfoReceived(rmrUser);
                RMRPreferences.setUserId(Ifit.getAppContext(), String.valueOf(rmrUser.getUserId()));
                RMRPreferences.setUsername(Ifit.getAppContext(), rmrUser.getUsername());

                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction("logged_in_event");
                broadcastIntent.putExtra("logged_in", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
            }

            @Override
            public void onTaskFailure(Exception e) {
                Log.d("REPLAY", "login failure");
            }

            @Override
            public void onTaskCancelled() {

            }
        }, userId).execute();
    }

    /**
     * Static, so it needs no listener instance; the excluded ids go straight into RMRPreferences.
     */
    public static void getExcludedMixes() {
        new GetExcludedMixesTask(Ifit.getAppContext(), new TaskListener<List<String>>() {
            @Override
            public void onTaskSuccess(List<String> mixList) throws IOException, XmlPullParserException {
                RMRPreferences.setExcludedMixes(Ifit.getAppContext(), mixList);
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }).execute();
    }

    /**
     * Routes on the returned id: -102 leads to registration with the same credentials, -1 does
     * nothing, and any other value is fetched as a user. For example, 42 calls getUserInfo(42,
     * context). A null result would throw during unboxing.
     */
    public void postLoginUserTask(final String username, final String ifitUserId, final Context context) {
        Log.d("abcd", username + " " + ifitUserId);
        PostLoginUserTask task = new PostLoginUserTask(Ifit.getAppContext(), new TaskListener<Integer>() {
            @Override
            public void onTaskSuccess(Integer userId) throws IOException, XmlPullParserException {
                if (userId == -102) {
                    postUserRegistration(username, ifitUserId);
                } else if (userId != -1) {
                    getUserInfo(userId, context);
                }
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, username, ifitUserId);

        task.setPassword("<RMR_PASSWORD>");
        task.execute();
    }

    /**
     * Saves the same preferences as getUserInfo but sends no "logged_in_event", so
     * QuameVioController hears nothing from this path.
     */
    public void postUserRegistration(String username, String ifitUserId) {
        Log.d("abcd", username + " " + ifitUserId);
        new PostUserRegistration(Ifit.getAppContext(), new TaskListener<RMRUser>() {
            @Override
            public void onTaskSuccess(RMRUser userObject) throws IOException, XmlPullParserException {
                mQuameVioTaskListener.onUserInfoReceived(userObject);
                RMRPreferences.setUserId(Ifit.getAppContext(), String.valueOf(userObject.getUserId()));
                RMRPreferences.setUsername(Ifit.getAppContext(), userObject.getUsername());
            }

            @Override
            public void onTaskFailure(Exception e) {

            }

            @Override
            public void onTaskCancelled() {

            }
        }, username, ifitUserId).execute();
    }

    public void postAddUserMixTask() {

    }
}

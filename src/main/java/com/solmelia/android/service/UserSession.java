/*
 * Keeps the signed-in user's session in one process-wide object whose fields mirror a private
 * SharedPreferences file, including a JSON list of linked users and the id of the one that is
 * active. getInstance attaches the latest Context and reloads from the file. The reload and write
 * helpers do all of the storage. getActiveUser resolves the active user either to the signed-in
 * user's own fields or to an entry in the linked list. Weight is stored in kilograms as a float,
 * and the static helpers convert it to pounds with a fixed factor.
 */
package com.solmelia.android.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton session backed by the "com.solmelia.android.sdk.PREFS" preferences file. Most getters
 * reload every field from prefs, and every setter writes every field back, so prefs hold the real
 * state. In-memory values are overwritten on each read.
 */
public class UserSession {

    /**
     * This object is created lazily on the first getInstance call and then reused, with its
     * context replaced by each later caller.
     */
    private static UserSession instance;

    private boolean mIsPremium = false;

    /**
     * This flag is kept only in memory and is never written to prefs. Only clearUserSession sets
     * it, so it lasts as long as this object does.
     */
    private boolean mRecentlyCleared = false;

    private Context context;
    //region Constants
    public static final String TAG = "UserSession";
    /**
     * This is the fallback weight when the stored kilograms value is 0. For example, getWeightKgs
     * then returns 185 / 2.20462 ≈ 83.91.
     */
    public static final int DEFAULT_USER_WEIGHT_LBS = 185;
    public static final double KG_TO_LB_CONVERSTION_FACTOR = 2.20462;

    private String mAccessToken;

    private String mUserName;
    private String mName;
    private String mUserHash;
    private String mUserId;
    private String mFacebookToken;
    private String mGoogleAccessToken;
    /**
     * Held as a float because prefs store a float, so setWeightKg narrows its double argument.
     */
    private float mKilograms;
    /**
     * A direct write to this field is not persisted until some setter calls writeToSharedPrefs,
     * and any getter's reload overwrites it before that.
     */
    public String mUserEquipment;

    /**
     * This cached result of getActiveUser is not persisted, and setActiveUser drops it.
     */
    private LinkedUser mActiveUser;
    /**
     * An empty id, which is the prefs default, means the signed-in user is the active one.
     */
    private String mActiveUserId;
    /**
     * Persisted as a Gson JSON array under "linked_users", and rebuilt as a new list on every
     * reload.
     */
    private List<LinkedUser> mLinkedUsers;

    public static final String PREFS_TOKEN_KEY = "token";
    public static final String PREFS_USERNAME_KEY = "user_name";
    public static final String PREFS_NAME_KEY = "name";
    public static final String PREFS_HASH_KEY = "hash";
    public static final String PREFS_ID_KEY = "id";
    public static final String PREFS_FACEBOOK_TOKEN = "facebook_token";
    public static final String PREFS_GOOGLE_PLUS_CODE = "google_plus_token";
    public static final String PREFS_PREMIUM_KEY = "premium";
    public static final String PREFS_KILOGRAMS_KEY = "kilograms";
    public static final String PREFS_USER_EQUIPMENT = "user_equipment";
    public static final String PREFS_LINKED_USERS = "linked_users";
    public static final String PREFS_ACTIVE_USER_ID = "active_user_id";
    public static final String PREFS_CUSTOM_API = "custom_api";

    /**
     * Persisted like the other fields, but getCustomApi returns it without reloading.
     */
    private String mCustomApi;
//endregion

    public static class LinkedUser {
        /**
         * Gson serializes these fields by their Java names into the linked-users JSON, so renaming
         * a field stops existing stored entries from filling it.
         */
        private String mUserName;
        private String mName;
        private String mUserId;
        private String mAccessToken;
        private double mWeightKgs;

        public LinkedUser(String userName, String name, String userId, String accessToken, double weightKgs) {
            mUserName = userName;
            mName = name;
            mUserId = userId;
            mAccessToken = accessToken;
            mWeightKgs = weightKgs;
        }

        public void setWeightKgs(double weight) {
            mWeightKgs = weight;
        }

        /**
         * Delegates to the full constructor with a weight of 0.
         */
        public LinkedUser(String userName, String name, String userId, String accessToken) {
            this(userName, name, userId, accessToken, 0);
        }

        public double getWeightKgs() {
            return mWeightKgs;
        }
        public String getAccessToken() {
            return mAccessToken;
        }

        public String getName() {
            return mName;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getUserName() {
            return mUserName;
        }
    }

    //region Getters and Setters
    private UserSession() {
    }

    public static UserSession getInstance(Context context) {
        if (null == instance) {
            instance = new UserSession();
        }
        instance.context = context;
        // The reload runs on every call, so the returned object always holds what the preferences
        // file currently contains.
        instance.readFromSharedPrefs();
        return instance;
    }

    public String getAccessToken() {
        // Each getter reloads first, so it returns the value last committed to prefs and not a
        // value left only in memory.
        readFromSharedPrefs();
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        // Each setter writes every field back, not just the one it changed, with one commit.
        writeToSharedPrefs();
    }

    public String getUserId() {
        readFromSharedPrefs();
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
        writeToSharedPrefs();
    }

    public String getUserHash() {
        readFromSharedPrefs();
        return mUserHash;
    }

    public void setUserHash(String userHash) {
        mUserHash = userHash;
        writeToSharedPrefs();
    }

    public String getFacebookToken() {
        readFromSharedPrefs();

        return mFacebookToken;
    }

    public void setFacebookToken(String token) {
        mFacebookToken = token;
        writeToSharedPrefs();
    }

    public String getGoogleAccessToken() {
        readFromSharedPrefs();

        return mGoogleAccessToken;
    }

    public void setGoogleAccessToken(String token) {
        mGoogleAccessToken = token;
        writeToSharedPrefs();
    }

    public String getUserEquipment() {
        readFromSharedPrefs();

        return mUserEquipment;
    }

    public void setUserEquipment(String equipment){
        mUserEquipment = equipment;
        writeToSharedPrefs();
    }

    public List<LinkedUser> getLinkedUsers() {
        readFromSharedPrefs();
        return mLinkedUsers;
    }

    public void setLinkedUsers(List<LinkedUser> linkedUsers) {
        mLinkedUsers = linkedUsers;
        writeToSharedPrefs();
    }

    public LinkedUser getActiveUser() {
        readFromSharedPrefs();
        // A cached user is reused only when its user id is empty. Otherwise the result is
        // recomputed from the freshly reloaded fields.
        if (mActiveUser != null && mActiveUser.getUserId().length() == 0){
            return mActiveUser;
        }

        // The active session may be the currently logged in user or a linked user
        if (mActiveUserId.equals(mUserId) || mActiveUserId == null || mActiveUserId.length() <= 0) {
           mActiveUser = new LinkedUser(mUserName, mName, mUserId, mAccessToken, mKilograms);
           return mActiveUser;
        } else {
            // A linear scan keeps the first linked user whose id matches. If none matches, the
            // method falls through and returns null.
            for (LinkedUser linkedUser : mLinkedUsers) {
                if (linkedUser.getUserId().equals(mActiveUserId)) {
                    mActiveUser = linkedUser;
                    return mActiveUser;
                }
            }
        }

        return null;
    }

    public void setActiveUser(String userId) {
        mActiveUserId = userId;
        // Clearing the cache makes the next getActiveUser call resolve the new id.
        mActiveUser = null; // Will recompute active user next get
        writeToSharedPrefs();
    }

    public String getName() {
        readFromSharedPrefs();

        return mName;
    }

    public void setName(String name) {
        mName = name;
        writeToSharedPrefs();
    }

    public String getUserName() {
        readFromSharedPrefs();
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
        writeToSharedPrefs();
    }

    public void setCustomApi(String customApi) {
        mCustomApi = customApi;
        writeToSharedPrefs();
    }

    public String getCustomApi() {
        // No reload happens here, so the value is whatever the last reload or setCustomApi left.
        return mCustomApi;
    }

    public boolean getRecentlyCleared(){
        return mRecentlyCleared;
    }

    // Clears all user data
    public void clearUserSession() {
        // Each setter commits on its own, so clearing performs a dozen separate writes. The Google
        // token and the custom API value are not reset.
        setAccessToken("");
        setUserName("");
        setName("");
        setUserHash("");
        setUserId("");
        setFacebookToken("");
        setIsPremium(false);
        // A weight of 0 makes both weight getters return the 185 lb default.
        setWeightKg(0);
        setUserEquipment("");
        // An empty list is stored as a missing key and is read back as a new empty list.
        setLinkedUsers(new ArrayList<LinkedUser>());
        setActiveUser("");
        // The flag is set after all the writes and is not part of what gets persisted.
        mRecentlyCleared = true;
        writeToSharedPrefs();
    }

    //endregion

    public boolean isAuthenticated() {
        // Only the in-memory token is checked, without a reload, so the result reflects the last
        // read or set.
        return mAccessToken != null && mAccessToken.length() > 0;
    }

    private void readFromSharedPrefs() {
        // Any exception is printed and swallowed. Fields assigned before the failure keep their
        // new values, and later fields keep their old ones. A null context fails before any field
        // is read.
        try {
            SharedPreferences prefs = context.getSharedPreferences("com.solmelia.android.sdk.PREFS",
                    Context.MODE_PRIVATE);
            mAccessToken = prefs.getString(PREFS_TOKEN_KEY, "");
            mUserId = prefs.getString(PREFS_ID_KEY, "");
            mUserHash = prefs.getString(PREFS_HASH_KEY, "");
            mUserName = prefs.getString(PREFS_USERNAME_KEY, "");
            mName = prefs.getString(PREFS_NAME_KEY, "");
            mIsPremium = prefs.getBoolean(PREFS_PREMIUM_KEY, false);
            mKilograms = prefs.getFloat(PREFS_KILOGRAMS_KEY, 0);
            mFacebookToken = prefs.getString(PREFS_FACEBOOK_TOKEN, "");
            mGoogleAccessToken = prefs.getString(PREFS_GOOGLE_PLUS_CODE, "");
            mUserEquipment = prefs.getString(PREFS_USER_EQUIPMENT, "");
            mCustomApi = prefs.getString(PREFS_CUSTOM_API, "");

            // A null default lets an absent key be told apart from stored JSON.
            String linkedUserString = prefs.getString(PREFS_LINKED_USERS, null);
            if (linkedUserString == null) {
                mLinkedUsers = new ArrayList<>();
            } else {
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds LinkedUser objects
                // rather than generic maps.
                Type type = new TypeToken<ArrayList<LinkedUser>>() {}.getType();
                mLinkedUsers = gson.fromJson(linkedUserString, type);
            }
            mActiveUserId = prefs.getString(PREFS_ACTIVE_USER_ID, "");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void writeToSharedPrefs() {
        try {
            SharedPreferences prefs = context.getSharedPreferences("com.solmelia.android.sdk.PREFS",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(PREFS_TOKEN_KEY, mAccessToken);
            prefsEditor.putString(PREFS_ID_KEY, mUserId);
            prefsEditor.putString(PREFS_HASH_KEY, mUserHash);
            prefsEditor.putString(PREFS_USERNAME_KEY, mUserName);
            prefsEditor.putString(PREFS_NAME_KEY, mName);
            prefsEditor.putBoolean(PREFS_PREMIUM_KEY, mIsPremium);
            prefsEditor.putFloat(PREFS_KILOGRAMS_KEY, mKilograms);
            prefsEditor.putString(PREFS_FACEBOOK_TOKEN, mFacebookToken);
            prefsEditor.putString(PREFS_GOOGLE_PLUS_CODE, mGoogleAccessToken);
            prefsEditor.putString(PREFS_USER_EQUIPMENT, mUserEquipment);

            String serializedUsers = null;
            // A null or empty list is written as null, and putString with null removes the key.
            if (mLinkedUsers != null && !mLinkedUsers.isEmpty()) {
                Gson gson = new Gson();
                serializedUsers = gson.toJson(mLinkedUsers);
            }
            prefsEditor.putString(PREFS_LINKED_USERS, serializedUsers);
            prefsEditor.putString(PREFS_ACTIVE_USER_ID, mActiveUserId);
            prefsEditor.putString(PREFS_CUSTOM_API, mCustomApi);
            // The commit writes synchronously on the calling thread.
            prefsEditor.commit();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setIsPremium(boolean isPremium) {
        mIsPremium = isPremium;
        writeToSharedPrefs();
    }

    public boolean isPremium() {
        readFromSharedPrefs();
        return mIsPremium;
    }

    public void setWeightKg(double kilograms) {
        mKilograms = (float) kilograms;
        writeToSharedPrefs();
    }

    public double getWeightKgs() {
        readFromSharedPrefs();
        // A stored 0 means no weight is set. Otherwise the stored float is widened and returned as
        // is.
        return mKilograms == 0 ? LBToKG(DEFAULT_USER_WEIGHT_LBS) : mKilograms;
    }

    public double getWeightLbs() {
        readFromSharedPrefs();
        // For example, a stored 80 kg gives 80 × 2.20462 ≈ 176.37 lb.
        return mKilograms == 0 ? DEFAULT_USER_WEIGHT_LBS : KGToLBs(mKilograms);
    }

    //region Conversion Methods

    public static double KGToLBs(double kg) {
        // Multiplies by pounds per kilogram, so 1 kg gives 2.20462 lb.
        return kg * KG_TO_LB_CONVERSTION_FACTOR;
    }

    /**
     * Divides by the same factor, the inverse of KGToLBs.
     */
    public static double LBToKG(double lb) {
        return lb / KG_TO_LB_CONVERSTION_FACTOR;
    }
    //endregion
}

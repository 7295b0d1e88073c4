package com.quamevio.access.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static accessors over one private SharedPreferences file. A missing string key reads back as an
 * empty string, and a missing subscription level reads back as 1.
 */
public class RMRPreferences {

   public final static String USER_ID = "user_id";

   public final static String USER_NAME = "username";

   public final static String EXCLUDED_MIX_IDS = "excluded_mix_ids";

   public final static String API_USER_NAME = "api_user_name";

   public final static String API_PASSWORD = "api_password";

   public final static String SUBSCRIPTION_LEVEL = "subscription_level";

   public final static String API_SAMPLE_ID = "api_sample_id";

   /**
    * @param context
    *           used to call getSharedPreferences
    * @return The settings stored in {@link android.content.SharedPreferences}
    */
   protected static SharedPreferences getSettings(Context context)
   {
      // This file name must stay the same as in getSettingsEditor, or writes made through the
      // editor would not be seen by these reads.
      return context.getSharedPreferences("rmr_preferences_external", Context.MODE_PRIVATE);
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @return The settings Editor
    */
   protected static Editor getSettingsEditor(Context context)
   {
      return context.getSharedPreferences("rmr_preferences_external", Context.MODE_PRIVATE).edit();
   }

   /**
    * @param context
    *           used to call getSharedPrefereces
    * @return The Api Password
    */
   public static String getApiPassword(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      String passwd = prefs.getString(RMRPreferences.API_PASSWORD, "");
      return passwd;
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @return The Api Sample ID
    */
   public static String getApiSampleId(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      String sampleId = prefs.getString(RMRPreferences.API_SAMPLE_ID, "");
      return sampleId;
   }

   /**
    * @param context
    *           used to call getSharedPrefereces
    * @return The Api User name
    */
   public static String getApiUserName(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      String userName = prefs.getString(RMRPreferences.API_USER_NAME, "");
      return userName;
   }

   /**
    * @param context
    *           used to call getSharedPrefereces
    * @return The excluded mixes
    */
   public static List<String> getExcludedMixes(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      // A missing key and a stored empty string both give the empty-list branch below.
      String excludedMixStr = prefs.getString(RMRPreferences.EXCLUDED_MIX_IDS, "");
      // The empty result is a growable ArrayList, but a non-empty result comes from Arrays.asList
      // and is fixed-size, so callers must not add to or remove from it.
      List<String> excludedMixes = new ArrayList<String>();

      if (excludedMixStr == null || excludedMixStr.equals(""))
      {
         // do nothing
      }
      else
      {
         // split drops trailing empty pieces but keeps inner ones: "4,9," gives [4, 9] and "4,,9"
         // gives [4, "", 9]. An id containing a comma comes back as two ids.
         excludedMixes = Arrays.asList(excludedMixStr.split(","));
      }

      return excludedMixes;
   }

   /**
    * @param context
    *           used to call getSharedPrefereces
    * @return The User id
    */
   public static String getUserId(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      String userId = prefs.getString(RMRPreferences.USER_ID, "");
      return userId;
   }

   /**
    * @param context
    *           used to call getSharedPrefereces
    * @return The username for this user
    */
   public static String getUserName(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      String userName = prefs.getString(RMRPreferences.USER_NAME, "");
      return userName;
   }

   public static int getSubscriptionLevel(Context context)
   {
      SharedPreferences prefs = getSettings(context);
      // The default 1 is returned whenever no level has been stored yet.
      int subLevel = prefs.getInt(RMRPreferences.SUBSCRIPTION_LEVEL, 1);
      return subLevel;
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @param apiPassword
    *           to store to preferences
    */
   public static void setApiPassword(Context context, String apiPassword)
   {
      Editor settingsEditor = getSettingsEditor(context);
      // commit() writes to disk before returning; its boolean result is ignored here and in the
      // other setters.
      settingsEditor.putString(RMRPreferences.API_PASSWORD, apiPassword).commit();
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @param sampleId
    *           to store to preferences
    */
   public static void setApiSampleId(Context context, String sampleId)
   {
      Editor settingsEditor = getSettingsEditor(context);
      settingsEditor.putString(RMRPreferences.API_SAMPLE_ID, sampleId).commit();
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @param apiUserName
    *           to store to preferences
    */
   public static void setApiUserName(Context context, String apiUserName)
   {
      Editor settingsEditor = getSettingsEditor(context);
      settingsEditor.putString(RMRPreferences.API_USER_NAME, apiUserName).commit();
   }

   /**
    * @param context
    *           used to call getSharedPrefereces
    * @param mixIds
    *           to store to preferences as a comma separated list
    */
   public static void setExcludedMixes(Context context, List<String> mixIds)
   {
      Editor settingsEditor = getSettingsEditor(context);

      StringBuilder sb = new StringBuilder();
      // A null list throws here, and nothing is written.
      for (String id : mixIds)
      {
         // The separator goes only between ids, so ["4","9"] is stored as "4,9". An empty list
         // stores "", which reads back as an empty list.
         if (sb.toString().length() > 0)
         {
            sb.append(",");
         }

         sb.append(id);
      }
      settingsEditor.putString(RMRPreferences.EXCLUDED_MIX_IDS, sb.toString()).commit();
   }

   public static void setSubscriptionLevel(Context context, int subscriptionLevel)
   {
      Editor settingsEditor = getSettingsEditor(context);
      settingsEditor.putInt(RMRPreferences.SUBSCRIPTION_LEVEL, subscriptionLevel).commit();
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @param userId
    *           to store to preferences
    */
   public static void setUserId(Context context, String userId)
   {
      Editor settingsEditor = getSettingsEditor(context);
      settingsEditor.putString(RMRPreferences.USER_ID, userId).commit();
   }

   /**
    * @param context
    *           used to call getSharedPreferences
    * @param aUserName
    *           to store to preferences
    */
   public static void setUsername(Context context, String aUserName)
   {
      Editor settingsEditor = getSettingsEditor(context);
      settingsEditor.putString(RMRPreferences.USER_NAME, aUserName).commit();
   }
   
}

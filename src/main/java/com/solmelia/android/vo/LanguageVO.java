/*
 * Pairs a language code such as "es_ES" with a display name, turns the code into a Locale and
 * applies a chosen language. restartApp saves the code in user settings and switches the default
 * and context locale. It then tries through reflection to push the locale into the system
 * configuration, shows a restart notice and ends the process two seconds later from a pool thread.
 * toString returns the display name, so the object can be shown directly wherever a string is
 * expected.
 */
package com.solmelia.android.vo;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class LanguageVO {
    
    public static final String RUSSIAN = "ru_RU";
    public static final String CHINESE = "zh_CN";
    public static final String JAPANESE = "ja_JA";

    public static final String SPANISH = "es_ES";
    public static final String PORTUGUESE = "pt_PT";
    public static final String POLISH = "pl_PL";
    public static final String FRENCH = "fr_FR";
    public static final String GERMAN = "de_DE";
    public static final String DUTCH = "nl_NL";
    public static final String ITALIAN = "it_IT";
    public static final String ENGLISH = "en_US";

    private String iso;
    private String name;

    public String getIso() {
        return iso;
    }

    public String getName() {
        return name;
    }

    public LanguageVO(String isoCode, String languageName) {
        this.iso = isoCode;
        this.name = languageName;
    }

    @Override
    public String toString() {
        return name;
    }
    
    /**
     * Splits on "_": "pt_PT" becomes language "pt" with country "PT". A code without "_" becomes a
     * language-only locale, and any parts after the second are ignored.
     */
    public Locale getLocale() {
        String[] parts = iso.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(iso);
        return locale;
    }

    public static void restartApp(LanguageVO selected, Context context) {
        Locale languageLocale = selected.getLocale();
        
        // The code is stored before any locale change, so the choice is kept even if the
        // reflective step below fails.
        UserSettingsVO settings = Ifit.model().getUserSettings();
        settings.setLanguage(selected.getIso());
        Ifit.model().setUserSettings(settings);

        // Set to current locale.
        Locale.setDefault(languageLocale);
        Configuration config = new Configuration();
        config.locale = languageLocale;
        context.getResources().updateConfiguration(config, null);        
        
        // Reaches the hidden ActivityManagerNative to update the device-wide configuration and
        // sets its userSetLocale flag. Any exception here is logged, and the method still goes on
        // to the notice and the kill.
        try {
        	Class<?> amnClass = Class.forName("android.app.ActivityManagerNative");

        	Method getDefault = amnClass.getMethod("getDefault");
        	getDefault.setAccessible(true);
        	Object amn = getDefault.invoke(amnClass);

        	Method getConfiguration = amnClass.getMethod("getConfiguration");
        	getConfiguration.setAccessible(true);
        	Configuration config1 = (Configuration) getConfiguration.invoke(amn);

        	Field userSetLocale = config1.getClass().getField("userSetLocale");
        	userSetLocale.setBoolean(config1, true);
        	config1.locale = languageLocale; 

        	Method updateConfiguration = amnClass.getMethod("updateConfiguration", Configuration.class);
        	updateConfiguration.setAccessible(true);
        	updateConfiguration.invoke(amn, config1);
        }
        catch (Exception e) {
        	LogManager.w("LOCALE", "Unable to set the locale. ");
        	e.printStackTrace();
        } 

        // Show toast to prompt user to restart app.
        Toast.makeText(context, R.string.language_change_restart, Toast.LENGTH_LONG).show();

        // Kill the process so the new locale takes effect on restart.
        Runnable killRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The two-second sleep runs on the pool thread, leaving the caller's thread
                    // free to show the toast before sendForceKillSignal runs.
                    Thread.sleep(2000);
                    
                    Ifit.model().sendForceKillSignal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Ifit.pool.execute(killRunnable);
    }
}

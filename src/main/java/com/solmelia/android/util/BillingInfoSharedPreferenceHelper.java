/*
 * Stores and reads a fixed set of billing fields as strings in one private SharedPreferences file,
 * through a single process-wide instance. Each write commits on its own. Each read returns an
 * empty string when the key has never been written.
 */
package com.solmelia.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class for retrieving user's stored billing information.
 */
public class BillingInfoSharedPreferenceHelper {
    /**
     * This is the name of the preferences file; the BILLING_ constants below are the keys inside
     * it, so renaming any of them orphans values already saved.
     */
    public static final String BILLING_PREFS = "billing_shared_prefs";
    public static final String BILLING_FIRSTNAME = "billing_first_name";
    public static final String BILLING_LASTNAME = "billing_last_name";
    public static final String BILLING_EMAIL = "billing_email";
    public static final String BILLING_CARD_TYPE = "billing_card_type";
    public static final String BILLING_MONTH = "billing_month";
    public static final String BILLING_YEAR = "billing_year";
    public static final String BILLING_ZIP = "billing_zip";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BillingInfoSharedPreferenceHelper billingInfoSharedPrefrenceHelper;
    private SharedPreferences sharedPreferences;
    Context context;

    /**
     * Only the context passed on the first call is kept; contexts from later calls are ignored.
     */
    public static BillingInfoSharedPreferenceHelper getInstance(Context context) {
        if (billingInfoSharedPrefrenceHelper == null) {
            billingInfoSharedPrefrenceHelper = new BillingInfoSharedPreferenceHelper(context);
        }
        return billingInfoSharedPrefrenceHelper;
    }

    private BillingInfoSharedPreferenceHelper(Context context) {
        this.context = context;
    }

    /**
     * Opened lazily on first access rather than in the constructor, then reused; MODE_PRIVATE
     * limits the file to this app.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(BILLING_PREFS, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    public void writeBillingFirstName(String firstname) {
        writeStringToPrefs(BILLING_FIRSTNAME, firstname);
    }

    /**
     * Every getter defaults to "", so an unset field and one saved as an empty string read back
     * the same.
     */
    public String getBillingFirstName() {
        return getSharedPreferences().getString(BILLING_FIRSTNAME, "");
    }

    public void writeBillingLastName(String lastname) {
        writeStringToPrefs(BILLING_LASTNAME, lastname);
    }

    public String getBillingLastname() {
        return getSharedPreferences().getString(BILLING_LASTNAME, "");
    }

    public void writeBillingEmail(String email) {
        writeStringToPrefs(BILLING_EMAIL, email);
    }

    public String getBillingEmail() {
        return getSharedPreferences().getString(BILLING_EMAIL, "");
    }

    public void writeBillingCardType(String cardType) {
        writeStringToPrefs(BILLING_CARD_TYPE, cardType);
    }

    public String getBillingCardType() {
        return getSharedPreferences().getString(BILLING_CARD_TYPE, "");
    }

    public void writeBillingMonth(String month) {
        writeStringToPrefs(BILLING_MONTH, month);
    }

    public String getBillingMonth() {
        return getSharedPreferences().getString(BILLING_MONTH, "");
    }

    public void writeBillingYear(String year) {
        writeStringToPrefs(BILLING_YEAR, year);
    }

    public String getBillingYear() {
        return getSharedPreferences().getString(BILLING_YEAR, "");
    }

    public void writeBillingZip(String zip) {
        writeStringToPrefs(BILLING_ZIP, zip);
    }

    public String getBillingZip() {
        return getSharedPreferences().getString(BILLING_ZIP, "");
    }

    /**
     * commit blocks until the value is written and returns whether it succeeded, but that boolean
     * is not passed back to the caller.
     */
    private void writeStringToPrefs(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

}

/*
 * Base class for registration form fragments. onAttach requires the host activity to implement
 * FormFlowController and keeps it in mFormFlowController for subclasses. Subclasses must implement
 * onFormSkipRequested. userHasRegistered stores a one-time registration flag in the default shared
 * preferences, and FormUpdate carries a form key, a success flag and field values.
 */
package com.solmelia.android.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.solmelia.android.interfaces.FormFlowController;

import java.util.Map;

/**
 *         Base fragment for forms used in the registration process
 */

public abstract class RegistrationFormBaseFragment extends Fragment {

    protected FormFlowController mFormFlowController;
    public static final String FORM_ID_KEY = "formId";
    private int formId;
    private static final String AUTH_SERVICE_TAG = "REGISTRATION_FORM_BASE.AUTH_SERVICE";

    public int getFormId() {
        return formId;
    }



    /**
     * Fragment lifecycle methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // A host that is not a FormFlowController fails at attach time, with a message naming
            // the activity's class.
            mFormFlowController = (FormFlowController) context;
        } catch (ClassCastException ce) {
            throw new ClassCastException("Activity " + context.getClass().getCanonicalName() + " must implement FormFlowController interface");
        }
    }

    /**
     * Abstract methods to be implemented by child classes.
     */
    public abstract void onFormSkipRequested();


    /**
     * This method will get the SharedPreferences for the fragment and save that
     * the user has registered for a future login.
     */
    protected void userHasRegistered() {
        try {
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(getActivity());

            // Writes the flag only when it is not yet set; commit writes it synchronously, and
            // repeat calls change nothing.
            if (!prefs.getBoolean("HAS_REGISTERED", false)) {
                Log.d("HAS_REGISTERED", "Setting registration to true in the shared prefs.");
                prefs.edit().putBoolean("HAS_REGISTERED", true).commit();
            }
        } catch (NullPointerException e) {
            // Reached when getActivity() is null, such as after detach, since the preference
            // lookup needs a context; the flag is then not stored.
            Log.e(getTag(), "NullPointerException in AuthenticationDialogFragment.setRegistration()." +
                    " Due to getting the SharedPreferences");
        }
    }

    public static class FormUpdate {
        public String formId;
        public boolean success;
        public Map<String, String> values;

        public FormUpdate(String key, boolean success, Map<String, String> vals) {
            // The key argument is stored as formId, so it identifies which form this update
            // belongs to.
            formId = key;
            this.success = success;
            values = vals;
        }
    }
}

package com.solmelia.android.validations;

import android.app.Activity;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Shows error messages as alert croutons at the top of the activity
 */
public class CroutonValidationFailedRenderer implements ValidationFailedRenderer {

    private Activity mActivity;

    public CroutonValidationFailedRenderer(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void showErrorMessage(ValidationResult possibleFailure) {
        // Croutons queue, so several failures show one after another.
        Crouton.makeText(mActivity, possibleFailure.getMessage(), Style.ALERT).show();
    }

    @Override
    public void clear() {
        // Removes this activity's croutons, showing or queued.
        Crouton.clearCroutonsForActivity(mActivity);
    }

}

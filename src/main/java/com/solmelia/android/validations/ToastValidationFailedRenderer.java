/*
 * Shows each failure as a long toast pinned to the top of the screen, built from the toast_alert
 * layout with the message put into its text view. Every toast shown is kept in a list so clear can
 * cancel any that are still visible and then forget them all.
 */
package com.solmelia.android.validations;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays error messages in popup dialogs
 */
public class ToastValidationFailedRenderer implements ValidationFailedRenderer {

    private List<Toast> mToasts = new ArrayList<>();

    private Activity mActivity;

    public ToastValidationFailedRenderer(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void showErrorMessage(ValidationResult possibleFailure) {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_alert,
                (ViewGroup) mActivity.findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(possibleFailure.getMessage());

        Toast toast = new Toast(mActivity);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        // Kept before show so a later clear can cancel it even while it is still on screen.
        mToasts.add(toast);
        toast.show();
    }

    @Override
    public void clear() {
        for (Toast toast : mToasts) {
            // cancel hides a toast that is showing or stops one that has not appeared yet.
            toast.cancel();
        }
        mToasts.clear();
    }

}

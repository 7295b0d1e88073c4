/*
 * Dialog showing a progress bar and a text label from a fixed layout, used as a busy indicator
 * while work runs.
 */
package com.solmelia.android.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class CustomDialogWithProgressBar extends Dialog {

    ProgressBar progressBar;
    private IfitTextView label;

    public CustomDialogWithProgressBar(Context context) {
        super(context, R.style.IfitDialog);
        setContentView(R.layout.dialog_rmr_buffering);
        // Views are bound once here, so setLabelText works before or after show.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        label = (IfitTextView) findViewById(R.id.label);
    }

    @Override
    public void show() {
        super.show();
        // Redraws the progress bar once the dialog is on screen.
        progressBar.invalidate();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setLabelText(String labelText) {
        label.setText(labelText);
    }
}

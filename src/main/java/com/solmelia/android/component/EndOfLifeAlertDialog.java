/*
 * Dialog telling the user that the machine has reached end of life. The message is filled with the
 * machine type in lowercase, and the okay button only notifies the listener.
 */
package com.solmelia.android.component;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class EndOfLifeAlertDialog extends Dialog {

    public interface EndOfLifeAlertDialogListener {
        void onDismissClicked();
    }
    /**
     * Stored, but the click handler uses the constructor parameter captured directly.
     */
    private EndOfLifeAlertDialogListener listener;

    public EndOfLifeAlertDialog(@NonNull Context context, final EndOfLifeAlertDialogListener listener) {
        super(context, R.style.IfitDialog);
        this.listener = listener;
        String machine = Ifit.machine().getMachineType().toLowerCase();
        setContentView(R.layout.end_of_life_dialog);

        IfitTextView okay = (IfitTextView) findViewById(R.id.okay);
        IfitTextView subTitle = (IfitTextView) findViewById(R.id.end_of_life_sub_title);
        // The string resource takes two format arguments, and both receive the same machine type.
        subTitle.setText(context.getString(R.string.end_of_life_message, machine, machine));
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog does not dismiss itself, so closing it is the listener's job; a null
               // listener makes this click throw a NullPointerException.
               listener.onDismissClicked();
            }
        });
    }
}

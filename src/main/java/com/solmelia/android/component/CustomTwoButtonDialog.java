/*
 * Confirmation dialog for clearing assets. Okay closes it, shows a progress dialog, runs an
 * AssetCleanupTask over every workout item in the machine manifest, and on completion restarts the
 * application and closes the progress dialog; cancel only closes it.
 */
package com.solmelia.android.component;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.util.AssetCleanupTask;
import com.solmelia.android.view.IfitTextView;

import java.util.List;

public class CustomTwoButtonDialog extends Dialog {

    public CustomTwoButtonDialog(@NonNull final Context context) {
        super(context, R.style.IfitDialog);

        setContentView(R.layout.dialog_clear_assets);
        IfitTextView okay = (IfitTextView) findViewById(R.id.okay);
        IfitTextView cancel = (IfitTextView) findViewById(R.id.cancel);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the constructor's context rather than this dialog, so it stays usable
                // after this dialog is dismissed.
                final CustomDialogWithProgressBar progress = new CustomDialogWithProgressBar(context);
                progress.setLabelText("Cleaning up assets");
                dismiss();
                progress.show();
                AssetCleanupTask task = new AssetCleanupTask(new AssetCleanupTask.AssetCleanupListener() {
                    @Override
                    public void onAssetCleanupComplete(boolean success) {
                        // The application restarts whether or not cleanup reported success.
                        IdleService.restartApplicationWithoutPendingIntent(true);
                        progress.dismiss();
                    }
                },true);
                // The whole item list is handed to the task as the single element of its varargs
                // array.
                task.execute(new List[]{Ifit.model().getMachineManifest().getAllWorkoutItems()});
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

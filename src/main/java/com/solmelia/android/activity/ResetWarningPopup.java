/*
 * Warning popup that keeps the soft keyboard hidden. Its cancel button calls Ifit.imStillHere and
 * then closes the popup. Each time it resumes, it records its class's canonical name in the shared
 * model as the activity being viewed.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

public class ResetWarningPopup extends Activity {

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.reset_warning_popup);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        (findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imStillHere is called before finish, so it runs while the popup is still the
                // current activity.
                Ifit.imStillHere();
                finish();
            }
        });
    }

    @Override
    protected void onResume(){
        // The activity name is recorded before super.onResume runs.
        Ifit.model().setCurrentlyViewedActivity(this.getClass().getCanonicalName());
        super.onResume();
    }
}

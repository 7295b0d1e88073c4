/*
 * Reuses the onboarding flow unchanged and, after the parent's onCreate, pauses playback if a
 * workout is running, logging that a login attempt caused it.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;

public class OnBoardingConsole extends OnBoardingActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Ifit.isRunningWorkout()) {
            LogManager.d("ONBOARDING_CONSOLE",
                    "Pausing workout because of a login attempt");
            Ifit.playback().pausePlayback(false);
        }
    }
}

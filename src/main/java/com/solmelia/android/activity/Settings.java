/*
 * Top-level settings menu, behind the passcode check of its base class. Four buttons share one
 * click listener that opens the matching sub-screen. Wireless is hidden when
 * Ifit.hasOrder66BeenExecuted() is true, and entertainment is shown only when the machine has
 * either form of entertainment. A gesture overlay opens the hidden settings screen when a drawn
 * gesture matches the raw gesture library well enough.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderAndSubtitleButton;
import com.solmelia.android.util.TextResizer;

import java.util.ArrayList;

/**
 * A class to display the top-level settings menu.
 */
public class Settings extends PasscodeProtectedActivity {

    /** The footer */
    private Footer footer;

    /** The equipment settings button */
    private HeaderAndSubtitleButton equipmentBtn;

    /** The maintenance settings button */
    private HeaderAndSubtitleButton maintenanceBtn;

    /** The wireless settings button */
    private HeaderAndSubtitleButton wirelessBtn;

    /** The entertainment settings button */
    private HeaderAndSubtitleButton entertainmentBtn;

    /**
     * Gesture library loaded from R.raw.gestures and queried on each gesture drawn on the overlay.
     */
    private GestureLibrary mLibrary;
    private GestureOverlayView gestureOverlay;
    /**
     * This is the bulk of the activity lifecycle. This is called when the
     * activity is originally created.
     * 
     * @param savedInstanceState
     *            The bundle containing screen state information. Typically not
     *            used.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablet-sized screens get the full layout; smaller ones use the 7-inch variant.
        setContentView(isTabletSize() ? R.layout.ifit_settings : R.layout.ifit_settings_7);

        footer = (Footer) findViewById(R.id.footer);

        equipmentBtn = (HeaderAndSubtitleButton) findViewById(R.id.equipment_settings);
        equipmentBtn.setOnClickListener(clickListener);

        wirelessBtn = (HeaderAndSubtitleButton) findViewById(R.id.wireless_settings);
        wirelessBtn.setOnClickListener(clickListener);

        // While Ifit.hasOrder66BeenExecuted() is true, the wireless button is removed from the
        // layout and onResume also hides the logout button.
        if (Ifit.hasOrder66BeenExecuted()){
            wirelessBtn.setVisibility(View.GONE);
        }

        maintenanceBtn = (HeaderAndSubtitleButton) findViewById(R.id.maintenance_settings);
        maintenanceBtn.setOnClickListener(clickListener);

        entertainmentBtn = (HeaderAndSubtitleButton) findViewById(R.id.entertainment_settings);
        entertainmentBtn.setOnClickListener(clickListener);
        entertainmentBtn
                .setVisibility((Ifit.machine().hasEntertainment() 
                        || (Ifit.machine().getMachineFeatures()
                        .hasMyeEntertainment()))
                        ? View.VISIBLE
                                : View.GONE);

        // Titles are registered with a TextResizer at 165 on tablets and 140 otherwise.
        // Entertainment is added only when its button is visible.
        final int fontSize = isTabletSize() ? 165 : 140;
        final TextResizer textResizer = new TextResizer(fontSize);
        textResizer.addTextView(equipmentBtn.title, maintenanceBtn.title);
        textResizer.addTextView(wirelessBtn.title, maintenanceBtn.title);
        textResizer.addTextView(maintenanceBtn.title, maintenanceBtn.title);
        if (entertainmentBtn.getVisibility() != View.GONE) {
            textResizer.addTextView(entertainmentBtn.title, entertainmentBtn.title);
        }
        
        mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
        mLibrary.load();
        gestureOverlay = (GestureOverlayView) findViewById(R.id.gesture_overlay); 
        gestureOverlay.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {  
                public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {  
                try
                {
                    // A match opens the hidden settings when the top prediction scores above 1.0,
                    // whichever gesture name it matched. An empty prediction list fails the size
                    // check and opens nothing.
                    ArrayList<Prediction> predictions = mLibrary.recognize(gesture);  
                    if (predictions.size() > 0 && predictions.get(0).score > 1.0) {  
                     Intent i = new Intent(Settings.this, IfitHiddenSettings.class);
                     startActivity(i);
                    }
                }
                catch (java.lang.IndexOutOfBoundsException e){
                    // An index error here only prints its stack trace, and the overlay stays
                    // usable.
                    e.printStackTrace();
                }

                }
                }); 
    }

    /**
     * The on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Footer state is refreshed on every resume so that it reflects changes made in the
        // sub-screens.
        footer.updateButtonsStatuses();
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
    }
    
    /**
     * The ClickListener.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {

            // Routes by the clicked button's id. Entertainment opens EntertainmentSettings with
            // FRAGMENT_KEY 2 on Mye machines and the plain Entertainment screen otherwise, and
            // unknown ids do nothing.
            switch (view.getId()) {
            case R.id.equipment_settings:
                startActivity(new Intent(Settings.this, Equipment.class));
                break;
            case R.id.maintenance_settings:
                startActivity(new Intent(Settings.this, Maintenance.class));
                break;
            case R.id.wireless_settings:
                startActivity(new Intent(Settings.this, WifiSettingsWindows.class));
                break;
            case R.id.entertainment_settings:
                if (!Ifit.machine().getMachineFeatures().hasMyeEntertainment()) {
                    startActivity(new Intent(Settings.this, Entertainment.class));
                } else {
                    Intent intent = new Intent(Settings.this, EntertainmentSettings.class);
                    intent.putExtra(EntertainmentSettings.FRAGMENT_KEY, 2);
                    startActivity(intent);
                }
                break;
            default:
                break;
            }

        }
    };
}

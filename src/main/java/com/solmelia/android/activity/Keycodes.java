/*
 * Shows a rolling log of physical console button presses. A machine listener registered in
 * onCreate passes only key-press events to newKeyCode. newKeyCode appends a formatted line to an
 * in-memory list capped at 100 entries, redraws the whole list into a text view and scrolls to the
 * bottom. The listener is removed again in onDestroy, and the back button does nothing while this
 * screen is open.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This activity displays all of the current physical button hits on the console.
 * 
 */
public class Keycodes extends IfitActivity {
    private Footer footer;

    private TextView keycodesPressedText;
    private ScrollView scroller;

    /**
     * Display lines, oldest first; newKeyCode drops the oldest entry whenever the count passes
     * 100.
     */
    private List<String> keysList = new ArrayList<String>();

    /**
     * Overridden without calling super, so the system back action never runs on this screen.
     */
    @Override
    public void onBackPressed() {
        // disable back button
    }

    /**
     * Every callback except onKeyPress is a no-op, so only key presses reach the display.
     */
    private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
        @Override
        public void onTorqueOffsetChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onTorqueChange() {
            // Ignore
        }

        @Override
        public void onSpeedChange() {
            // Ignore
        }

        @Override
        public void onRpmChange() {
            // Ignore
        }

        @Override
        public void onWattsChange() {
            // Ignore
        }

        @Override
        public void onDistanceChanged() {
            // Ignore
        }

        @Override
        public void onCalibrate(int newValue) {
            // Ignore
        }

        @Override
        public void onConsoleLiftChange(int newValue) {
            // Ignore
        }

        @Override
        public void onConsoleTiltChange(int newValue) {
            // Ignore
        }

        @Override
        public void onInclineResistanceChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onCalWattsRpmChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onVerticalMetersChanged() {
            // Ignore
        }

        @Override
        public void onCalibrateWattsChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onMessage(int messageType, String message) {
            // Ignore
        }

        @Override
        public void onMachineLifeCycleEvent(int stateEvent) {
            // Ignore
        }

        @Override
        public void onManifestSettingChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onKeyPress(int keyCode) {
            newKeyCode(keyCode);
        }

        @Override
        public void onBiometricEventChange(int newValue) {
            // Ignore
        }

        @Override
        public void onBroadcastVisionValueChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onSafetyKeyChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onProximityFenceChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onFrontGearChanged(int newValue) {
            // Ignore
        }

        @Override
        public void onRearGearChanged(int newValue) {
            // Ignore
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.keycodes);

        this.footer = (Footer) findViewById(R.id.footer);
        // The logout button is shown only while Ifit.hasOrder66BeenExecuted() returns false.
        this.footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

        keycodesPressedText = (TextView) findViewById(R.id.keycodesPressedText);
        scroller = (ScrollView) findViewById(R.id.keycodesScroller);

        // Paired with the removal in onDestroy, so the listener, which holds a reference to this
        // activity and its views, is unregistered when the activity goes away.
        Ifit.machine().addListener(machineListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        footer.updateButtonsStatuses();
    }

    @Override
    protected void onDestroy() {
        // The null check skips removal when no machine object is available at destroy time.
        if (Ifit.machine() != null) {
            Ifit.machine().removeListener(machineListener);
        }

        super.onDestroy();
    }

    /**
     * Rebuilds the entire text from keysList on every press rather than appending to the view, so
     * the trimmed oldest line disappears from the screen too.
     */
    private void newKeyCode(int keyCode) {
        String keyValue = MachineKeys.getKeyValue(keyCode);

        // The code is padded to 12 characters so the names line up; for example, keyCode 7 becomes
        // "KeyCode:  7" followed by 11 spaces and then "Name:  " plus the looked-up name.
        keysList.add("KeyCode:  " + fitStr(String.valueOf(keyCode), 12) + "Name:  " + keyValue);
        // The check runs after the add, so the list briefly holds 101 entries and settles back to
        // 100.
        if (keysList.size() > 100) {
            keysList.remove(0);
        }
        String data = "";
        for (Iterator i = keysList.iterator(); i.hasNext();) {
            String keysListEntry = (String) i.next();
            data += keysListEntry + "\n";
        }

        this.keycodesPressedText.setText(data);
        // Posted rather than called directly so the scroll runs after the view has laid out the
        // new text; scrolling immediately could stop short of the newest line.
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.fullScroll(View.FOCUS_DOWN);
            }
        });

    }

    /**
     * Right-pads with spaces up to size and never truncates: "7" with size 12 gains 11 spaces, and
     * a value of 12 or more characters comes back unchanged.
     */
    private String fitStr(String value, int size) {
        int length = value.length();

        for (int i = length; i < size; i++) {
            value += " ";
        }

        return value;
    }

}

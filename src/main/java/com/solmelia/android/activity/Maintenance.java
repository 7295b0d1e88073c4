/*
 * Runs the maintenance screen. It shows device and server details, opens other maintenance
 * screens, and handles custom server IP entry, factory reset, incline calibration and a gesture
 * that switches the deployment. onCreate sets up the views according to the machine's features and
 * to Ifit.hasOrder66BeenExecuted, then registers machineListener. onResume refreshes the club
 * token and the info labels. Incline calibration starts from beginBtn, which arms a timeout and
 * asks the machine to calibrate. The machine reports its state back through
 * handleCalibrateIncline, and a timeout or a failure both end in onCalibrateInclineFailed.
 * onDestroy stops the timeout scheduler and removes the listener.
 */
package com.solmelia.android.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.constant.Global;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Maintenance extends IfitActivity {
    private static final String IP_ADDRESS_SEPARATOR = ".";

    /**
     * Read as seconds by the schedule call in beginBtn, so calibration gets 300 s (five minutes)
     * before it is reported as failed.
     */
    private static final int CALIBRATE_INCLINE_TIMEOUT = 300;

    /**
     * Ids passed to showDialog and matched in onCreateDialog. With managed dialogs the platform
     * calls onCreateDialog once per id and reuses the result, so text typed into the custom IP
     * fields is still there when the dialog reopens.
     */
    private static final int CUSTOM_IP_DIALOG = 0;
    private static final int FACTORY_RESET_DIALOG = 1;

    private Footer footer;

    private IfitTextView macAddressTxt;

    private IfitTextView ipAddressTxt;

    private IfitTextView versionTxt;

    private IfitTextView firmwareVersionTxt;

    private IfitTextView brainboardVersionTxt;

    private IfitButton firmwareUpdateButton;

    private IfitTextView clubTokenTxt;

    private TextView serverTxt;

    private TextView serverLabel;

    private TextView ipAddressLabel;

    private IfitButton calibrateWatts;

    private IfitButton addClubTokenButton;

    private IfitButton calibrateInclineBtn;

    private View calibrateInclineBox;

    private IfitTextView calibrateInclinePopup;

    private IfitButton cancelBtn;

    private IfitButton beginBtn;

    private IfitTextView clubTitle;

    /**
     * Progress dialog for incline calibration. It is assigned only when the machine reports state
     * 1, so when other states arrive it can be null or a dialog from an earlier run.
     */
    private ProgressDialog dialog;

    /**
     * A single thread runs the calibration timeouts. shutdownNow in onDestroy drops any pending
     * timeout so it cannot fire after the screen is gone.
     */
    private final ScheduledExecutorService calibrateTimeoutScheduler = Executors
            .newScheduledThreadPool(1);

    /**
     * Handle of the most recently scheduled timeout. It is cancelled when the machine reports
     * state 0 or 2.
     */
    protected ScheduledFuture calibrateTimeoutHandle;

    /**
     * Set only when hasOrder66BeenExecuted is false; otherwise this field and gestureOverlay stay
     * null.
     */
    private GestureLibrary mLibrary;

    private GestureOverlayView gestureOverlay;

    /**
     * Walks every interface and its addresses in the order they are enumerated, and returns the
     * text form of the first address that is not loopback. On a device with several interfaces,
     * the result therefore depends on that order and can be an IPv6 address. Returns an empty
     * string when no address qualifies or when listing the interfaces throws.
     */
    private String getLocalIpAddress() {
        try {

            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();

                Enumeration enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr
                            .nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }

            }
        } catch (SocketException e) {
            Log.e("IfitActivity",
                            e.getClass().getCanonicalName()
                            + " caught in Maintenance.getLocalIpAddress()");
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance);

        footer = (Footer) findViewById(R.id.footer);

        firmwareUpdateButton = (IfitButton) findViewById(R.id.firmwareUpdateButton);

        macAddressTxt = (IfitTextView) findViewById(R.id.mac_address_text);
        ipAddressTxt = (IfitTextView) findViewById(R.id.ip_address_text);
        versionTxt = (IfitTextView) findViewById(R.id.version_text);
        firmwareVersionTxt = (IfitTextView) findViewById(R.id.firmware_version_text);
        brainboardVersionTxt = (IfitTextView) findViewById(R.id.brainboard_version_text);
        serverTxt = (TextView) findViewById(R.id.server_text);
        serverLabel = (TextView) findViewById(R.id.server_label);
        ipAddressLabel = (TextView) findViewById(R.id.ip_address_label);

        if (!Ifit.hasOrder66BeenExecuted()) {
            // Sets up the gesture library: a triangle shows the club token
            // button, any other recognized gesture toggles the deployment
            mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
            mLibrary.load();
            gestureOverlay = (GestureOverlayView) findViewById(R.id.gesture_overlay);
            gestureOverlay
                            .addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {

                                @Override
                                public void onGesturePerformed(
                                                GestureOverlayView view,
                                                Gesture gesture) {
                                    try {
                                        ArrayList<Prediction> predictions = mLibrary
                                                        .recognize(gesture);
                                        // Only the best prediction is used, and only when its
                                        // score is above 1.0. An empty list or a weak match does
                                        // nothing.
                                        if (predictions.size() > 0) {
                                            Prediction pred = predictions
                                                            .get(0);
                                            if (pred.score > 1.0) {
                                                if ("triangle"
                                                                .equals(pred.name)) {
                                                    // The club token button
                                                    // is handled separately
                                                    // from the deployment
                                                    // toggle
                                                    showAddClubTokenButton();
                                                } else {
                                                    // Any value other than "production" switches to
                                                    // production, so "production" becomes "test" while
                                                    // "test" or any other string becomes "production".
                                                    UserSettingsVO s = Ifit
                                                                    .model()
                                                                    .getUserSettings();
                                                    if (s.getDeployment()
                                                                    .equals("production")) {
                                                        s.setDeployment("test");
                                                    } else {
                                                        s.setDeployment("production");
                                                    }
                                                    // The custom API or IP is cleared before the
                                                    // settings are saved and updateServerText runs, so
                                                    // the label shows the live or test name rather than
                                                    // custom. A logged-in user is then logged out.
                                                    Global.setNotUsingCustomApiOrIp();
                                                    Ifit.model()
                                                                    .setUserSettings(
                                                                                    s);
                                                    updateServerText();
                                                    Toast.makeText(
                                                                    Maintenance.this,
                                                                    "Now pointing to: "
                                                                                    + Global.DEPLOYMENT(),
                                                                    Toast.LENGTH_LONG)
                                                                    .show();
                                                    if (Ifit.model()
                                                                    .getCurrentUser().isLoggedIn) {
                                                        User.logoutUser(false);
                                                    }
                                                    footer.logoutBtn
                                                                    .setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }

                            });
        }
        // If in Order 66 hide all needed things
        else {
            ipAddressTxt.setVisibility(View.GONE);
            firmwareUpdateButton.setVisibility(View.GONE);
            footer.showLogoutButton(false);
            // Hide the Server and IP items
            serverTxt.setVisibility(View.GONE);
            serverLabel.setVisibility(View.GONE);
            ipAddressLabel.setVisibility(View.GONE);
        }

        IfitButton calibrateScreenButton = (IfitButton) findViewById(R.id.calibrate_screen_btn);
        // Screen calibration is offered only when the machine features report a resistive machine.
        if (!Ifit.machine().getMachineFeatures().isResistive())
            calibrateScreenButton.setVisibility(View.GONE);

        calibrateInclineBox = findViewById(R.id.inclineCalibrationBox);
        calibrateInclinePopup = (IfitTextView) findViewById(R.id.incline_popup_info_text);
        calibrateInclineBtn = (IfitButton) findViewById(R.id.calibrate_incline_btn);

        // Bikes and ellipticals get their own popup text; other machines keep the text from the
        // layout.
        if (Ifit.machine().isBikeOrElliptical()) {
            calibrateInclinePopup
                            .setText(R.string.calibrate_incline_popup_info_elliptical);
        }

        if (Ifit.machine().hasIncline()) {
            // This button only opens the confirmation box. The machine is not contacted and no
            // timeout is armed until beginBtn is pressed.
            calibrateInclineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calibrateInclineBox.setVisibility(View.VISIBLE);
                }
            });
        } else {
            calibrateInclineBtn.setVisibility(View.GONE);
        }

        cancelBtn = (IfitButton) findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the box without touching the machine or the scheduler, because nothing has
                // been started yet at this point.
                calibrateInclineBox.setVisibility(View.GONE);
            }
        });

        beginBtn = (IfitButton) findViewById(R.id.beginBtn);
        beginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Schedule the timeout for the calibration procedure. Unless we
                // receive a confirmation that
                // the calibration procedure is completed before CALIBRATE_INCLINE_TIMEOUT
                // seconds, a timeout message will
                // be displayed to the user
                calibrateTimeoutHandle = calibrateTimeoutScheduler.schedule(
                                onCalibrateTimeout,
                                CALIBRATE_INCLINE_TIMEOUT, TimeUnit.SECONDS);
                // The timeout is scheduled before the machine is told to start.
                // handleCalibrateIncline cancels calibrateTimeoutHandle, so the handle must
                // already exist when the machine's first report can arrive.
                Ifit.machine().setCalibrateIncline(1);
            }
        });

        // The club token views and addClubTokenButton are looked up only on commercial machines
        // and stay null otherwise. onResume and showAddClubTokenButton repeat this check before
        // using them.
        if (Ifit.machine().getIsCommerical()) {
            findViewById(R.id.register_equipment_btn).setVisibility(
                            View.VISIBLE);
            clubTitle = (IfitTextView) findViewById(R.id.club_token_title);
            clubTokenTxt = (IfitTextView) findViewById(R.id.club_token_text);
            clubTitle.setVisibility(View.VISIBLE);
            clubTokenTxt.setVisibility(View.VISIBLE);
            addClubTokenButton = (IfitButton) findViewById(R.id.add_club_token);
        }

        // Paired with removeListener in onDestroy. Until then, calibration reports reach
        // handleCalibrateIncline.
        Ifit.machine().addListener(machineListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Ifit.machine().getIsCommerical()) {
            clubTokenTxt.setText(Ifit.model().getUserSettings()
                            .getEquipmentClubToken());
            // The add button shows only when the token is empty or exactly one space. For example,
            // " " shows it, while "AB12" or two spaces hide it.
            if (Ifit.model().getUserSettings().getEquipmentClubToken()
                            .equalsIgnoreCase("")
                            || Ifit.model().getUserSettings()
                                            .getEquipmentClubToken()
                                            .equalsIgnoreCase(" ")) {
                addClubTokenButton.setVisibility(View.VISIBLE);
            } else {
                addClubTokenButton.setVisibility(View.GONE);
            }
        }

        // The labels are filled on a worker thread, so they may update after onResume has
        // returned.
        setInfoLabelData();

        footer.updateButtonsStatuses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Shutting down the scheduler first stops a pending timeout from showing a failure message
        // on a destroyed screen.
        shutdownCalibrateInclineTimeout();

        if (Ifit.machine() != null) {
            Ifit.machine().removeListener(machineListener);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // An unknown id falls through and returns null.
        switch (id) {
        case CUSTOM_IP_DIALOG:
            dialog = createCustomIpDialog();
            break;
        case FACTORY_RESET_DIALOG:
            dialog = createFactoryResetDialog();
            break;
        }
        return dialog;
    }

    /**
     * Creates the dialog asking for a custom server IP address and port. OK closes it only when
     * setCustomIpAddress accepts both fields; otherwise a message is shown and it stays open.
     *
     * @return Custom IP dialog
     */
    private Dialog createCustomIpDialog() {
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.custom_ip_dialog, null);
        dialog.setTitle(R.string.enter_custom_ip);

        dialog.setContentView(content);
        final EditText txtIpAddress = (EditText) content
                        .findViewById(R.id.txtIpAddress);
        final EditText txtPort = (EditText) content.findViewById(R.id.txtPort);
        // ok btn
        final Button btnOk = (Button) content.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setCustomIpAddress(txtIpAddress.getText().toString(),
                                txtPort.getText().toString())) {
                    dialog.dismiss();
                } else {
                    Toast.makeText(Maintenance.this,
                                    R.string.enter_valid_ip_and_port,
                                    Toast.LENGTH_LONG).show();
                }
            }
        });

        // cancel btn
        final Button btnCancel = (Button) content
                        .findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Creates the dialog asking to confirm a factory reset of the settings.
     *
     * @return Factory reset confirmation dialog
     */
    private Dialog createFactoryResetDialog() {
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.factory_reset_dialog, null);
        dialog.setTitle(R.string.factory_reset);

        dialog.setContentView(content);
        // reset btn
        final Button btnOk = (Button) content.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reset runs only when the model reports an internet connection. The dialog
                // closes in both cases.
                if (Ifit.model().internetConnected()) {
                    resetSettings();
                } else {
                    Toast.makeText(Maintenance.this,
                                    R.string.no_internet_connection,
                                    Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });

        // cancel btn
        final Button btnCancel = (Button) content
                        .findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Gathers the values on a new thread and posts them to the views in one UI-thread runnable.
     * Each value that cannot be read stays "". The two machine version calls have their own try
     * blocks, so one failing does not skip the other. If the IP or MAC lookup throws, every value
     * after it stays "".
     */
    private void setInfoLabelData() {
        Runnable updateInfoLabelRunnable = new Runnable() {
            @Override
            public void run() {
                String macAddressText = "";
                String ipAddressText = "";
                String ipVersionText = "";
                String brainboardVersionText = "";
                String version = "";

                // Can be called from this worker thread because updateServerText posts its view
                // change through runOnUiThread.
                updateServerText();

                try {
                    ipAddressText = getLocalIpAddress();
                    macAddressText = Ifit.getWifiMacAddressFromFile();

                    try {
                        ipVersionText = Ifit.machine().getVersion();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        brainboardVersionText = Ifit.machine()
                                        .getBrainboardVersion();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    version = Ifit.getAppVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Copied into final locals so the inner runnable can capture them.
                final String macAddress = macAddressText;
                final String ipAddress = ipAddressText;
                final String firmwareVersion = ipVersionText;
                final String brainboardVersion = brainboardVersionText;
                final String verName = version;
                Runnable updateUiRunnable = new Runnable() {
                    @Override
                    public void run() {
                        macAddressTxt.setText(macAddress);
                        ipAddressTxt.setText(ipAddress);
                        firmwareVersionTxt.setText(firmwareVersion);
                        brainboardVersionTxt.setText(brainboardVersion);
                        versionTxt.setText(verName);
                    }
                };
                // Views are only touched here, on the UI thread.
                runOnUiThread(updateUiRunnable);
            }
        };
        // Run in a thread since this could take some time
         Thread t = new Thread(updateInfoLabelRunnable);
         t.start();
    }

    /**
     * Returns true and stores the address only when both fields match. Otherwise nothing changes
     * and the caller shows a message.
     */
    private boolean setCustomIpAddress(String ip, String port) {
        Pattern ipMatch = Pattern
                        .compile("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
        Pattern portMatch = Pattern.compile("^\\d+$");
        Matcher ipMatcher = ipMatch.matcher(ip);
        Matcher portMatcher = portMatch.matcher(port);
        if (ipMatcher.find() && portMatcher.find()) {
            Global.setCustomIp(ipMatcher.group(), portMatcher.group());
            updateServerText();
            return true;
        }
        return false;
    }

    private void resetSettings() {
        // The dialog is shown here and handed to FileDeleter, which dismisses it in onPostExecute.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.resetting));
        progress.show();

        // Remove all settings files and workouts
        new FileDeleter().execute(progress);
    }

    /**
     * Factory reset work, a new task for each reset. Deleting files runs in doInBackground off the
     * UI thread, and the result is reported in onPostExecute on it.
     */
    private class FileDeleter extends AsyncTask<ProgressDialog, Void, Boolean> {
        private ProgressDialog mDialog;

        /**
         * Success needs the settings file deleted and at least one entry under /iFit/ deleted. For
         * example, if the settings file is deleted but /iFit/ is empty or storage is not mounted,
         * the result is false and the error toast appears.
         */
        protected Boolean doInBackground(ProgressDialog... progress) {
            mDialog = progress[0];
            boolean success = UserSettingsVO.deleteSettingsFile();
            int numDeleted = 0;
            if (Environment.MEDIA_MOUNTED.equals(Environment
                            .getExternalStorageState())) {
                numDeleted = cleanFiles(new File(Environment
                                .getExternalStorageDirectory()
                                + "/iFit/"));
            } else {
                Log.e("FactoryReset", "External storage not available.");
            }

            success = success && (numDeleted > 0);
            return success;
        }

        /**
         * Clean up the workout path and its subfolders
         *
         * @param file
         * @return number of deleted files
         */
        public int cleanFiles(File file) {
            // A null path or a path that is not a directory gives 0. The directory passed in is
            // emptied but never deleted itself.
            if (file != null && file.isDirectory()) {
                try {
                    File[] files = file.listFiles();
                    if (files == null) {
                        return 0;
                    }
                    int numDeleted = 0;
                    // Example count: if the root holds a.txt and a folder x with two files,
                    // recursing into x returns 2, deleting the now-empty x makes 3, and deleting
                    // a.txt makes 4.
                    for (File discoveredFile : files) {
                        // Recurse into sub directories, except for
                        // Videos, apk and logs.zip
                        if (discoveredFile.isDirectory()
                                        && !discoveredFile.getName()
                                                        .equalsIgnoreCase(
                                                                        "Videos")
                                        && !discoveredFile.getName().equals(
                                        "apk")
                                        && !discoveredFile.getName().equals(
                                                        "logs.zip")) {
                            Log.d("FactoryReset",
                                            "Cleaning "
                                                            + discoveredFile.getName()
                                                            + " file.");
                            // Slow down delete for a moment
                            Thread.sleep(200);
                            numDeleted += cleanFiles(discoveredFile);
                        }

                        // delete() is also tried on the excluded directories that were not
                        // recursed into. File.delete fails on a non-empty directory, so those
                        // survive unless they are empty, and failed deletes are not counted.
                        if (discoveredFile.delete()) {
                            ++numDeleted;
                        }
                    }
                    return numDeleted;
                } catch (Exception exception) {
                    Log.e("FactoryReset", String.format(
                                    "Failed to clear files, error %s",
                                    exception.getMessage()));
                    return 0;
                }
            }
            return 0;
        }

        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread. The progress dialog is dismissed whatever the result.
            if (!result) {
                Log.e("FactoryReset", "failed");
                Toast.makeText(
                                Maintenance.this,
                                R.string.error_while_resetting,
                                Toast.LENGTH_LONG).show();
            } else {
                Log.e("FactoryReset", "succeeded");
                // Make a new one after delete
                Ifit.model().setUserSettings(new UserSettingsVO());

                Toast.makeText(
                                Maintenance.this,
                                R.string.settings_have_been_reset,
                                Toast.LENGTH_LONG).show();

                // Wait a moment, then kill the app
                Runnable onForceKillRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000L);
                            Ifit.model().sendForceKillSignal();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The two-second wait runs on Ifit.pool rather than the UI thread, so the toast
                // stays visible before the kill signal is sent.
                Ifit.pool.execute(onForceKillRunnable);

            }

            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Custom overrides test, and test overrides live. For example, DEPLOYMENT "test" with a custom
     * IP set shows the custom text, and "production" with no custom IP shows the live text. The
     * text is posted through runOnUiThread, so worker threads can call this method too.
     */
    private void updateServerText() {
        String prodLiveText = getString(R.string.ifit_live);
        String serverText = prodLiveText;
        if (Global.DEPLOYMENT().equals("test")) {
            serverText = getString(R.string.test);
        }
        if (Global.isUsingCustomApiOrIp()) {
            serverText = getString(R.string.custom);
        }
        final String finalServerText = serverText;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverTxt.setText(finalServerText);
            }
        });
    }

    public void onAndroidDesktopClick(View view) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
    }

    public void onMachineInfoClick(View view) {
        Intent i = new Intent(this, MachineInfo.class);
        startActivity(i);
    }

    public void onCalibrateScreenClick(View view) {
        try {
            // Opens the calibration activity by explicit component. If it cannot be started, the
            // exception is caught and a short toast is shown instead.
            Intent i = new Intent("com.intent.action.MAIN");
            final String packageName = "com.android.calibrate";
            final String classNameAndroid = "com.android.calibrate.AndroidCalibrate";
            i.setComponent(ComponentName
                            .unflattenFromString(packageName + '/'
                                            + classNameAndroid));
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            // Inform the user of error and prevent activity launch
            Toast.makeText(
                            this,
                            getString(R.string.maintenance_activity_calibrate_screen_error),
                            Toast.LENGTH_SHORT).show();
        }
    }

    public void onCalibrateWattsClick(View view) {
        Intent i = new Intent(this, WattsCalibration.class);
        startActivity(i);
    }

    public void onRegisterEquipmentClick(View view) {
        Intent i = new Intent(this, RegisterEquipment.class);
        startActivity(i);
    }

    public void onAddClubTokenClick(View view) {
        Intent i = new Intent(this, AddClubToken.class);
        startActivity(i);
    }

    public void onKeycodesClick(View view) {
        Intent i = new Intent(this, Keycodes.class);
        startActivity(i);
    }

    public void onCustomIpClick(View view) {
        showDialog(CUSTOM_IP_DIALOG);
    }

    public void onFactoryResetClick(View view) {
        showDialog(FACTORY_RESET_DIALOG);
    }

    public void onFirmwareUpdateClick(View view) {
        // The update screen opens only when the model reports an internet connection.
        if (Ifit.model().internetConnected()) {
            Intent i = new Intent(this, Update.class);
            startActivity(i);
        } else {
            Toast.makeText(this, R.string.no_internet_connection,
                            Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only onCalibrate acts. Its argument is ignored, and handleCalibrateIncline reads the state
     * from the machine again.
     */
    private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
        @Override
        public void onKeyPress(int keycode) {
        }

        @Override
        public void onCalibrate(int beginCalibrate) {
            handleCalibrateIncline();
        }

        @Override
        public void onVerticalMetersChanged() {
        }

        @Override
        public void onRpmChange() {
        }

        @Override
        public void onWattsChange() {
        }

        @Override
        public void onConsoleTiltChange(int tiltAngle) {
        }

        @Override
        public void onConsoleLiftChange(int liftValue) {
        }

        @Override
        public void onTorqueChange() {
        }

        @Override
        public void onDistanceChanged() {
        }

        @Override
        public void onSpeedChange() {
        }

        @Override
        public void onRearGearChanged(int gear) {
        }

        @Override
        public void onMessage(int type, String data) {
        }

        @Override
        public void onFrontGearChanged(int gear) {
        }

        @Override
        public void onCalibrateWattsChanged(int calWatts) {
        }

        @Override
        public void onCalWattsRpmChanged(int calWattsRpm) {
        }

        @Override
        public void onSafetyKeyChanged(int status) {
        }

        @Override
        public void onTorqueOffsetChanged(int torqueOffset) {
        }

        @Override
        public void onInclineResistanceChanged(int value) {
        }

        @Override
        public void onManifestSettingChanged(int settingValue) {
        }

        @Override
        public void onBroadcastVisionValueChanged(int value) {
        }

        @Override
        public void onBiometricEventChange(int code) {
        }

        @Override
        public void onProximityFenceChanged(int value) {
        }

        @Override
        public void onMachineLifeCycleEvent(int eventCode) {
        }
    };

    private void handleCalibrateIncline() {
        // Any state other than 0, 1 or 2 is ignored. cancel(false) stops a pending timeout without
        // interrupting one that is already running. State 1 shows an indeterminate progress dialog
        // and stores it in the dialog field.
        int incomingInclineState = Ifit.machine().getCalibrateIncline();

        // 1 = started, 0 = finished, 2 = failed
        if (incomingInclineState == 1) {
            dialog = ProgressDialog.show(this, "",
                            getString(R.string.calibrating_machine_please_wait),
                            true);
        } else if (incomingInclineState == 0) {
            dialog.dismiss();
            calibrateInclineBox.setVisibility(View.GONE);
            Register.showErrorMessage(
                            getString(R.string.calibration_successful), this);
            // Cancel the timer
            calibrateTimeoutHandle.cancel(false);
        } else if (incomingInclineState == 2) {
            // Message should be displayed no matter what
            onCalibrateInclineFailed();
            calibrateTimeoutHandle.cancel(false);
        }
    }

    /**
     * Runs on the scheduler thread, so it posts the failure handling to the UI thread, where the
     * views can be changed.
     */
    protected final Runnable onCalibrateTimeout = new Runnable() {

        @Override
        public void run() {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    onCalibrateInclineFailed();
                }
            });
        }
    };

    /*
     * Show button to add club token to console only if the machine is
     * commercial.
     */
    public void showAddClubTokenButton() {
        // Called from the triangle gesture. The check keeps the null addClubTokenButton on
        // non-commercial machines from being used.
        if (Ifit.machine().getIsCommerical()) {
            addClubTokenButton.setVisibility(View.VISIBLE);
        }
    }

    protected void onCalibrateInclineFailed() {
        // The dialog opens only on the machine's started report, which may never come.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reached from both the timeout and a state 2 report, so each path hides the box and shows
        // the failure message in the same way.
        calibrateInclineBox.setVisibility(View.GONE);
        Register.showErrorMessage(getString(R.string.calibration_failed), this);
    }

    protected void shutdownCalibrateInclineTimeout() {
        try {
            // shutdownNow cancels any pending timeout. Exceptions are ignored, so destruction
            // always continues to remove the listener.
            calibrateTimeoutScheduler.shutdownNow();
        } catch (Exception e) {
            // Do nothing
        }
    }

}

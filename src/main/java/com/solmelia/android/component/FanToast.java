package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.vo.ModelState;

/**
 * The {@code FanToast} is a cross-process view that is used to relay state
 * changes related to the fan speed on a machine. Whenever the fan is
 * changed, this view will be shown to provide this visual feedback. View
 * is populated dynamically based on fan speed.
 */
public class FanToast extends LinearLayout {

    // Global private static constants for tag, etc.
    private static final String TAG = "MachineState";

    // Views that will be positioned and updated
    private TextView fanAuto;
    /**
     * Views for the auto text and the six fan levels; exactly one of them is visible after each
     * update.
     */
    private ImageView fan0, fan1, fan2, fan3, fan4, fan5;
    /**
     * Cache for getFanUnique(). Once either flag is true, the part number is never read again in
     * this process.
     */
    public static boolean fanSpeedUnique = false, fanSpeedNormal = false;

    // Static objects used to represent the toast and its view
    private static Toast sToast;
    /**
     * One view shared by every call. It is built with the first context passed in, and later
     * contexts are ignored.
     */
    private static FanToast sFanView;


    /**
     * Threshold for fan1. Both branches give the same value, so the thresholds are 20, 40, 60, 80
     * and 100 either way.
     */
    public static int fanSpeed1() {
        if (getFanUnique())
            return 20;
        else
            return 20;
    }

    public static int fanSpeed2() {
        if (getFanUnique())
            return 40;
        else
            return 40;
    }

    public static int fanSpeed3() {
        if (getFanUnique())
            return 60;
        else
            return 60;
    }

    public static int fanSpeed4() {
        if (getFanUnique())
            return 80;
        else
            return 80;
    }

    public static int fanSpeed5() {
        if (getFanUnique())
            return 100;
        else
            return 100;
    }


    /**
     * The first call reads the machine part number, so Ifit.machine() must be ready by then. After
     * that, the cached flags decide, with fanSpeedNormal checked first.
     */
    public static boolean getFanUnique() {
        if (fanSpeedNormal == true)
            return false;
        else if (fanSpeedUnique == true)
            return true;
        else if (Ifit.machine().getPartNumber().equals("313547")) {
            fanSpeedUnique = true;
            return true;
        } else {
            fanSpeedNormal = true;
            return false;
        }
    }

    /**
     * Callers must get the view through this method before showing the toast, because the toast is
     * bound to sFanView when it is first built.
     */
    private static FanToast getFanToastView(Context context) {
        if (sFanView == null) {
            sFanView = new FanToast(context);
        }
        return sFanView;
    }

    /**
     * The toast is built once, around whatever sFanView holds at that moment. Later calls only
     * show it again.
     */
    private static void showFanToast(Context context) {
        if (sToast == null) {
            sToast = new Toast(context);
            sToast.setGravity(Gravity.CENTER, 0, 0);
            sToast.setView(sFanView);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        if (ModelState.isMainProcess()) {
            // Only show the toast on the main process, so we don't get duplicate info
            sToast.show();
        }
    }

    /**
     * Same as showFanToast, but it shows in every process, not only the main one.
     */
    private static void showFanToastOnSameValue(Context context) {
        if (sToast == null) {
            sToast = new Toast(context);
            sToast.setGravity(Gravity.CENTER, 0, 0);
            sToast.setView(sFanView);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }

    /**
     * Show a message about the fan auto state changing
     *
     * @param context The context
     */
    public static void showAutoFanToast(Context context) {
        getFanToastView(context).showAutoFanMessage();
        showFanToast(context);
    }

    /**
     * Show a message about the fan speed
     *
     * @param context The context
     * @param fanSpeed The fan speed, from 0 to 100
     */
    public static void showFanSpeedToast(Context context, int fanSpeed) {
        FanToast toastView = getFanToastView(context);
        toastView.updateFanSpeedImage(fanSpeed);
        showFanToast(context);
    }

    /**
     * Used when the speed did not change. Unlike showFanSpeedToast, this shows even outside the
     * main process.
     */
    public static void showFanSpeedToastOnSameValue(Context context, int fanSpeed) {
        FanToast toastView = getFanToastView(context);
        toastView.updateFanSpeedImage(fanSpeed);
        showFanToastOnSameValue(context);
    }

    /**
     * Constructs the view, but please don't use this. Use the static methods
     *
     * @param context The context
     */
    public FanToast(Context context) {
        this(context, null);
    }

    /**
     * Constructs the view, but please don't use this. Use the static methods
     *
     * @param context The context
     * @param attributeSet Attributes
     */
    public FanToast(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Simple setup of the view through inflation of the layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as the root, so the lookups below find the children inside this
        // layout.
        layoutInflater.inflate(R.layout.fan_toast, this);

        fanAuto = (TextView) findViewById(R.id.footer_fan_auto_text);
        fan0 = (ImageView) findViewById(R.id.footer_fan_0);
        fan1 = (ImageView) findViewById(R.id.footer_fan_1);
        fan2 = (ImageView) findViewById(R.id.footer_fan_2);
        fan3 = (ImageView) findViewById(R.id.footer_fan_3);
        fan4 = (ImageView) findViewById(R.id.footer_fan_4);
        fan5 = (ImageView) findViewById(R.id.footer_fan_5);
    }

    /**
     * Updates the fan speed image
     * @param fanSpeed The fan speed
     */
    public void updateFanSpeedImage(int fanSpeed) {
        // Buckets are checked from the highest down. For example, 45 shows fan2, 100 or more shows
        // fan5, and anything below 20, including negatives, shows fan0.
        hideAllFanImages();
        if (fanSpeed >= fanSpeed5())
            fan5.setVisibility(View.VISIBLE);
        else if (fanSpeed >= fanSpeed4())
            fan4.setVisibility(View.VISIBLE);
        else if (fanSpeed >= fanSpeed3())
            fan3.setVisibility(View.VISIBLE);
        else if (fanSpeed >= fanSpeed2())
            fan2.setVisibility(View.VISIBLE);
        else if (fanSpeed >= fanSpeed1())
            fan1.setVisibility(View.VISIBLE);
        else
            fan0.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the auto fan message in place of the fan speed images.
     */
    public void showAutoFanMessage() {
        hideAllFanImages();
        fanAuto.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all the fan images. All fan images will begin as hidden and appear as
     * necessary.
     */
    private void hideAllFanImages() {
        // The auto text is hidden here too, so a speed update replaces an earlier auto message.
        fanAuto.setVisibility(View.GONE);
        fan0.setVisibility(View.GONE);
        fan1.setVisibility(View.GONE);
        fan2.setVisibility(View.GONE);
        fan3.setVisibility(View.GONE);
        fan4.setVisibility(View.GONE);
        fan5.setVisibility(View.GONE);
    }
}

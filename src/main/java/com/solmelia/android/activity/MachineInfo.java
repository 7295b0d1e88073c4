/*
 * Fills a read-only table of machine details and lifetime totals once, in onCreate. Each value is
 * read from Ifit.machine() and turned into display text by the getStringValue overloads. A numeric
 * zero shows the not-available string, a null or empty string shows a dash, and incline limits
 * show not-available whenever the machine reports no incline. Total distance appears in miles or,
 * under the user's metric setting, as whole kilometres. Two labels get a TextResizer whose size
 * depends on the tablet layout.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitTextView;

public class MachineInfo extends IfitActivity {
    private Footer footer;


    /**
     * Zero counts as no data. Any other value goes through the String overload, which cannot
     * produce the dash here, because String.valueOf of a number is never empty.
     */
    private String getStringValue(int originalValue) {
        if (originalValue == 0) {
            return getResources().getString(R.string.not_available);
        } else {
            return getStringValue(String.valueOf(originalValue));
        }

    }

    /**
     * Same rule for doubles; whole values keep their fraction, so 12 is shown as "12.0".
     */
    private String getStringValue(double originalValue) {
        if (originalValue == 0) {
            return getResources().getString(R.string.not_available);
        } else {
            return getStringValue(String.valueOf(originalValue));
        }

    }

    /**
     * Dash for null or empty, otherwise the text unchanged; a "0" string is not treated as
     * missing.
     */
    private String getStringValue(String originalValue) {
        if (originalValue == null || originalValue.equals("")) {
            return "-";
        } else {
            return originalValue;
        }

    }

    /**
     * Unlike the numeric overloads, a zero limit is shown as "0.0" when the machine has incline;
     * only hasIncline decides the not-available case.
     */
    private String getInclineStringValue(double originalValue) {
        if (!Ifit.machine().hasIncline()) {
            return getResources().getString(R.string.not_available);
        } else {
            return getStringValue(String.valueOf(originalValue));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.machine_info);

        TextResizer miTxtResizer = null;
        this.footer = (Footer) findViewById(R.id.footer);
        this.footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

        IfitTextView machineType = (IfitTextView) findViewById(R.id.machine_type_text);
        IfitTextView partNumber = (IfitTextView) findViewById(R.id.part_number_text);
        IfitTextView version = (IfitTextView) findViewById(R.id.version_text);
        IfitTextView maxResistance = (IfitTextView) findViewById(R.id.max_resistance_text);
        IfitTextView maxStride = (IfitTextView) findViewById(R.id.max_stride_text);
        IfitTextView maxVolume = (IfitTextView) findViewById(R.id.max_volume_text);
        IfitTextView maxIncline = (IfitTextView) findViewById(R.id.max_incline_text);
        IfitTextView minIncline = (IfitTextView) findViewById(R.id.min_incline_text);
        IfitTextView maxMph = (IfitTextView) findViewById(R.id.max_mph_text);
        IfitTextView maxKph = (IfitTextView) findViewById(R.id.max_kph_text);
        IfitTextView totalTime = (IfitTextView) findViewById(R.id.total_time_text);
        IfitTextView totalMiles = (IfitTextView) findViewById(R.id.total_miles_text);
        // Holds the distance label, not the value; the metric branch below swaps its text to the
        // kilometres string.
        IfitTextView infoTotKm = (IfitTextView) findViewById(R.id.infoTotMiles);

        machineType.setText(getStringValue(Ifit.machine().getMachineType()));
        partNumber.setText(getStringValue(Ifit.machine().getPartNumber()));
        version.setText(getStringValue(Ifit.machine().getVersion()));
        maxResistance.setText(getStringValue(Ifit.machine().getMaxResistance()));
        maxStride.setText(getStringValue(Ifit.machine().getMaxStrideLength()));
        maxVolume.setText(getStringValue(Ifit.machine().getMaxVolume()));

        maxIncline.setText(getInclineStringValue(Ifit.machine().getMaxIncline()));
        minIncline.setText(getInclineStringValue(Ifit.machine().getMinIncline()));
        maxMph.setText(getStringValue(Ifit.machine().getMaxMph()));
        maxKph.setText(getStringValue(Ifit.machine().getMaxKph()));
        totalTime.setText(getStringValue(Ifit.machine().getTotalTime()));

        // The rounded string is shown directly for miles and is also the input to the kilometre
        // conversion, so kilometres are computed from the rounded figure and not the raw total.
        String milesStr = Values.roundToSignificantFiguresString(Ifit.machine().getTotalMiles(), 1);
        if (!Ifit.model().getUserSettings().isMetric()) {
            totalMiles.setText(milesStr);
        } else {
            infoTotKm.setText(R.string.total_kilometers);
            // Converts and truncates toward zero with floor; for example, "10" becomes 10 ×
            // 1.609344 = 16.09344, which is shown as "16".
            totalMiles.setText(Integer.toString((int) Math.floor((Double.parseDouble(milesStr) * 1.609344))));
        }

        // Text resize for most possible characters wrapping down
        int txtSize = 250;
        // Tablets pass 0 instead of 250 to the resizer.
        if (isTabletSize()) {
            txtSize = 0;
        }

        miTxtResizer = new TextResizer(txtSize);
        miTxtResizer.addTextView((TextView) findViewById(R.id.maxStrideMachineInfo));
        // The distance label uses 200, or 0 on tablets, instead of the 250 used for the stride
        // label.
        txtSize = 200;
        if (isTabletSize()) {
            txtSize = 0;
        }
        miTxtResizer = new TextResizer(txtSize);
        miTxtResizer.addTextView((TextView) findViewById(R.id.infoTotMiles));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, while the machine values above are filled only once
        // in onCreate.
        this.footer.updateButtonsStatuses();
    }

}

/*
 * Lets the user pick US or metric display units during the intro flow. onViewCreated wires the two
 * radio buttons so that each click repaints both backgrounds and writes the choice into the user
 * settings from Ifit.model(). onResume repaints from the stored isMetric flag, so the highlight
 * matches the saved setting each time the screen returns. The Next button hands control to the
 * host listener, and onDestroyView nulls all view references through destroyViews.
 */
package com.solmelia.android.fragment;

import android.os.Bundle;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitRadioButton;
import com.solmelia.android.vo.UserSettingsVO;

public class IntroMetricFragment extends PortalBaseFragment {
    public static String TAG = "IFIT_METRIC_FRAG";

    private IfitRadioButton usRadioButton;
    private IfitRadioButton metricRadioButton;

    private IfitButton nextButton;

    public static IntroMetricFragment newInstance() {
        IntroMetricFragment fragment = new IntroMetricFragment();
        return fragment;
    }


    @Override
    public void destroyViews() {
        // Drops the view references once the view is destroyed; the click handlers and
        // selectButton depend on these fields, so they must only run between onViewCreated and
        // this call.
        usRadioButton = null;
        metricRadioButton = null;
        nextButton = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.intro_metric;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        usRadioButton = ((IfitRadioButton) view.findViewById(R.id.introUsRadioButton));
        usRadioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Repaints before saving so the highlight changes at once, whatever setMetric does
                // afterwards.
                selectButton(true);
                saveDisplayUnit(view);
            }
        });

        metricRadioButton = ((IfitRadioButton) view.findViewById(R.id.introMetricRadioButton));

        metricRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectButton(false);
                saveDisplayUnit(view);
            }
        });

        // NEXT NAV
        nextButton = (IfitButton) view.findViewById(R.id.metricNextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked Next view with no extra data; the host decides where to go
                // next.
                getListener().onFragmentInteraction(view, null);
            }
        });
    }

    /**
     * Picks the unit from the clicked view's id; any other id falls through the switch and leaves
     * the settings unchanged. Both cases pass true as the second setMetric argument.
     */
    private void saveDisplayUnit(View view) {
        UserSettingsVO userSettings;
        userSettings = Ifit.model().getUserSettings();

        switch (view.getId()) {
            case R.id.introUsRadioButton:
                userSettings.setMetric(false, true);
               break;

            case R.id.introMetricRadioButton:
                userSettings.setMetric(true, true);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        UserSettingsVO userSettings = Ifit.model().getUserSettings();
        // The stored flag is inverted because selectButton takes the US choice; for example,
        // isMetric false gives isUS true, so the US button is shown as selected.
        boolean isUS = !userSettings.isMetric();

        selectButton(isUS);
        showBackButton(false);
        showBackButton(false);
    }

    /**
     * Gives each button one of the two drawables, using opposite tests, so exactly one of them
     * looks selected. For example, isUS false paints US unselected and metric selected.
     */
    private void selectButton(boolean isUS) {
        // if us
        usRadioButton.getRadioView().setBackgroundDrawable(getResources().getDrawable(isUS ? R.drawable.measurement_type_selected : R.drawable.measurement_type_unselected));

        // metric
        metricRadioButton.getRadioView().setBackgroundDrawable(getResources().getDrawable(!isUS ? R.drawable.measurement_type_selected : R.drawable.measurement_type_unselected));

    }
}

/*
 * Shows the workout-metrics coaching screen containing one CoachingToolTip. Button presses reach
 * handleButtonClick along two paths: the tooltip's listener callback and the click listener set on
 * its next button. A next press sends this screen's ID to the host listener, and close ends the
 * activity. The tooltip reference is assigned in onViewCreated and cleared in onDestroyView.
 */
package com.solmelia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelia.android.R;
import com.solmelia.android.view.CoachingToolTip;

public class CoachingWorkoutMetricsFragment extends PortalBaseFragment
    implements CoachingToolTip.ToolTipButtonClickListener, View.OnClickListener
{
    /**
     * This is sent to the host listener on a next press and is the only argument that
     * distinguishes this screen from the other coaching screens.
     */
    public static final int ID = 9005;
	public static final String TAG = "coaching_workout_metrics_fragment";

	private CoachingToolTip mCoachingMetricsToolTip;

	public static CoachingWorkoutMetricsFragment newInstance() {
		return new CoachingWorkoutMetricsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This must name the same layout as getLayoutId.
		return inflater.inflate(R.layout.coaching_workout_metrics_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mCoachingMetricsToolTip = (CoachingToolTip) view.findViewById(R.id.metrics_tooltip);
		mCoachingMetricsToolTip.setListener(this);
		// This gives the next button a second, direct path into handleButtonClick through onClick.
		mCoachingMetricsToolTip.getNextButton().setOnClickListener(this);
	}

	@Override
	public void destroyViews() {
		// This runs after the view is destroyed, so the fragment keeps no reference to it.
		mCoachingMetricsToolTip = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		destroyViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		handleButtonClick(id);
	}

	/**
	 * Ids other than tooltip_btn and tooltip_close leave the screen unchanged.
	 */
	private void handleButtonClick(int id) {
		switch (id) {
			case R.id.tooltip_btn:
				getListener().onFragmentInteraction(ID, null);
				break;
			case R.id.tooltip_close:
				getActivity().finish();
				break;
		}
	}

	@Override
	public void onTooltipButtonClick(int id) {
		handleButtonClick(id);
	}

	@Override
	public int getLayoutId() {
		return R.layout.coaching_workout_metrics_fragment;
	}
}

/*
 * Shows the quick-start coaching screen with a single CoachingToolTip. Its tooltip callback and
 * the click listener on its next button both lead into handleButtonClick. There, next reports this
 * screen's ID to the host listener and close finishes the activity. The tooltip field exists only
 * while the fragment's view does.
 */
package com.solmelia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelia.android.R;
import com.solmelia.android.view.CoachingToolTip;

public class CoachingQuickFragment extends PortalBaseFragment
		implements CoachingToolTip.ToolTipButtonClickListener, View.OnClickListener {

    /**
     * This value is handed to the host listener on a next press as the sole identifier of this
     * screen.
     */
    public static final int ID = 9001;
	public static final String TAG = "coaching_quick_fragment";

	private CoachingToolTip mManualTooltip;

	public static CoachingQuickFragment newInstance() {
		return new CoachingQuickFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This layout must match getLayoutId.
		return inflater.inflate(R.layout.coaching_quick_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mManualTooltip = (CoachingToolTip) view.findViewById(R.id.manual_tooltip);
		mManualTooltip.setListener(this);
		// Direct clicks on the next button are routed through onClick, so they end in the same
		// handler as tooltip callbacks.
		mManualTooltip.getNextButton().setOnClickListener(this);
	}

	@Override
	public void destroyViews() {
		// This drops the view reference once the view is destroyed.
		mManualTooltip = null;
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
	 * Only the next and close ids are handled; any other id is ignored.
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
		return R.layout.coaching_quick_fragment;
	}
}

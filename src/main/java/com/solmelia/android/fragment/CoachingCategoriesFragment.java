/*
 * Shows the coaching category buttons with a tooltip over them. The tooltip's callback and its
 * next button's clicks both go through handleButtonClick. For the tooltip button it sends this
 * fragment's ID to the host listener, and for the close button it finishes the activity; other ids
 * are ignored. View references are dropped in destroyViews after the view is destroyed.
 */
package com.solmelia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelia.android.R;
import com.solmelia.android.view.ChickletButton;
import com.solmelia.android.view.CoachingToolTip;

public class CoachingCategoriesFragment extends PortalBaseFragment implements CoachingToolTip.ToolTipButtonClickListener,  View.OnClickListener
{
	public final static String TAG = "coaching_categories_fragment";

	/**
	 * Sent to the host listener as the interaction id, so the host can tell this fragment's
	 * tooltip press apart from others.
	 */
	public final static int ID = 9003;
	
	private CoachingToolTip mCategoriesToolTip;

	private ChickletButton mapButton;
	private ChickletButton trainButton;
	private ChickletButton competeButton;
	private ChickletButton trackButton;
	private ChickletButton goalButton;
	private ChickletButton videoButton;
	private ChickletButton weightButton;

	public CoachingCategoriesFragment() 
	{
		super();
	}

	public static CoachingCategoriesFragment newInstance(){
		CoachingCategoriesFragment fragment = new CoachingCategoriesFragment();

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		return inflater.inflate(R.layout.coaching_categories_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		mCategoriesToolTip = (CoachingToolTip) view.findViewById(R.id.categories_tooltip);
		mCategoriesToolTip.setListener(this);
		// Registered in addition to setListener, so a click on this button and a tooltip callback
		// both end up in handleButtonClick.
		mCategoriesToolTip.getNextButton().setOnClickListener(this);

		mapButton = (ChickletButton) view.findViewById(R.id.map_button);
		trainButton = (ChickletButton) view.findViewById(R.id.train_button);
		competeButton = (ChickletButton) view.findViewById(R.id.compete_button);
		trackButton = (ChickletButton) view.findViewById(R.id.track_button);
		goalButton = (ChickletButton) view.findViewById(R.id.setagoal_button);
		videoButton = (ChickletButton) view.findViewById(R.id.video_button);
		weightButton = (ChickletButton) view.findViewById(R.id.lose_weight_button);

		// Every category title is set to size 12, overriding the size the layout gives it.
		mapButton.getTitleView().setTextSize(12);
		trainButton.getTitleView().setTextSize(12);
		competeButton.getTitleView().setTextSize(12);
		trackButton.getTitleView().setTextSize(12);
		goalButton.getTitleView().setTextSize(12);
		videoButton.getTitleView().setTextSize(12);
		weightButton.getTitleView().setTextSize(12);

	}

	@Override
	public void destroyViews()
	{
		mCategoriesToolTip = null;
		mapButton = null;
		trainButton = null;
		competeButton = null;
		trackButton = null;
		goalButton = null;
		videoButton = null;
		weightButton = null;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Runs after the base class's teardown, so the fields no longer hold the destroyed views.
		destroyViews();
	}

	@Override
	public void onClick(View v) 
	{

		handleButtonClick(v.getId());
	}

	private void handleButtonClick(int id)
	{
		switch (id)
		{
		case R.id.tooltip_btn:
			getListener().onFragmentInteraction(ID, null);
			break;

		case R.id.tooltip_close:
			// Closing the tooltip ends the whole activity, not just this fragment.
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onTooltipButtonClick(int id) 
	{
		handleButtonClick(id);
	}

	@Override
	public int getLayoutId() 
	{
		// This is the same layout that onCreateView inflates.
		return R.layout.coaching_categories_fragment;
	}
}

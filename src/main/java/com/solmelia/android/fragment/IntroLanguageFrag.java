/*
 * Lets the user pick the app language from a drop-down list and restarts the app once the choice
 * is confirmed. On resume, the drop-down label is preset to the first language whose ISO code
 * starts with the device locale. Tapping the drop-down builds a ListView, adds it to the
 * activity's content view rather than to this fragment's layout, and animates it in. Picking an
 * item opens a confirmation dialog. The listVisible flag, together with the languageList and arrow
 * fields, tracks the open list so it can be removed on an outside tap, on item selection, or when
 * the view is destroyed.
 */
package com.solmelia.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.view.BorderDrawable;
import com.solmelia.android.view.BorderFrameLayout;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IntroTextViewWithImage;
import com.solmelia.android.vo.LanguageVO;

import java.util.List;
import java.util.Locale;

public class IntroLanguageFrag extends PortalBaseFragment
{
	/**
	 * This flag is true from showLanguageList until dismissListView. It stops a second list from
	 * being stacked on the first, and it gates outside-tap dismissal.
	 */
	private boolean listVisible = false;
	private ImageView arrow;
	/**
	 * This is read once when the fragment object is constructed, not on each resume.
	 */
	private List<LanguageVO>	languages = Ifit.model().getLanguages();
	private IntroTextViewWithImage languageDropDown;
	private IfitButton nextButton;
	private BorderFrameLayout mListViewBorderFrameLayout;
	private ListView languageList;
	public static IntroLanguageFrag newInstance() {
		return new IntroLanguageFrag();
	}

    public static String TAG = "IntroLanguageFrag";

	@Override
	public void destroyViews() {
		languageDropDown = null;
		arrow = null;
		nextButton = null;
		mListViewBorderFrameLayout = null;
	}

	@Override
	public void onDestroyView() {
		// The list sits in the activity's content view, not in this fragment's view, so it would
		// stay on screen after the fragment's view is gone unless it is removed here first.
		if (listVisible && languageList != null) {
			dismissListView(languageList);
		}
		// This is cleared here rather than in destroyViews.
		languageList = null;
		super.onDestroyView();
		destroyViews();
	}

	/*********************************************************************************************************************/
	/* LIFE CYCLE                                                                                                        */
	/*********************************************************************************************************************/
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		languageDropDown = (IntroTextViewWithImage) view.findViewById(R.id.languageDropDown);

		arrow = languageDropDown.getIcon();
		mListViewBorderFrameLayout = (BorderFrameLayout) view.findViewById(R.id.drop_down_layout);

		languageDropDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While a list is already showing, taps on the drop-down are ignored.
				if(!listVisible){
					mListViewBorderFrameLayout.setBorderColors(getResources().getColor(R.color.list_view_background_color),
							getResources().getColor(R.color.list_view_background_color),
							getResources().getColor(R.color.list_view_background_color),
							0);
					showLanguageList();
				}
			}
		});
		nextButton = (IfitButton) view.findViewById(R.id.languageNextButton);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clicked view itself is passed to the host listener, not a numeric screen ID.
				getListener().onFragmentInteraction(v, null);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		showBackButton(false);
		showSkipButton(false);

		//get the current users locale
		String currLocale = Locale.getDefault().getLanguage();
        // The locale language is a code such as "en". The loop lowercases each ISO code and takes
        // the first one that starts with it, so "en_US" or "EN-GB" both match, and list order
        // decides ties. If nothing matches, the label keeps its layout text.
        Log.d(TAG,"Current locale is "+currLocale);

		//find the users current language and set the drop down menu
		for(LanguageVO language : languages) {
			if (language.getIso().toLowerCase().startsWith(currLocale))
			{
				languageDropDown.setText(language.getName());
				break;
			}
		}
	}

	/*********************************************************************************************************************/
	/* PRIVATE METHODS                                                                                                   */
	/*********************************************************************************************************************/
	private void languageSelected(LanguageVO vo) {
		languageDropDown.setText(vo.getName());
		// The label is updated before restartApp is called on the chosen language and the
		// activity.
		LanguageVO.restartApp(vo, getActivity());
	}

	private void showLanguageList()
	{
		// The tablet test only compares the pixel width with 1024. For example, 1280 pixels wide
		// gives a list 249 high with margins of 243 above and 150 below, while 800 pixels wide
		// gives 158 high with margins of 183 and 125. The width is a fixed 634 pixels in both
		// cases.
		listVisible = true;
		//see if this is 7 or 10 inch
		boolean isTablet = false;
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (metrics.widthPixels >= 1024){
			isTablet = true;
		}

		final ListView listView = new ListView(getActivity());
		// The list is kept in a field so onDestroyView can remove it if it is still open.
		languageList = listView;
		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.white)));
		listView.setDividerHeight(3);
		listView.setHorizontalFadingEdgeEnabled(false);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setScrollbarFadingEnabled(false);
		listView.setFadingEdgeLength(0);
		listView.setScrollBarStyle(R.style.ScrollBarStyleTheme);
		listView.setPadding(5,0,-5,-1);
		listView.setBackgroundDrawable(setListBorder(getResources().getColor(R.color.list_view_background_color),
				0,
				getResources().getColor(R.color.list_view_background_color),
				getResources().getColor(R.color.list_view_background_color)));

		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(634, isTablet? 249:158, Gravity.CENTER_HORIZONTAL);
		params.setMargins(0, isTablet? 243:183, 0,isTablet? 150:125);
		listView.setLayoutParams(params);

		ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.intro_language_list_item, languages);
		listView.setAdapter(adapter);
		// The confirmation dialog is shown first and the list is removed right after, so the list
		// is gone while the dialog is up. Cancelling the dialog does not bring the list back.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LanguageVO vo = (LanguageVO) parent.getAdapter().getItem(position);
				showLanguageConfirmation(vo);
				dismissListView(listView);
			}
		});

		// Adding the list to the activity window lets it float above the fragment's layout at the
		// computed margins.
		getActivity().addContentView(listView, params);

		//animate in the list
		ScaleAnimation scaleFrag = new ScaleAnimation(1,1,0,1,0,0);
		// The y scale grows from 0 to 1 with the pivot at the top-left, so the list unrolls
		// downward while fading in, both over 250 ms.
		scaleFrag.setDuration(250);

		AlphaAnimation opaFrag = new AlphaAnimation(0,1);
		opaFrag.setDuration(250);

		AnimationSet animSet = new AnimationSet(getActivity(),null);

		animSet.addAnimation(scaleFrag);
		animSet.addAnimation(opaFrag);
		listView.startAnimation(animSet);

		// Tapping the fragment's root view outside the list closes it and resets the frame border
		// colors to 0. The listVisible check makes any later taps do nothing.
		getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listVisible){
					mListViewBorderFrameLayout.setBorderColors(0,0,0,0);
					dismissListView(listView);
				}
			}
		});

		//animate the arrow
		RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
				arrow.getWidth() / 2.0f, arrow.getHeight() / 2.0f);
		rotateAnimation.setDuration(100);
		// With fillAfter, the arrow stays at 180 degrees after the 100 ms turn instead of snapping
		// back.
		rotateAnimation.setFillAfter(true);
		arrow.startAnimation(rotateAnimation);

	}

	/**
	 * This draws 2-wide borders in the given colors over the white background drawable. The list
	 * passes 0 for the top, so it has no colored top edge.
	 */
	private BorderDrawable setListBorder(int L, int T, int R, int B){
		BorderDrawable bd = new BorderDrawable();
		bd.setLeftBorderColor(L);
		bd.setLeftBorderWidth(2);

		bd.setTopBorderColor(T);
		bd.setTopBorderWidth(2);

		bd.setRightBorderColor(R);
		bd.setRightBorderWidth(2);

		bd.setBottomBorderColor(B);
		bd.setBottomBorderWidth(2);
		bd.setBackground(getResources().getDrawable(com.solmelia.android.R.drawable.white_background));

		return bd;
	}

	private void dismissListView(final ListView listView)
	{
		listVisible = false;
		// This check makes a second call harmless when the list has already been detached.
		if (listView.getParent() != null)
		{
			((ViewGroup) listView.getParent()).removeView(listView);
		}
		//animate the arrow
		RotateAnimation rotateAnimation = new RotateAnimation(90, 0,
				arrow.getWidth() / 2.0f, arrow.getHeight() / 2.0f);
		// This 100 ms rotation also keeps its end state, so the arrow is left at 0 degrees.
		rotateAnimation.setDuration(100);
		rotateAnimation.setFillAfter(true);
		arrow.startAnimation(rotateAnimation);
	}

	private void showLanguageConfirmation(final LanguageVO language) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle(getString(R.string.confirmation));
		alertDialog.setMessage(getString(R.string.change_language_alert));

		alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The language is applied only on OK; cancel just closes the dialog.
				languageSelected(language);
			}
		});

		alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.create().show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.intro_language;
	}
}

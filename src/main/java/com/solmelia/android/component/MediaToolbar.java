/*
 * Offers media source buttons in a footer popup and stores the chosen source on the machine as one
 * of four fixed strings: "Wall TV", "Personal TV", "iPod" or "Radio". show() first decides which
 * buttons are visible from machine features and user settings, then highlights the currently
 * stored source. Picking a button hides the toolbar through a dispatched runnable, sets the
 * source, and for some sources starts a follow-up action, such as opening the footer's media
 * numpad for the personal TV. Display events show or hide the toolbar. Machine key events are also
 * watched, and only the TV source key is acted on.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Keycodes;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.interfaces.DisplayEventListener;
import com.solmelia.android.interfaces.IfitRunnable;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.RunnableFactory;
import com.solmelia.android.util.EventDispatcher;
import com.solmelia.android.view.IfitTextView;

public class MediaToolbar extends FooterPopupBase implements INumberFlipperCallback {

	protected EventDispatcher dispatcher;

	protected ImageButton consoleMediaBtnWallOfTvs;
	protected ImageButton consoleMediaBtnPersonalTv;
	protected ImageButton consoleMediaBtnIpod;
	protected ImageButton consoleMediaBtnFmRadio;
	protected ImageButton consoleMediaBtnClose;
	private NumberFlipper inclineFlipper;
	private LinearLayout mediaOptions;
	private NumberFlipper volumeFlipper;
	private LinearLayout inclineLayout;
	private LinearLayout volumeLayout;
	private IfitTextView tvSource;

	private Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
	private Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

	/**
	 * HIDE_MEDIA_TOOLBAR and RESET_FOOTER_POPUPS both hide the toolbar, and SHOW_MEDIA_TOOLBAR
	 * shows it. Any other event is ignored.
	 */
	private DisplayEventListener displayEventListener = new DisplayEventListener() {
		@Override
		public void onPopupDisplayEvent(final int event) {
			switch (event) {
				case DisplayEventListener.HIDE_MEDIA_TOOLBAR:
				case DisplayEventListener.RESET_FOOTER_POPUPS:
					hide();
					break;
				case DisplayEventListener.SHOW_MEDIA_TOOLBAR:
					show();
					break;
			}
		}
	};

	/**
	 * Only onKeyPress does anything. The other callbacks are empty bodies that the listener
	 * interface requires.
	 */
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		@Override
		public void onKeyPress(final int key) {
			switch (key) {
				case MachineKeys.TV_SOURCE:
					// The TV source key is ignored while the Keycodes activity is on view.
					// Otherwise a dispatcher from RunnableFactory runs on the UI thread.
					if(!Ifit.isInstanceOfCurrentlyViewedActivity(Keycodes.class)) {
						IfitRunnable dispatcher = RunnableFactory.getDispatcher(2, 0, 2);
						Ifit.currentActivity.runOnUiThread(dispatcher);
					}
					break;
			}
		}

		@Override
		public void onTorqueOffsetChanged(final int offset) {
		}

		@Override
		public void onSpeedChange() {
		}

		@Override
		public void onSafetyKeyChanged(final int safetyKey) {
		}

		@Override
		public void onRpmChange() {
		}

		@Override
		public void onRearGearChanged(final int rearGearId) {
		}

		@Override
		public void onProximityFenceChanged(final int proximityFence) {
		}

		@Override
		public void onMachineLifeCycleEvent(final int type) {
		}

		@Override
		public void onInclineResistanceChanged(final int inclineResistance) {
		}

		@Override
		public void onFrontGearChanged(final int frontGearId) {
		}

		@Override
		public void onConsoleTiltChange(final int angle) {
		}

		@Override
		public void onConsoleLiftChange(final int angle) {
		}

		@Override
		public void onCalibrateWattsChanged(final int watts) {
		}

		@Override
		public void onCalibrate(final int status) {
		}

		@Override
		public void onCalWattsRpmChanged(final int rpm) {
		}

		@Override
		public void onBroadcastVisionValueChanged(final int broadcastVisionValue) {
		}

		@Override
		public void onBiometricEventChange(final int event) {
		}

		@Override
		public void onVerticalMetersChanged() {
		}

		@Override
		public void onTorqueChange() {
		}

		@Override
		public void onDistanceChanged() {
		}

		@Override
		public void onWattsChange() {
		}

		@Override
		public void onManifestSettingChanged(final int settingType) {
		}

		@Override
		public void onMessage(final int type, final String info) {
		}
	};

	public MediaToolbar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		addListeners();
	}

	@Override
	protected void inflate() {
		if (hasInflated) {
			return;
		}

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.media_toolbar, this);

		consoleMediaBtnWallOfTvs = (ImageButton) findViewById(R.id.consoleMediaBtnWallOfTvs);
		consoleMediaBtnPersonalTv = (ImageButton) findViewById(R.id.consoleMediaBtnPersonalTv);
		consoleMediaBtnIpod = (ImageButton) findViewById(R.id.consoleMediaBtnIpod);
		consoleMediaBtnFmRadio = (ImageButton) findViewById(R.id.consoleMediaBtnFmRadio);
		consoleMediaBtnClose = (ImageButton) findViewById(R.id.consoleMediaBtnClose);

		consoleMediaBtnWallOfTvs.setOnClickListener(clickListenerMedia);
		consoleMediaBtnPersonalTv.setOnClickListener(clickListenerMedia);
		consoleMediaBtnIpod.setOnClickListener(clickListenerMedia);
		consoleMediaBtnFmRadio.setOnClickListener(clickListenerMedia);
		consoleMediaBtnClose.setOnClickListener(clickListenerMedia);

		// show() calls inflate() before super.show(), so on the first show this hide is followed
		// immediately by the show.
		hide();
		finishedInflatingSelf();
		hasInflated = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	protected void setSelectedSource() {
		// With no source stored, the button backgrounds are left as they were.
		final String source = Ifit.machine().getAudioSource();

		if (source == null) {
			return;
		}

		// Each match is exact and case-sensitive against the strings the click listener stores.
		// For example, "Radio" makes only the FM radio button yellow, and an unknown string leaves
		// all four grey.
		setButtonBackground(consoleMediaBtnWallOfTvs, source.equals("Wall TV"));
		setButtonBackground(consoleMediaBtnPersonalTv, source.equals("Personal TV"));
		setButtonBackground(consoleMediaBtnIpod, source.equals("iPod"));
		setButtonBackground(consoleMediaBtnFmRadio, source.equals("Radio"));
	}

	protected void setButtonBackground(final ImageButton button, final boolean selected) {
		button.setBackgroundResource(selected ? R.drawable.yellow_btn : R.drawable.grey_btn);
	}

	private void hideMediaToolbar() {
		// The hide goes through a dispatcher posted to the UI thread rather than a direct call to
		// hide().
		Ifit.runOnUi(RunnableFactory.getDispatcher(2, 0, 3));
	}

	protected void showNumpad() {
		// If the current activity has no footer view, nothing is shown.
		final Footer footer = (Footer)Ifit.currentActivity.findViewById(R.id.footer);
		if(footer != null) {
			footer.showMediaNumpad(true, Ifit.currentActivity.getString(R.string.channel));
		}
	}

	@Override
	public void show() {
		inflate();
		final View wallOfTvsArea = findViewById(R.id.consoleMediaBtnWallOfTvsArea);
		final View fmRadioArea = findViewById(R.id.consoleMediaBtnFmRadioArea);
		final View personalTvArea = findViewById(R.id.consoleMediaBtnPersonalTvArea);
		final View ipodArea = findViewById(R.id.consoleMediaBtnIpodArea);

		boolean noAvailableSources = true;

		// The count stays 0 if reading the presets throws, and a count of 0 hides the wall of TVs
		// and the radio buttons.
		int amountOfPresets = 0;
		try {
			amountOfPresets = Ifit.model().getUserSettings().getWallOfScreensPresets().size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// check if wall of tvs present in machine and hide if not
		if (Ifit.machine().getMachineFeatures().hasWallOfScreens() && Ifit.model().getUserSettings().getWallOfTvsEnabled() && amountOfPresets > 0) {
			wallOfTvsArea.setVisibility(View.VISIBLE);
			fmRadioArea.setVisibility(View.VISIBLE);
			noAvailableSources = false;
		} else {
			wallOfTvsArea.setVisibility(View.GONE);
			fmRadioArea.setVisibility(View.GONE);
		}
		// check if personal tv present in machine
		if(Ifit.machine().getMachineFeatures().hasPersonalTv() && Ifit.model().getUserSettings().getTvEnabled()) {
			personalTvArea.setVisibility(View.VISIBLE);
			noAvailableSources = false;
		}else{
			personalTvArea.setVisibility(View.GONE);
		}
		//check if ipod present in machine
		if(!Ifit.machine().getMachineFeatures().hasIPod()) {
			ipodArea.setVisibility(View.GONE);
		}else{
			ipodArea.setVisibility(View.VISIBLE);
			noAvailableSources = false;
		}
		// hide entire media option selection toolbar as no sources available
		if(noAvailableSources){
			if( mediaOptions != null  ){
				mediaOptions.setVisibility(View.GONE);
			}
		}

		// The selected source is highlighted before the popup becomes visible.
		setSelectedSource();
		super.show();
	}
	
	private void setupDefaults() {
		inclineFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), 0.5, Ifit.machine().getIncline(), 1, this);
		volumeFlipper.setInitialValues(Ifit.machine().getMaxVolume(), 0, 1, Ifit.machine().getVolume(), 0, this);
	}

	@Override
	protected void addPopupListeners() {
		Ifit.displayEventDispatcher.addListener(displayEventListener);
		Ifit.machine().addListener(machineListener);
	}

	@Override
	protected void removePopupListeners() {
		Ifit.displayEventDispatcher.removeListener(displayEventListener);
		Ifit.machine().removeListener(machineListener);
	}

	/**
	 * Every branch hides the toolbar. Radio stores its source before hiding, while the other
	 * buttons hide first. Personal TV then opens the channel numpad, and the wall of TVs and radio
	 * each post a further dispatcher.
	 */
	protected View.OnClickListener clickListenerMedia = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			switch (v.getId()) {
				case R.id.consoleMediaBtnWallOfTvs:
					hideMediaToolbar();
					Ifit.machine().setAudioSource("Wall TV");
					Ifit.runOnUi(RunnableFactory.getDispatcher(2, 0, 15));
					break;
				case R.id.consoleMediaBtnPersonalTv:
					hideMediaToolbar();
					Ifit.machine().setAudioSource("Personal TV");
					showNumpad();
					break;
				case R.id.consoleMediaBtnIpod:
					hideMediaToolbar();
					Ifit.machine().setAudioSource("iPod");
					break;
				case R.id.consoleMediaBtnFmRadio:
					Ifit.machine().setAudioSource("Radio");
					hideMediaToolbar();
					Ifit.runOnUi(RunnableFactory.getDispatcher(2, 0, 13));
					break;
				case R.id.consoleMediaBtnClose:
					hideMediaToolbar();
					break;
			}
		}
	};

	@Override
	public void onValueChange(final NumberFlipper flipper, final double newValue) {
		if (flipper == inclineFlipper) {
			Ifit.machine().setIncline(newValue);
		} else {
			Ifit.machine().setVolume((int)newValue);
		}
	}
}

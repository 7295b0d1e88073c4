/*
 * Builds a footer bar from the footer layout and shows or hides its navigation, media, network and
 * login buttons according to styled attributes, machine features and user settings. A single
 * shared click listener switches on the view id and dispatches to per-button handlers. Navigation
 * handlers go through startActivityOrPauseWorkout or finishActivityOrPauseWorkout, so a workout
 * that is under way is paused instead of the screen being left. The websites, media, switch-user
 * and stop-workout popups live in the same layout and open through showPopup, which usually hides
 * the others first. Model, machine and playback listeners are added in the constructor, while the
 * user listener and three broadcast receivers are added in onAttachedToWindow; all of them are
 * removed in onDetachedFromWindow.
 */
package com.solmelia.android.component;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.Keycodes;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.activity.OnBoardingConsole;
import com.solmelia.android.activity.Settings;
import com.solmelia.android.activity.Update;
import com.solmelia.android.activity.WifiSettingsWindows;
import com.solmelia.android.activity.Workouts;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;

/**
 * The footer that is displayed on application windows
 */


public class Footer extends RelativeLayout {
	/**
	 * Receives taps on the two console control buttons; btnListener passes false for the left
	 * button and true for the right one.
	 */
	public interface OnConsoleControlClickListener {
		void onConsoleControlClick(boolean isRight);
	}

	/**
	 * Contract for the popup views embedded in the footer layout: showPopup calls show, and
	 * hideAllPopups calls hide on each of the six popups the footer holds.
	 */
	public interface FooterPopup {

		void hide();

		void show();

	}

	private static final String TAG = "Footer";

	private Context context;
	private boolean isSpeedRingCompatible;

	/**
	 * Set through setOnConsoleControlClickListener and cleared on detach; it may be null, which
	 * onConsoleControlClick checks before calling it.
	 */
	private OnConsoleControlClickListener consoleControlClickListener;
	/**
	 * Optional callback that each handler notifies before performing its own action, so it cannot
	 * cancel that action; every call site checks it for null.
	 */
	private FooterBtnClickListener footerBtnClickListener;

	// Section views
	private ImageButton homeBtn, backBtn, workoutsBtn, webBtn, mediaBtn, leftBtn, rightBtn;
	public WifiButton wifiBtn;
	public EtherButton etherBtn;
	public Button logoutBtn;
	private RelativeLayout footerBg;

	/**
	 * Looked up only on speed-ring-compatible machines and null otherwise, which is why
	 * updateBluetoothButton checks it before use.
	 */
	private BluetoothIndicator bluetoothIndicator;

	private Websites websites;
	private MediaChannelChanger mediaChannelChanger;
	private MediaToolbar mediaToolbar;
	private StopWorkout stopWorkout;

	private SwitchUserPopup switchUserPopup;

	// Media popups
	private MediaNumpad mediaNumpad;

	// Section Containers
	private View consoleDisplayLabel;
	private LinearLayout leftButtons;
	private RelativeLayout btnLayout;
	private ImageButton settingsBtn;

	private static final String GOOGLE_URL = "http://www.google.com/";

	private ImageView leftImg;
	private ImageView rightImg;
	/**
	 * Action handled by headphoneReceiver; receiving it acts like a tap on the media button.
	 */
	public static final String HEADPHONES_PRESENT = "com.solmelia.android.HEADPHONES_PRESENT";
	/**
	 * Action handled by tvOptionChanged, which recomputes the media button's visibility from the
	 * TV-enabled user setting.
	 */
	public static final String TV_OPTION_CHANGED = "com.solmelia.android.TV_OPTIONS_CHANGED";

	/**
	 * Cached once in the constructor and read only by the settings-key handler; other commercial
	 * checks query the machine each time.
	 */
	private boolean isCommercial = false;
	/**
	 * Written by quameVioPlayPauseReceiver and read in onWebClick to decide whether a second
	 * confirmation is needed before the browser opens.
	 */
	private boolean isQuameVioPlaying = false;
	private BroadcastReceiver headphoneReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The view is changed through Ifit.runOnUi rather than directly in onReceive;
			// performClick then runs btnListener's media case, which picks the media popup.
			Ifit.runOnUi(new Runnable() {

				@Override
				public void run() {
					mediaBtn.performClick();
				}

			});
		}
	};

	private BroadcastReceiver tvOptionChanged = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Ifit.runOnUi(new Runnable() {

				@Override
				public void run() {
					showMediaButton();
				}

			});
		}
	};

	public Footer(Context context, AttributeSet attrs) {

		super(context, attrs);
		this.context = context;
		isCommercial = Ifit.machine().getIsCommerical();
		// Inflation attaches the layout to this view, so every findViewById below depends on it
		// running first.
		inflate(context, R.layout.footer, this);

		// Store some view objects that we'll use a lot
		leftBtn = (ImageButton) findViewById(R.id.consoleFooterLeftBtn);
		rightBtn = (ImageButton) findViewById(R.id.consoleFooterRightBtn);

		leftImg = (ImageView) findViewById(R.id.imageFooterLeftBtn);
		rightImg = (ImageView) findViewById(R.id.imageFooterRightBtn);

		consoleDisplayLabel = (View) findViewById(R.id.consoleFooterLabel);

		homeBtn = (ImageButton) findViewById(R.id.footerHomeBtn);
		backBtn = (ImageButton) findViewById(R.id.footerBackBtn);
		workoutsBtn = (ImageButton) findViewById(R.id.footerWorkoutsBtn);
		webBtn = (ImageButton) findViewById(R.id.footerWebBtn);
		mediaBtn = (ImageButton) findViewById(R.id.footerMediaBtn);
		logoutBtn = (Button) findViewById(R.id.footerLogoutBtn);
		settingsBtn = (ImageButton) findViewById(R.id.footerSettingsBtn);
		wifiBtn = (WifiButton) findViewById(R.id.footerWifiBtn);
		etherBtn = (EtherButton) findViewById(R.id.footerEtherBtn);
		btnLayout = (RelativeLayout) findViewById(R.id.consoleFooterBtnContainer);
		footerBg = (RelativeLayout) findViewById(R.id.footerBg);
		leftButtons = (LinearLayout) findViewById(R.id.leftButtons);
		// The indicator is fetched and refreshed only on speed-ring machines; on other machines
		// the field stays null, and init skips binding it for the same reason.
		if (Ifit.machine().getMachineFeatures().isSpeedRingCompatible()) {
			bluetoothIndicator = (BluetoothIndicator) findViewById(R.id.footerBluetoothIndicator);
			bluetoothIndicator.updateBluetoothStatus();
			bluetoothIndicator.setVisibility(View.VISIBLE);
		}
		// On bikes, the bike icon is drawn over the generic footer background; on other machines,
		// the image is cleared with resource 0 and the whole look comes from the workouts
		// background drawable.
		if (Ifit.machine().isBike()) {
			workoutsBtn.setBackgroundResource(R.drawable.footer_btn_bg);
			workoutsBtn.setImageResource(R.drawable.icn_footer_bike);
		} else {
			workoutsBtn.setImageResource(0);
			workoutsBtn.setBackgroundResource(R.drawable.workouts_btn);
		}

		// Get a reference to our websites popup so that
		// we can toggle its visiblity
		websites = (Websites) findViewById(R.id.footer_popups_websites);
		mediaNumpad = (MediaNumpad) findViewById(R.id.footer_popups_media_numpad);
		mediaChannelChanger = (MediaChannelChanger) findViewById(R.id.footer_popups_media_channel_changer);
		mediaToolbar = (MediaToolbar) findViewById(R.id.footer_popups_media_toolbar);
		switchUserPopup = (SwitchUserPopup) findViewById(R.id.footer_popups_switch_user_popup);
		stopWorkout = (StopWorkout) findViewById(R.id.console_stop_workout);

		// Look to our custom attributes for initial states
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Footer);
		// Any exception in init is printed and swallowed, so inflation still succeeds, but the
		// bindings after the failing step are not made.
		try {
			init(a);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Playback may not exist yet, so its listener is attached only when it does;
		// onDetachedFromWindow applies the same null check before removing it.
		if (Ifit.playback() != null) {
			Ifit.playback().addListener(playbackEventListener);
		}
		// These two listeners are removed again in onDetachedFromWindow.
		Ifit.model().addListener(modelListener);
		Ifit.machine().addListener(machineListener);
	}

	public void setFooterBtnClickListener(FooterBtnClickListener footerBtnClickListener) {
		this.footerBtnClickListener = footerBtnClickListener;
	}

	/**
	 * Uses GONE rather than INVISIBLE, so hidden buttons give up their space in the footer layout.
	 */
	private static void toggleViewVisibility(View v, boolean show) {
		v.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Returns true when the activity currently viewed is a Console; this decides between pausing
	 * and navigating, and which onboarding screen opens for login.
	 */
	private static boolean inConsole() {
		return Ifit.isInstanceOfCurrentlyViewedActivity(Console.class);
	}

	public void updateBluetoothButton() {
		if (bluetoothIndicator != null) {
			bluetoothIndicator.updateBluetoothStatus();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The user listener is added here rather than in the constructor, and the login label is
		// refreshed at once so it is current whenever the footer appears.
		User.addListener(userListener);
		updateLoginButton();
		Ifit.getAppContext().registerReceiver(headphoneReceiver, new IntentFilter(HEADPHONES_PRESENT));
		Ifit.getAppContext().registerReceiver(tvOptionChanged, new IntentFilter(TV_OPTION_CHANGED));
		// The local receiver tracks the play state announced on "rmr_play_pause_footer";
		// onWebClick relies on that state.
		LocalBroadcastManager.getInstance(context).registerReceiver(quameVioPlayPauseReceiver,
				new IntentFilter("rmr_play_pause_footer"));

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (Ifit.playback() != null) {
			Ifit.playback().removeListener(playbackEventListener);
		}
		Ifit.model().removeListener(modelListener);
		Ifit.machine().removeListener(machineListener);
		User.removeListener(userListener);
		consoleControlClickListener = null;
		context = null;
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so both calls are wrapped and a failure is only printed.
		try {
			Ifit.getAppContext().unregisterReceiver(headphoneReceiver);
			Ifit.getAppContext().unregisterReceiver(tvOptionChanged);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LocalBroadcastManager.getInstance(context).unregisterReceiver(quameVioPlayPauseReceiver);

	}

	/**
	 * Initialize stuff based on our defined attribute values
	 * 
	 * @param a
	 *            Array of attributes
	 */
	private void init(TypedArray a) {

		// Attribute indexes are positions in R.styleable.Footer: 0 is back, 1 is home, 2 is the
		// nav button container, 3 is settings, 4 is websites and 5 is workouts. Every default is
		// true except the nav container's.
		showHomeButton(a.getBoolean(1, true));
		showNavButtons(a.getBoolean(2, false));

		// The user setting that disables the browser overrides the layout attribute, so the
		// websites button stays hidden even when index 4 is true.
		if (Ifit.model().getUserSettings().isBrowserDisabled()) {
			showWebsitesButton(false);
		} else {
			showWebsitesButton(a.getBoolean(4, true));
		}
		showBackButton(a.getBoolean(0, true));
		// The attribute only asks to show the button; showSettingsButton can still hide it on
		// commercial machines or when home settings are hidden.
		showSettingsButton(a.getBoolean(3, true));
		showWorkoutsButton(a.getBoolean(5, true));

		// Bind click listeners
		logoutBtn.setOnClickListener(btnListener);
		settingsBtn.setOnClickListener(btnListener);
		wifiBtn.setOnClickListener(btnListener);
		etherBtn.setOnClickListener(btnListener);
		workoutsBtn.setOnClickListener(btnListener);
		webBtn.setOnClickListener(btnListener);
		mediaBtn.setOnClickListener(btnListener);
		backBtn.setOnClickListener(btnListener);
		homeBtn.setOnClickListener(btnListener);
		leftBtn.setOnClickListener(btnListener);
		rightBtn.setOnClickListener(btnListener);
		rightBtn.setOnClickListener(btnListener);
		footerBg.setOnClickListener(btnListener);
		if (Ifit.machine().getMachineFeatures().isSpeedRingCompatible()) {
			// Guarded by the same speed-ring check as the lookup, because bluetoothIndicator is
			// null on other machines.
			bluetoothIndicator.setOnClickListener(btnListener);
		}

		// On single-source machines, the media button follows the TV setting, and with personal TV
		// present and enabled the audio source is also set to "Personal TV". Multi-source machines
		// keep the layout's visibility until TV_OPTION_CHANGED arrives.
		if (!Ifit.machine().getMachineFeatures().hasMoreThanOneSource()) {
			if(Ifit.machine().getMachineFeatures().hasPersonalTv() && Ifit.model().getUserSettings().getTvEnabled()){
				showMediaButton();
				Ifit.machine().setAudioSource("Personal TV");
			}else{
				showMediaButton();
			}

		}

		// Popups start hidden whatever visibility the layout gives them.
		hideAllPopups();
		updateLoginButton();
	}

	public void updateButtonsStatuses() {
		// Re-reads only the browser-disabled setting; showWebsitesButton still applies its own
		// order-66 rule on top.
		showWebsitesButton(!Ifit.model().getUserSettings().isBrowserDisabled());
	}

	public void updateLoginButton() {
		// The button text doubles as state: btnListener compares it with the login string to
		// decide whether the user is logged out.
		if (Ifit.model().isUserLoggedIn()) {
			logoutBtn.setText(Ifit.model().getCurrentUser().username);
		} else {
			logoutBtn.setText(getContext().getString(R.string.login));
		}
	}

	public void setOnConsoleControlClickListener(OnConsoleControlClickListener consoleControlClickListener) {
		this.consoleControlClickListener = consoleControlClickListener;
	}

	/**
	 * Takes a class name so it can be handed to pausePlaybackWithIntent while in the Console;
	 * there the workout pauses and no activity is started here. Elsewhere the class is resolved by
	 * reflection and started from the application context, which needs FLAG_ACTIVITY_NEW_TASK
	 * because that context is not an activity. An unknown name is printed and ignored.
	 */
	public static void startActivityOrPauseWorkout(String className) {
		if (inConsole()) {
			LogManager.d(TAG, "Pausing workout because of a message in the 'Footer'");
			Ifit.playback().pausePlaybackWithIntent(className);
		} else {
			try {
				Intent i = new Intent(Ifit.getAppContext(), Class.forName(className));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Ifit.getAppContext().startActivity(i);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * During a running workout, this pauses playback and marks both speed units as manual instead
	 * of leaving the screen; otherwise it finishes the current activity. Any exception is
	 * swallowed silently.
	 */
	private void finishActivityOrPauseWorkout() {
		try {
			if (Ifit.isRunningWorkout()) {
				Ifit.playback().pausePlayback();
				Ifit.playback().setIsManualKph(true);
				Ifit.playback().setIsManualMph(true);
			} else {
				Ifit.currentActivity.finish();
			}
		} catch (Exception e) {

		}
	}

	private final PlaybackEventListener playbackEventListener = new PlaybackEventListener() {

		@Override
		public void onSegmentChanged(int segmentNum) {
		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int event) {
			// 3: playback paused
			if (event == 3) {
				LogManager.d(TAG, "just got a pause message");
				try {
					// The cool-down choice is offered only when the workout has a cool-down and
					// playback is in neither warm-up nor cool-down. For example, pausing during
					// warm-up shows the popup without the cool-down option.
					if (Ifit.playback() != null && Ifit.playback().getWorkout().getCoolDown() != null
							&& !Ifit.playback().getIsInCoolDown() && !Ifit.playback().getIsInWarmUp()) {
						stopWorkout.showCoolDown(true);
					} else {
						stopWorkout.showCoolDown(false);
					}
					stopWorkout.invalidate();
					// Because the popup is a StopWorkout, showPopup hides every other popup first.
					showPopup(stopWorkout);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		@Override
		public void onSecondsChanged() {
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}
	};

	private void hideAllPopups() {
		websites.hide();
		mediaNumpad.hide();
		mediaChannelChanger.hide();
		mediaToolbar.hide();
		switchUserPopup.hide();
		stopWorkout.hide();
	}

	/**
	 * While a workout is paused, any popup other than StopWorkout opens without hiding the others,
	 * so the stop-workout popup stays up underneath. In every other case the other popups are
	 * cleared first.
	 */
	public void showPopup(FooterPopup popup) {
		if (Ifit.isPausedWorkout() && !(popup instanceof StopWorkout)) {
			showPopup(popup, false);
		} else {
			showPopup(popup, true);
		}
	}

	public void showPopup(FooterPopup popup, boolean hideOthers) {
		if (hideOthers) {
			hideAllPopups();
		}
		popup.show();
	}

	public void showMediaNumpad(boolean show, String mediaType) {
		if (show) {
			// The media type is set before showing, so the numpad opens for the caller's source;
			// hiding leaves the type unchanged.
			mediaNumpad.setMediaType(mediaType);
			showPopup(mediaNumpad);
		} else {
			mediaNumpad.hide();
		}
	}

	public void showMediaChannelChanger(boolean show, String mediaType) {
		if (show) {
			// Same pattern as the numpad: the type is set first, then the popup is shown through
			// the paused-workout rule in showPopup.
			mediaChannelChanger.setMediaType(mediaType);
			showPopup(mediaChannelChanger);
		} else {
			mediaChannelChanger.hide();
		}
	}

	public void showStopWorkoutPopup(boolean show) {
		if (show) {
			showPopup(stopWorkout);
		} else {
			stopWorkout.hide();
		}
	}

	/**
	 * Buttons and images are alternates: true shows both control buttons and hides their images,
	 * and false does the reverse.
	 */
	public void showConsoleControls(boolean show) {
		toggleViewVisibility(leftBtn, show);
		toggleViewVisibility(leftImg, !show);
		toggleViewVisibility(rightBtn, show);
		toggleViewVisibility(rightImg, !show);
	}

	public void showConsoleDisplayBox(boolean show) {
		// Unlike showConsoleControls, buttons, images and the label all take the same visibility,
		// so calling this afterwards undoes the button/image pairing.
		toggleViewVisibility(leftBtn, show);
		toggleViewVisibility(leftImg, show);
		toggleViewVisibility(rightBtn, show);
		toggleViewVisibility(rightImg, show);
		toggleViewVisibility(consoleDisplayLabel, show);
	}

	public void showLogoutButton(boolean show) {

		// Hide logout button completely once order 66 has been executed
		if (Ifit.hasOrder66BeenExecuted()) {
			LogManager.d("Broken", "logoutButton should be hidded");
			logoutBtn.setVisibility(View.GONE);
		} else {
			toggleViewVisibility(logoutBtn, show);
		}
	}

	public void showHomeButton(boolean show) {
		toggleViewVisibility(homeBtn, show);
	}

	public void showNavButtons(boolean show) {
		toggleViewVisibility(btnLayout, show);
	}

	public void showWebsitesButton(boolean show) {
		// Once Ifit.hasOrder66BeenExecuted() is true, the button stays hidden whatever show is.
		toggleViewVisibility(webBtn, show && !Ifit.hasOrder66BeenExecuted());
	}

	public void showMediaButton() {
		// Visibility depends only on the TV-enabled user setting.
		toggleViewVisibility(mediaBtn, Ifit.model().getUserSettings().getTvEnabled());
	}

	public void showBackButton(boolean show) {
		toggleViewVisibility(backBtn, show);
	}

	public void showSettingsButton(boolean show) {
		// Either condition forces the button hidden; for example, init passing true from the
		// attribute on a commercial machine still ends with GONE.
		if (Ifit.machine().getIsCommerical()) {
			show = false;
		} else if (Ifit.model().getUserSettings().getHideHomeSettings()) {
			show = false;
		}

		toggleViewVisibility(settingsBtn, show);
	}

	public void showWorkoutsButton(boolean show) {
		toggleViewVisibility(workoutsBtn, show);
	}

	/**
	 * Adds a button to the left side of the footer.
	 * 
	 * @param btn
	 *            the button to add
	 */
	public void addCustomButtonToLeft(Button btn) {
		// The button is appended after any existing left buttons and is not bound to btnListener,
		// so the caller must attach its own click handler.
		leftButtons.addView(btn);
	}

	/*******************************************************
	 * Model Event Listener
	 ********************************************************/

	private final ModelEventListener modelListener = new ModelEventListener() {

		// Both model callbacks only log; no footer state changes on these events.
		@Override
		public void onValueChanged(int itemId) {
			// 23: wifi button icon changed
			if (itemId == 23) {
				LogManager.d("WIFISTATE", "Listener Received, updating Wifi Button");
			}
		}

		@Override
		public void onModelLifeCycleEvent(int event) {
			// 11: model bound
			if (event == 11) {
				LogManager.d(TAG, "model is bound");
			}
		}
	};

	public void onModelConnected() {
		// Refreshes the login label once the model is available, since its text comes from the
		// model's current user.
		updateLoginButton();
	}

	protected void onWebClick() {
		// The intent and the model's URL are prepared before the dialog opens, so the URL stays
		// set in the model even if the user cancels.
		final Intent intent = new Intent(Ifit.currentActivity, Browser.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Ifit.model().setUrlToLoad(Footer.GOOGLE_URL);

		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setTitle("Browser Limitations");
		builder.setMessage("Web browsing functionality will be limited, to read more visit vendor.example/browser on your phone or computer.");
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// isQuameVioPlaying is kept current by quameVioPlayPauseReceiver. When it is
				// true, a second confirmation sends a pause broadcast before the browser opens,
				// and cancelling there opens nothing.
				if (isQuameVioPlaying) {
					AlertDialog.Builder alertPause = new AlertDialog.Builder(getContext());
					alertPause
							.setTitle("Rock'n out?")
							.setMessage("Rock my run will stop if you proceed.")
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int i) {
									Intent pauseIntent = new Intent("rmr_pause_from_footer");
									pauseIntent.putExtra("shouldPause", true);
									// The pause request goes out as a local broadcast with
									// "shouldPause" set to true, and the browser starts right
									// after without waiting for a reply.
									LocalBroadcastManager.getInstance(Ifit.getAppContext()).sendBroadcast(pauseIntent);
									Ifit.currentActivity.startActivity(intent);
								}
							}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
					// The first dialog is dismissed before the second one opens, so only one
					// dialog is on screen at a time.
					dialog.dismiss();
					alertPause.show();
				} else {
					Ifit.currentActivity.startActivity(intent);
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	private void onBluetoothClick() {
		// Each known connection status produces a toast, and any other value shows nothing.
		switch (Ifit.machine().getBluetoothConnectionStatus()) {
		case 0: // disconnected
			Toast.makeText(Ifit.getAppContext(), R.string.bluetooth_connection_instructions, Toast.LENGTH_LONG).show();
			break;
		case 1: // connecting
			Toast.makeText(Ifit.getAppContext(), R.string.bluetooth_connecting, Toast.LENGTH_LONG).show();
			break;
		case 2: // connected
			// The battery status is scaled by 25 to form the percentage; for example, a status of
			// 3 reads "Battery level is 75%.".
			Toast.makeText(
					Ifit.getAppContext(),
					getResources().getString(R.string.bluetooth_connected) + ". Battery level is "
							+ Ifit.machine().getBluetoothBatteryStatus() * 25 + "%.", Toast.LENGTH_LONG).show();
			break;
		case 3: // failed to connect
			Toast.makeText(Ifit.getAppContext(), R.string.bluetooth_disconnected, Toast.LENGTH_LONG).show();
			break;
		}
	}

	private void onHomeClick() {
		LogManager.d(TAG, "onHomeClick() in footer");
		if (footerBtnClickListener != null) {
			footerBtnClickListener.onHomeButtonClick();
		}

		// In the Console this pauses the workout instead of opening Landing; see
		// startActivityOrPauseWorkout.
		startActivityOrPauseWorkout(Landing.class.getCanonicalName());
	}

	private void onBackClick() {
		LogManager.d(TAG, "onBackClick() in footer");
		if (footerBtnClickListener != null) {
			footerBtnClickListener.onBackButtonClick();
		}
		// Back either pauses a running workout or finishes the current activity.
		finishActivityOrPauseWorkout();
	}

	private void onWorkoutsClick() {
		LogManager.d(TAG, "onWorkoutsClick() in footer");

		if (footerBtnClickListener != null) {
			footerBtnClickListener.onWorkoutButtonClick();
		}
		startActivityOrPauseWorkout(Workouts.class.getCanonicalName());
	}

	private void onSettingsClick() {
		LogManager.d(TAG, "onSettingsClick() in footer");

		if (footerBtnClickListener != null) {
			footerBtnClickListener.onSettingsButtonClick();
		}
		startActivityOrPauseWorkout(Settings.class.getCanonicalName());
	}

	private void onWifiClick() {
		LogManager.d(TAG, "onWifiClick() in footer");

		// Under the order-66 flag, the click is dropped before the listener is even notified.
		if (Ifit.hasOrder66BeenExecuted()) {
			return;
		}

		if (footerBtnClickListener != null) {
			footerBtnClickListener.onWifiButtonClick();
		}

		// commercial machines only reach the wifi settings from the update screen
		if (Ifit.machine().getIsCommerical() && !Ifit.isInstanceOfCurrentActivity(Update.class)) {
			return;
		} else {
			startActivityOrPauseWorkout(WifiSettingsWindows.class.getCanonicalName());
		}
	}

	private void onEtherClick() {
		LogManager.d(TAG, "onTherClick() in footer");
		// The listener is notified, but the footer opens no screen for the ethernet button in any
		// case.
		if (footerBtnClickListener != null) {
			footerBtnClickListener.onEthernetButtonClick();
		}

		if (Ifit.machine().getIsCommerical()) {
			return;
		}
	}

	private void onLogoutClick() {

		Context context = getContext();

		if (footerBtnClickListener != null) {
			footerBtnClickListener.onLogoutButtonClick();
		}

		try {
			// Logging in or switching users is blocked while a competition or mock competition
			// workout is running or paused. If reading the workout throws, the error is printed
			// and the check is treated as passed.
			if (Ifit.isRunningWorkout() || Ifit.isPausedWorkout()) {
				if (Ifit.playback().getWorkout().isCompetition || Ifit.playback().getWorkout().isMockCompetition) {
					Toast.makeText(context, R.string.login_competition_warning, Toast.LENGTH_LONG).show();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}



		// A logged-out user is sent to onboarding with the sign-in fragment requested, using the
		// console variant when in the Console; a logged-in user gets the switch-user popup.
		if (!Ifit.model().getCurrentUser().isLoggedIn) {
			Intent intent;
			if (inConsole()) {
				intent = new Intent(context, OnBoardingConsole.class);
				intent.putExtra("load with fragment", "SignInUserFragment");
			} else {
				intent = new Intent(context, OnBoardingActivity.class);
				intent.putExtra("load with fragment", "SignInUserFragment");
			}
			context.startActivity(intent);

		} else {
			showPopup(switchUserPopup);
		}
	}

	private void onConsoleControlClick(boolean isRight) {
		if (consoleControlClickListener != null) {
			consoleControlClickListener.onConsoleControlClick(isRight);
		}
	}

	private final View.OnClickListener btnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Dispatch depends only on the clicked view's id, so any view given this listener with
			// an unlisted id is ignored.
			switch (v.getId()) {
			case R.id.consoleFooterLeftBtn:
				onConsoleControlClick(false);
				break;
			case R.id.consoleFooterRightBtn:
				onConsoleControlClick(true);
				break;
			case R.id.footerHomeBtn:
				onHomeClick();
				break;
			case R.id.footerBackBtn:
				onBackClick();
				break;
			case R.id.footerWorkoutsBtn:
				onWorkoutsClick();
				break;
			case R.id.footerWebBtn:
				onWebClick();
				break;
			case R.id.footerMediaBtn:
				// Machines with the entertainment feature choose the popup by audio source: "Wall
				// TV" gets the channel changer and any other source gets the numpad. Machines
				// without the feature get the media toolbar.
				if (Ifit.machine().getMachineFeatures().hasMyeEntertainment()) {
					/**
					 * Identify audio source
					 */

					if (Ifit.machine().getAudioSource().equals("Wall TV")) {
						showPopup(mediaChannelChanger);
					} else {
						showPopup(mediaNumpad);
					}
				} else {
					showPopup(mediaToolbar);
				}

				break;
			case R.id.footerSettingsBtn:
				onSettingsClick();
				break;
			case R.id.footerWifiBtn:
				onWifiClick();
				break;
			case R.id.footerEtherBtn:
				onEtherClick();
				break;
			case R.id.footerBluetoothIndicator:
				onBluetoothClick();
				break;
			case R.id.footerLogoutBtn:
				// A label equal to the login string means logged out, and logging in needs the
				// internet. When offline, non-commercial machines show a dialog that can open wifi
				// settings, and commercial machines show only a toast.
				if (logoutBtn.getText().equals(getContext().getString(R.string.login))) {
					if (Ifit.model().internetConnected()) {
						onLogoutClick();
					} else if (!Ifit.machine().getIsCommerical()) {
						showNetworkAlert(R.string.error, R.string.network_error);
					} else {
						Toast.makeText(Ifit.getAppContext(), R.string.no_internet_connection, Toast.LENGTH_LONG)
								.show();
					}
				} else {
					// With a username on the label, the click goes to onLogoutClick without a
					// network check, which then opens the switch-user popup.
					onLogoutClick();
				}
				break;
			// All four console media source ids open the same numpad popup.
			case R.id.consoleMediaBtnIpod:
			case R.id.consoleMediaBtnFmRadio:
			case R.id.consoleMediaBtnPersonalTv:
			case R.id.consoleMediaBtnWallOfTvs:
				showPopup(mediaNumpad);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * onKeyPress is the only callback here that acts; the others are empty.
	 */
	private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		@Override
		public void onMachineLifeCycleEvent(int event) {

		}

		@Override
		public void onBiometricEventChange(int event) {
		}

		@Override
		public void onSpeedChange() {
		}

		@Override
		public void onRpmChange() {
		}

		@Override
		public void onVerticalMetersChanged() {
		}

		@Override
		public void onDistanceChanged() {
		}

		@Override
		public void onWattsChange() {
		}

		@Override
		public void onTorqueChange() {
		}

		@Override
		public void onTorqueOffsetChanged(int offset) {
		}

		@Override
		public void onConsoleTiltChange(int value) {

		}

		@Override
		public void onConsoleLiftChange(int value) {

		}

		@Override
		public void onKeyPress(int keyCode) {

			// Key presses are ignored while the Keycodes screen is showing.
			if (Ifit.isInstanceOfCurrentlyViewedActivity(Keycodes.class)) {
				return;
			}
			// 101: settings key
			if (keyCode == 101) {
				// The key event may arrive off the view's own code path, so the response is posted
				// through Ifit.runOnUi. Commercial machines (using the cached flag) open the media
				// toolbar without hiding other popups. Other machines open settings unless the
				// browser is open, in which case they show a toast.
				Ifit.runOnUi(new Runnable() {

					@Override
					public void run() {
						if (isCommercial) {
							showPopup(mediaToolbar, false);
						} else {
							if (Ifit.isBrowserOpen()) {
								Toast.makeText(Ifit.getAppContext(), R.string.not_available_browser, Toast.LENGTH_LONG)
										.show();
							} else {
								onSettingsClick();
							}
						}
					}

				});
			}
		}

		@Override
		public void onManifestSettingChanged(int setting) {

		}

		@Override
		public void onFrontGearChanged(int value) {

		}

		@Override
		public void onRearGearChanged(int value) {

		}

		@Override
		public void onCalibrate(int calProgress) {
		}

		@Override
		public void onCalibrateWattsChanged(int calWatts) {
		}

		@Override
		public void onBroadcastVisionValueChanged(int oldValue) {
		}

		@Override
		public void onProximityFenceChanged(int oldValue) {
		}

		@Override
		public void onCalWattsRpmChanged(int oldValue) {
		}

		@Override
		public void onInclineResistanceChanged(int oldValue) {
		}

		@Override
		public void onSafetyKeyChanged(int oldValue) {
		}

		@Override
		public void onMessage(int type, String message) {
		}
	};

	public PlaybackEventListener getStopWorkoutListener() {
		// Exposes the StopWorkout popup's own playback listener so the caller can register it;
		// this footer does not register it.
		return stopWorkout.playbackEventListener;
	}

	public MediaNumpad getMediaNumpad() {
		return mediaNumpad;
	}

	private final User.UserListener userListener = new User.UserListener() {
		public void onUserLogin(User.ResponseStatus status) {
			// On login, the logged-in flag is set on the settings object and the object is written
			// back through setUserSettings before the label refreshes.
			UserSettingsVO settings = Ifit.model().getUserSettings();
			settings.setUserCurrentlyLoggedIn(true);
			Ifit.model().setUserSettings(settings);
			updateLoginButton();
		}

		public void onUserListLoaded(User.ResponseStatus status) {
			updateLoginButton();
		}

		public void onUserWorkoutQueueLoaded(User.ResponseStatus status) {
		}

		public void onUserLogout() {
			updateLoginButton();
			// Guarded so that a logout outside a workout only refreshes the label; without the
			// check, finishActivityOrPauseWorkout would close the current activity.
			if (Ifit.isRunningWorkout()) {
				LogManager.d(TAG, "Pausing workout because of a user logout");
				finishActivityOrPauseWorkout();
			}
		}

		public void onUserChanged() {
			updateLoginButton();
		}
	};

	private void showNetworkAlert(int title, int message) {
		// Resolves the two string resources and delegates to showNetworkAlertDialog.
		showNetworkAlertDialog(getContext().getString(title), getContext().getString(message));
	}

	private void showNetworkAlertDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(title);
		builder.setMessage(message);

		// Add the buttons
		builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			// The Settings choice goes through onWifiClick, so the order-66 and commercial
			// restrictions still apply and may open nothing.
			public void onClick(DialogInterface dialog, int id) {
				onWifiClick();
			}

		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int n) {
				dialog.cancel();
			}
		});

		// Create the AlertDialog
		builder.show();

	}

	/**
	 * Callbacks made by the matching click handlers before the footer's own navigation;
	 * implementers are told but cannot prevent it.
	 */
	public interface FooterBtnClickListener {
		void onHomeButtonClick();
		void onBackButtonClick();
		void onSettingsButtonClick();
		void onWifiButtonClick();
		void onEthernetButtonClick();
		void onLogoutButtonClick();
		void onWorkoutButtonClick();
	}

	public BroadcastReceiver quameVioPlayPauseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the "isPlaying" extra counts as not playing.
			isQuameVioPlaying = intent.getBooleanExtra("isPlaying", false);
		}
	};
}

package com.solmelia.android.activity.console;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.QuameVioListAdapter;
import com.solmelia.android.adapters.QuameVioTrackListAdapter;
import com.solmelia.android.component.CustomDialogWithProgressBar;
import com.solmelia.android.component.QuameVioDots;
import com.solmelia.android.component.QuameVioMix;
import com.solmelia.android.component.RmrGenreItem;
import com.solmelia.android.constant.Global;
import com.solmelia.android.interfaces.QuameVioEventListener;
import com.solmelia.android.interfaces.QuameVioTaskListener;
import com.solmelia.android.interfaces.RMRListInteractionListener;
import com.solmelia.android.objects.QuameVioGenreMixes;
import com.solmelia.android.service.QuameVioMixDownloaderService;
import com.solmelia.android.util.QuameVioController;
import com.solmelia.android.util.QuameVioTasks;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.QuameVioWrapper;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;
import com.quamevio.access.models.RMRDj;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.models.RMRMixRating;
import com.quamevio.access.models.RMRMixTrack;
import com.quamevio.access.models.RMRUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The console's music screen. A signed-in user picks a genre, then a mix of that genre (the saved
 * genre file of QuameVioMixDownloaderService, else asked from the music service through
 * QuameVioTasks); without a user the screen offers the free mixes for the free minutes. The chosen
 * mix is played, paused, restarted and skipped through QuameVioController, which drives the mix
 * service through the playback binder. Before the first play the user is signed in to the music
 * service with the console account.
 *
 * Panes: genres (signed-in only), the mixes, the tracks of one mix; the back arrow returns one
 * pane and the dots show which pane is open.
 */
public class QuameVioScreen extends RelativeLayout implements QuameVioEventListener, RMRListInteractionListener {

	private static final int PANE_GENRES = 0;
	private static final int PANE_MIXES = 1;
	private static final int PANE_TRACKS = 2;

	/** Key of the free mixes' search, apart from any genre name. */
	private static final String FREE_MIXES = "featured";
	private static final String FREE_MIXES_FILE = "featured_rmr_mixes.json";

	/** How long a search waits for the mixes it asked for before it shows what it has. */
	private static final long MIX_SEARCH_TIMEOUT_MS = 30000;

	/** A sign-in without an answer within this time may be sent again. */
	private static final long LOGIN_ANSWER_WAIT_MS = 30000;

	private final boolean userLoggedIn;
	private final QuameVioController controller;
	private final QuameVioTasks quameVioTasks;
	private final Handler handler = new Handler();

	/** Null without a signed-in user. */
	private final View genrePane;
	private final View mixesPane;
	private final ListView tracksList;
	private final View backButton;
	private final QuameVioDots dots;
	private final IfitTextView mixesTitle;
	private final View requestingMixes;
	private final IfitTextView emptyText;
	private final ArrayList<QuameVioMix> mixItems = new ArrayList<QuameVioMix>();
	private final QuameVioListAdapter mixAdapter;
	private final IfitTextView currentMixTitle;
	private final IfitTextView currentMixInfo;
	private final ImageView playPauseButton;
	private final ProgressBar mixProgress;
	/** Both null with a signed-in user. */
	private final ImageView freeTimeImage;
	private final IfitTextView freeTimeText;

	private CustomDialogWithProgressBar spinner;
	private boolean receiversRegistered;

	private int pane;
	/** The mix the play button plays. */
	private QuameVioWrapper selectedMix;

	/** The search under way or last done, and how many mixes it waits for. */
	private QuameVioGenreMixes searchedMixes;
	private int expectedMixCount;

	private boolean rmrUserReady;
	private boolean playWaitingForLogin;
	/** Uptime of the sign-in that has not been answered yet, -1 when none. */
	private long loginRequestedAt = -1;

	/**
	 * @param fragmentManager the console's; the screen's dialogs are plain dialogs and need none
	 */
	public QuameVioScreen(Context context, FragmentManager fragmentManager) {
		super(context);

		User user = Ifit.model().getCurrentUser();
		userLoggedIn = user != null && Boolean.TRUE.equals(user.isLoggedIn);

		inflate(context, userLoggedIn ? R.layout.console_logged_in_rmr : R.layout.console_logged_out_rmr, this);
		setBackgroundResource(R.drawable.rock_my_run_background);

		genrePane = findViewById(R.id.genre_scroll_view);
		mixesPane = findViewById(R.id.mixes_pane);
		tracksList = (ListView) findViewById(R.id.tracks_list_view);
		backButton = findViewById(R.id.back_button);
		dots = (QuameVioDots) findViewById(R.id.rmr_dots);
		mixesTitle = (IfitTextView) findViewById(R.id.mixes_title);
		requestingMixes = findViewById(R.id.requesting_mixes);
		emptyText = (IfitTextView) findViewById(R.id.empty_list_view);
		currentMixTitle = (IfitTextView) findViewById(R.id.current_mix_title);
		currentMixInfo = (IfitTextView) findViewById(R.id.current_mix_info);
		playPauseButton = (ImageView) findViewById(R.id.play_pause_button);
		mixProgress = (ProgressBar) findViewById(R.id.mix_progress);
		freeTimeImage = (ImageView) findViewById(R.id.free_time_image);
		freeTimeText = (IfitTextView) findViewById(R.id.free_time_text);

		controller = new QuameVioController(context);
		controller.setQuameVioEventListener(this);
		quameVioTasks = new QuameVioTasks(taskListener);

		mixAdapter = new QuameVioListAdapter(context, R.layout.rmr_list_item, mixItems);
		mixAdapter.setRMRInteractionListener(this);
		((ListView) findViewById(R.id.mix_list_view)).setAdapter(mixAdapter);

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pane > firstPane()) {
					showPane(pane - 1);
				}
			}
		});
		playPauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (controller.isPlaying()) {
					controller.pauseMix();
				}
				else {
					playSelectedMix();
				}
			}
		});
		findViewById(R.id.replay_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (controller.isPlaying()) {
					controller.restartMix();
				}
			}
		});
		findViewById(R.id.forward_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (controller.isPlaying()) {
					controller.fastForward();
				}
			}
		});

		if (userLoggedIn) {
			listenToGenres(genrePane);
			showPane(PANE_GENRES);
		}
		else {
			IntentFilter freeTimeFilter = new IntentFilter("rmr_sample_used_up");
			freeTimeFilter.addAction("rmr_reset_time_frame");
			context.registerReceiver(freeTimeReceiver, freeTimeFilter);
			updateFreeTime();
			showPane(PANE_MIXES);
			loadFreeMixes();
		}
		receiversRegistered = true;
	}

	/**
	 * Called by the console each time this screen is shown to a signed-in user: the play button
	 * follows the mix service, and the user is signed in to the music service ahead of the first
	 * play.
	 */
	public void onScreenIsVisible() {
		setPlayButton(controller.isPlaying());
		if (userLoggedIn && !rmrUserReady) {
			signInToMusicService();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(searchTimeout);
		if (receiversRegistered) {
			receiversRegistered = false;
			controller.unregisterReceivers();
			if (!userLoggedIn) {
				getContext().unregisterReceiver(freeTimeReceiver);
			}
		}
		showSpinner(false);
	}

	private int firstPane() {
		return userLoggedIn ? PANE_GENRES : PANE_MIXES;
	}

	private void showPane(int newPane) {
		pane = newPane;
		if (genrePane != null) {
			genrePane.setVisibility(pane == PANE_GENRES ? VISIBLE : GONE);
		}
		mixesPane.setVisibility(pane == PANE_MIXES ? VISIBLE : GONE);
		tracksList.setVisibility(pane == PANE_TRACKS ? VISIBLE : GONE);
		backButton.setVisibility(pane > firstPane() ? VISIBLE : INVISIBLE);
		dots.updateDots(pane - firstPane(), PANE_TRACKS + 1 - firstPane());
	}

	private void listenToGenres(View view) {
		if (view instanceof RmrGenreItem) {
			((RmrGenreItem) view).setRmrListInteractionListener(this);
		}
		else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				listenToGenres(group.getChildAt(i));
			}
		}
	}

	// ---- Mixes ----

	@Override
	public void onGenreRequested(String genre) {
		startMixSearch(genre, genre);
		showPane(PANE_MIXES);

		List<RMRMix> saved = QuameVioMixDownloaderService.loadRMRMixesFromFile("genres/" + genre + ".json");
		if (saved != null && !saved.isEmpty()) {
			searchedMixes.addMixesToGenre(saved);
			finishMixSearch(R.string.rmr_no_mixes_found);
		}
		else {
			quameVioTasks.getExistingMixesByGenre(genre);
		}
	}

	/**
	 * The free mixes from their saved file (its download starts when it is missing), else the
	 * default free mixes asked from the music service.
	 */
	private void loadFreeMixes() {
		startMixSearch(FREE_MIXES, getContext().getString(R.string.rock_my_run));

		List<RMRMix> saved = QuameVioMixDownloaderService.loadRMRMixesFromFileOrDownloadFromService(FREE_MIXES_FILE);
		if (saved != null && !saved.isEmpty()) {
			searchedMixes.addMixesToGenre(saved);
			finishMixSearch(R.string.rmr_no_mixes_found);
		}
		else {
			requestMixInfo(FREE_MIXES, Arrays.asList(Global.RMR_MIX_IDS));
		}
	}

	private void startMixSearch(String key, String title) {
		searchedMixes = new QuameVioGenreMixes(key);
		expectedMixCount = 0;
		mixesTitle.setText(title);
		mixItems.clear();
		mixAdapter.notifyDataSetChanged();
		emptyText.setVisibility(GONE);
		requestingMixes.setVisibility(VISIBLE);
		handler.removeCallbacks(searchTimeout);
		handler.postDelayed(searchTimeout, MIX_SEARCH_TIMEOUT_MS);
	}

	private boolean isSearching(String key) {
		return searchedMixes != null && !searchedMixes.receivedMixes() && searchedMixes.getGenre().equals(key);
	}

	private void requestMixInfo(String key, List<String> mixIds) {
		expectedMixCount = 0;
		for (String mixId : mixIds) {
			try {
				int id = Integer.parseInt(mixId.trim());
				quameVioTasks.getMixInfo(key, id);
				expectedMixCount++;
			} catch (NumberFormatException e) {
				// not a mix id
			}
		}
		if (expectedMixCount == 0) {
			finishMixSearch(R.string.rmr_no_mixes_found);
		}
	}

	/**
	 * Shows the mixes collected; emptyMessage when there are none to show.
	 */
	private void finishMixSearch(int emptyMessage) {
		handler.removeCallbacks(searchTimeout);
		searchedMixes.receivedMixes(true);
		requestingMixes.setVisibility(GONE);

		mixItems.clear();
		boolean explicitAllowed = Ifit.model().getUserSettings().getRmrExplicitContentEnabled();
		List<RMRMix> mixes = searchedMixes.getMixes();
		if (mixes != null) {
			for (RMRMix mix : mixes) {
				// A mix whose info could not be read has no id
				if (mix == null || mix.getMixId() <= 0 || (mix.isMixExplicitLyrics() && !explicitAllowed)) {
					continue;
				}
				QuameVioMix item = new QuameVioMix();
				item.setRmrMix(mix);
				mixItems.add(item);
			}
		}
		mixAdapter.notifyDataSetChanged();

		emptyText.setText(emptyMessage);
		emptyText.setVisibility(mixItems.isEmpty() ? VISIBLE : GONE);
	}

	private final Runnable searchTimeout = new Runnable() {
		@Override
		public void run() {
			if (searchedMixes != null && !searchedMixes.receivedMixes()) {
				finishMixSearch(R.string.rmr_genre_search_timeout);
			}
		}
	};

	@Override
	public void onShowTrackList(QuameVioWrapper wrapper) {
		List<RMRMixTrack> tracks = wrapper.getaMix().getMixTrackList();
		if (tracks == null) {
			tracks = new ArrayList<RMRMixTrack>();
		}
		tracksList.setAdapter(new QuameVioTrackListAdapter(getContext(), R.layout.rmr_track_item, tracks));
		showPane(PANE_TRACKS);
	}

	@Override
	public void onGenreListSongSelected(QuameVioWrapper wrapper, boolean playNow) {
		selectedMix = wrapper;
		showMix(wrapper.getaMix());
		if (playNow) {
			playSelectedMix();
		}
	}

	// ---- Playing ----

	private void playSelectedMix() {
		if (selectedMix == null) {
			return;
		}
		if (!userLoggedIn && freeTimeUsedUp()) {
			updateFreeTime();
			return;
		}
		controller.playMix(selectedMix);
	}

	private void showMix(RMRMix mix) {
		currentMixTitle.setText(mix.getMixTitle());
		currentMixInfo.setText(mix.getMixDjName());
	}

	private void setPlayButton(boolean playing) {
		playPauseButton.setImageResource(playing ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);
	}

	@Override
	public void updateProgress(int currentPosition) {
		mixProgress.setProgress(currentPosition);
	}

	@Override
	public void updateMaxProgress(int duration) {
		mixProgress.setMax(duration);
	}

	@Override
	public void playingMix(String trackInfoText, String djInfoText) {
		QuameVioWrapper playing = controller.getPlayingMixObject();
		if (playing != null) {
			showMix(playing.getaMix());
		}
		else if (trackInfoText != null) {
			currentMixTitle.setText(trackInfoText);
		}
		setPlayButton(true);
	}

	@Override
	public void pausedMix() {
		setPlayButton(false);
	}

	@Override
	public void stoppedMix() {
		setPlayButton(false);
		mixProgress.setProgress(0);
	}

	@Override
	public void showSpinner(boolean show) {
		if (show) {
			Context context = getContext();
			if (context instanceof Activity && ((Activity) context).isFinishing()) {
				return;
			}
			if (spinner == null) {
				spinner = new CustomDialogWithProgressBar(context);
				spinner.setLabelText(context.getString(R.string.buffer_music));
			}
			if (!spinner.isShowing()) {
				spinner.show();
			}
		}
		else if (spinner != null && spinner.isShowing()) {
			spinner.dismiss();
		}
	}

	@Override
	public void wifiEventAlert(boolean wifiConnected) {
		if (!wifiConnected) {
			setPlayButton(false);
		}
	}

	// ---- Music service account ----

	/**
	 * The controller asks for it before the first play. The free mixes need no account.
	 */
	@Override
	public void loginRmrUser() {
		if (!userLoggedIn || rmrUserReady) {
			controller.setRmrUserLoggedIn(true);
			return;
		}
		playWaitingForLogin = true;
		signInToMusicService();
	}

	/**
	 * Signs the console's user in to the music service (registering the user there when unknown);
	 * the answer comes to onUserInfoReceived.
	 */
	private void signInToMusicService() {
		long now = SystemClock.uptimeMillis();
		if (loginRequestedAt >= 0 && now - loginRequestedAt < LOGIN_ANSWER_WAIT_MS) {
			return;
		}
		User user = Ifit.model().getCurrentUser();
		if (user == null) {
			return;
		}
		loginRequestedAt = now;
		quameVioTasks.postLoginUserTask(user.username, user.userid, getContext());
	}

	private final QuameVioTaskListener taskListener = new QuameVioTaskListener() {

		@Override
		public void onUserInfoReceived(RMRUser rmrUser) {
			loginRequestedAt = -1;
			if (rmrUser == null || rmrUser.getUserId() <= 0) {
				return;
			}
			rmrUserReady = true;
			if (playWaitingForLogin) {
				playWaitingForLogin = false;
				controller.setRmrUserLoggedIn(true);
			}
		}

		@Override
		public void onExistingGenreMixesReceived(String genre, List<String> mixIds) {
			if (isSearching(genre)) {
				requestMixInfo(genre, mixIds != null ? mixIds : new ArrayList<String>());
			}
		}

		@Override
		public void onMixInfoReceived(String taskIndicator, QuameVioWrapper mixWrapper, boolean createAudioItem) {
			if (!isSearching(taskIndicator)) {
				return;
			}
			searchedMixes.addMixToGenre(mixWrapper.getaMix());
			if (searchedMixes.getMixes().size() >= expectedMixCount) {
				finishMixSearch(R.string.rmr_no_mixes_found);
			}
		}

		@Override
		public void onMyMixesReceived(List<RMRMix> mixes) {
		}

		@Override
		public void onMixIdsReceived(List<String> mixIds) {
		}

		@Override
		public void onDjIdsReceived(List<String> dijIds) {
		}

		@Override
		public void onDjReceived(RMRDj dj) {
		}

		@Override
		public void onRecommendedMixesReceived(List<String> mixIds) {
		}

		@Override
		public void onMixRatingReceived(RMRMixRating mixRating) {
		}
	};

	// ---- Free minutes (no signed-in user) ----

	private boolean freeTimeUsedUp() {
		UserSettingsVO settings = Ifit.model().getUserSettings();
		return settings.getRMRSampleMinutesListened() >= settings.getRMRSampleSize();
	}

	private void updateFreeTime() {
		boolean usedUp = freeTimeUsedUp();
		freeTimeImage.setImageResource(usedUp ? R.drawable.rmr_time_up : R.drawable.rmr_start_time);
		freeTimeText.setText(usedUp ? R.string.free_10_time_up : R.string.enjoy_10_min);
	}

	/**
	 * The playback service says when the free minutes are used up, and the app when a new time
	 * frame gives them back.
	 */
	private final BroadcastReceiver freeTimeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("rmr_sample_used_up".equals(intent.getAction()) && controller.isPlaying()) {
				controller.pauseMix();
			}
			updateFreeTime();
		}
	};
}

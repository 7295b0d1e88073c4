package com.solmelia.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.service.ConnectivityService;
import com.solmelia.android.service.GetUpdateDetails;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.util.AssetCleanupTask;
import com.solmelia.android.util.AssetDeleteTask;
import com.solmelia.android.util.DownloadWorkout;
import com.solmelia.android.util.Downloader;
import com.solmelia.android.util.TextFileReader;
import com.solmelia.android.util.UpdateUtils;
import com.solmelia.android.util.VersionCompare;
import com.solmelia.android.vo.InternetConnectionManager;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.WorkoutFile;
import com.solmelia.android.webservice.WebServiceBase;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Update extends IfitActivity {
	public final static String EXTRA_DOWNLOAD_MANIFEST = "com.solmelia.android.extras.EXTRA_DOWNLOAD_MANIFEST";

	private enum ViewState {
		CHECKING_FOR_UPDATES, DOWNLOADING_UPDATE, NO_UPDATES_AVAILABLE, ERROR_CHECKING_UPDATE, ERROR_DOWNLOADING_UPDATE, EXTERNAL_STORAGE_UNAVAILABLE, UPDATE_INITIALIZATION, INITIALIZATION_TIMEOUT;
	}


	private static final int SECONDS_TO_CONNECT_AGAIN = 60;

	private static final int SECONDS_TO_TRY_AGAIN = 60;
	private static final String TAG = "Update";
	private final ScheduledExecutorService tryAgainScheduler = Executors.newScheduledThreadPool(1);
	private boolean tryAgainCanceled = false;
	private boolean connectAgainCanceled = false;
	private boolean triedAgain = false;
	private boolean shouldStartManifestStrategy = false;

	public static String appDownloadUrl = "";
	public static String firmwareDownloadUrl = "";
	public static String appVersion = "0";
	public static String androidManifestVersion = "0";
	public static String specificAppVersion = "0";
	public static String firmwareVersion = "0";
	public static boolean manualUpdate;
	private Footer footer;
	private View checkUpdateView;
	private View downloadingUpdateView;
	private View updateStatusView;
	private View initializeUpdateView;
	private View initializationFailureView;
	private RelativeLayout connectNowArea;
	private RelativeLayout cancelArea;
	protected ScheduledFuture tryAgainHandle;
	protected ScheduledFuture connectAgainHandle;
	private TextView updateStatusTxt;
	private TextView secondaryUpdateStatusTxt;
	private TextView secondaryPercent;
	private TextView downloadingUpdateTitle;
	private ProgressBar progressBar;
	private ProgressBar secondaryProgressBar;
	private TextView progressStatus;
	private TextView progressPercent;
	private Button tryAgainBtn;
	private Button connectNowBtn;
	private Button cancelBtn;
	private GestureLibrary mLibrary;
	private GestureOverlayView gestureOverlay;
	private AsyncTask<WorkoutFile, Integer, Boolean> currentDownloader;

	private TextView lblCurrentApkVersion;
	private TextView lblUpdateApkVersion;
	private TextView lblFirmwareVersion;
	private TextView lblServer;
	private TextView lblBrainboardVersion;
	private final View.OnClickListener tryAgainClickHandler = new View.OnClickListener() {
		public void onClick(View view) {
			doTryAgain();
		}
	};

	private Runnable doTryAgainRunnable = new Runnable() {
		public void run() {
			if (!tryAgainCanceled) {
				doTryAgain();
			}
		}
	};

	private ViewState mState = ViewState.UPDATE_INITIALIZATION;
	
	private UpdateStrategy mStrategy;
	
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3: // download finished
				mStrategy.onDownloadFinished();
				break;
			case 5: // download error
				setViewState(ViewState.ERROR_DOWNLOADING_UPDATE);
				break;
			case 4: // download progress
				Downloader.DownloadStatus status = (Downloader.DownloadStatus) msg.obj;
				onProgressChange(status);
				break;
				case R.id.ota_success: // sent by GetUpdateDetails when the check succeeded
					if (mStrategy instanceof FirmwareUpdateStrategy)
					{
						((FirmwareUpdateStrategy)mStrategy).loadedAlert(null); // check firmware, then the app
					}
				break;
			}
		}
	};

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (!Ifit.model().internetConnected()) {
				LogManager.d(TAG, "Lost internet connection");
				mStrategy.reset();
				setViewState(ViewState.ERROR_CHECKING_UPDATE);
			} else if (mState == ViewState.ERROR_CHECKING_UPDATE || mState == ViewState.ERROR_DOWNLOADING_UPDATE) {
				if (!mStrategy.running())
				{
					mStrategy.start();
				}
			}
		}
	};
	
	private long last = 0;
	private long wait = 15;
	private int timeoutCounter = 0;
	private int timeoutOffCounter = 0;

	private final BroadcastReceiver internetOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			if (mState == ViewState.UPDATE_INITIALIZATION) { // if we are seeing
																// this screen
																// we need to
																// keep track
																// of these
				timeoutOffCounter++;
			} else {
				timeoutOffCounter = 0;
			}

			// if we are initializing and still don't have a connection after more
			// than 5 timeouts.
			
			if (timeoutOffCounter > 5) {
				if (!Ifit.model().internetConnected()) {
					LogManager.d(TAG, "Need to connect to wifi!");
					setViewState(ViewState.ERROR_CHECKING_UPDATE);
				}
			}
		}
	};
	
	private final BroadcastReceiver internetOnReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			if (mState == ViewState.ERROR_CHECKING_UPDATE || mState == ViewState.ERROR_DOWNLOADING_UPDATE) {
				LogManager.i(TAG, "We're in error state.");
			} else if (Ifit.model().internetConnected() && !mStrategy.running()) { // only kick off if we're 
														// not running.
				if (shouldStartManifestStrategy) {
					setStrategy(new ManifestUpdateStrategy());
					shouldStartManifestStrategy = false;
				} else {
					mStrategy.start();
				}
				LogManager.e(TAG, "Wifi startup kicked off update.");
			} else if (mStrategy.running()) {
				LogManager.e(TAG, "Update process is already running.");
			} else {
				LogManager.e(TAG, "No internet silly.");
			}
		}
	};
	
	private static String getFileNameFromUrl(String url) {
		String[] parts = url.split("/");
		return parts[parts.length - 1];
	}

	private static boolean checkExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	private static String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	private void tryAgainInTenSeconds() {
		Toast.makeText(this, R.string.will_try_again_in_ten_seconds, Toast.LENGTH_LONG).show();
		tryAgainHandle = tryAgainScheduler.schedule(doTryAgainRunnable, SECONDS_TO_TRY_AGAIN, TimeUnit.SECONDS);
		footer.wifiBtn.setEnabled(true);
	}

	private void doTryAgain() {
		if (!triedAgain) {
			triedAgain = true;
			Ifit.runOnUi(new Runnable() {
				public void run() {
					tryAgainBtn.setVisibility(View.GONE);
				}
			});
			Ifit.model().sendForceKillSignal();
		}
	}
	
	@Override
	public void onBackPressed() {
		if (mState == ViewState.DOWNLOADING_UPDATE) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogManager.i("UPDATE", "ON CREATE");
		ConnectivityService.checkInternetConnectivity("onCreate " + getClass().getCanonicalName());
		setContentView(IfitActivity.isTabletSize() ? R.layout.update : R.layout.update_7);
		footer = (Footer) findViewById(R.id.footer);
		checkUpdateView = findViewById(R.id.check_update);
		downloadingUpdateView = findViewById(R.id.downloading_update);
		updateStatusView = findViewById(R.id.update_status);
		initializeUpdateView = findViewById(R.id.initialize_update);
		initializationFailureView = findViewById(R.id.initialization_failed);
		updateStatusTxt = (TextView) findViewById(R.id.update_status_text);
		secondaryUpdateStatusTxt = (TextView) findViewById(R.id.update_download_secondary_status_text);
		secondaryPercent = (TextView) findViewById(R.id.update_download_secondary_percent_text);
		downloadingUpdateTitle = (TextView) findViewById(R.id.downloading_update_title);
		progressBar = (ProgressBar) findViewById(R.id.update_download_progress_bar);
		secondaryProgressBar = (ProgressBar) findViewById(R.id.update_download_secondary_progress_bar);
		progressStatus = (TextView) findViewById(R.id.update_download_status_text);
		progressPercent = (TextView) findViewById(R.id.update_download_percent_text);

		lblCurrentApkVersion = ((TextView) findViewById(R.id.lblCurrentApkVersion));
		lblUpdateApkVersion = ((TextView) findViewById(R.id.lblUpdateApkVersion));
		lblFirmwareVersion = ((TextView) findViewById(R.id.lblFirmwareVersion));
		lblServer = ((TextView) findViewById(R.id.lblServer));
		lblBrainboardVersion = ((TextView) findViewById(R.id.lblBrainboardVersion));

		lblFirmwareVersion.setText(getString(R.string.maintenance_activity_firmware_version) + " - " + Ifit.machine().getVersion());
		lblBrainboardVersion.setText(getString(R.string.maintenance_activity_brainboard_version) + " - " + Ifit.machine().getBrainboardVersion());
		lblCurrentApkVersion.setText(getString(R.string.maintenance_activity_version) + " - " + Ifit.getAppVersion());

		String ifitLive = getString(R.string.ifit_live);		
		String serverName = Global.DEPLOYMENT().equals("test") ? getString(R.string.test) : ifitLive; 		
		serverName = Global.isUsingCustomApiOrIp() ? getString(R.string.custom) : serverName; 		
		lblServer.setText(getString(R.string.maintenance_activity_server) + " - " + serverName);

		tryAgainBtn = (Button) findViewById(R.id.try_again_btn);
		tryAgainBtn.setOnClickListener(tryAgainClickHandler);
		connectNowArea = (RelativeLayout) findViewById(R.id.connect_now_area);
		connectNowBtn = (Button) findViewById(R.id.connect_now_btn);
		connectNowBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Update.this, WifiSettingsWindows.class);
				startActivity(i);
			}
		});
		
		cancelArea = (RelativeLayout) findViewById(R.id.cancel_area);
		cancelBtn = (Button) findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				currentDownloader.cancel(true);
				IdleService.setAlarm();
				finish();
			}
		});

		InternetConnectionManager.getInstance().updateButtons();

		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
		mLibrary.load();
		gestureOverlay = (GestureOverlayView) findViewById(R.id.gesture_overlay);
		gestureOverlay.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
			@Override
			public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
				try {
					ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
					if (predictions.size() > 0 && predictions.get(0).score > 1.0)
					{
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_HOME);
						startActivity(intent);
						System.exit(0);
					}
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void handleStartPress() {}

	@Override
	protected void launchSafetyKeyScreen() {}
	
	@Override
	protected void onResume() {
		boolean shouldDownloadManifest = getIntent().getBooleanExtra(EXTRA_DOWNLOAD_MANIFEST, false);
		LogManager.i("UPDATE", "ON RESUME");
		if (mStrategy == null) {
			if (shouldDownloadManifest) {
				setViewState(ViewState.UPDATE_INITIALIZATION);
				shouldStartManifestStrategy = true;
				mStrategy = new ManifestUpdateStrategy();
				setTitle(R.string.initialize_update);
			} else {
				setViewState(ViewState.CHECKING_FOR_UPDATES);
				setStrategy(new FirmwareUpdateStrategy());
				new Thread(new Runnable() {
					public void run() {
						try {
							new GetUpdateDetails().getUpdateAsync(handler);
						} catch (Exception e) {			
							e.printStackTrace();
							Update.this.finish();
							Ifit.runOnUi(new Runnable() {
								public void run() {
									Toast.makeText(Ifit.getAppContext(), R.string.network_issues_encountered,
											Toast.LENGTH_LONG).show();
								}
							});
						}
					}
				}).start();
			}
		} else {
			shouldStartManifestStrategy = false;
			finish();
			Intent intent = new Intent(this, Update.class);
			intent.putExtra(EXTRA_DOWNLOAD_MANIFEST, shouldDownloadManifest);
			startActivity(intent);
		}
		footer.wifiBtn.setEnabled(true);
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		last = Ifit.model().getCurrentTime();
		registerReceiver(this.internetOnReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_ON));
		registerReceiver(this.internetOffReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_OFF));
	}

	@Override
	protected void onPause() {
		try {
			tryAgainCanceled = true;
			tryAgainHandle.cancel(false);
			connectAgainCanceled = true;
			connectAgainHandle.cancel(false);
		} catch (Exception e) {
		}

		super.onPause();

		unregisterReceiver(this.internetOnReceiver);
		unregisterReceiver(this.internetOffReceiver);
	}
	
	public void setStrategy(UpdateStrategy strategy) {
		mStrategy = strategy;
		mStrategy.start();
		setTitle(strategy.getTitle());
	}
	
	private void setViewState(ViewState state) {
		if (state == ViewState.UPDATE_INITIALIZATION) {
			hideFooterButtons();
		}
		if (state == ViewState.INITIALIZATION_TIMEOUT) {
			hideFooterButtons();
			setTitle(getResources().getString(R.string.intialization_failure_title));
		}
		mState = state;
		updateViewState();
	}
	
	private void updateViewState() {
		cancelBtn.setVisibility(View.GONE);
		switch (mState) {
		case CHECKING_FOR_UPDATES:
			checkUpdateView.setVisibility(View.VISIBLE);
			initializeUpdateView.setVisibility(View.GONE);
			downloadingUpdateView.setVisibility(View.GONE);
			updateStatusView.setVisibility(View.GONE);
			connectNowBtn.setVisibility(View.GONE);
			break;
		case DOWNLOADING_UPDATE:
			tryAgainBtn.setVisibility(View.GONE);
			progressStatus.setText(R.string.downloading_updates);
			checkUpdateView.setVisibility(View.GONE);
			downloadingUpdateView.setVisibility(View.VISIBLE);
			connectNowBtn.setVisibility(View.GONE);
			updateStatusView.setVisibility(View.GONE);
			initializeUpdateView.setVisibility(View.GONE);
			cancelArea.setVisibility(View.VISIBLE);
			
			if (UpdateUtils.canCancelUpdate()) {
				cancelBtn.setVisibility(View.VISIBLE);
			}
			ConnectivityService.cancelAlarm();
			break;
		case NO_UPDATES_AVAILABLE:
			updateStatusTxt.setText(R.string.update_activity_no_updates);
			checkUpdateView.setVisibility(View.GONE);
			downloadingUpdateView.setVisibility(View.GONE);
			initializeUpdateView.setVisibility(View.GONE);
			updateStatusView.setVisibility(View.VISIBLE);
			connectNowBtn.setVisibility(View.GONE);
			break;
		case ERROR_CHECKING_UPDATE:
			checkUpdateView.setVisibility(View.GONE);
			downloadingUpdateView.setVisibility(View.GONE);
			initializeUpdateView.setVisibility(View.GONE);
			updateStatusView.setVisibility(View.VISIBLE);
			if (Ifit.model().internetConnected()) {
				updateStatusTxt.setText(R.string.update_activity_firmware_update_error);
			} else {
				updateStatusTxt.setText(R.string.update_activity_no_network_connection);
				connectNowArea.setVisibility(View.VISIBLE);
				connectNowBtn.setVisibility(View.VISIBLE);
				initializeUpdateView.setVisibility(View.GONE);
				ConnectivityService.setAlarm();
			}
			break;
		case ERROR_DOWNLOADING_UPDATE:
			if (Ifit.model().internetConnected()) {
				progressBar.setProgress(0);
				
				secondaryProgressBar.setProgress(0);
				secondaryProgressBar.setVisibility(View.GONE);
				secondaryPercent.setText("");
				secondaryPercent.setVisibility(View.GONE);
				secondaryUpdateStatusTxt.setText("");
				secondaryUpdateStatusTxt.setVisibility(View.GONE);
				
				progressStatus.setText(R.string.update_activity_download_update_failure);
				progressPercent.setText("");
				tryAgainBtn.setVisibility(View.VISIBLE);
				checkUpdateView.setVisibility(View.GONE);
				downloadingUpdateView.setVisibility(View.VISIBLE);
				updateStatusView.setVisibility(View.GONE);
				initializeUpdateView.setVisibility(View.GONE);
				tryAgainInTenSeconds();
			} else {
				updateStatusTxt.setText(R.string.update_activity_assets_no_network_connection);
				checkUpdateView.setVisibility(View.GONE);
				downloadingUpdateView.setVisibility(View.GONE);
				updateStatusView.setVisibility(View.VISIBLE);
				connectNowArea.setVisibility(View.VISIBLE);
				connectNowBtn.setVisibility(View.VISIBLE);
				initializeUpdateView.setVisibility(View.GONE);
			}
			break;
		case EXTERNAL_STORAGE_UNAVAILABLE:
			updateStatusTxt.setText(R.string.update_activity_no_external_storage);
			checkUpdateView.setVisibility(View.GONE);
			downloadingUpdateView.setVisibility(View.GONE);
			updateStatusView.setVisibility(View.VISIBLE);
			connectNowBtn.setVisibility(View.GONE);
			initializeUpdateView.setVisibility(View.GONE);
			break;
		case UPDATE_INITIALIZATION:
			updateStatusTxt.setText(R.string.initialize_update);
			downloadingUpdateView.setVisibility(View.GONE);
			updateStatusView.setVisibility(View.GONE);
			initializeUpdateView.setVisibility(View.VISIBLE);
			connectNowBtn.setVisibility(View.GONE);
			break;
		case INITIALIZATION_TIMEOUT:
			updateStatusTxt.setText(R.string.intialization_failure_instructions);
			initializeUpdateView.setVisibility(View.GONE);
			initializationFailureView.setVisibility(View.VISIBLE);
			break;
		}
	}

	public void hideFooterButtons() {
		footer.showBackButton(false);
		footer.showHomeButton(false);
		footer.showWebsitesButton(false);
		footer.showSettingsButton(false);
		footer.showLogoutButton(false);
		footer.showWorkoutsButton(false);
	}

	private void doDownload(String url, String folder, int msg) {
		doDownload(url, folder, msg, getFileNameFromUrl(url));
	}

	private void doDownload(String url, String folder, int msg, String name) {
		String fileName;
		if (checkExternalStorageAvailable()) {
			fileName = getFileNameFromUrl(url);
			String appName = fileName.substring(0, fileName.indexOf('.'));
			lblUpdateApkVersion.setText("Updating to " + appName);
			setViewState(ViewState.DOWNLOADING_UPDATE);
			hideFooterButtons();
			downloadingUpdateTitle.setText(msg);

			File dir = new File(Ifit.model().getBasePath() + folder);
			dir.mkdir();

			WorkoutFile file = new WorkoutFile();
			file.fullUrl = url;
			file.localPath = dir.getPath() + "/" + name;

			WorkoutFile[] files = new WorkoutFile[] { file };
			LogManager.i("UPDATE", "DOWNLOADING FILE");
			currentDownloader = new Downloader(handler, this, false, true).execute(files);
		} else {
			setViewState(ViewState.EXTERNAL_STORAGE_UNAVAILABLE);
		}
	}

	private void onProgressChange(Downloader.DownloadStatus status) {
		progressBar.setMax(status.fileSize);
		progressBar.setProgress(status.fileProgress);
		progressPercent.setText(getFileDownloadProgress(status));
	}

	private void onProgressChange(int progress) {
		progressBar.setProgress(progress);
		progressPercent.setText(String.valueOf((int) (((double) progress / (double) progressBar.getMax()) * 100)) + "%");
	}

	private void onSecondaryProgressChange(String msg) {
		onSecondaryProgressChange(null, msg);
	}

	private void onSecondaryProgressChange(Downloader.DownloadStatus file, String msg) {
		if (msg == null || msg.equals("")) {
			secondaryProgressBar.setVisibility(View.GONE);
			secondaryUpdateStatusTxt.setVisibility(View.GONE);
			secondaryPercent.setVisibility(View.GONE);
		} else {
			secondaryProgressBar.setVisibility(View.VISIBLE);
			secondaryUpdateStatusTxt.setVisibility(View.VISIBLE);
			secondaryPercent.setVisibility(View.VISIBLE);
			secondaryUpdateStatusTxt.setText(msg);
			if (file == null) {
				secondaryProgressBar.setIndeterminate(true);
				secondaryPercent.setVisibility(View.INVISIBLE);
			} else {
				secondaryProgressBar.setMax(file.fileSize);
				secondaryProgressBar.setProgress(file.fileProgress);
				secondaryProgressBar.setIndeterminate(file.fileSize > 0 ? false : true);
				secondaryPercent.setText(getFileDownloadProgress(file));
			}
		}
	}

	private String getFileDownloadProgress(Downloader.DownloadStatus file) {
		return getString(R.string.downloading_workout_file_percent, humanReadableByteCount(file.fileProgress, true),
				humanReadableByteCount(file.fileSize, true), file.getPercent() + "%");
	}

	public static void setAppInfo(String downloadUrl, String version, long fileSize) {
		if (specificAppVersion.equals("0")) {
			appDownloadUrl = downloadUrl;
			appVersion = version;
		} else {
			appDownloadUrl = VersionCompare.setCustomApk(downloadUrl, specificAppVersion);
			appVersion = androidManifestVersion + "." + specificAppVersion;
		}
	}
	
	public static void setManualUpdate(boolean input) {
		manualUpdate = input;
	}
	
	
	public static void setAndroidManifestVersion(String version) {		
		androidManifestVersion = version;
	}

	public static void setSpecificAppVersion(String version) {
			specificAppVersion = version;

	}
	
	public static boolean getManualUpdate() {
		return manualUpdate;
	}

	public static String getAppDownloadUrl() {
		return appDownloadUrl;
	}

	public static String getAppVersion() {
		return appVersion;
	}

	public static void setFirmwareInfo(String url, String version, long size) {
		firmwareDownloadUrl = url;
		firmwareVersion = version;
	}

	public static String getFirmwareDownloadUrl() {
		return firmwareDownloadUrl;
	}

	public static String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void showTextViews(View view) {

		lblServer.setVisibility(View.VISIBLE);
		lblCurrentApkVersion.setVisibility(View.VISIBLE);
		lblUpdateApkVersion.setVisibility(View.VISIBLE);
		lblFirmwareVersion.setVisibility(View.VISIBLE);
		lblBrainboardVersion.setVisibility(View.VISIBLE);

	}
	
	private interface UpdateStrategy {
		public void onDownloadFinished();
		public void downloadUpdate();
		public int getTitle();
		public void reset();
		public void start();
		public boolean running();
	}

	private class UpdateStrategyBase implements UpdateStrategy, IEventListener {
		private boolean running = false;
		protected String mUrl;

		public boolean running() {
			return running;
		}
		
		public void start() {
			running = true;
		}
		
		public void onDownloadFinished() {
			Toast.makeText(Update.this, R.string.update_being_applied, 1000).show();
		}
		
		public void reset() {
			running = false;
		}

		
		public void downloadUpdate() {}

		public int getTitle() {
			
			return R.string.update_activity_title;
		}
		
		@Override
		public void loadedAlert(BaseEvent event) {
			event.service.removeAllListeners(event.getType());
		}

		@Override
		public void unregisterSelf() {
		}

		protected void startService(WebServiceBase service) {
			if (service.startLoad()) {
				setViewState(ViewState.CHECKING_FOR_UPDATES);
			} else {
				setViewState(ViewState.ERROR_CHECKING_UPDATE);
			}
		}
		
	}
	
	private class FirmwareUpdateStrategy extends UpdateStrategyBase {
		@Override
		public void start() {
			super.start();
		}
		
		@Override
		public void downloadUpdate() {
			IdleService.cancelAlarms();
			doDownload(getFirmwareDownloadUrl(), "/firmware", R.string.update_activity_updates_required);
		}
		
		@Override
		public void loadedAlert(BaseEvent event) {
			if (UpdateUtils.newerFirmwareAvailable(getFirmwareVersion())) {
				mUrl = getFirmwareDownloadUrl();
				downloadUpdate();
			}
			else
			{
				// no firmware update, check for an app update
				setStrategy(new AppUpdateStrategy()); 
			}
		}
		
		@Override
		public void reset() {
			super.reset();
			
			if (mUrl == null) return;
			
			if (mUrl.equals("")) return;
			
			File fw = new File(Ifit.model().getBasePath() + "/firmware", getFileNameFromUrl(mUrl));
			if (fw.exists()) {
				fw.delete();
			}
		}
	}
	
	private class AppUpdateStrategy extends UpdateStrategyBase {
		private static final String APP_UPDATE_NAME = "com.solmelia.android.apk";
		
		@Override
		public void start() {
			super.start();
			if (Update.getAppVersion().equals("") || !UpdateUtils.newerAppAvailable(Update.getAppVersion())) {
				setViewState(ViewState.NO_UPDATES_AVAILABLE);
			} else {
				IdleService.cancelAlarms();
				downloadUpdate();
			}
		}
		
		@Override
		public void downloadUpdate() {
			doDownload(getAppDownloadUrl(), "/apk", R.string.update_app_activity_updates_required, APP_UPDATE_NAME);
			new AssetDeleteTask().execute(AssetDeleteTask.getDefaultAssetDirs());
		}
		
		@Override
		public void reset() {
			super.reset();
			
			File appUpdate = new File(Ifit.model().getBasePath() + "/apk", APP_UPDATE_NAME);
			if (appUpdate.exists()) {
				appUpdate.delete();
			}
		}
		
		public void onDownloadFinished() {
			if (specificAppVersion.equals("0") && !manualUpdate) {
				if (UpdateUtils.shouldRemoveManifest()) {
					UpdateUtils.backupAndDeleteManifest();
				}
				super.onDownloadFinished();
			}
			else
			{
				specificAppVersion = "0";
				manualUpdate = false;
			}
		}
		
		@Override
		public void loadedAlert(BaseEvent event) {
			super.loadedAlert(event);
		}
		
		@Override
		public int getTitle() {
			return R.string.application_update;
		}
	}
	
	private class ManifestUpdateStrategy extends UpdateStrategyBase implements AssetCleanupTask.AssetCleanupListener {
		private int totalWorkouts;
		private int totalWorkoutFiles;
		private MachineManifest mManifest;
		private LinkedList<MachineManifestWorkoutItem> mWorkoutItems; 
		@Override
		public void start() {
			super.start();
			IdleService.cancelAlarms();
			
			AssetDeleteTask task = new AssetDeleteTask();
			task.setDelegate(new AssetDeleteTask.DoneDelegate() {
				@Override
				public void onDeleteFinished(boolean deleted) {
					downloadUpdate();
				}
			});
			task.execute(AssetDeleteTask.getDefaultAssetDirs());
		}
		
		@Override
		public void downloadUpdate() {
			LogManager.d(TAG, "------------------- looking for manifest --------------");
			LogManager.d(TAG, "partNumber: " + Ifit.machine().getPartNumber());
			String url = Global.s3Url() + "manifest/" + Ifit.machine().getPartNumber() + ".xml";

			doDownload(url, "machines/", R.string.loading_machine_info);
		}
		
		@Override
		public void onDownloadFinished() {
			new TextFileReader(UpdateUtils.manifestFile().getAbsolutePath(), handler).start();
		}
		
		@Override
		public void reset() {
			super.reset();
			if (UpdateUtils.shouldRemoveManifest()) {
				UpdateUtils.backupAndDeleteManifest();
			}
		}
		
		private void handleManifestRead(String manifestXml) {
			try {
				LogManager.d(TAG, "trying to parse downloaded manifest: " + manifestXml);
				mManifest = MachineManifest.parse(manifestXml);
				Ifit.model().setMachineManifest(mManifest);
				
				mWorkoutItems = new LinkedList<MachineManifestWorkoutItem>(mManifest.getAllWorkoutItems());
				totalWorkouts = mWorkoutItems.size();
				updateWorkoutsDownloadStatus(0);

				progressBar.setMax(totalWorkouts);
				progressPercent.setVisibility(View.GONE);
				downloadNextWorkout();
			} catch (Exception e) {
				setViewState(ViewState.ERROR_DOWNLOADING_UPDATE);
			}
		}
		
		private void updateWorkoutsDownloadStatus(int progress) {
			updateWorkoutsDownloadStatus("", progress);
		}
		
		private void updateWorkoutsDownloadStatus(String label, int progress) {
			progressStatus.setText(String.format(getString(R.string.downloading_workouts), label, progress, totalWorkouts));
			onProgressChange(progress);
		}
		
		private void updateWorkoutFileDownloadStatus(Downloader.DownloadStatus file) {
		    if (file != null) {
                String label = file.file == null ? "Temp" : file.file.getName();
                String format = String.format(getString(R.string.downloading_workout_file), label, file.index + 1, totalWorkoutFiles);
                onSecondaryProgressChange(file, format);
            }
		}
		
		private void downloadNextWorkout() {
			MachineManifestWorkoutItem item;
			if (mWorkoutItems.size() > 0) {
				item = mWorkoutItems.remove();
				new DownloadWorkout(Update.this, handler, false, false, "").loadWorkout(item.name);
                updateWorkoutsDownloadStatus(item.name, progressBar.getProgress() + 1);
			} else if (mManifest != null) {
				progressBar.setIndeterminate(true);
				progressStatus.setText(R.string.cleaning_up_files);
				onSecondaryProgressChange(null);
				
				try {
					new AssetCleanupTask(this, true).execute(mManifest.getAllWorkoutItems());
				} catch (Exception e) {
					LogManager.w(TAG, "Unable to do an asset cleanup:" + e.getMessage());
				}
			} else {
				IdleService.restartApplication();
			}
		}
		
		private void handleFailure() {
			setViewState(ViewState.ERROR_DOWNLOADING_UPDATE);
		}
		
		private final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
                Ifit.imStillHere();
				switch(msg.what) {
				case 9991: // manifest file read
					String manifestXml = msg.obj.toString();
					handleManifestRead(manifestXml);
					break;
                case 9992: // manifest file could not be read
                    handleFailure();
                    break;
				case 5550: // workout download result
					switch (msg.arg1) {
					case 3:
						handleFailure();
						break;
					case 2:
						downloadNextWorkout();
						break;
					}
					break;
				case 5552: // workout playlist loading
					switch (msg.arg1) {
					case 3:
						handleFailure();
						break;
					case 0:
					    onSecondaryProgressChange(getString(R.string.reading_wpl));
						break;
					}
					break;
 				case 5553: // workout media file count and progress
					switch (msg.arg1) {
					case 3:
						handleFailure();
						break;
					case 0:
					    totalWorkoutFiles = msg.arg2;
						break;
					case 1:
					    Downloader.DownloadStatus file = (Downloader.DownloadStatus) msg.obj;
					    if (file != null) {
                            updateWorkoutFileDownloadStatus(file);
					    }
						break;
					}
					break;
				case 5551: // workout file loading
					switch (msg.arg1) {
					case 3:
						handleFailure();
						break;
					case 1:
						WorkoutFile file = (WorkoutFile) msg.obj;
						onSecondaryProgressChange(String.format(getString(R.string.downloading_files), file.getName()));
						break;
					}
					break;
				}
			}
		};

		@Override
		public void onAssetCleanupComplete(boolean restart) {
			IdleService.restartApplication(true);
		}
		
		@Override
		public int getTitle() {
			return R.string.app_assets_update;
		}
	}
}

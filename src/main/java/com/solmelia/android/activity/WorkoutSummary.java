/*
 * Shows the summary screen after a workout ends and routes the user onward from it. onCreate reads
 * an optional PendingIntent, sets up the footer and calls checkFinishedWorkout. That method adds
 * one summary fragment as soon as the model's finished workout exists; if the workout is not ready
 * yet, modelListener retries on value 13. The listener is registered in onResume and removed in
 * onPause. onResume also kills the console, browser and playback-service processes and may offer
 * an update dialog. goHome either sends the PendingIntent or opens Landing. onCreateDialog builds
 * the update, max-heart-rate and email-entry dialogs, and the email dialog's buttons act on the
 * lead type chosen when it was created.
 */
package com.solmelia.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.IfitDialog;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.fragment.BikeSummary;
import com.solmelia.android.fragment.RegisteredSummaryFragment;
import com.solmelia.android.fragment.UnregisteredSummaryFragment;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.StreetViewImageCleaner;
import com.solmelia.android.util.UpdateUtils;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.SendEmailDetailsRequest;
import com.solmelia.android.vo.SendEmailRequest;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.webservice.SendEmailDetailsService;
import com.solmelia.android.webservice.SendEmailService;

public class WorkoutSummary extends IfitActivity {

    /**
     * Extra key under which onCreate looks for a PendingIntent; when one is present, goHome sends
     * it instead of opening Landing.
     */
    public static final String EXTRA_PENDING_INTENT = "com.solmelia.android.extra.PENDING_INTENT";
    public static final String WORKOUT_SUMMARY_DISTANCE = "summary_distance";
    public static final String WORKOUT_SUMMARY_URL = "summary_url";
    
    /**
     * Public dialog ids for showDialog/onCreateDialog. They share one id space with the private
     * FB_SHARE (0) and UPDATE (3), so every id must stay distinct.
     */
    public static final int TRACK_WORKOUT_DIALOG = 1;
    public static final int JOIN_IFIT_DIALOG = 2;
    public static final int MAX_HR_DIALOG = 4;
    
    private static final String TAG = "WorkoutSummary";
    private static final int FB_SHARE = 0;
    private static final int UPDATE = 3;
    
    private Footer footer;
    private String extraPendingIntentClassNameToCall;
    private PendingIntent pendingIntent;
    private Context context;
    private MetricManager metricManager = MetricManager.getInstance();
    /**
     * Guards checkFinishedWorkout so the summary fragment is added at most once, even though it is
     * called from onCreate and again from modelListener.
     */
    private boolean loadedFragment = false;
    /**
     * Lead type of the email dialog created most recently: "1" for join and "3" for track, both
     * set in onCreateDialog. While the value is still "", the dialog's OK and cancel handlers
     * match neither branch and do nothing.
     */
    private String emailLeadTypeId = "";
    
    /**
     * Lets the summary load when the finished workout becomes available after onCreate has run. It
     * is only attached between onResume and onPause.
     */
    private ModelEventListener modelListener = new ModelEventListener() {

		@Override
		public void onModelLifeCycleEvent(int eventId) {
			
		}

		@Override
		public void onValueChanged(int name) {
			// 13: the finished workout became available
			if (name == 13) {
				checkFinishedWorkout();
			}
		}
    	
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // May be null; goHome checks for null before sending.
        pendingIntent = (PendingIntent) getIntent().getExtras().get(EXTRA_PENDING_INTENT);
        context = this;
        setContentView(R.layout.workout_summary);
        footer = (Footer) findViewById(R.id.footer);
        footer.showWebsitesButton(false);
        footer.showSettingsButton(false);
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
        new StreetViewImageCleaner().execute();
        
        // First attempt to load the summary. If the finished workout is still null here,
        // modelListener retries later.
        checkFinishedWorkout();
        
    }
    
    /**
     * Picks the fragment by machine and user. On a bike it uses BikeSummary with a Finish button,
     * plus a custom logout button when the user is logged in and the machine is commercial.
     * Otherwise it uses the unregistered summary (with Finish) for a logged-out user, or the
     * registered summary given the listened minutes. The fragment goes into the summaryFragment
     * container.
     */
    private void checkFinishedWorkout() {
    	if (!loadedFragment && Ifit.model().getFinishedWorkout() != null) {
    		
    		// Set before the fragment is built, so a listener event that arrives during this call
    		// cannot add a second fragment.
    		loadedFragment = true;
    		
    		Fragment fragment = null;
            
            if (Ifit.machine().isBike()) {
            	showFinishButtonInFooter();
            	fragment = new BikeSummary(Ifit.model().getFinishedWorkout());
            	if (Ifit.model().isUserLoggedIn() && Ifit.machine().getIsCommerical()) {
            		showLogoutButtonInFooter();
            	}
            } else {
            	if (!Ifit.model().getCurrentUser().isLoggedIn) {
            		showFinishButtonInFooter();
                	fragment = UnregisteredSummaryFragment.getInstance();
            	} else {
            		// Defaults to 0 when the intent does not carry the extra.
            		int minutesListened = getIntent().getIntExtra("RMR_MINUTES_LISTENED", 0);
            		fragment = RegisteredSummaryFragment.getInstance(minutesListened);
            	}
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.summaryFragment, fragment).commit();
    	}
    }
    
    @Override
    protected void onResume() {
        LogManager.d(TAG, "Resuming Workout Summary");
        super.onResume();
        
        // Cleared again in onStop and goHome.
        Ifit.model().setWorkoutSummaryOpen(true);
        
        Ifit.setForegroundActivity(2);
        Ifit.appRoot.doUnbindPlabackService();
        
        // findProcessByName returns -1 when no process matches, so killProcess only runs for a
        // found pid.
        int pid = ModelState.findProcessByName("com.solmelia.android:ifitConsole");
        if(pid != -1){
            LogManager.d(TAG, "Killing the console");
            Process.killProcess(pid);
        }

        pid = ModelState.findProcessByName("com.solmelia.android:ifitBrowser");
        if (pid != -1) {
            Process.killProcess(pid);
        }
        
        footer.updateButtonsStatuses();
        
        // Runs on Ifit.pool, not the UI thread, because of the 50 ms sleeps. The regex matches any
        // playback-service process name, and the loop re-queries after each kill until none is
        // left. Only then does it call checkForRunningWorkout. An interrupt ends the loop silently
        // and skips that call.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    int pid = ModelState.findProcessByName("com.solmelia.android:ifit(.*?)PlaybackService");

                    while (pid != -1) {
                        Process.killProcess(pid);
                        pid = ModelState.findProcessByName("com.solmelia.android:ifit(.*?)PlaybackService");
                        LogManager.d(TAG, "Killing a playback service");
                        Thread.sleep(50);
                    }
                    
                    checkForRunningWorkout();
                } catch (InterruptedException e) {}
            }
        };
        
        Ifit.pool.execute(runnable);
        
        // The update dialog is offered only when no workout relaunch is pending, an update is
        // available, and UpdateUtils.outsideWindow(UPDATE) allows it.
        if (!shouldRelaunchWorkout()) {
        	if (Ifit.model().getUpdateAvailable() && UpdateUtils.outsideWindow(UPDATE)) {
        		showDialog(UPDATE);
        	}
        }
        Workout workout = Ifit.model().getFinishedWorkout();
        // Cancels the video download only for a finished workout that has a name and is a video.
        if (workout != null) {
	        if (workout.name != null) {
	        	if (workout.isVideo()) {
	    			Ifit.cancelVideoDownload();
	    		}
	        }
        }
        
        Ifit.model().addListener(modelListener);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	Ifit.model().removeListener(modelListener);
    }
    
    /**
     * Ordinal suffixes indexed by place. getPlaceString maps 0 to "th", 1 to "st", 2 to "nd" and 3
     * to "rd". Every other value, negative or 4 and up, gives "th"; for example, 2 gives "nd" and
     * 22 gives "th".
     */
    public String[] places = new String[] {"th", "st", "nd", "rd"};
    
    public String getPlaceString(int place) {
        return (place >= 0 && place < places.length) ? places[place] : "th";
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	Ifit.model().setWorkoutSummaryOpen(false);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the Finish button.
        goHome();
    }

    // Send the pending intent if there is one, otherwise go to the landing page
    public void goHome() {
    	// Cleared here as well as in onStop because the screen is being left. On commercial
    	// machines the incline is sent to its bottom before navigating.
    	Ifit.model().setWorkoutSummaryOpen(false);
    	if (Ifit.machine().getIsCommerical()) {
    		Ifit.machine().bottomSeekIncline();
    	}
    	
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
                // Cleared after a successful send so a later goHome falls through to Landing. A
                // CanceledException is printed and also falls through to Landing.
                pendingIntent = null;
                return;
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        
        Intent metrics = new Intent(this, Landing.class);
        // CLEAR_TOP brings an existing Landing forward and removes the activities above it.
        // startActivityAndCloseSelf then finishes this one.
        metrics.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityAndCloseSelf(metrics);
    }

    private void startActivityAndCloseSelf(Intent intent) {
        startActivity(intent);
        finish();
    }
    
    /**
     * Replaces the footer's own logout button with a yellow custom one added on the left. Its
     * width is 150, or 200 on tablets, and a click calls User.logoutUser(true).
     */
    private void showLogoutButtonInFooter(){
    	footer.showLogoutButton(false);
        IfitButton btnLogout = new IfitButton(context);
        btnLogout.setText(getString(R.string.logout).toUpperCase());
        
        btnLogout.setBackgroundResource(R.drawable.yellow_btn);
        btnLogout.setTextColor(context.getResources()
                .getColor(R.color.white));
        btnLogout.setPadding(20, 0, 20, 0);

        int width = 150;
        if (isTabletSize()) {
            width = 200;
        }
        
        btnLogout.setWidth(width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(10, 0, 0, 0);
        btnLogout.setLayoutParams(layoutParams);
        btnLogout.setTextSize(24f);
        btnLogout.setShadowLayer(1.0f, 1.0f, 1.0f, R.color.text_shadow);

        footer.addCustomButtonToLeft(btnLogout);
        
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User.logoutUser(true);
            }
        });
    }
    
    /**
     * Hides the back, home and workouts buttons, shows the media button, and adds a green Finish
     * button on the left. Its width is 174, or 240 on tablets, and a click runs goHome.
     */
    private void showFinishButtonInFooter() {
        footer.showBackButton(false);
        footer.showHomeButton(false);
        footer.showMediaButton();
        footer.showWorkoutsButton(false);
        
        IfitButton btnFinish = new IfitButton(context);
        btnFinish.setText(getString(R.string.finish).toUpperCase());
        
        btnFinish.setTypeface(IfitTypeface.getCustomTypeface(5));
        btnFinish.setBackgroundResource(R.drawable.green_btn);
        btnFinish.setTextColor(context.getResources()
                .getColor(R.color.white));
        btnFinish.setPadding(20, 0, 20, 0);

        int width = 174;
        if (isTabletSize()) {
            width = 240;
        }
        btnFinish.setWidth(width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        btnFinish.setLayoutParams(layoutParams);
        
        btnFinish.setTextSize(24f);
        btnFinish.setShadowLayer(1.0f, 1.0f, 1.0f, R.color.text_shadow);
        
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        footer.addCustomButtonToLeft(btnFinish);
    }
	
    /**
     * UPDATE delegates to Ifit.createUpdateDialog. MAX_HR_DIALOG builds an alert whose Finish
     * button only dismisses it. Any other id gets an IfitDialog titled by id. FB_SHARE only sets a
     * title and leaves emailLeadTypeId unchanged.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
    	if (id == UPDATE) {
    		return Ifit.createUpdateDialog(getString(R.string.update_available), true);
    	} else if (id == MAX_HR_DIALOG) {
    		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
    		alertBuilder.setTitle(R.string.ten_min_max_hr_test);
    		
    		alertBuilder.setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
    		
    		View view = getLayoutInflater().inflate(R.layout.max_hr_dialog, null);
    		TextView maxHR = (TextView) view.findViewById(R.id.maxHeartRate);
    		// Reads the finished workout directly, so this dialog expects getFinishedWorkout() to
    		// be non-null when it is shown.
    		maxHR.setText("" + Ifit.model().getFinishedWorkout().actualSummary.maxHeartRate);
    		alertBuilder.setView(view);
    		
    		return alertBuilder.create();
    	} else {
    	
		final IfitDialog dialog = new IfitDialog(this, R.style.IfitDialog);

		switch (id) {
		case FB_SHARE:
			dialog.setTitle(getString(R.string.share_my_workout));
			break;
		case TRACK_WORKOUT_DIALOG:
			dialog.setTitle(getString(R.string.track_my_workout));
			dialog.setDetailText(R.string.track_email);
			emailLeadTypeId = "3";
			break;
		case JOIN_IFIT_DIALOG:
			dialog.setTitle(getString(R.string.join_ifit_today));
			dialog.setDetailText(R.string.join_email);
			emailLeadTypeId = "1";
			break;
		}

		// OK hides the keyboard and sends the entered text. Type "1" sends a plain email request,
		// and type "3" sends a details request built from the most recent workout-complete
		// request.
		dialog.setOkClickListener(new IfitDialog.OnIfitDialogClickListener() {
			@Override
			public void onOkClicked(String value) {
				dialog.imm.hideSoftInputFromWindow(dialog.input.getWindowToken(), 0);
				if (emailLeadTypeId.equals("1")) { // Join IFIT Email
					SendEmailRequest sendEmailRequest = new SendEmailRequest();
					sendEmailRequest.setup(dialog.getText().toString(), emailLeadTypeId);
					
					SendEmailService service = SendEmailService.getInstance();
					service.setRequest(sendEmailRequest);
					service.startLoad();
					
					// removeDialog discards the cached dialog, so the next showDialog runs
					// onCreateDialog again and sets emailLeadTypeId afresh.
					removeDialog(JOIN_IFIT_DIALOG);
				} else if (emailLeadTypeId.equals("3")) { // Track my workout Email
					SendEmailDetailsRequest sendEmailDetailsRequest = new SendEmailDetailsRequest();
					sendEmailDetailsRequest.createFromWorkoutCompleteRequest(Ifit.model()
							.getMostRecentWorkoutCompleteRequest(), dialog.getText().toString(),
							emailLeadTypeId);
					
					SendEmailDetailsService service = SendEmailDetailsService.getInstance();
					service.setRequest(sendEmailDetailsRequest);
					service.startLoad();
					
					removeDialog(TRACK_WORKOUT_DIALOG);
				}
			}

			@Override
			public void onCancelClicked() {
				// Cancel hides the keyboard and removes the dialog without sending anything.
				dialog.imm.hideSoftInputFromWindow(dialog.input.getWindowToken(), 0);
				if (emailLeadTypeId.equals("1")) { // Join IFIT Email
					removeDialog(JOIN_IFIT_DIALOG);
				} else if (emailLeadTypeId.equals("3")) { // Track my workout Email
					removeDialog(TRACK_WORKOUT_DIALOG);
				}
			}
		});

		return dialog;
    	}
	}
}

/*
 * Plays a workout video inside a layout and keeps its position in step with the workout clock.
 * setup shows a loading dialog, starts a logging watchdog, registers a connectivity receiver and
 * playback and machine listeners, and hooks the surface. When the surface is created a new
 * MediaPlayer is built from a fixed local file and prepared, and onPrepared starts it unless the
 * workout is paused. Each playback seconds tick calls startVideo, which seeks to offset plus
 * workout seconds once drift passes 6 seconds. Errors reset the player and flag it for
 * re-preparation by the connection receiver or an immediate retry, and detaching from the window
 * tears everything down, which needs setup to have run first.
 */
package com.solmelia.android.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.constant.Global;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.vo.InternetConnectionManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StreamingVideoPlayer extends LinearLayout {

	/**
	 * Fixed path on external storage that every setDataSource call here uses; findVideoFile builds
	 * paths in the same videos folder.
	 */
	private static final String TEMP_STREAMING_MEDIA_FILE_LOCATION = Environment.getExternalStorageDirectory() + "/iFit/videos/" +
	"videoStream.mp4";
	
	protected SurfaceView surface;
    protected MediaPlayer mediaPlayer;
    private String uri;
    private Context context;
    private SurfaceHolder holder;
    private ProgressDialog progressDialog;
    private ScheduledExecutorService watchDog;
    private static File tempFile;
    /**
     * Set by lifecycle events 3 and 0; onPrepared reads it so a player that finishes preparing
     * during a pause stays stopped.
     */
    private boolean workoutIsPaused;

    private PlaybackEventListener playbackListener = new PlaybackEventListener(){

		@Override
		public void onSecondsChanged() {
			// Each workout-clock tick re-syncs the video, which also restarts it after a resume.
			startVideo();
		}

		@Override
		public void onCompetitionStatusUpdate() { }

		@Override
		public void onPlaybackProgressChanged() {	}

		@Override
		public void onSegmentChanged(int newValue) { }

		@Override
		public void onPlaybackLifeCycleEvent(int event) {
			// event 0 resumes, 3 pauses, 1 and 2 end the video
			if(event == 0) {
				// Resuming only clears the flag; the next seconds tick calls startVideo, which
				// seeks and starts the stopped player.
				workoutIsPaused = false;
			} else if (event == 3) {
				workoutIsPaused = true;
				pauseVideo();
			} else if(event == 2 || event == 1) {
				endVideo();
			}

		}

    };
    private MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener(){
		@Override
		public void onSafetyKeyChanged(int flags) {
			// Only this exact flags value pauses the video, and nothing here resumes it.
			if(flags == 7) {
				pauseVideo();
			}
		}

		@Override
		public void onMessage(int flags, String message) { }

		@Override
		public void onKeyPress(int flags) { }

		@Override
		public void onCalibrate(int flags) { }

		@Override
		public void onMachineLifeCycleEvent(int event) { }

		@Override
		public void onConsoleTiltChange(int fixedValue) { }

		@Override
		public void onConsoleLiftChange(int fixedValue) { }

		@Override
		public void onCalibrateWattsChanged(int newValue) { }

		@Override
		public void onTorqueOffsetChanged(int newValue) { }

		@Override
		public void onVerticalMetersChanged() { }

		@Override
		public void onDistanceChanged() { }

		@Override
		public void onCalWattsRpmChanged(int newValue) { }

		@Override
		public void onBiometricEventChange(int eventType) { }

		@Override
		public void onSpeedChange() { }

		@Override
		public void onWattsChange() { }

		@Override
		public void onFrontGearChanged(int newValue) { }

		@Override
		public void onRearGearChanged(int newValue) { }

		@Override
		public void onInclineResistanceChanged(int newValue) { }

		@Override
		public void onRpmChange() { }

		@Override
		public void onManifestSettingChanged(int event) { }

		@Override
		public void onTorqueChange() { }

		@Override
		public void onBroadcastVisionValueChanged(int newValue) { }

		@Override
		public void onProximityFenceChanged(int newValue) { }
    };

	/**
	 * Set by onError and cleared by onPrepared; the connection receiver re-prepares only while it
	 * is true.
	 */
	private boolean needsToReprepare = false;
	/**
	 * Gates startVideo and the watchdog, so neither touches the player before onPrepared or after
	 * the surface is destroyed.
	 */
	private boolean videoPrepared = false;
	private boolean holderPrepared = false;
	/**
	 * Seconds added to the workout clock to get the video position: offset 30 at workout second 10
	 * gives seekTo(40000).
	 */
	private int offset = 0;
	public boolean repeat = false;
	
	/**
	 * Only builds the path; the File may not exist.
	 */
	public static File findVideoFile(String videoName) {
		return new File(Environment.getExternalStorageDirectory() + "/iFit/videos/" + videoName);
	};

	/**
	 * Layout-inflation constructor; it does not call setup, so the caller must call setup(video,
	 * offset) before anything plays.
	 */
	public StreamingVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.video_player, this);
	}
	
	public StreamingVideoPlayer(Context context, String video, int offset) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.video_player, this);
		setup(video, offset);
	}

    /**
     * The dialog is dismissed by onSeekComplete or onError, and touching outside it cancels it.
     */
    private void showDialog() {
		progressDialog = ProgressDialog.show(getContext(), getContext().getString(R.string.video_loading_title), getContext().getString(R.string.video_loading_body));
    	progressDialog.setCanceledOnTouchOutside(true);
    }
    
    /**
     * One background thread logs the video size every 5 seconds after a 5 second delay, only once
     * prepared; unregisterReceivers shuts it down.
     */
    private void setupWatchdog() {
    	watchDog = Executors.newScheduledThreadPool(1);
    	watchDog.scheduleAtFixedRate(new Runnable() {
    		
    		@Override
    		public void run() {
    			if (!videoPrepared)
    				return;
    			
    			Log.i("VID:WD", "Video size  Width: " + mediaPlayer.getVideoWidth() + 
    												 " Height: " + mediaPlayer.getVideoHeight());
    		}
    	}, 5000, 5000, TimeUnit.MILLISECONDS);
    }
    
    public void setup(String video, int offset) {
    	showDialog();
    	setupWatchdog();
        context = Ifit.getAppContext();
        
        // Registered on the application context, so it stays registered until unregisterReceivers
        // runs.
        context.registerReceiver(connectionOnReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_ON));
        
        this.offset = offset;
        surface = (SurfaceView)this.findViewById(R.id.videoPlayerView);

		// The result is written to the log only; the player reads from the fixed local file.
		uri = processUrl(video);

		// tell the video holder to call us back so we know when the surface is ready
		holder = surface.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// A fresh player is built each time the surface appears, because surfaceDestroyed
				// releases the previous one.
				holderPrepared   = true;
				setupMediaPlayer();
				
				if(mediaPlayer != null) {
					mediaPlayer.setDisplay(holder);
					try {
						// Without a connection the player is left unprepared and only a toast is
						// shown; videoPrepared becomes true only in onPrepared.
						if(Ifit.model().internetConnected()) {
							if(!videoPrepared) {
								mediaPlayer.prepare();
							}
						} else {
							Toast.makeText(getContext(), R.string.must_be_connected, Toast.LENGTH_LONG).show();
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
			} 


			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Log.d("YOHO", "surface has been destroyed");
				// Clearing the flag stops startVideo and the watchdog from using the released
				// player, whose reference stays in the field.
				videoPrepared = false;
				if (mediaPlayer != null) {
					mediaPlayer.release();
				}
			}

		});
		
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // A failure here is printed and does not undo the surface setup above.
        try {
            Ifit.playback().addListener(playbackListener);
            Ifit.machine().addListener(machineUpdateEventListener);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    /**
     * Strings starting with "http" pass through; otherwise only the last path segment is kept, so
     * "videos/run/intro.mp4" becomes Global.s3VideoUrl() + "r/intro.mp4".
     */
    private String processUrl(String videoUrl) {
    	if (videoUrl.startsWith("http")) {
    		return videoUrl;
    	} else {
    		String[] videoUrlSegments = videoUrl.split("/");
            String videoTitle = videoUrlSegments[videoUrlSegments.length - 1];
            return Global.s3VideoUrl() + "r/" + videoTitle;
    	}
    }
    
    /**
     * Any exception is printed, which can leave mediaPlayer set but without a data source or
     * listeners.
     */
    private void setupMediaPlayer() {
    	try {
    		Log.i("VID", uri);
    		mediaPlayer = new MediaPlayer();
    		
    		mediaPlayer.setDataSource(TEMP_STREAMING_MEDIA_FILE_LOCATION);
    		
        	mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        		
        		@Override
        		public void onCompletion(MediaPlayer mp) {
        		}
        	});

        	mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        		
        		@Override
        		public void onPrepared(MediaPlayer mp) {
        			needsToReprepare = false;
        			
        			videoPrepared = true;
        			if (!workoutIsPaused) {
        				startVideo();
        			}
        		}
        	});
        	mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener(){
        		
        		@Override
        		public void onBufferingUpdate(MediaPlayer mp, int percent) {
        		}
        	});
        	
        	// Every completed seek, including those from startVideo and resumeVideo, dismisses the
        	// dialog and starts playback.
        	mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

				@Override
				public void onSeekComplete(MediaPlayer mp) {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					mediaPlayer.start();
				}
			});
        	
        	mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
				
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					Log.i("VID", "Video size changed  Width: " + width + " Height: " + height);
				}
			});
        	
        	// Returning true marks the error handled, so MediaPlayer does not call the completion
        	// listener afterwards.
        	mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Log.i("VID:ER", "MP Error: " + what + " - " + extra);
					// The dialog stays up only when what equals this value.
					if (progressDialog != null && what != 0xffffffda) {
						progressDialog.dismiss();
					}
					needsToReprepare = true;
					videoPrepared = false;
					// For extra 16, showErrorMessage has already put a new player in mediaPlayer,
					// so the reset below applies to that new instance.
					showErrorMessage(extra);
					// Reset returns the player to the idle state that setDataSource needs, here
					// and in the connection receiver.
					mediaPlayer.reset();
					// Only this extra value retries at once; for others the retry waits for the
					// connection receiver.
					if (extra == 0x1F) {
						try {
							mediaPlayer.setDataSource(TEMP_STREAMING_MEDIA_FILE_LOCATION);
							mediaPlayer.prepare();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					return true;
				}
			});
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * The receiver and watchdog are released before the player is stopped, then the listeners are
     * removed if those services exist.
     */
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	unregisterReceivers();
    	endVideo();
    	
    	if(Ifit.playback()!=null) {
    		Ifit.playback().removeListener(playbackListener);
    	}
    	if(Ifit.machine()!=null) {
    		Ifit.machine().removeListener(machineUpdateEventListener);
    	}
    }
    /**
     * Needs setup to have run, since context and watchDog are set there; a second call makes
     * unregisterReceiver throw IllegalArgumentException.
     */
    public void unregisterReceivers() {
    	Log.i("VID", "Unregistering receivers...");
        context.unregisterReceiver(connectionOnReceiver);
        watchDog.shutdown();
    }
    
    private BroadcastReceiver connectionOnReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("VID", "Connection on receiver.");
            
            // Re-prepares only after onError has reset the player; a successful prepare leads to
            // onPrepared, which clears the flag and starts the video.
            if (needsToReprepare) {
                try {
                    mediaPlayer.setDataSource(TEMP_STREAMING_MEDIA_FILE_LOCATION);
                    mediaPlayer.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void showErrorMessage(int mpErrorCode) {
        String message = "";
        
        try {
            // error code 16 rebuilds the player
            if(mpErrorCode == 16) {
                showDialog();
                setupMediaPlayer();
            }
            
            if(!"".equals(message)) {
                Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
                toast.show();
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * With offset 30 and workout second 100 the target is 130: playing at 127.5 s drifts 2.5 and
     * is left alone, at 120 s it drifts 10 and seeks to 130000 ms, and a stopped player seeks and
     * starts at once.
     */
    public void startVideo() {
    	if (!videoPrepared)
    		return;
    	Log.i("VID", "Start video...");

        if (mediaPlayer != null) {
            Log.d("VID", String.format("media time is %d \n workout time is %d offset = %d", mediaPlayer.getCurrentPosition() / 1000, offset + Ifit.playback().getCurrentSeconds(), offset));
        }


		int targetDestinationInSeconds  = offset + Ifit.playback().getCurrentSeconds();

		mediaPlayer.setDisplay(holder);

    	if (mediaPlayer.isPlaying()) {
            if (Math.abs(((double)mediaPlayer.getCurrentPosition()) / 1000 - targetDestinationInSeconds) > 6) {
            	mediaPlayer.seekTo((targetDestinationInSeconds) * 1000);
            }

    	} else {
    		try {
    			mediaPlayer.seekTo((targetDestinationInSeconds) * 1000);
    			mediaPlayer.start();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * If the player is null after endVideo, the NullPointerException is caught and printed.
     */
    public void pauseVideo() {
    	Log.i("VID", "Pause video...");
    	try {
    		mediaPlayer.pause();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Only seeks to the workout position; onSeekComplete then starts playback.
     */
    protected void resumeVideo() {
    	Log.i("VID", "Resume video...");
    	try {
    		int targetDestinationInSeconds  = offset + Ifit.playback().getCurrentSeconds();
    		mediaPlayer.seekTo((targetDestinationInSeconds) * 1000);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Nulling the field after release makes later pause, resume or end calls fail inside their own
     * try blocks, where the exception is printed.
     */
    protected void endVideo() {
    	Log.i("VID", "End video...");
    	try {
    		mediaPlayer.stop();
    		mediaPlayer.release();
            mediaPlayer = null;
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
}

/*
 * Polls internet reachability through a self-rescheduling alarm. Each time the alarm starts the
 * service, onCreate hands a check to the shared pool and stops the service at once. The pooled
 * task tries up to three sites from the rotating websites list, then OUR_S3_BUCKET. It records the
 * result in the app model, broadcasts CONNECTION_ON or CONNECTION_OFF, and calls setNextAlarm to
 * arm the next start. The static whichWebsite and delayAddition keep the rotation position and the
 * back-off between runs, so they outlive the short-lived service instances.
 */
package com.solmelia.android.service;

import com.solmelia.android.constant.Global;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.ntp.IfitTimeService;
import com.solmelia.android.vo.InternetConnectionManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

public class ConnectivityService extends IfitService {
	
	/**
	 * Seconds added to the connected interval for each further check that finds the connection
	 * still up.
	 */
	private static final int DELAY_STEP = 20; // 20 seconds
    private static final int DISCONNECTED_DELAY = 6; // internet is off, recheck again in 6 seconds
    private static final int CONNECTED_DELAY = 120; // internet is on, recheck again in 120 seconds
    /**
     * Grows by DELAY_STEP for each consecutive connected check and goes back to 0 when the
     * connection returns; it is static so the value survives across service instances.
     */
    private static int delayAddition = 0;
	
	private final IBinder mBinder = new ConnectivityBinder();
	public static final String TAG = "VipService";
	
	// Sites tried in rotation by the connectivity check
	public static final String[] websites = new String[]{
        "http://www.google.com",
        "http://www.facebook.com",
        "http://www.youtube.com", 
        "http://www.yahoo.com",
        "http://www.wikipedia.org",
        "http://twitter.com",
        "http://www.wordpress.org",
        "http://t.co",
        "http://www.bing.com",
        "http://www.soso.com",
        "http://www.apple.com",
        "http://www.craigslist.com",
        "http://flickr.com",
        "http://www.vendor.example",
        "http://www.go.com",
        "http://www.ask.com",
        "http://www.ZEDO.com",
        "http://www.conduit.com",
        "http://www.Imgur.com",
        "http://www.mediafire.com",
        "http://www.espn.com",
        "http://www.avg.com",
        "http://www.dailymotion.com",
        "http://www.godaddy.com",
        "http://www.huffingtonpost.com",
        "http://www.cnet.com",
        "http://www.badoo.com",
        "http://www.reddit.com",
        "http://www.addthis.com",
        "http://www.ehow.com",
        "http://www.aweber.com",
        "http://www.wigetmedia.com",
        "http://www.warriorforum.com",
        "http://www.mozilla.com",
        "http://www.clicksor.com",
        "http://www.answers.com",
        "http://www.sourceforge.com",
        "http://www.etsy.com",
        "http://www.skype.com",
        "http://www.wikimedia.org",
        "http://www.blogfa.com",
        "http://www.statcounter.com",
        "http://www.espncricinfo.com",
        "http://www.reference.com",
        "http://www.rapidshare.com",
        "http://www.wikia.com",
        "http://www.digg.com",
        "http://www.depositfiles.com",
        "http://www.yelp.com",
        "http://www.mgid.com",
        "http://www.foxnews.com",
        "http://www.walmart.com",
        "http://files.wordpress.com",
        "http://www.comcast.com",
        "http://www.comcast.net",
        "http://www.downloads.com",
        "http://ptmd.com",
        "http://www.rediff.com",
        "http://www.imageshack.us",
        "http://www.themeforest.net",
        "http://www.squidoo.com",
        "http://www.softonic.com",
        "http://www.hulu.com",
        "http://www.archive.org",
        "http://www.wsj.com",
        "http://www.scribd.com",
        "http://www.salesforce.com",
        "http://www.php.net",
        "http://www.wordreference.com",
        "http://www.clickbank.com",
        "http://www.nba.com",
        "http://www.nfl.com",
        "http://www.xing.com",
        "http://www.mashable.com",
        "http://www.ruttracker.org",
        "http://www.indeed.com",
        "http://www.typepad.com",
        "http://www.tagged.com",
        "http://www.forbes.com",
        "http://www.hubpages.com",
        "http://www.constantcontact.com",
        "http://www.pandora.com",
        "http://www.baidu.com",
        "http://www.Amazon.com",
        "http://www.qq.com",
        "http://www.taobao.com",
        "http://www.blogspot.com",
        "http://www.google.co.in",
        "http://www.yahoo.co.jp",
        "http://www.sina.com.cn",
        "http://www.msn.com",
        "http://www.yandex.ru",
        "http://www.ebay.com",
        "http://www.google.co.jp",
        "http://www.google.de",
        "http://www.google.com.hk",
        "http://www.sentuamsg.com",
        "http://www.google.co.uk",
        "http://www.google.fr",
        "http://www.babylon.com",
        "http://www.163.com",
        "http://www.weibo.com",
        "http://www.microsoft.com",
        "http://www.tumblr.com",
        "http://www.googleusercontent.com",
        "http://www.mail.ru",
        "http://www.pinterest.com",
        "http://www.google.com.br",
        "http://www.google.ru",
        "http://www.google.es",
        "http://www.google.it",
        "http://www.tmall.com",
        "http://www.fc2.com",
        "http://www.blogger.com",
        "http://www.imdb.com",
        "http://www.sohu.com",
        "http://www.hao123.com",
        "http://www.bbc.co.uk",
        "http://www.go.com",
        "http://www.amazon.co.jp",
        "http://www.google.com.mx",
        "http://www.odnoklassniki.ru",
        "http://www.google.ca",
        "http://www.youku.com",
        "http://www.amazon.de",
        "http://www.adobe.com",
        "http://www.ifeng.com",
        "http://www.aol.com",
        "http://www.rakuten.co.jp",
        "http://www.cnn.com",
        "http://www.mywebsearch.com",
        "http://www.ebay.de",
        "http://www.amazon.co.uk",
        "http://www.adf.ly",
        "http://www.alibaba.com",
        "http://www.espn.go.com",
        "http://www.blogspot.in",
        "http://www.google.com.tr",
        "http://www.google.co.id",
        "http://www.instagram.com",
        "http://www.alipay.com",
        "http://www.about.com",
        "http://www.sogou.com",
        "http://www.google.com.au",
        "http://www.livedoor.com",
        "http://www.360buy.com",
        "http://www.ebay.co.uk",
        "http://www.netflix.com",
        "http://www.dailymotion.com",
        "http://www.google.pl",
        "http://www.uol.com.br",
        "http://www.360.cn",
        "http://www.adcash.com",
        "http://www.douban.com",
        "http://www.ameblo.jp",
        "http://www.adserverplus.com",
        "http://www.globo.com"};	
	
	// states where we are in the loop
	private static int whichWebsite = 0;
	
	
    // last-resort URL, tried after the rotating sites have failed
    public static final String OUR_S3_BUCKET = "http://cdn.vendor.example/donotdelete/file.txt";

	/**
	 * Binder handed to bound clients so they can reach this service instance directly.
	 */
	public class ConnectivityBinder extends Binder {
		public ConnectivityService getService() {
			return ConnectivityService.this;
		}
	}
	
	@Override
	public IBinder onBind(Intent i) {
		return mBinder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The check only queues work on the pool, so stopSelf in check() ends the service before
		// any result exists; the pooled task arms the next alarm itself.
		check();
	}
	
	/**
	 * Default scheduling uses the connected interval of 120 s.
	 */
	public static void setAlarm() {		
		setAlarm(CONNECTED_DELAY);
	}
	
	/**
	 * Arms a one-shot RTC_WAKEUP alarm, delay seconds from now, that starts this service.
	 * scheduleIntent always builds an equal intent with request code 0, so a new call replaces any
	 * pending alarm instead of adding a second one, and cancelAlarm matches it.
	 */
	public static void setAlarm(int delay) {
		AlarmManager mgr = (AlarmManager)Ifit.appRoot.getSystemService(Context.ALARM_SERVICE);
		Calendar wakeUpTime = Calendar.getInstance();
		wakeUpTime.setTimeInMillis(System.currentTimeMillis());
		wakeUpTime.add(Calendar.SECOND, delay);
		mgr.set(AlarmManager.RTC_WAKEUP, wakeUpTime.getTimeInMillis(), scheduleIntent());
	}

	private static PendingIntent scheduleIntent() {
		Intent i = new Intent(Ifit.appRoot, ConnectivityService.class);
		return PendingIntent.getService(Ifit.appRoot, 0, i, 0);
	}

	/**
	 * Cancelling the pending alarm ends the polling loop, because only a completed check arms the
	 * next one; a check already running on the pool will still arm a new alarm.
	 */
	public static void cancelAlarm() {
		AlarmManager mgr = (AlarmManager)Ifit.appRoot.getSystemService(Context.ALARM_SERVICE);
		mgr.cancel(scheduleIntent());
	}	
	
	private void check() {
		checkInternetConnectivity("check " + getClass().getCanonicalName());
		stopSelf();
	}	
	
	public static void checkInternetConnectivity(final String calledFrom) {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
            	Log.d("WIFI_BUTTON", "checkInternetConnectivity called from " + calledFrom);
                // Read before the model is updated, so the off-to-on transition can be detected
                // below.
                boolean wasConnected = Ifit.model().internetConnected();
                boolean connected = false;
                try {
                    connected = canConnectToInternet(0, getNextUrl());
                } catch (IOException e) {
                    Log.d(TAG, "IOException caught in " + ConnectivityService.class.getSimpleName() + ".checkConnection()");
                }

                String broadcastType = null;
	            if (connected) {
                	Ifit.model().setInternetConnected(true);
            		broadcastType = InternetConnectionManager.CONNECTION_ON;
            		// The time thread is started on every successful check, not only on reconnect.
            		new Thread(new IfitTimeService()).start();
            		// Results saved while the connection was down are sent again once it is back.
            		if (!wasConnected) {
            			Ifit.getAppContext().startService(new Intent(Ifit.getAppContext(), WorkoutResendService.class));
            		}
            	} else {
                	Ifit.model().setInternetConnected(false);
            		broadcastType = InternetConnectionManager.CONNECTION_OFF;
            	}
            	// Sent on every check, whether or not the state changed.
            	Ifit.getAppContext().sendBroadcast(new Intent(broadcastType));
            	
            	setNextAlarm(connected, wasConnected);
            }

        };
        // Runs off the caller's thread because each HTTP attempt can block for up to 2 s to
        // connect plus 10 s to read.
        Ifit.pool.execute(run);
	}
	
    /**
     * Attempts are chained by recursion. Attempt 0 uses the given URL, attempts 1 and 2 take the
     * next rotating sites, and attempt 3 uses OUR_S3_BUCKET; a failure there returns false, so a
     * check makes at most four requests. An exception during the request itself counts only as a
     * failed attempt.
     */
    public static boolean canConnectToInternet(int attempt, final String urlAddress) throws IOException 
    { 
        boolean result = false;

        Log.d(TAG, "Trying to connect to " + urlAddress);

    	// The address goes through Global.customServer before the URL is built.
    	URL url = new URL(Global.customServer(urlAddress));
            
        URLConnection connection = url.openConnection(); 

        if (connection instanceof HttpURLConnection) {
            try {  
                HttpURLConnection urlConnect = (HttpURLConnection) connection;

                // Connection: close asks the server not to keep the socket open after this single
                // request.
                urlConnect.setRequestProperty("Connection", "close");
                urlConnect.setInstanceFollowRedirects(true); 
                urlConnect.setRequestMethod("GET");
                urlConnect.setConnectTimeout(2000);
                urlConnect.setReadTimeout(10000);
                urlConnect.connect();
                
                final int response = urlConnect.getResponseCode();           

                // Any status from 100 to 505 counts as reachable, including redirects and errors
                // such as 404 or 500, because any HTTP answer shows a server was reached.
                if ((response >= 100) && (response <= 505)) {
                    Log.d(TAG, "Successful internet connectivity check");
                    result = true;
                }
            } catch (Exception e) { 
                Log.e(TAG, "Couldn't connect to " + urlAddress);
            } finally {
                ((HttpURLConnection)connection).disconnect();
            }
        } else {
            // This throw skips the remaining retries: it goes straight to the caller, or ends the
            // whole chain if it happens in a recursive attempt.
            throw new IOException("Not an http connection");
        }

        if (result) {
            // we got a hit
            return true;
        } else {
			if (attempt < 2) {
				return canConnectToInternet(attempt + 1, getNextUrl());
			} else if (attempt == 2) {
				// try the last-resort URL as a final attempt
				return canConnectToInternet(attempt + 1, OUR_S3_BUCKET);
			} else {
	            Log.w(TAG, "Failed internet connectivity check");
	            return false;
			}
		}
    } 

	/**
	 * Wraps to index 0 once whichWebsite reaches the end, so successive calls cycle through the
	 * list across checks; with whichWebsite equal to websites.length, the call returns websites[0]
	 * and leaves the index at 1.
	 */
	private static String getNextUrl() {
		if (whichWebsite >= websites.length)
			whichWebsite = 0;

		return websites[whichWebsite++];
	}
	
	/**
	 * Offline, the next check is in 6 s. On reconnect, delayAddition resets to 0, giving 120 s.
	 * Each further connected check adds 20, so the third gives 60 and 180 s. From 180 (300 s),
	 * delayAddition alternates between 200 and 180. Both values map to 300 s, so the interval
	 * stays at 300 s.
	 */
	private static void setNextAlarm(boolean connected, boolean wasConnected) {
		int delay = DISCONNECTED_DELAY;
    	if (connected) {
            if (wasConnected) {
            	delayAddition = (delayAddition > 180) ? 180 : (delayAddition + DELAY_STEP);
            } else {
                Log.d(TAG, "We are now connected to the internet");
            	delayAddition = 0;
            }
        	delay = (delayAddition > 180) ? 300 : CONNECTED_DELAY + delayAddition;
    	} else {
            if (wasConnected) {
            	Log.d(TAG, "We are no longer connected to the internet");
            }
    		delay = DISCONNECTED_DELAY;
    	}
		setAlarm(delay);					
	}

}

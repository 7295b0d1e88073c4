/*
 * WebView set up for JavaScript, zoom, wide viewport, DOM storage, databases and file access, with
 * a transparent background and no scrollbars. On construction it clears its cache and schedules
 * another clear every 30 seconds on a background thread. That thread posts the work to the view's
 * own thread. Each clear empties the app cache directory recursively and then calls WebView's own
 * clearCache, under a per-instance lock.
 */
package com.solmelia.android.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The Class BrowserWebView.
 */
public class BrowserWebView extends WebView
{
	private static String TAG = "BrowserWebView";
	/**
	 * Each view gets its own single-thread scheduler, which times the periodic clear and posts it
	 * to the UI thread. destroy() shuts it down.
	 */
	private final ScheduledExecutorService browserCleanerSchedule = Executors.newScheduledThreadPool( 1 );
	protected ScheduledFuture browserCleanerHandler;
	private final Object cacheLocker = new Object();

	public BrowserWebView( Context context )
	{
		super( context );
		setupWebview();
	}

	public BrowserWebView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setupWebview();
	}

	private void setupWebview()
	{
		// The first scheduled clear runs 30 seconds after construction and then repeats every 30
		// seconds until destroy shuts the scheduler down.
		browserCleanerHandler = browserCleanerSchedule.scheduleAtFixedRate( cleanBrowserCache, 30, 30, TimeUnit.SECONDS );

		setBackgroundColor( Color.TRANSPARENT );
		getSettings().setJavaScriptEnabled( true );
		setHorizontalScrollBarEnabled( false );
		setVerticalScrollBarEnabled( false );

		WebSettings settings = getSettings();
		settings.setSupportZoom( true );
		settings.setLoadWithOverviewMode( true );
		settings.setUseWideViewPort( true );
		settings.setLightTouchEnabled( false );
		settings.setLoadsImagesAutomatically( true );
		settings.setJavaScriptCanOpenWindowsAutomatically( true );
		settings.setAllowFileAccess( true );
		settings.setPluginState( WebSettings.PluginState.ON );
		settings.setDomStorageEnabled( true );
		settings.setDatabaseEnabled( true );
		settings.setDatabasePath( "/data/data/com.solmelia.android/browser" );

		clearCache( true );
	}

	@Override
	public void destroy()
	{
		// Stopping the scheduler first means no further clears are posted to the view once it is
		// destroyed.
		browserCleanerSchedule.shutdownNow();
		super.destroy();
	}

	@Override
	public void clearCache( boolean includeDiskFiles )
	{
		// The lock makes concurrent clearCache calls on this instance run one after another.
		synchronized( cacheLocker )
		{
			Log.d( TAG, "BrowserWebView.clearCache(boolean)" );
			clearCacheFolder( this.getContext().getCacheDir() );
			super.clearCache( includeDiskFiles );
		}
	}

	/**
	 * Recursively deletes the contents of the given directory.
	 *
	 * @return the number of deleted entries
	 */
	public static int clearCacheFolder( final File dir )
	{
		int deletedFiles = 0;

		// A null or non-directory argument returns 0 without touching anything.
		if( dir != null && dir.isDirectory() )
		{
			try
			{
				for( File file : dir.listFiles() )
				{
					// Subdirectories are emptied first because File.delete removes only empty
					// directories. The count includes nested entries plus the directory itself
					// when it is removed. For example, a folder holding a.txt and sub/b.txt
					// returns 3.
					if( file.isDirectory() )
					{
						deletedFiles += clearCacheFolder( file );
					}

					if( file.delete() )
					{
						deletedFiles++;
					}
				}
			}
			catch( Exception e )
			{
				// An exception, such as listFiles returning null, stops the rest of this level,
				// and the count so far is returned.
				Log.e( TAG, String.format( "Failed to clear the cache, error %s", e.getMessage() ) );
			}
		}

		return deletedFiles;
	}

	private Runnable cleanBrowserCache = new Runnable()
	{
		@Override
		public void run()
		{
			// The scheduler thread is not the view's thread, so the clear is posted to the view's
			// message queue instead of being called directly.
			post( new Runnable()
			{
				@Override
				public void run()
				{
					clearCache( true );
				}
			} );
		}
	};
}

/*
 * Collects a channel number typed on a keypad grid in a footer popup, shows it in its own display
 * and in an optional mirror TextView, and clears the entry once no key has been pressed for three
 * seconds. Display events open it labelled as a channel, or hide it. inflate builds the views once
 * and is called at the start of each public entry point, so those entry points work before the
 * popup is first shown. A one-thread scheduler checks the idle time every second off the UI thread
 * and posts RESET_TEXT to a Handler, so the clearing runs on the handler's thread. The timer is
 * cancelled on detach and restarted on reattach.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.MediaNumpadAdapter;
import com.solmelia.android.interfaces.DisplayEventListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MediaNumpad extends FooterPopupBase {

	private TextView displayText;
	private TextView mediaType;
	private String currentChannel = "";
	/**
	 * These labels are read once, at construction. addToChannel compares each pressed key with
	 * them, ignoring case, to decide between clearing, hiding and appending.
	 */
	private String Clear = Ifit.getAppContext().getString(R.string.Clear);
	private String Enter = Ifit.getAppContext().getString(R.string.Enter);
	private String Exit = Ifit.getAppContext().getString(R.string.EXIT);
	private String Close = Ifit.getAppContext().getString(R.string.close);
	private TextView copyText;

	/**
	 * This listener is registered and removed through addPopupListeners and removePopupListeners.
	 */
	private DisplayEventListener displayEventListener = new DisplayEventListener() {
		@Override
		public void onPopupDisplayEvent(int event) {
			switch (event) {
				case DisplayEventListener.SHOW_MEDIA_NUM_PAD: {
					setMediaType(getContext().getString(R.string.channel));
					show();
					break;
				}
				case DisplayEventListener.HIDE_MEDIA_NUM_PAD:
				case DisplayEventListener.RESET_FOOTER_POPUPS: {
					hide();
					break;
				}
			}
		}
	};
	/**
	 * Holds the elapsedRealtime of the last key press or show, in milliseconds.
	 * invalideTextChecker compares it against 3000.
	 */
	protected long latestKeyPressTime = 0;
	public static final int RESET_TEXT = 100;
	/**
	 * This is null while detached. onAttachedToWindow uses the null to know the timer must be
	 * restarted.
	 */
	protected ScheduledFuture invaliderTimer;

	public MediaNumpad(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		addListeners();
	}

	@Override
	protected void inflate() {
		if (hasInflated) {
			return;
		}

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.media_numpad, this);

		final GridView numpadGrid = (GridView) findViewById(R.id.mediaNumpadGridview);
		// populate the numpad grid
		final MediaNumpadAdapter adapter = new MediaNumpadAdapter(Ifit.currentActivity);
		numpadGrid.setAdapter(adapter);
		numpadGrid.setNumColumns(3);
		numpadGrid.setColumnWidth(100);

		// update remote container size
		final RelativeLayout remoteContainer = (RelativeLayout) findViewById(R.id.remote_container);
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
		remoteContainer.setLayoutParams(layoutParams);

		displayText = (TextView) findViewById(R.id.consoleMediaEdit);
		mediaType = (TextView) findViewById(R.id.consoleMediaType);

		// The first check runs after 1 second and then every second. It uses the scheduler created
		// at field initialisation.
		invaliderTimer = scheduler.scheduleAtFixedRate(invalideTextChecker,1,1, TimeUnit.SECONDS);

		finishedInflatingSelf();
		hasInflated = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new executor is created here because the old one was shut down on detach, and a
		// shut-down executor rejects new tasks.
		if (hasInflated && invaliderTimer == null) {
			scheduler = Executors.newScheduledThreadPool(1);
			invaliderTimer = scheduler.scheduleAtFixedRate(invalideTextChecker,1,1, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (invaliderTimer != null) {
			// Passing false lets a check that is already running finish instead of interrupting
			// it.
			invaliderTimer.cancel(false);
			invaliderTimer = null;
			scheduler.shutdown();
		}
		super.onDetachedFromWindow();
	}

	public void updateDisplay(){
		inflate();
		displayText.setText(this.currentChannel);
	}

	/*
	 * Appends a digit to the current channel if the result is still a valid channel number
	 */
	public void addDigitToChannel(final String digit){
		inflate();
		String newChannel = this.currentChannel + digit;
		boolean addUpdate = false;

		try {
			// accept only values below 1000 with at most one decimal digit
			float fl = Float.parseFloat(newChannel);
			// String.split drops trailing empty parts. So "5." splits to a single part and is
			// accepted, since it parses as 5.0.
			String[] substring = newChannel.split("\\.");
			int decimalValues = 0;
			if(substring.length == 2){
				decimalValues = substring[1].length();
			}
			if(fl < 1000 && ((decimalValues < 2 && substring.length ==2) || substring.length ==1)){
				addUpdate = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			addUpdate = false;
		}
		if(addUpdate){
			this.currentChannel = newChannel;
		}
	}

	private void resetText(){
		displayText.setText("");
		this.currentChannel = "";
	}

	public void setMediaType(final String text){
		inflate();
		mediaType.setText(text);
	}

	public void addToChannel(final String selected){
		inflate();
		// Each key press, including Clear and Enter, restarts the three-second idle window.
		latestKeyPressTime = SystemClock.elapsedRealtime();
		if(selected.equalsIgnoreCase(Clear)){
			resetText();
			if(null != copyText){
				copyText.setText("");
			}
		}else if(selected.equalsIgnoreCase(Enter) || selected.equalsIgnoreCase(Close) || selected.equalsIgnoreCase(Exit)) {
			hide();
		} else {
			// The new value is built from the displayed text, not from currentChannel.
			final String newChannel = displayText.getText().toString() + selected;
			this.currentChannel = newChannel;
			displayText.setText(newChannel);
			if(null != copyText){
				copyText.setText(newChannel);
			}
		}
	}

	@Override
	public void show(){
		// Restarting the idle clock keeps the checker from clearing the entry in the first three
		// seconds after opening.
		latestKeyPressTime = SystemClock.elapsedRealtime();
		super.show();
	}

	public void setCopyText(final TextView copyText) {
		inflate();
		this.copyText = copyText;
	}

	@Override
	protected void addPopupListeners() {
		Ifit.displayEventDispatcher.addListener(displayEventListener);
	}

	@Override
	protected void removePopupListeners() {
		Ifit.displayEventDispatcher.removeListener(displayEventListener);
	}


	protected final Runnable invalideTextChecker = new Runnable() {
		@Override
		public void run() {
			// For example, a last press at 10000 ms checked at 13000 ms gives exactly 3000. That
			// is enough to reset, and a message is then sent every second until a key is pressed.
			if ((SystemClock.elapsedRealtime()-latestKeyPressTime) >= 3000) {
				// This runs on the scheduler thread. Routing through the handler means resetText
				// touches the views on the handler's thread.
				final Message validateText = Message.obtain(handler, RESET_TEXT);
				validateText.sendToTarget();
			}
		}
	};
	
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
				case RESET_TEXT:
					resetText();
					break;
			}
		}
		
	};

	private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

}

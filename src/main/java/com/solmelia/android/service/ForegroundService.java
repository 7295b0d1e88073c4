package com.solmelia.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.solmelia.android.ICallback;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.Start;
import com.solmelia.android.interfaces.DisplayEventListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Service kept in the foreground with a notification. It relays values and key events to AIDL
 * callbacks and serves Messenger clients. Methods used only on some platform levels are looked up
 * by reflection.
 */
public class ForegroundService extends IfitService {
    public static final String ACTION_FOREGROUND = "com.example.android.apis.FOREGROUND";
    public static final String ACTION_BACKGROUND = "com.example.android.apis.BACKGROUND";
    
    protected static final int SEND_VALUE = 0;
    protected static final int KEY_PROGRAM_PRESSED = 1;
    protected static final int KEY_PRESSED = 2;
    protected static final int LIFE_CYCLE = 3;
    protected static final int RESTART = 4;
    protected static final int DISPLAY_EVENT = 5;
    
    /**
     * Message.what codes clients send to register or unregister their replyTo Messenger.
     */
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_UNREGISTER_CLIENT = 2;
    
    private NotificationManager mNM;
    /**
     * AIDL clients. RemoteCallbackList drops entries whose process has died.
     */
    protected final RemoteCallbackList<ICallback> m_callbacks = new RemoteCallbackList<ICallback>();
    /**
     * FIFO queue drained by sendNextBroadcast; items are removed as they are delivered.
     */
    protected ArrayList<BroadcastItem> waitingBroadcasts = new ArrayList<BroadcastItem>();
    protected ArrayList<Messenger> mClients = new ArrayList<Messenger>(); // Keeps track of all current registered clients.
    protected int mValue = 0;

    private Method mSetForeground;
    private Method mStartForeground;
    private Method mStopForeground;
    private Object[] mSetForegroundArgs = new Object[1];
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];    
    
    
    void invokeMethod(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            // Should not happen.
        	LogManager.w("ApiDemos", "Unable to invoke method", e);
        } catch (IllegalAccessException e) {
            // Should not happen.
        	LogManager.w("ApiDemos", "Unable to invoke method", e);
        }
    }
    
    /**
     * This is a wrapper around the new startForeground method, using the older
     * APIs if it is not available.
     */
    void startForegroundCompat(int id, Notification notification) {
        // If we have the new startForeground API, then use it.
        if (mStartForeground != null) {
            mStartForegroundArgs[0] = id;
            mStartForegroundArgs[1] = notification;
            invokeMethod(mStartForeground, mStartForegroundArgs);
            return;
        }

        // Fall back on the old API.
        mSetForegroundArgs[0] = true;
        invokeMethod(mSetForeground, mSetForegroundArgs);
        mNM.notify(id, notification);
    }
    
    /**
     * This is a wrapper around the new stopForeground method, using the older
     * APIs if it is not available.
     */
    void stopForegroundCompat(int id) {
        // If we have the new stopForeground API, then use it.
        if (mStopForeground != null) {
            mStopForegroundArgs[0] = Boolean.TRUE;
            try {
                mStopForeground.invoke(this, mStopForegroundArgs);
            } catch (InvocationTargetException e) {
                // Should not happen.
            	LogManager.w("ApiDemos", "Unable to invoke stopForeground", e);
            } catch (IllegalAccessException e) {
                // Should not happen.
            	LogManager.w("ApiDemos", "Unable to invoke stopForeground", e);
            }
            return;
        }

        // Fall back on the old API.  Note to cancel BEFORE changing the
        // foreground state, since we could be killed at that point.
        mNM.cancel(id);
        mSetForegroundArgs[0] = false;
        invokeMethod(mSetForeground, mSetForegroundArgs);
    }
	
    @Override
    public void onCreate() {
        mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        try {
            // getMethod finds public methods, including inherited ones. If either is missing, both
            // stay null and the old setForeground path is used.
            mStartForeground = getClass().getMethod("startForeground", mStartForegroundSignature);
            mStopForeground = getClass().getMethod("stopForeground", mStopForegroundSignature);
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            mStartForeground = mStopForeground = null;
        }
        try {
            mSetForeground = getClass().getMethod("setForeground", mSetForegroundSignature);
        } catch (NoSuchMethodException e) {
            // With neither API present the service cannot be created.
            if (mStartForeground == null) throw new IllegalStateException(
                    "OS doesn't have Service.startForeground OR Service.setForeground!");
        }

        setAsForeground();
    }
    
    @Override
    public void onDestroy() {
        stopForegroundCompat(getForegroundTitle());
    }

    @Override
    public void onStart(final Intent intent, final int startId) {
        handleCommand(intent);
    }
    	
	@Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        handleCommand(intent);
        // The system may restart this service after a kill with a null Intent. handleCommand
        // ignores the Intent, so that case is handled.
        return START_STICKY;
    }

	// Shared handling for onStart() and onStartCommand().
    void handleCommand(Intent intent) {
        // Keep the service in the foreground for every start request.
        setAsForeground();
    }
    
    private void setAsForeground() {
        // The same text is used for the ticker and the expanded notification
        CharSequence text = getText(getForegroundTitle());

        // Set the icon, scrolling text and timestamp
        Notification notification = new Notification(R.drawable.intro_ifit_logo, text,
                System.currentTimeMillis());

        // The PendingIntent to launch our activity if the user selects this notification
        Intent notificationIntent = new Intent(this, Start.class);
        // MAIN with LAUNCHER makes tapping the notification behave like opening the app from the
        // launcher.
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        // Set the info for the views that show in the notification panel.
        notification.setLatestEventInfo(this, getText(getForegroundTitle()),
                       text, contentIntent);

        // The title's resource id also serves as the notification id. stopForegroundCompat must be
        // given the same value.
        startForegroundCompat(getForegroundTitle(), notification);
    }
    
	/**
	 * Bound to the looper of the thread that constructs the service.
	 */
	public class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			handleIncomingMessage(msg);
			super.handleMessage(msg);
		}
	}
	
	/**
	 * Handles messages from clients of the service.
	 */
	final Messenger mMessenger = new Messenger(new IncomingHandler());

	protected void handleIncomingMessage(final Message msg) {
        switch (msg.what) {
        case MSG_REGISTER_CLIENT:
            // Duplicates are not checked. A Messenger registered twice gets every message twice,
            // and each unregister removes one entry.
            mClients.add(msg.replyTo);
            break;
        case MSG_UNREGISTER_CLIENT:
            mClients.remove(msg.replyTo);
            break;
        }
	}
    
	protected void sendMessageTo(final Message msg, final Messenger messenger) {
		// The messenger must be registered; indexOf returns -1 otherwise.
		sendMessage(msg, mClients.indexOf(messenger));
	}
	
	/**
	 * Send a message to listening clients.
	 */
	protected void sendMessage(final Message msg) {
		// Iterates back to front because sendMessage(msg, i) may remove index i.
		for (int i=mClients.size()-1; i>=0; i--) {
			// Sending a message. If the client is dead, the send() will throw a RemoteException,
			// and the client will be removed from the list.
			sendMessage(msg, i);
		}
	}
	
	/**
	 * Helper method to send messages
	 */
	protected void sendMessage(final Message msg, final int i) {
		try {
			mClients.get(i).send(msg);
		} catch (final RemoteException e) {
			// The client is dead.  Remove it from the list; we are going through the list from back to front so this is safe to do inside the loop.
			mClients.remove(i);
		}
	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return mMessenger.getBinder();
	}
	

	
	protected void sendValue(int value) {
		waitingBroadcasts.add(new BroadcastItem(SEND_VALUE, value));
		sendNextBroadcast();
	}

	public void sendProgramKeyPressed(int value) {
		waitingBroadcasts.add(new BroadcastItem(KEY_PROGRAM_PRESSED, value));
		sendNextBroadcast();
	}
	public void sendKeyPressed(int value) {
		waitingBroadcasts.add(new BroadcastItem(KEY_PRESSED, value));
		sendNextBroadcast();
	}
	public void sendDispalyEvent(int value) {
		// 12 is sent ahead of every display event
		waitingBroadcasts.add(new BroadcastItem(DISPLAY_EVENT, DisplayEventListener.RESET_FOOTER_POPUPS));
		waitingBroadcasts.add(new BroadcastItem(DISPLAY_EVENT, value));
		sendNextBroadcast();
	}

	protected void lifeCycleChanged(int state) {
		waitingBroadcasts.add(new BroadcastItem(LIFE_CYCLE, state));
		sendNextBroadcast();
	}
	
	protected void sendRestart() {
		waitingBroadcasts.add(new BroadcastItem(RESTART,-1));
		sendNextBroadcast();
	}

	/**
	 * Synchronized so only one drain runs at a time. beginBroadcast and finishBroadcast must pair
	 * on each pass. An exception ends the drain, and items still queued go out on the next send
	 * call.
	 */
	protected synchronized void sendNextBroadcast() {		
		try {
			while (waitingBroadcasts.size() > 0) {
				
				int count = m_callbacks.beginBroadcast();
				
				// Taken after beginBroadcast, so the item is consumed even when no callbacks are
				// registered.
				BroadcastItem currentBroadcastItem = waitingBroadcasts.remove(0);
				
				try {
				for (int i = 0; i < count; i++) {
					try {
						switch (currentBroadcastItem.type) {
						case SEND_VALUE:
							m_callbacks.getBroadcastItem(i).valueChanged(currentBroadcastItem.value);
							break;
						case KEY_PROGRAM_PRESSED:
							m_callbacks.getBroadcastItem(i).keyProgramPressed(currentBroadcastItem.value);
							break;
						case KEY_PRESSED:
							m_callbacks.getBroadcastItem(i).keyPressed(currentBroadcastItem.value);
							break;
						case LIFE_CYCLE:
							m_callbacks.getBroadcastItem(i).lifeCycleChanged(currentBroadcastItem.value);
							break;
						case RESTART:
							m_callbacks.getBroadcastItem(i).restart();
							break;
						case DISPLAY_EVENT:
							m_callbacks.getBroadcastItem(i).displayEvent(currentBroadcastItem.value);
							break;
						}
					} catch (RemoteException e) {
						// Drop callbacks that can no longer be reached.
						m_callbacks.unregister(m_callbacks.getBroadcastItem(i));
					} 
				}
				} finally {
					m_callbacks.finishBroadcast();
				}
			}
		} catch (Exception e) {
			// errors while broadcasting are logged
			LogManager.w("ForegroundService", "Broadcast failed", e);
		}
	}
	
	/**
	 * Used both as the string resource for the notification text and as the notification id.
	 */
	protected int getForegroundTitle() {
		return R.string.generic_service_title; // Subclasses should override this to provide their own string
	}

    // This is the signature of the method we'd like to find.
    private static final Class<?>[] mSetForegroundSignature = new Class[] {
        boolean.class};
    private static final Class<?>[] mStartForegroundSignature = new Class[] {
        int.class, Notification.class};
    private static final Class<?>[] mStopForegroundSignature = new Class[] {
        boolean.class};

	/**
	 * type is one of the constants above. value is ignored for RESTART, which queues -1.
	 */
	private class BroadcastItem {
		public int type;
		public int value;
		
		public BroadcastItem(int type,int value) {
			this.type = type;
			this.value = value;
		}
	}
    
}

/*
 * An ImageView that shows the machine's Bluetooth state, driven by broadcasts and by polling the
 * machine. Attaching to a window calls init, which registers four receivers on the application
 * context; detaching unregisters them. The receivers set flags, swap the drawable or start a
 * blinking thread, and updateBluetoothStatus reads the machine's connection code to pick the
 * resting image. Drawable changes are posted to imageHandler, which belongs to the thread that
 * built the view. shouldBeSwitching and toastControl are static, so all instances share them.
 */
package com.solmelia.android.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;

import java.util.ArrayList;

public class BluetoothIndicator extends ImageView {

	/**
	 * These strings are the intent actions that registerReceivers filters on; senders must
	 * broadcast exactly these values.
	 */
	public static String BATTERY_STATUS_UPDATE = "BATTERY STATUS UPDATE";
	public static String BLUETOOTH_CONNECTED = "BLUETOOTH CONNECTED";
	public static String BLUETOOTH_DISCONNECTED = "BLUETOOTH DISCONNECTED";
	public static String BLUETOOTH_CONNECTING = "BLUETOOTH CONNECTING";
	public static String BLUETOOTH_DISCONNECTING = "BLUETOOTH DISCONNECTING";

	/**
	 * Static and shared; runConnectionAnimation reads only indices 0 and 1, which are the first
	 * two drawables init ever added.
	 */
	private static ArrayList<Drawable> animImages = new ArrayList<Drawable>();

	private BluetoothIndicator current;
	private Handler imageHandler = new Handler();
	/**
	 * Frames posted by the current animation run; it is reset to 0 at each start and the loop
	 * stops at 15.
	 */
	private int shownTimes = 0;
	private boolean isConnected = false;
	/**
	 * Being static, a connecting or disconnected broadcast to any instance starts or stops the
	 * loop of every running animation.
	 */
	private static boolean shouldBeSwitching = false;
	private Context context;
	/**
	 * Static code of the last state announced by toast; 0 means nothing has been announced yet.
	 */
	private static int toastControl = 0;
	private final int TOAST_CONTROL_CONNECTED = 1;
	private final int TOAST_CONTROL_DISCONNECTED = 2;
	private final int TOAST_CONTROL_CONNECTING = 3;

	/**
	 * Only records the flag; it does not stop a running animation, so the image changes when that
	 * loop ends after 15 frames and calls updateBluetoothStatus.
	 */
	private final BroadcastReceiver bluetoothConnectedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			isConnected = true;
			LogManager.d("BLUE", "Recieved Bluetooth broadcast: connected.");
		}
	};

	/**
	 * Clearing shouldBeSwitching ends any blinking loop at its next check, while the posted
	 * no-connect image replaces the last frame.
	 */
	private final BroadcastReceiver bluetoothDisconnectedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogManager.d("BLUE",
					"Recieved Bluetooth broadcast: disconnected");
			isConnected = false;
			imageHandler.post(new Runnable() {

				@Override
				public void run() {
					BluetoothIndicator.this.setImageDrawable(BluetoothIndicator.this.getResources()
							.getDrawable(R.drawable.bluetooth_no_connect));
				}
			});
			shouldBeSwitching = false;
			toast(Ifit.getAppContext().getResources().getString(R.string.bluetooth_disconnected),
					TOAST_CONTROL_DISCONNECTED);
		}
	};

	/**
	 * Resets the state to not connected and starts a fresh blinking run.
	 */
	private final BroadcastReceiver bluetoothConnectingReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogManager.d("BLUE", "Recieved Bluetooth broadcast: connecting");
			isConnected = false;
			shouldBeSwitching = true;
			runConnectionAnimation();
		}
	};

	/**
	 * Passes the machine's battery value as the image level, so it only has an effect on the
	 * drawable currently set.
	 */
	private final BroadcastReceiver batteryStatusReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogManager.d("BLUE",
					"Received battery update, status is: "
							+ Ifit.machine().getBluetoothBatteryStatus());
			BluetoothIndicator.this.setImageLevel(Ifit.machine().getBluetoothBatteryStatus());
		}
	};

	public BluetoothIndicator(Context context) {
		super(context);
	}

	public BluetoothIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Called on each attach; current is set and the frames are loaded before receivers can fire
	 * and start an animation.
	 */
	public void init() {
		current = this;
		animImages.add(this.getResources().getDrawable(R.drawable.bluetooth_100));
		animImages.add(this.getResources().getDrawable(R.drawable.bluetooth_no_connect));
		registerReceivers();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		init();
		this.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		unregisterReceivers();
	}

	/**
	 * context is only set by registerReceivers, so this needs an earlier attach; any exception is
	 * caught and printed, and receivers after the failing call are left registered.
	 */
	public void unregisterReceivers() {
		try {
			context.unregisterReceiver(batteryStatusReceiver);
			context.unregisterReceiver(bluetoothConnectedReceiver);
			context.unregisterReceiver(bluetoothDisconnectedReceiver);
			context.unregisterReceiver(bluetoothConnectingReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns at once unless the machine is speed ring compatible. Code 0 posts the no-connect
	 * image, 1 starts the blinking, and 2 posts the battery image with its level and announces the
	 * connection; any other code changes nothing.
	 */
	public void updateBluetoothStatus() {
		if (!Ifit.machine().getMachineFeatures().isSpeedRingCompatible()) {
			return;
		}
		switch (Ifit.machine().getBluetoothConnectionStatus()) {
		case 0:
			imageHandler.post(new Runnable() {

				@Override
				public void run() {
					BluetoothIndicator.this.setImageDrawable(BluetoothIndicator.this.getResources()
							.getDrawable(R.drawable.bluetooth_no_connect));
				}
			});
			break;
		case 1:
			runConnectionAnimation();
			break;
		case 2:
			imageHandler.post(new Runnable() {

				@Override
				public void run() {
					toast(BluetoothIndicator.this.getContext().getString(R.string.bluetooth_connected),
							TOAST_CONTROL_CONNECTED);
					BluetoothIndicator.this.setImageDrawable(BluetoothIndicator.this.getResources()
							.getDrawable(R.drawable.bluetooth_battery_image));
					BluetoothIndicator.this.setImageLevel(Ifit.machine()
							.getBluetoothBatteryStatus());
				}
			});
			break;
		}

	}

	/**
	 * The parameter shadows the static field, so this.toastControl is the shared last state.
	 * Example: connecting, connecting, connected shows two toasts, because the second connecting
	 * matches the stored 3.
	 */
	private void toast(final String stringToToast, int toastControl) {
		// Skip the toast if the same state was already announced
		if (toastControl == this.toastControl) {
			return;
		}
		this.toastControl = toastControl;
		Ifit.runOnUi(new Runnable() {

			public void run() {
				Toast.makeText(Ifit.getAppContext(), stringToToast, Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Toasts, then a background thread posts alternating frames every 200 ms until
	 * shouldBeSwitching is cleared or 15 frames (about 3 seconds) have passed. It then calls
	 * updateBluetoothStatus, which starts another run if the machine still reports code 1.
	 */
	private void runConnectionAnimation() {
		toast(this.getResources().getString(R.string.bluetooth_connecting),
				TOAST_CONTROL_CONNECTING);
		shownTimes = 0;
		new Thread(new Runnable() {
			int count = 0;

			@Override
			public void run() {
				try {
					while (shouldBeSwitching && shownTimes < 15) {
						imageHandler.post(new Runnable() {

							@Override
							public void run() {
								BluetoothIndicator.this.setImageDrawable(animImages.get(count));
							}
						});
						count++;
						shownTimes++;
						// Wrapping after 1 makes the frames alternate between index 0 and index 1.
						if (count > 1) {
							count = 0;
						}
						Thread.sleep(200);
					}
					updateBluetoothStatus();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * The application context is stored on first use so unregisterReceivers later reaches the same
	 * context.
	 */
	private void registerReceivers() {
		if (context == null) {
			context = Ifit.getAppContext();
		}
		context.registerReceiver(batteryStatusReceiver, new IntentFilter(BATTERY_STATUS_UPDATE));
		context.registerReceiver(bluetoothConnectedReceiver,
				new IntentFilter(BLUETOOTH_CONNECTED));
		context.registerReceiver(bluetoothDisconnectedReceiver,
				new IntentFilter(BLUETOOTH_DISCONNECTED));
		context.registerReceiver(bluetoothConnectingReceiver, new IntentFilter(BLUETOOTH_CONNECTING));
	}

}

package com.solmelia.android.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.R;

/**
 * Instructs the user to touch two corners on screen to confirm.
 */
public class TwoTouchToast extends RelativeLayout {

	/**
	 * One toast and one view are shared by all calls. They are built with the context of the first
	 * call and reused afterwards.
	 */
	private static Toast sToast;
	private static TwoTouchToast sView;
	
	private TextView instructionsText;
	
	/**
	 * Create a new text view and a new toast if necessary. Instructions displayed depending on msg.
	 * 
	 * @param context
	 * @param msg
	 */
	public static final void showTwoTouchToast(Context context, String msg) {
		// If a toast has not been created yet, create one.
		if (sToast == null) {
			sView = new TwoTouchToast(context);
	
			sToast = new Toast(context);
			sToast.setGravity(Gravity.CENTER, 0, 0);
			sToast.setView(sView);
			sToast.setDuration(Toast.LENGTH_SHORT);
		}

		// The text is replaced on every call, so a toast already showing picks up the newest
		// message.
		sView.updateTwoTouchToastText(context, msg);
		
		sToast.show();
	}
	
	/** 
	 * Cancels the toast.
	 * 
	 * @param context
	 */
	public static final void hideTwoTouchToast(Context context){
		sToast.cancel();
	}
	
	
	/**
	 * Inflate the view from the two_touch_toast.xml file.
	 * 
	 * @param context
	 */
	public TwoTouchToast(Context context) {
		super(context);
		
		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.two_touch_toast, this);
		
		instructionsText = (TextView)findViewById(R.id.twoTouchToastInstructions);
	}
	
	
	/**
	 * Shows the instructions for a certain context and message
	 * 
	 * @param context
	 * @param msg
	 */
	public void updateTwoTouchToastText(Context context, String msg){
		// msg is substituted into the format string from two_touch_confirm_msg with the current
		// context's resources.
		this.instructionsText.setText(String.format(context.getString(R.string.two_touch_confirm_msg), msg));
	}
}

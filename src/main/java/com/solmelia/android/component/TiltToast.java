package com.solmelia.android.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.vo.ModelState;

/**
 * Shows the console tilt level in a toast.
 */
public class TiltToast extends LinearLayout {

	/**
	 * One toast and one view are shared by all callers. They are created with the context of the
	 * first call that gets past the feature check.
	 */
	private static Toast sToast;
	private static TiltToast sView;
	
	private TextView tiltPopupText;
	
	/**
	 * Create a new toast if necessary and display text in the tilt toast popup.
	 * @param context
	 * @param newTilt - the new tilt level
	 */
	public static final void showTiltToast(Context context, double newTilt) {

		// Machines without console tilt return before anything is created.
		if (!Ifit.machine().getMachineFeatures().hasConsoleTilt()) {
			return;
		}
		
		// If the toast has not been displayed yet, create a new view and a new toast
		if (sToast == null) {
			sView = new TiltToast(context);
	
			sToast = new Toast(context);
			sToast.setGravity(Gravity.CENTER, 0, 0);
			sToast.setView(sView);
			sToast.setDuration(Toast.LENGTH_SHORT);
		}
		
		sView.updateTiltText(newTilt);

		// Check to see if this process is the UI, if it is, display toast if necessary
		if (ModelState.isMainProcess()) {
			sToast.show();
		}
	}
	
	/**
	 * Create a new toast if necessary and display the tilt toast popup.
	 * @param context
	 * @param newTilt - the new tilt level
	 */
	public static final void showFromMyFitKey(Context context, double newTilt) {
		
		if (!Ifit.machine().getMachineFeatures().hasConsoleTilt()) {
			return;
		}
		
		// If the toast has not been displayed yet, create a new view and a new toast
		if (sToast == null) {
			sView = new TiltToast(context);

			sToast = new Toast(context);
			sToast.setGravity(Gravity.CENTER, 0, 0);
			sToast.setView(sView);
			sToast.setDuration(Toast.LENGTH_SHORT);
		}
		
		sView.updateTiltText(newTilt);
		
		// Unlike showTiltToast, this shows the toast whatever the process.
		sToast.show();
	}
	
	/**
	 * Cancel the toast.
	 * @param context
	 */
	public static final void hideTiltToast(Context context){
		if (sToast != null) {
			sToast.cancel();
		}
	}
	
	public TiltToast(Context context) {
		super(context);
		
		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.console_tilt_popup, this);
		
		tiltPopupText = (TextView)findViewById(R.id.console_tilt_left_text_view);
	}
	
	public void updateTiltText(double tiltValue){
		// The cast truncates toward zero, e.g. 3.9 shows "3" and -2.7 shows "-2".
		this.tiltPopupText.setText(Integer.toString((int)tiltValue));
	}
}

/*
 * Shows a centred toast with the current pulse value, or a spinning image while the value is still
 * 30 or below. One Toast and one PulseToast view are kept in static fields and are created lazily
 * on the first showPulseToast call. Each later call reuses them and only updates visibility and
 * text. hidePulseToast cancels the shared toast if it exists.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.R;
import com.solmelia.android.vo.ModelState;

public class PulseToast extends LinearLayout {

	/**
	 * Shared across all callers. It is created with the context of the first caller and is never
	 * recreated.
	 */
	private static Toast sToast;
	private static PulseToast sView;

	/**
	 * The text is updated even when the spinner is chosen, so it is already current once the value
	 * passes the threshold. The toast is only shown in the main process. Outside it, the view
	 * state is still updated.
	 */
	public static final void showPulseToast (Context context,int pulse) {
		if( sToast == null ) {
			sView = new PulseToast(context);
			sToast = new Toast(context);
			sToast.setGravity(Gravity.CENTER, 0, 0);
			sToast.setView(sView);
			sToast.setDuration(Toast.LENGTH_SHORT);
		}
		sView.setupVisibilities(pulse);
		sView.updatePulseText(pulse);
		if(ModelState.isMainProcess())
		{
			sToast.show();
		}
	}
	
	
	public static final void hidePulseToast (Context context) {		
		// Does nothing if no toast has been shown yet.
		if (sToast != null) {
			sToast.cancel();
		}
	}
	
	//Code for the view
	private TextView pulsePopupText;
	private ImageView imageSpinner;

	/**
	 * Inflates the pulse popup layout into this LinearLayout and keeps references to its value
	 * text and spinner image.
	 */
	public PulseToast(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.pulse_popup, this);
		pulsePopupText = (TextView)findViewById(R.id.pulse_popup_data);
		imageSpinner = (ImageView)findViewById(R.id.handDetectSpinner);
	}
	
	public void updatePulseText(int pulse) {
		pulsePopupText.setText(Integer.toString(pulse));
	}
	
	private void startSpinnnerAnimation(){
	    // define a newanimation   
		RotateAnimation anim = new RotateAnimation(0, 350, 24, 24);
	    anim.setInterpolator(new LinearInterpolator());
	    anim.setRepeatCount(Animation.INFINITE);
	    anim.setDuration(500);
	    
	    // Start animating the image
	    imageSpinner.startAnimation(anim);
	} 
	
	/**
	 * For example, pulse 72 hides the spinner, stops its animation and shows "72". Pulse 30 or
	 * below hides the text and restarts the spinning animation on each call.
	 */
	private void setupVisibilities(int pulse) {
		if (pulse > 30) {
			imageSpinner.setVisibility(View.GONE);
			imageSpinner.clearAnimation();
			
			pulsePopupText.setVisibility(View.VISIBLE);
		} else {
			pulsePopupText.setVisibility(View.GONE);
			
			imageSpinner.setVisibility(View.VISIBLE);
			this.startSpinnnerAnimation();			
		}
	}

}

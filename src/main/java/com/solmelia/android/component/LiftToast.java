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
 * One Toast and one view are shared by every caller through static fields. They are created on the
 * first call, with that caller's context.
 */
public class LiftToast extends LinearLayout
{
	private TextView liftPopupText;

	private static Toast sToast;
	private static LiftToast sView;

	/**
	 * This method displays a toast with the current lift height on the center of the
	 * screen. The pattern this class will follow is the singleton pattern. No matter
	 * how many times this method is called the behavior will be as if this method was
	 * only called once.
	 *
	 * @param context
	 *            The application context.
	 * @param liftValue
	 *            The lift value.
	 */
	public static final void showLiftToast(Context context, double liftValue)
	{
        if (!Ifit.machine().getMachineFeatures().hasUprightHeight()) {
            return;
        }
		// Created once and reused, so repeated calls update the text instead of stacking new
		// toasts.
		if(sToast == null)
		{
			sView = new LiftToast(context);
			sToast = new Toast(context);
			sToast.setGravity(Gravity.CENTER, 0, 0);
			sToast.setView(sView);
			// 0 is Toast.LENGTH_SHORT.
			sToast.setDuration(0);
		}

		sView.updateLiftText(liftValue);

		// The text is always updated, but the toast is shown only in the main process.
		if(ModelState.isMainProcess())
		{
			sToast.show();
		}
	}

    /**
     * Gated on console tilt rather than upright height, and shown without the main-process check.
     */
    public static final void showFromMyFitKey(Context context, double angle)
    {
    	if(!Ifit.machine().getMachineFeatures().hasConsoleTilt())
    	{
    		return;
    	}

        if (sToast == null)
        {
	            sView = new LiftToast(context);
	            sToast = new Toast(context);
	            sToast.setGravity(Gravity.CENTER, 0, 0);
	            sToast.setView(sView);
	            sToast.setDuration(0);
        }

    	sView.updateLiftText(angle);
    	sToast.show();
    }

	/**
	 * Cancels the active toast currently being displayed on the screen. If no toast
	 * is displayed then this method will do nothing.
	 *
	 * @param context
	 *            The application context
	 */
	public static final void hideLiftToast(Context context)
	{
		// Does nothing before the first show, because the toast has not been created yet.
		if(sToast != null)
		{
			sToast.cancel();
		}
	}

	public LiftToast(final Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.console_lift_popup, this);
		liftPopupText = (TextView) findViewById(R.id.console_lift_left_text_view);
	}

	public void updateLiftText(double liftValue)
	{
		// Truncates toward zero, so 12.9 shows "12" and -0.5 shows "0".
		liftPopupText.setText(Integer.toString((int) liftValue));
	}
}

/*
 * Inflates the train screen, choosing the bike layout first, then the tablet or 7-inch one. A
 * dialog held in the field is closed when the view leaves the window.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.IfitDialog;

public class IfitTrainComponent extends RelativeLayout {

	IfitDialog dialog;

	public IfitTrainComponent(Context context) {
		super(context);
		inflate(context, getLayoutResourceId(), this);
	}

	/**
	 * A dialog still showing at detach is dismissed, so it does not outlive the view's window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	private int getLayoutResourceId() {
		if ( Ifit.machine().isBike() ) {
			return R.layout.ifit_bike_train_component;
		}
		return IfitActivity.isTabletSize() ? R.layout.ifit_train_component : R.layout.ifit_train_component_7;
	}
}

/*
 * Shows the track screen, inflating a bike, tablet or 7-inch layout. For Portuguese it fits the
 * long labels with a TextResizer. createDialog collects text and submits it through the shared
 * email service.
 */
package com.solmelia.android.activity.ifit;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.IfitDialog;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.vo.SendEmailRequest;
import com.solmelia.android.webservice.SendEmailService;

import java.util.Locale;

public class IfitTrackComponent extends RelativeLayout {
	
	public IfitTrackComponent(Context context) {
		this(context, null);
	}
	
	public IfitTrackComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, getLayoutResourceId(), this);

		String locale = Locale.getDefault().getLanguage();
		// Portuguese on a tablet uses width 275 and the tablet calorie label. Otherwise Portuguese
		// uses 185 and the 7-inch label. Other languages keep the layout's own text sizes.
		if ( (IfitActivity.isTabletSize() && locale.equals("pt")) || locale.equals("pt_pt")) {
			setTextResizer(275, true);
		}
		else if ( (!IfitActivity.isTabletSize() && locale.equals("pt")) || locale.equals("pt_pt")) {
			setTextResizer(185, false);
		}
	}

	/**
	 * Registers six labels with a resizer of the given width, limited to two lines. isTablet picks
	 * the calorie label id present in the inflated layout.
	 */
	protected void setTextResizer ( int width, boolean isTablet ){
		TextView trackHistory = ((TextView)findViewById(R.id.track_workout_history));
		TextView workoutHistory = ((TextView)findViewById(R.id.workout_history));
		TextView trackCalories = ((TextView)findViewById(R.id.track_calories));
		TextView trackWeightLoss = ((TextView)findViewById(R.id.track_weight_loss));
		TextView weightLoss = ((TextView)findViewById(R.id.weight_loss));

		TextResizer textResizer = new TextResizer(width);
		textResizer.setMaxLines(2);

		textResizer.addTextView(trackHistory);
		textResizer.addTextView(workoutHistory);
		textResizer.addTextView(trackCalories);
		textResizer.addTextView(isTablet ?
				(TextView)findViewById(R.id.calories) : (TextView)findViewById(R.id.calories_textview));
		textResizer.addTextView(trackWeightLoss);
		textResizer.addTextView(weightLoss);
	}

	/**
	 * Returns the dialog already shown. OK hides the keyboard, sends the typed text with request
	 * code "4" and dismisses. Cancel only hides the keyboard and dismisses.
	 */
	protected Dialog createDialog(){
		final IfitDialog dialog = new IfitDialog(getContext(), R.style.IfitDialog);
		dialog.setTitle(getContext().getString(R.string.find_out_more));
		dialog.setOkClickListener(new IfitDialog.OnIfitDialogClickListener() {
			@Override
			public void onOkClicked(String text) {
				dialog.imm.hideSoftInputFromWindow(dialog.input.getWindowToken(), 0);
				SendEmailRequest req = new SendEmailRequest();
				req.setup(dialog.getText().toString(), "4");
				SendEmailService service = SendEmailService.getInstance();
				service.setRequest(req);
				service.startLoad();
				dialog.dismiss();
			}
			@Override
			public void onCancelClicked() {
				dialog.imm.hideSoftInputFromWindow(dialog.input.getWindowToken(), 0);
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}

	/**
	 * A bike takes priority over screen size.
	 */
	private int getLayoutResourceId() {
		if ( Ifit.machine().isBike() ) {
			return R.layout.ifit_bike_track_component;
		}
		return IfitActivity.isTabletSize() ? R.layout.ifit_track_component : R.layout.ifit_track_component_7;
	}
}

/*
 * Builds a panel whose single button checks connectivity: offline it only shows a long toast,
 * online it opens a text dialog and, on OK, sends the entered text as an email request through the
 * shared SendEmailService. The layout is picked before inflation by machine type, then screen
 * size, and each choice must contain the trainFindOutHowBtn button for the lookup to succeed.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.IfitDialog;
import com.solmelia.android.vo.SendEmailRequest;
import com.solmelia.android.webservice.SendEmailService;

/**
 * This is the component that asks for an email address
 * and sends a trainer request.
 */
public class IfitConsoleTrainComponent extends RelativeLayout {

	/**
	 * find out button
	 */
	private Button findOutButton;
	
	/**
	 * Constructor
	 * @param context
	 */
	public IfitConsoleTrainComponent(Context context) {
		super(context);
		
		// Inflation has to come first because the button is looked up inside the layout attached
		// here.
		inflate(context, getLayoutResourceId(), this);
		
		findOutButton = (Button) findViewById(R.id.trainFindOutHowBtn);
		
		findOutButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Ifit.model().internetConnected() == false) {
					//they are not connected
					
					Toast.makeText(getContext(), getContext().getString(R.string.must_be_connected), Toast.LENGTH_LONG).show();
				} else {
					//they are connected
					
					//show email field
					final IfitDialog dialog = new IfitDialog(getContext(), R.style.IfitDialog);
					
					dialog.setTitle(R.string.find_out_how);
					dialog.setDetailText(R.string.trainer_email);
					dialog.setOkClickListener(new IfitDialog.OnIfitDialogClickListener() {

						@Override
						public void onOkClicked(String value) {
							//email the trainer
							
							SendEmailRequest request = new SendEmailRequest();
							// Reads the dialog's own text rather than the value argument; "2" is
							// passed through unchanged as the second field.
							request.setup(dialog.getText().toString(), "2");
							
							SendEmailService service = SendEmailService.getInstance();
							// The request is set before startLoad so the load runs with it.
							service.setRequest(request);
							service.startLoad();
						}

						@Override
						public void onCancelClicked() {
						}
					});
					dialog.show();
				}
			}
		});
	}


	private int getLayoutResourceId() {
		int resourceLayoutId = R.layout.ifit_train_component_7;
		// The bike check wins over the tablet check, so a bike on a tablet still gets the bike
		// layout; neither case keeps the default.
		if (Ifit.machine().isBike()) resourceLayoutId = R.layout.ifit_bike_train_component;
		else if (IfitActivity.isTabletSize()) resourceLayoutId = R.layout.ifit_console_trian_component;
		
		return resourceLayoutId;
	}
	
}

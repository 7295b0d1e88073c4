/*
 * Shows one text field for entering a club equipment token and forces the soft keyboard open as
 * soon as the screen is created. Cancel hides the keyboard and closes the screen. Submit hides the
 * keyboard, stores the typed text as the equipment club token in the user settings from
 * Ifit.model(), shows a confirmation toast and closes.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.webservice.RegisterClubEquipmentService;

/**
 * The Class AddClubToken.
 */
public class AddClubToken extends Activity
{
	
	/** The cancel btn. */
	protected Button cancelBtn;
	
	/** The submit btn. */
	protected Button submitBtn;
	
	/** The edit reg. */
	protected EditText editReg;
	
	/** The clubtoken. */
	private String clubtoken;
	
	/** The service. */
	RegisterClubEquipmentService service;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.register_equipment );
		editReg = (EditText) findViewById( R.id.editRegisterEquipment );
		cancelBtn = (Button) findViewById( R.id.cancel_button );
		submitBtn = (Button) findViewById( R.id.submit_button );

		// SHOW_FORCED opens the keyboard at once, so the user can type without tapping the field.
		// The manager is final so that both click listeners can capture it.
		final InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
		imm.toggleSoftInput( InputMethodManager.SHOW_FORCED, 0 );

		cancelBtn.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// The forced keyboard would otherwise stay up after the activity finishes, so both
				// buttons hide it against the field's window token first.
				imm.hideSoftInputFromWindow( editReg.getWindowToken(), 0 );
				AddClubToken.this.finish();
			}
		} );
		submitBtn.setOnClickListener( new View.OnClickListener()
		{
			
			@Override
			public void onClick( View v )
			{
				imm.hideSoftInputFromWindow( editReg.getWindowToken(), 0 );
				// The text is passed exactly as typed, with no trimming or empty check, so an
				// empty field passes an empty string.
				Ifit.model().getUserSettings().setEquipmentClubToken( editReg.getText().toString() );
				Toast.makeText( Ifit.currentActivity, R.string.club_token_added, Toast.LENGTH_SHORT ).show();
				AddClubToken.this.finish();
			}
		} );
	}
}

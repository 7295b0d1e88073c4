/*
 * Shows the release notes layout and starts the landing screen when the proceed button is tapped.
 * This activity does not finish itself, so it stays beneath the landing screen.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solmelia.android.R;

public class ReleaseNotesActivity extends IfitActivity {
	
	private Button nextButton;
	
    /** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_notes);
        
        nextButton = (Button)findViewById(R.id.btnProceed);
        nextButton.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startIntent();
				
			}
		});
    }
    
	/**
	 * Opens Landing with a plain explicit intent and no extras.
	 */
	private void startIntent(){
		Intent intent = new Intent(this, Landing.class);
		startActivity(intent);
    }
}

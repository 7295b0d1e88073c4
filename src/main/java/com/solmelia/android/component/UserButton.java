/*
 * Inflates the user_button layout into itself and keeps the selected user's name next to its
 * label. A click on the inner button hides the owning SwitchUserPopup and then switches to that
 * user.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.vo.User;

/**
 * Custom Button for selecting a User.
 */

public class UserButton extends RelativeLayout {

	private Button mainBtn;
	private TextView mainText;
	String userName;
	
	private SwitchUserPopup popup;

	protected OnClickListener btnListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.main_btn) {
				popup.hide();
				// userName is whatever setText last stored, and is still null if setText was never
				// called.
				User.switchUser(userName);
			}
		}
	};
	
	public UserButton(Context context, SwitchUserPopup p) {
		super(context);
		popup = p;
		inflate(context, R.layout.user_button, this);
		mainBtn = (Button) findViewById(R.id.main_btn);
		mainText = (TextView) findViewById(R.id.main_text);
		
		mainBtn.setOnClickListener(btnListener);
	}

	public void setText(String user) {
		mainText.setText(user);
		userName = user;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// Clears the popup reference once the view leaves the window, so the button no longer
		// holds the popup.
		popup = null;
	}
	
	
}

/*
 * Shows a footer popup, built on FooterPopupBase, that lists each user other than the current one
 * as a UserButton, along with logout and cancel buttons. inflate() builds the layout once, guarded
 * by hasInflated, and wires the buttons. updateView() then rebuilds the user list from
 * Ifit.model() on every show and whenever the user list loads or the current user changes. Display
 * events from Ifit.displayEventDispatcher show or hide the popup, and both listeners are attached
 * and detached through the addPopupListeners and removePopupListeners hooks.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.DisplayEventListener;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserList;

/**
 * Displays a popup for switching users.
 */
public class SwitchUserPopup extends FooterPopupBase {
	
	private Button logoutBtn;
	private Button cancelBtn;
	private TextView textSwitchUser;
	private LinearLayout btnContainer;

	public SwitchUserPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		addListeners();
	}

	@Override
	public void show() {
		// The user list is refreshed on every show, so changes made while the popup was hidden
		// appear.
		super.show();
		updateView();
	}

	@Override
	protected void inflate() {
		// Repeat calls return at once so the layout is never inflated twice, which lets the user
		// listener call inflate() before each update.
		if (hasInflated) {
			return;
		}

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.switch_user_popup, this);

		logoutBtn = (Button) findViewById(R.id.logout_btn);
		cancelBtn = (Button) findViewById(R.id.cancel_btn);
		textSwitchUser = (TextView) findViewById(R.id.text_switch_user);

		logoutBtn.setOnClickListener(btnListener);
		cancelBtn.setOnClickListener(btnListener);
		
		final TextResizer sr = new TextResizer(0f);

		sr.addTextView(logoutBtn);
		sr.addTextView(cancelBtn);
		
		btnContainer = (LinearLayout) findViewById(R.id.btn_container);
		// btnContainer and textSwitchUser must be assigned before this call, because updateView
		// uses both.
		updateView();
		
		finishedInflatingSelf();
		hasInflated = true;
	}
	
	/**
	 * Updates the user list.
	 */
	private void updateView() {
		// Clears the old buttons so repeated refreshes do not list a user more than once.
		btnContainer.removeAllViews();
		boolean listFound = false;
		if (Ifit.model().getCurrentUserList() != null) {
			for (UserList u : Ifit.model().getCurrentUserList()) {
				// Entries with a null hash are always listed, and any other entry is skipped when
				// its hash matches the current user's. getCurrentUser() is dereferenced whenever
				// an entry has a non-null hash, so a current user must be set at that point.
				if (u.userHash == null || !u.userHash.equals(Ifit.model().getCurrentUser().userHash)) {
					listFound = true;
					UserButton userBtn = new UserButton(getContext(), this);
					userBtn.setText(u.userName);
					btnContainer.addView(userBtn);
				}
			}	
		}
		// The heading is hidden when no button was added, which includes the case of a null user
		// list.
		if (!listFound) {
			textSwitchUser.setVisibility(GONE);
		} else {
			textSwitchUser.setVisibility(VISIBLE);
		}
	}

	/**
	 * Listens for a button clicked.
	 */
	private final OnClickListener btnListener = new OnClickListener() {
		@Override
		public void onClick(final View v) {
			// Logout hides the popup before calling User.logoutUser(true), while cancel only hides
			// it.
			switch (v.getId()) {
			case R.id.logout_btn:
				hide();
				User.logoutUser(true);
				break;
			case R.id.cancel_btn:
				hide();
				break;
			}
		}
	};
	
	/**
	 * Shows or hides the popup on display events.
	 */
	private final DisplayEventListener displayEventListener = new DisplayEventListener() {

		@Override
		public void onPopupDisplayEvent(final int event) {
			switch (event) {
			case DisplayEventListener.SHOW_SWITCH_USER_POPUP:
				show();
				break;
			case DisplayEventListener.HIDE_SWITCH_USER_POPUP:
			// Hide and reset share one branch, which has no break, so it falls into default, and
			// default only breaks.
			case DisplayEventListener.RESET_FOOTER_POPUPS:
				hide();
			default:
				break;
			}
		}
	};

	/**
	 * Refreshes the user list when it loads or the current user changes.
	 */
	private final User.UserListener userListener = new User.UserListener() {

		@Override
		public void onUserListLoaded(User.ResponseStatus status) {
			// Because inflate() returns early after the first call, here it only ensures the views
			// exist before updateView uses them.
			inflate();
			updateView();
		}

		@Override
		public void onUserChanged() {
			inflate();
			updateView();
		}

		@Override
		public void onUserLogin(User.ResponseStatus status) {
		}

		@Override
		public void onUserLogout() {
		}

		@Override
		public void onUserWorkoutQueueLoaded(User.ResponseStatus status) {
		}
	};
	
	@Override
	protected void addPopupListeners() {
		// Both listeners are added together here and removed together in removePopupListeners.
		Ifit.displayEventDispatcher.addListener(displayEventListener);
		User.addListener(userListener);
	}

	@Override
	protected void removePopupListeners() {
		Ifit.displayEventDispatcher.removeListener(displayEventListener);
		User.removeListener(userListener);
	}

}

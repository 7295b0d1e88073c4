/*
 * Base DialogFragment that opens a title-less dialog with the bg_dialog background and inflates
 * the shared dialog_fragment_base layout. It then passes that layout's dialogContentContainer
 * frame to the subclass's onCreateDialogContentView. closeDialog notifies an optional dismissed
 * listener and then dismisses. Subclasses can set customPosition before the view is created to pin
 * the dialog to the right edge, offset inward, without dimming behind it.
 */
package com.solmelia.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

/**
 * This class is a wrapper dialog that holds other dialog's content This makes
 * customization easy and make it stay consistent with originally designed
 * setup.
 * 
 */
public abstract class IfitDialogBase extends DialogFragment {

	/**
	 * Values for setInflateDialog; viewToInflate inflates the same base layout whatever the value.
	 */
	public static final int CASE_FRAG_BASE = 0;
	public static final int CASE_DIALOG_250 = 1;
	public static final int CASE_DATE_PICKER_DIAG = 2;
	public static final int CASE_DIALOG_500 = 3;
	public static final int CASE_DIALOG_650 = 4;

	/**
	 * Static, so a value set here applies to the next dialog of any subclass. It is reset to 0
	 * whenever a view is inflated.
	 */
	private static int inflateDialog;
	private ImageButton closeButton;
	private View root;
	protected boolean customPosition = false;
	protected IfitDialogDismissedListener mDismissedListener;

	/**
	 * Interface that other dialogs can implement to listen for dismissal.
	 */
	public interface IfitDialogDismissedListener {
		void onDialogDismissed(IfitDialogBase dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

		// Must run first because it assigns root, which the next line searches.
		viewToInflate(inflater, container);

		FrameLayout frameLayout = (FrameLayout) root.findViewById(R.id.dialogContentContainer);
		onCreateDialogContentView(inflater, frameLayout);

		//customization sets dialog's distance from the edges of the screen based on screen size.
		this.getDialog().setCanceledOnTouchOutside(true);
		// With gravity RIGHT, x is measured inward from the right edge: 100 pixels on tablet-sized
		// screens and 40 pixels otherwise.
		if (customPosition) {
			WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
			params.gravity = Gravity.RIGHT;
			params.x = IfitActivity.isTabletSize() ? 100 : 40;
			getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}

		return root;
	}

	protected abstract boolean onDialogClose();

	/**
	 * The subclass decides: the dialog closes only when onDialogClose returns true, and the return
	 * value reports whether it closed.
	 */
	private boolean handleDialogCloseRequest() {
		if (onDialogClose()) {
			closeDialog();
			return true;
		} else
			return false;
	}

	/**
	 * The listener runs before dismiss, so it sees the dialog while it is still showing.
	 */
	public void closeDialog() {
		if (mDismissedListener != null)
			mDismissedListener.onDialogDismissed(this);
		this.dismiss();
	}

	protected abstract void onCreateDialogContentView(LayoutInflater inflater, ViewGroup container);

	protected boolean shouldShowCloseButton() {
		return true;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The no-title feature has to be requested before content is set, so it is done here when
		// the dialog is created rather than in onCreateView.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public Dialog getDialog() {
		return super.getDialog();
	}

	public static int getInflateDialog() {
		return inflateDialog;
	}

	public static void setInflateDialog(int inflateDialog) {
		IfitDialogBase.inflateDialog = inflateDialog;
	}

	/**
	 * root is inflated without being attached to container, and the shared inflateDialog goes back
	 * to 0.
	 */
	private void viewToInflate(LayoutInflater inflater, ViewGroup container) {
		// Always resort to default dialog
		if (inflateDialog != 0) {
			root = inflater.inflate(R.layout.dialog_fragment_base, container, false);
			inflateDialog = 0;
		} else {
			root = inflater.inflate(R.layout.dialog_fragment_base, container, false);
			inflateDialog = 0;
		}
	}

	public void setOnDialogDismissedListener(IfitDialogDismissedListener mDismissedListener) {
		this.mDismissedListener = mDismissedListener;
	}
}

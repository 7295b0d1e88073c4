package com.solmelia.android.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.android.R;

/**
 * Dialog that shows a title and a block of information, closed by its OK button or by a touch
 * outside it.
 */
public class InfoDialog extends Dialog {

	private final TextView title;
	private final TextView content;

	public InfoDialog(Context context) {
		super(context, R.style.IfitDialog);

		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);

		title = new TextView(context);
		title.setTextSize(22);
		title.setVisibility(View.GONE);
		root.addView(title);

		content = new TextView(context);
		content.setTextSize(16);
		content.setPadding(0, padding / 2, 0, padding / 2);
		root.addView(content);

		Button ok = new Button(context);
		ok.setText(R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(ok);

		setContentView(root);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Shown at the top of the dialog's own layout; null hides it.
	 */
	@Override
	public void setTitle(CharSequence text) {
		title.setText(text);
		title.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	public void setContent(CharSequence text) {
		content.setText(text);
	}
}

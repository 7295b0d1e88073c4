/*
 * A header cell with a data value, a label and an icon, inflated from a layout chosen by screen
 * size. It starts at 00:00 with the time icon. setValues fills all three parts, and setDataOnly
 * changes just the value.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class HeaderItem extends LinearLayout {
	public TextView data;
	public TextView label;
	public ImageView iconImage;

	public HeaderItem(Context context) {
		super(context);

		LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout.inflate( IfitActivity.isTabletSize() ? R.layout.header_item : R.layout.header_item_7, this );

		this.data = (TextView) findViewById(R.id.headerItemData);
		this.label = (TextView) findViewById(R.id.headerItemLabel);
		this.iconImage = (ImageView) findViewById(R.id.headerItemIcon);

		this.data.setText("00:00");
		this.label.setText("");
		this.iconImage.setImageResource(R.drawable.icn_time_med);
	}

	/**
	 * The attribute set is not used, so XML inflation goes through the same setup as the
	 * single-argument constructor.
	 */
	public HeaderItem(Context context, AttributeSet attr) {
		this(context);
	}
	
	public void setValues( String displayLabel, String overData, int iconResource ){
		this.data.setText(overData);
		// An HTML character entity is appended to the label and parsed by Html.fromHtml, then the
		// text is read back and lowercased below. Converting it to a plain String drops any
		// styling that fromHtml added.
		this.label.setText(Html.fromHtml(displayLabel + " &#x25BC;"));

		this.iconImage.setImageResource(iconResource);
		// show the label in lowercase
		String text = this.label.getText().toString();
		this.label.setText(text.toLowerCase());
	}

	public void setDataOnly(String overData){
		this.data.setText(overData);
	}

}

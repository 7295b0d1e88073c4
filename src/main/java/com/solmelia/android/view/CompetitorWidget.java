package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.android.R;

/**
 * View that shows a competitors name and a pin icon
 */
public class CompetitorWidget extends LinearLayout {

	/**
	 * The competitor_pin layout must provide pinImage and competitorName.
	 */
	private ImageView pinImage;
	private TextView competitorName;

	/**
	 * Constructor that simply passes a null AttributeSet to the full constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public CompetitorWidget(Context context) {
		this(context, null);
	}

	/**
	 * Full constructor that will inflate the competitor_pin layout and get references to its subviews, it will also set
	 * the name of the competitor from the AttributeSet
	 * 
	 * @param context
	 *            Application context
	 * @param attrs
	 *            AttributeSet used to determine name of competitor
	 */
	public CompetitorWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflate before getReferences, because the child views only exist after inflation.
		inflate(getContext(), R.layout.competitor_pin, this);
		getReferences();

		// With no attributes the name is left as the layout sets it.
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CompetitorWidget);
			a.getInt(1, 0);
			setName(a.getString(0));
		}
	}

	/**
	 * Helper method to find view references to competitor name and the pin image
	 */
	private void getReferences() {
		pinImage = (ImageView) findViewById(R.id.pinImage);
		competitorName = (TextView) findViewById(R.id.competitorName);
	}

	/**
	 * Sets the name of the competitor
	 * 
	 * @param name
	 *            New name of the competitor
	 */
	public void setName(String name) {
		// Works only after the constructor has run getReferences.
		competitorName.setText(name);
	}

}

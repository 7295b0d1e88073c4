package com.solmelia.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;

/**
 * A touch on the button or on its label is forwarded to the other, so both show the same pressed
 * state.
 */
public class PortalButton extends RelativeLayout {
	Context mContext;
	ImageView icon; 
	TextView label;
	RelativeLayout secondaryColorContainer;
	int secondaryColor;
	int backgroundColor;
	private boolean fromThis;
	private boolean fromText;
	public PortalButton(Context context) {
		super(context);
	}

	public PortalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflate(getContext(), R.layout.portal_button, this);		
		setup(attrs);
	}

	public PortalButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		inflate(getContext(), R.layout.portal_button, this);
		setup(attrs);
	}

	private void setup(AttributeSet attrs) {		
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PortalButton);

		// Attribute indices: 6 is the icon (defaults to ic_google), 2 the title, 4 the secondary
		// colour (defaults to black), 5 the label text colours, 7 the typeface and 0 the
		// background (defaults to transparent).
		int imageId = attributes.getResourceId(6, R.drawable.ic_google);
		String title = attributes.getString(2);
		secondaryColor = attributes.getColor(4, getResources().getColor(R.color.black));
		ColorStateList colors = attributes.getColorStateList(5);
		
		//The following covers the whole button.
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//Sends the event from the image or combined text/image layout to the text drawing
				//and vice versa.
				notifyOfTouchEvent(v, event);
				
				//Allow the button to be pressed
				return false;
			}
		});

		this.icon = (ImageView) findViewById(R.id.portal_button_image);
		this.label = (TextView) findViewById(R.id.portal_button_title);
		secondaryColorContainer = (RelativeLayout) findViewById(R.id.portal_button_secondary_color_contiainer);
		secondaryColorContainer.setBackgroundColor(secondaryColor);
		this.icon.setImageResource(imageId);
		this.label.setText(title);
		
		//Trying to set the typeface from the XML attribute.
		final int fromXml = attributes.getInt(7, -1);
		if (fromXml != -1 && !isInEditMode()) 
			label.setTypeface(IfitTypeface.getCustomTypeface(fromXml));
		
		//Makes sure the label responds to touch events.
		label.setClickable(true);
		
		//Gives the label the same touch responsibilities as the whole button.
		label.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				//Sends the event from the image or combined text/image layout to the text drawing
				//and vice versa.
				notifyOfTouchEvent(v, event);
				
				//Allow the text to be pressed.
				return false;
			}
		});
		
		//trying change the label color.
		if(colors != null) 	label.setTextColor(colors);
		
		// The background is read last, just before recycle. Any attribute read after recycle would
		// fail.
		int backgroundId = attributes.getResourceId(0, android.R.color.transparent);
		this.setBackgroundResource(backgroundId);

		attributes.recycle();
		
	}
	
	/**
	 * Notifies the title text that the button has been touched and vice versa.
	 * @param view		the view that was touched
	 * @param event		the touched event
	 */
	private void notifyOfTouchEvent(View view, MotionEvent event) {
		
		//Differentiates which of these is being called.
		boolean fromThis = (view.getId() == getId()) ? true : false;
		// The label check comes first. A touch on the button forwards to the label, and a touch on
		// the label forwards to the button.
		boolean fromText = (view.getId() == R.id.portal_button_title) ? true : false;
		
		//Is being fired from the title text.
		if (fromText) {
			
			//Pass the event to the combined text/image layout.
			onTouchEvent(event);
			
		} 
		
		//Isn't being fired from the title text.
		else if (fromThis) {
			
			//Pass the event to the text drawing.
			label.onTouchEvent(event);
			
		}
	}

}

/*
 * Shrinks text in a group of TextViews until it fits a width, given in the constructor or measured
 * after layout minus padding, then sets every view to the smallest resulting pixel size and
 * notifies the listener. addTextView(tv) measures and resizes the views themselves;
 * addTextView(tv, sizingTv) shrinks the sizing views and applies their smallest size to the
 * displayed ones. Each addition reruns sizing for the whole group, so setWidthAdjustment must
 * precede setMaxLines, and both must precede adding views.
 */
package com.solmelia.android.util;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextResizer
{
	private static final String TAG = "resizer";
	/**
	 * Applied only inside setMaxLines, so changing it later does not alter an already stored
	 * maxLines.
	 */
	private double WIDTH_ADJUSTMENT = 0.9; 			// slightly smaller than fit, for perfect fit
	/**
	 * 0 means measure it from layout; the value is shared, so the most recently measured view's
	 * width is used for every view.
	 */
	private float preferredWidth = 0;
	private List<TextView> textViews = new ArrayList<TextView>();
	private List<TextView> sizingTextViews = new ArrayList<TextView>();
	private int currentSize = 0;
	/**
	 * maxLines is lines times WIDTH_ADJUSTMENT and bounds the measured single-line width;
	 * rawMaxLines bounds the actual line count. Example: setMaxLines(2) with 0.9 lets the text
	 * measure up to 1.8 × preferredWidth.
	 */
	private double maxLines = 1;
	private double rawMaxLines = 1;
	
	public TextResizer(float preferredWidth)
	{
		this.preferredWidth = preferredWidth;
	}
	
	public TextResizer()
	{
		this(0);
	}
	
	public void addTextView(final TextView tv)
	{
		if (tv == null)
		{
			return;
		}
		textViews.add(tv);
		
		if (preferredWidth == 0)
		{
			// as soon as tv has been laid out -->

			ViewTreeObserver vto = tv.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				
				@Override
				public void onGlobalLayout()
				{
					int paddingWidth = tv.getPaddingRight() + tv.getPaddingLeft();
					preferredWidth = tv.getMeasuredWidth() - paddingWidth; // width of the tv without padding
					// The listener stays registered until a positive width is seen, so sizing
					// reruns on every layout pass until then; evaluate returns early while the
					// width is not positive.
					if (preferredWidth > 0) // preferredWidth can be negative
					{
						tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
					
					evaluate();
				}
			});
		}
		else
		{
			// otherwise, preferred is set through constructor
			evaluate();
		}
	}
	

	
	/**
	 * set the maximum number of lines this textView is allowed to show
	 * 
	 * @param maxLines
	 */
	public void setMaxLines(int maxLines)
	{
		rawMaxLines = maxLines;
		this.maxLines = maxLines * WIDTH_ADJUSTMENT;
	}
	
	public void setWidthAdjustment(double adjust)
	{
		WIDTH_ADJUSTMENT = adjust;
	}
	
	private void evaluate()
	{
		for (TextView tv : textViews)
		{
			if (preferredWidth == 0 || preferredWidth < 0)
			{
				return;
			}
			// starts from the current font size
			float mySize = tv.getTextSize();
			
			while (true)
			{
				// Measures the whole text as a single line in pixels, rounded up.
				double myWidth = Math.ceil(tv.getPaint().measureText(tv.getText().toString()));
				
				// Example: preferredWidth 200 and maxLines 0.9 give a 180 px limit; wider text, or
				// more lines than allowed, shrinks by one per pass until it fits or the size
				// reaches 1.
				if ((myWidth > preferredWidth * maxLines) || (tv.getLineCount() > Math.floor(rawMaxLines)))
				{
					
					if (mySize == 1)
						break;
					
					tv.setTextSize(mySize);
					mySize--;
				}
				else
				{
					break;
				}
			}
		}
		resize();
	}
	
	private void resize()
	{
		float smallestSize = 0;
		for (TextView tv : textViews)
		{
			// 0 marks no size seen yet; the first view's size is taken, then the minimum. With no
			// views the loops do nothing and the listener is still called.
			if (smallestSize == 0)
				smallestSize = tv.getTextSize();
			
			if (tv.getTextSize() < smallestSize)
				smallestSize = tv.getTextSize();
		}
		
		for (TextView tv : textViews)
		{
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallestSize);
		}
		
		if (mListener != null)
		{
			mListener.onSizingComplete();
		}
	}
	
	public interface TextSizingListener
	{
		public void onSizingComplete();
	}
	
	private TextSizingListener mListener;
	
	public void setTextSizingListener(TextSizingListener listener)
	{
		mListener = listener;
	}
	
	/**
	 * The lists grow in parallel but are not paired by index: the minimum over all sizing views is
	 * applied to every displayed view.
	 */
	public void addTextView(final TextView tv, final TextView sizingTv)
	{
		if (tv == null || sizingTv == null)
		{
			return;
		}
		textViews.add(tv);
		sizingTextViews.add(sizingTv);
		
		if (preferredWidth == 0)
		{
			// as soon as tv has been laid out -->
			
			ViewTreeObserver vto = sizingTv.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				
				@Override
				public void onGlobalLayout()
				{
					int paddingWidth = sizingTv.getPaddingRight() + sizingTv.getPaddingLeft();
					preferredWidth = sizingTv.getMeasuredWidth() - paddingWidth; // width of the tv without padding
					if (preferredWidth > 0) // preferredWidth can be negative
					{
						sizingTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
					
					chooseEvaluate();
				}
			});
		}
		else
		{
			// otherwise, preferred is set through constructor
			chooseEvaluate();
		}
	}
	
	private void chooseEvaluate()
	{
		for (TextView tv : sizingTextViews)
		{
			if (preferredWidth == 0 || preferredWidth < 0)
			{
				return;
			}
			// starts from the current font size
			float mySize = tv.getTextSize();
			
			while (true)
			{
				double myWidth = Math.ceil(tv.getPaint().measureText(tv.getText().toString()));

				if ((myWidth > preferredWidth * maxLines) || (tv.getLineCount() > Math.floor(rawMaxLines)))
				{
					if (mySize <= 1)
						break;
					
					tv.setTextSize(mySize);
					mySize--;
				}
				else
				{
					break;
				}
			}
		}
		chooseResize();
	}
	
	private void chooseResize()
	{
		float smallestSize = 0;
		for (TextView tv : sizingTextViews)
		{
			if (smallestSize == 0)
				smallestSize = tv.getTextSize();

			if (tv.getTextSize() < smallestSize)
				smallestSize = tv.getTextSize();
		}
		
		for (TextView tv : textViews)
		{
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallestSize);
		}
		
		if (mListener != null)
		{
			mListener.onSizingComplete();
		}
	}
}

/*
 * Draws evenly spaced vertical tick marks across the lower half of the view, one for each
 * requested mark.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

public class ProgressBarTicks extends View {
	
	private Paint paint = new Paint();
	/**
	 * Number of ticks to draw. Zero draws nothing, and RoundProgress only creates this view when
	 * the value is above zero.
	 */
	private int numTickMarks;
	
	public ProgressBarTicks(Context context, int numTickMarks) {
		super(context);
		this.numTickMarks = numTickMarks;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		paint.setColor( Color.WHITE );
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
		paint.setStyle( Style.STROKE );
		paint.setARGB(255, 230, 230, 230);
		
		// Integer division splits the width into numTickMarks + 1 equal gaps. For example, width
		// 300 with 2 ticks gives spacing 100, so ticks fall at x = 100 and x = 200 and neither
		// edge gets a tick.
		int tickSpaceing = getWidth() / ( numTickMarks + 1 );
		
		for( int i = 0; i < numTickMarks; i++ )
		{
			float startEnd = tickSpaceing * i + tickSpaceing;
			
			// Each tick runs from two pixels below the vertical middle to two pixels above the
			// bottom edge.
			canvas.drawLine(startEnd, (getHeight()/2 + 2), startEnd, getHeight()-2,paint);
		}
		
	}
	
}

/*
 * Draws a rounded, light-grey outline around the whole view by stroking one round rectangle in
 * onDraw.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;

/**
 * Used by RoundProgress as an overlay child, so the outline is drawn over the track and progress
 * images.
 */
public class ProgressBarOutline extends View {
	
	/**
	 * One Paint is reused across draws and is reconfigured on every onDraw call.
	 */
	private Paint paint = new Paint();
	
	public ProgressBarOutline(Context context) {
		super(context);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		paint.setColor( Color.WHITE );
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
		paint.setStyle( Style.STROKE );
		// setARGB replaces the colour set above, so the stroke is drawn in opaque light grey (230,
		// 230, 230).
		paint.setARGB(255, 230, 230, 230);
		
		// The one-pixel inset keeps the two-pixel stroke inside the view bounds. A corner radius
		// of half the height makes the ends fully round: a 40 px high view gets a 20 px radius.
		canvas.drawRoundRect( new RectF(1,1,getWidth()-2,getHeight()-2), getHeight()/2, getHeight()/2, paint);
	}
	
}

/*
 * Draws a curved progress gauge and a straight limit bar, each painted with a horizontal gradient
 * over a grey remainder, with an arrow icon at the bar's left edge. setCurrentValue turns a
 * reading into target fill fractions for the arc and the bar, then starts an animation. Every
 * onDraw posts one step to the view's handler. That step moves percent and limitPercent toward the
 * targets and calls postInvalidate, so draws and steps alternate until both targets are met. The
 * reverse flag switches to a vertically flipped layout and a blue gradient.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

public class SliderBar extends View {
    /**
     * Milliseconds over which startAnimation spreads any change, because its speed is the
     * remaining distance divided by this.
     */
    private static final int ANIMATION_DELAY = 500;
    private Canvas canvas;
    private float percent = 1f, limitPercent = 1f;
    private float userGoal = 10f, userLimit = 10f, maxLimit = 15f;
    private float currentValue = 8f;
    private boolean reverse = false;
    private boolean useBlue = false;
    private float targetPercent = 1f;
    private float targetLimitPercent = 1f;
    private float animationSpeed = 1.0f;
    private long lastTime = 0;

    /**
     * Multiplies every hard-coded coordinate below, so this one factor resizes the whole gauge.
     */
    private float scale = 0.81904763F;
    
    public SliderBar(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;

        animateNextStep();
        drawGradientArc();
    }

    private void drawGradientArc() {
    	
        Paint paint = new Paint();
        RectF bigRadius = new RectF(17 * scale, reverse ? -3 * scale : 13 * scale, 192 * scale, reverse ? 172 * scale : 188 * scale);
        RectF littleRadius = new RectF(12 * scale, reverse ? 16 * scale : 39 * scale, 164 * scale, reverse ? 146 * scale : 169 * scale);
        PointF startA = new PointF(19 * scale, reverse ?  114 * scale :  71 * scale);
        PointF endRing = new PointF(195 * scale, reverse ?  83 * scale :  102 * scale);
        PointF startRing = new PointF(166 * scale, reverse ?  83 * scale :  102 * scale);

        // Canvas arcs count degrees clockwise, while angleAlongCircle counts counterclockwise, so
        // a start is 360 minus the angle. The sweep is a difference of two counterclockwise
        // angles, and it is positive when clockwise on the canvas.
        float bigRadiusStart = 360 - angleAlongCircle(bigRadius, startA);
        float bigRadiusSweep = -angleAlongCircle(bigRadius, endRing) + angleAlongCircle(bigRadius, startA);

        float littleRadiusStart = 360 - angleAlongCircle(littleRadius, startRing);
        float littleRadiusSweep = -angleAlongCircle(littleRadius, startA) + angleAlongCircle(littleRadius, startRing);

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        LinearGradient gradient = new LinearGradient(0, 0, 210 * scale, 0, !reverse && !useBlue ? Color.RED : Color.BLUE, !reverse && !useBlue ? Color.YELLOW : Color.CYAN,
                Shader.TileMode.CLAMP); // horizontal gradient from left to right
        paint.setShader(gradient);

        Path solidArc = new Path();

        // The filled band traces the outer arc forward from startA by percent of its sweep, then
        // the inner arc ending at startA's angle, and each arcTo adds a straight joining line. At
        // percent 0.25 the inner arc starts three quarters of the way from startRing, in line with
        // the outer arc's end.
        solidArc.arcTo(bigRadius, bigRadiusStart, bigRadiusSweep * percent);
        solidArc.arcTo(littleRadius, littleRadiusStart + littleRadiusSweep * (1 - percent), littleRadiusSweep * percent);

        canvas.drawPath(solidArc, paint);

        paint.setColor(Color.GRAY);
        paint.setShader(null);
        Path greyArc = new Path();

        // The grey band takes the other 1 - percent of both arcs, so the two paths complete the
        // ring.
        greyArc.arcTo(bigRadius, bigRadiusStart + bigRadiusSweep * percent, bigRadiusSweep * (1 - percent));
        greyArc.arcTo(littleRadius, littleRadiusStart, littleRadiusSweep * (1 - percent));

        canvas.drawPath(greyArc, paint);
        
        // limit range bar
        if (!reverse){
        	// Grey is drawn first, with the shader cleared, then the gradient part. The bar grows
        	// down from y 109, so limitPercent 0.5 gives gradient from 109 to 139 and grey from
        	// 139 to 169, before scaling.
        	canvas.drawRect(164 * scale, (109 + (60 * limitPercent)) * scale, 192 * scale, 169 * scale, paint);
       	 	// gradient part

	        paint.setShader(gradient);
	        canvas.drawRect(164 * scale, 109 * scale, 192 * scale, (109 + (60 * limitPercent)) * scale, paint);
        } else {
        	// Reversed, the bar grows up from y 76 (-16 + 92), so limitPercent 0.5 gives gradient
        	// from 46 to 76 and grey from 16 to 46.
        	canvas.drawRect(164 * scale, 16 * scale, 192 * scale, (-16 + 92 - (60 * limitPercent)) * scale, paint);
        	 
        	 paint.setShader(gradient);
        	 canvas.drawRect(164 * scale,( -16 + 92 - (60 * limitPercent)) * scale, 192 * scale, (-16 + 92) * scale, paint);
        } 
        // handle drawable position
        Drawable myArrow = Ifit.currentActivity.getResources().getDrawable(reverse ? R.drawable.icn_arrow_blue : R.drawable.icn_arrow_orange); 
        int boundsX = myArrow.getIntrinsicWidth();
        int boundsY = myArrow.getIntrinsicHeight();

        int arrowLeft = Math.round(164 * scale - boundsX);
        int arrowTop =  Math.round((reverse ? startRing.y - 3 : startRing.y + 3) - (boundsY / 2.0f));
        myArrow.setBounds(arrowLeft, arrowTop, arrowLeft + boundsX, arrowTop + boundsY);
        myArrow.draw(canvas);

    }

    // finds angle in degrees of a point along a circular path
    public float angleAlongCircle(RectF circleRect, PointF arcPoint) {
        PointF center = new PointF((circleRect.right + circleRect.left) / 2, (circleRect.top + circleRect.bottom) / 2);
        // The y difference is center minus point because screen y grows downward, which gives a
        // counterclockwise angle in degrees between -180 and 180.
        float angle = (float) Math.atan2(center.y - arcPoint.y, arcPoint.x - center.x) * 180.0f / (float) Math.PI;
        return angle;
    }
    

    public void setCurrentValue(float value){
    	currentValue = value; 
    	
    	// With the defaults goal 10, limit 10 and upper 15, a value of 8 gives targets 0.8 and 0,
    	// and a value of 12 gives 1 and (12 - 10) / 5 = 0.4.
    	if (value <= userGoal) targetPercent = value/userGoal;
    	else targetPercent = 1;
    	
    	if (value < userLimit) targetLimitPercent = 0;
    	else if (value < maxLimit && value >= userLimit) targetLimitPercent = (value - userLimit) / (maxLimit - userLimit);
    	else targetLimitPercent = 1;
        startAnimation();
    }
    
    public void setUpsideDown(boolean value){
    	reverse = value;
    }
    
    public void useBlue(boolean value) {
    	useBlue = value; 
    }
    
    public void setGoal(float value){
    	userGoal = value; 
    }
    
    /**
     * Only stores the bounds, and the targets use them from the next setCurrentValue, so call this
     * before it.
     */
    public void setValues(float goal, float lowerlimit, float upperlimit){
    	userGoal = goal;
    	userLimit = lowerlimit;
    	maxLimit = upperlimit;
    	
    }
    
    private void animateNextStep() {
        // Queue up the next step of the animation
    	Runnable nextStep = new Runnable() {

            @Override
            public void run() {
                // If there is still more animation left to do
                if (percent != targetPercent || limitPercent != targetLimitPercent) {
                    // handle the next step
                    final long now = SystemClock.elapsedRealtime();
                    final float timeDelta = now - lastTime;
                    float timeDeltaUnits = animationSpeed * timeDelta;
                    boolean doneAnimating = false;
                    // The two fractions animate as one sum from 0 to 2: the arc fills first and
                    // the bar takes the part above 1, so a sum of 1.3 shows percent 1 and
                    // limitPercent 0.3.
                    float currentSum = targetLimitPercent + targetPercent;
                    float averagePercent = percent + limitPercent;
                    // A shrinking gauge has a negative step, and overshooting in either direction
                    // clamps to the target sum and ends the animation.
                    if (timeDeltaUnits < 0) {
                        if (averagePercent + timeDeltaUnits < currentSum) {
                            averagePercent = currentSum;
                            doneAnimating = true;
                        }
                    } else if (averagePercent + timeDeltaUnits > currentSum) {
                        averagePercent = currentSum;
                        doneAnimating = true;
                    }
                    lastTime = now;
                    // A redraw is requested for every step, including the final clamped one;
                    // once the targets are reached, the loop stops.
                    if (!doneAnimating) {
                        averagePercent += timeDeltaUnits;
                    }
                    postInvalidate();
                    percent = Math.min(1, averagePercent);
                    limitPercent = Math.max(0, averagePercent - 1); 
                    // The exact targets replace the split sum, so the next posted step finds
                    // nothing to do and requests no further redraw.
                    if (doneAnimating) {
                        percent = targetPercent;
                        limitPercent = targetLimitPercent;
                    }
                }
            }
        };
        getHandler().post(nextStep);
    }
    
    private void startAnimation() {
        lastTime = SystemClock.elapsedRealtime();
        // Going from a sum of 0.5 to 1.4 gives 0.9 / 500 = 0.0018 per millisecond, so the change
        // takes about 500 ms.
        animationSpeed = (targetLimitPercent + targetPercent - limitPercent - percent) / ANIMATION_DELAY;
        postInvalidate();
    }
}

/*
 * Draws a gauge as a black arc-shaped track with a rectangle hanging below its right end, then
 * paints a gradient fill over it that grows with the current value measured against a limit. The
 * first two thirds of the limit fill the arc and the last third extends the rectangle downward.
 * Construction inflates the layout, binds the labels and icon, reads styled attributes and passes
 * them to setProperties, which sets the scale and shader that drawing needs. setValues updates the
 * labels, parses the current text into the clamped value and invalidates, so onDraw repaints.
 * angleAlongCircle turns fixed edge points into the arc angles.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class CockpitGaugeComponent extends RelativeLayout {

    private IfitTextView lblAvgValue;
    private IfitTextView lblAvgLabel;
    private IfitTextView lblCurrentValue;
    private IfitTextView lblTitle;

    private ImageView imgIcon;

    /**
     * Upper clamp for value and the full-scale reference for the fill; with the default 10, the
     * arc is full at about 6.67 and the rectangle is full at 10.
     */
    private float limit = 10;

    public CockpitGaugeComponent(Context context) {
        super(context);
        init(null);
    }

    public CockpitGaugeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CockpitGaugeComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Layouts skip onDraw unless this flag is cleared, so without it the gauge arc would never
        // be painted.
        setWillNotDraw(false);

        inflate(getContext(), R.layout.cockpit_gauge, this);

        this.lblAvgValue = (IfitTextView) this.findViewById(R.id.lblAvgValue);
        this.lblAvgLabel = (IfitTextView) this.findViewById(R.id.lblAvgLabel);
        this.lblCurrentValue = (IfitTextView) this.findViewById(R.id.lblCurrentValue);
        this.lblTitle = (IfitTextView) this.findViewById(R.id.lblTitle);

        this.imgIcon = (ImageView) this.findViewById(R.id.imgIcon);

        TypedArray attributes = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CockpitGaugeComponent, 0, 0);
        try {

            // Attributes are read by index into R.styleable.CockpitGaugeComponent: 0 icon, 1 text
            // color, 2 stop color, 3 start color, 4 label; missing colors fall back to red, yellow
            // and white.
            int icon = attributes.getResourceId(0, 0);

            int startColor = attributes.getColor(3, Color.RED);
            int stopColor = attributes.getColor(2, Color.YELLOW);
            int textColor = attributes.getColor(1, Color.WHITE);

            String label = attributes.getString(4);

            setProperties(icon, label, startColor, stopColor, textColor);

        } finally {

            // Recycling sits in finally, so the TypedArray is released even if a read or
            // setProperties throws.
            attributes.recycle();
        }

        // This black style is the track colour; drawGradientArc clears the shader before drawing
        // the track so this colour shows.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.BLACK);
    }

    public void setProperties(int icon, String label, int startColor, int stopColor, int textColor) {

        imgIcon.setImageResource(icon);
        lblTitle.setText(label);

        lblAvgValue.setTextColor(textColor);
        lblAvgLabel.setTextColor(textColor);

        // Every drawing coordinate in drawGradientArc is multiplied by this scale, so it must be
        // set before the first onDraw.
        scale = 0.81904763f;
        // The gradient runs in unscaled coordinates from (0,0) to (172,90); CLAMP keeps stopColor
        // for pixels past the end.
        shader = new LinearGradient(0, 0, 172, 90, startColor, stopColor, Shader.TileMode.CLAMP);
    }

    public void setTitle(int id) { lblTitle.setText(id); }

    public void setValues(String currentString, String averageString) {

        lblCurrentValue.setText(currentString);
        lblAvgValue.setText(averageString);

        try {
            // Text that is not a number throws here and is swallowed below, so the labels still
            // change but the fill keeps its previous value.
            float current = Float.parseFloat(currentString);

            setValue(current);

        } catch (Exception ignored)
        {
        }

        // Schedules onDraw so the fill reflects the new value.
        this.invalidate();
    }

    private Paint paint = new Paint();

    /**
     * Level the fill is drawn at; the default 9 shows until the first parsable setValues.
     */
    private float value = 9;

    private Shader shader;

    private float scale;

    private void setValue(float newValue) {

        // Only the top is clamped: with limit 10, an input of 12 becomes 10, while negative input
        // passes through unchanged.
        value = newValue > limit ? limit : newValue;
    }

    /**
     * The stored value is not re-clamped and no redraw is requested; the new limit changes the
     * fill proportions on the next onDraw and clamps from the next setValues.
     */
    public void setLimit(float newLimit) { this.limit = newLimit; }

    @Override
    public void onDraw(Canvas canvas) {
        // Children are drawn after onDraw by dispatchDraw, so the labels and icon sit on top of
        // the arc.
        drawGradientArc(canvas);

        super.onDraw(canvas);
    }

    private void drawGradientArc(Canvas canvas) {
        // Outer and inner ovals bound the two edges of the track; both use the same scale, so the
        // angles below do not depend on its value.
        RectF outerArc = new RectF(scale * 14, scale * 13, scale * 192, scale * 188);

        RectF coreArc = new RectF(scale * 14, scale * 41, scale * 162, scale * 167);

        //end points for both arcs
        PointF p1 = new PointF(scale * 19, scale * 71);
        // p1 is the shared left end of both edges; p21 and p22 are the right ends on the outer and
        // inner edge.
        PointF p21 = new PointF(scale * 195, scale * 102);
        PointF p22 = new PointF(scale * 166, scale * 102);

        //angles for both arcs
        float startAngle = 360-angleAlongCircle(outerArc,p1);
        // angleAlongCircle measures counterclockwise while Canvas measures clockwise, hence 360
        // minus the angle. For the outer oval p1 is about 160.6° and p21 about -0.9°, giving a
        // start of about 199.4° and a clockwise sweep of about 161.5° across the top.
        float sweepAngle =(-angleAlongCircle(outerArc,p21)+angleAlongCircle(outerArc,p1));

        float innerStartAngle = 360-angleAlongCircle(coreArc,p22);
        // The inner edge runs backwards from p22 to p1: about 358.5° with a sweep of about
        // -152.9°. Appended after the outer edge, this closes the path into a band.
        float innerSweepAngle = (-angleAlongCircle(coreArc,p1) + angleAlongCircle(coreArc,p22));

        // Clears the shader so the track is plain black.
        paint.setShader(null);

        Path backgroundArc = new Path();

        backgroundArc.arcTo(outerArc, startAngle, sweepAngle);
        // arcTo joins the end of the previous arc to the start of this one with a straight line,
        // which closes the right end of the band.
        backgroundArc.arcTo(coreArc, innerStartAngle, innerSweepAngle);

        canvas.drawPath(backgroundArc, paint);

        //add the lower rectangle for filling
        float lowerRectangleLeft = scale * 155;
        float lowerRectangleTop = scale * 90;
        float lowerRectangleRight = scale * 192;
        // The rectangle's height adds an unscaled 60 pixels to a scaled top, so its size does not
        // follow scale.
        float lowerRectangleBottom = scale * 90 + 60;

        canvas.drawRect(lowerRectangleLeft, lowerRectangleTop, lowerRectangleRight, lowerRectangleBottom,paint);

        // the arc covers two thirds of the limit, the rectangle the remaining third
        float maxPixelFill = limit * 2f / 3f;
        // Example with limit 10 and value 8: the arc is full (percentageOfArc 1), the overflow is
        // about 1.33, and the rectangle bottom becomes top + 1.33 * 60 / 3.33, about 24 pixels.
        float minPixelFill = limit / 3f;

        float maxPixelsToFill = (value > maxPixelFill ? maxPixelFill : value);
        float percentageOfArc = maxPixelsToFill / maxPixelFill;

        //amount by which the value exceeds the range covered by the arc
        float amountOverTheMax = (((value - maxPixelsToFill) < 0) ? 0 : value - maxPixelsToFill);

        //set the shader for the gradient
        paint.setShader(shader);

        backgroundArc = new Path();

        // The outer edge keeps its start at p1 and shortens its sweep by the fill fraction; a
        // value of 3.33 with limit 10 sweeps about 80.7°.
        backgroundArc.arcTo(outerArc, startAngle, sweepAngle * maxPixelsToFill / maxPixelFill);

        // Because the inner edge runs backwards, its start is pushed forward by (1 - fraction) of
        // the sweep, so the partial inner arc still ends at p1 and lines up with the partial outer
        // arc.
        backgroundArc.arcTo(coreArc, innerStartAngle + innerSweepAngle * (1 - percentageOfArc), innerSweepAngle * maxPixelsToFill / maxPixelFill);

        //draw the filled arc
        canvas.drawPath(backgroundArc, paint);

        //time to add the rectangle
        canvas.drawRect(lowerRectangleLeft, lowerRectangleTop, lowerRectangleRight, amountOverTheMax * 60 / minPixelFill + lowerRectangleTop, paint);
    }

    /**
     * Returns the angle in degrees of coord around the centre of circle, between -180 and 180,
     * counterclockwise from the positive x axis with screen y flipped upward; only the rectangle's
     * centre is used. Despite their names, y holds the horizontal offset and x the upward one,
     * matching atan2's (vertical, horizontal) order.
     */
    public float angleAlongCircle(RectF circle, PointF coord) {
        float y = coord.x - (circle.right + circle.left) / 2.f;
        float x = (circle.top + circle.bottom) / 2.f - coord.y;

        float rad = (float) Math.atan2(x, y);
        return rad * 180.f / (float) Math.PI;
    }
}

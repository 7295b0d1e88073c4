/*
 * Draws a workout chart onto an Android Canvas: horizontal grid lines with y labels, a target
 * profile as bars, gradient bars, a stepped line or a smoothed path, a translucent fill over the
 * finished part, the actual "crumbs" trail and a vertical cursor at the current status. A Chart is
 * built around a DrawObject giving the outer pixel bounds, and the constructor derives an inner
 * plot rectangle from fixed fractions of it. The constructor also sets default colors and flags,
 * which callers may change through the public fields before calling DrawChart. DrawChart stores
 * the canvas and runs the drawing steps in a fixed order, all sharing one Paint whose color, style
 * and stroke width each step changes as it goes. getInclineChart builds a line chart of target and
 * actual incline over a distance window around the machine's current distance.
 */
package com.solmelia.android.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class Chart
{
	/**
	 * DrawIcon uses colorTurquoiseLight, and the gradient bars use colorRedOrange as their bottom
	 * color; the constructor's literal defaults hold the same values as these constants.
	 */
	public static final int colorRed = 0xFFD71F2A;
	public static final int colorRedOrange = 0xFFE75D25;
	public static final int colorTurquoiseLight = 0xFFD8EEF0;
	public static final int colorTurquoiseTransparent = 0x33D8EEF0;
	public static final int colorYellowOrange = 0xFFFCDB62;
	
	/**
	 * Assigned by DrawChart, so the private drawing methods only work once DrawChart has set it.
	 */
	private Canvas canvas;
	private Paint paint = new Paint();
	/**
	 * draw is the outer area; plot is the inner area spanning 4.3%–78.3% of draw's height and
	 * 3.9%–99% of its width.
	 */
	private DrawObject draw;
	private DrawObject plot;
	
	// Configuration variables:
	private float xmin, xmax; private int ymin, ymax;
	public int colorLines, colorBackfillTransparency, colorFont, colorFinished, colorUnfinished; private boolean isLineGraph;
	public boolean isGradient; public int colorGradientTop;
	public boolean hasXLabels; public float hashMarksX;// if hashMarksX < 0, don't draw hash marks.
	public boolean hasCurrentStatusBar;
	/**
	 * currentStatus is an x value in the same units as xmin and xmax, and it splits the finished
	 * part of the chart from the unfinished part.
	 */
	public boolean hasCrumbs; public int colorStatusBar, colorCrumbs; private float currentStatus;
	/**
	 * Each graph point holds its y from its own x until the next point's x, and the last point
	 * holds until xmax; crumbs are the actual values in x order.
	 */
	private List<PointF> graph; private List<PointF> crumbs; private int crumbThickness;
	/**
	 * ignoreLowerNumbers of -1 disables the check; otherwise crumbs at or below it break the trail
	 * and hide the y indicator.
	 */
	private String xLabelUnits; public boolean xLabelInTimeFormat; public int ignoreLowerNumbers;
	public boolean hasYIndicator;
	public boolean smoothLineGraph;
	public boolean extendedCurrentStatusBar;
	public boolean raisedXLabels;
	
	/**
	 * Maps fractions to pixel coordinates inside a rectangle; fractions outside 0..1 extrapolate,
	 * e.g. left 100 and right 300 give getX(0.5f) = 200 and getX(1.02f) = 304.
	 */
	public static class DrawObject
	{
		private float top, bottom, left, right;
		public DrawObject(float top, float bottom, float left, float right)
		{
			this.top = top;
			this.bottom = bottom;
			this.left = left;
			this.right = right;
		}
		public float getX(float percent)
		{
			return left + percent*(right-left);
		}
		public float getY(float percent)
		{
			return top + percent*(bottom-top);
		}
	}
	
	public Chart(DrawObject drawObj, float xmin, float xmax, int ymin, int ymax, boolean lineGraph, float currentStatus, List<PointF> graph, List<PointF> crumbs, String xLabelUnits)
	{
		this.draw = drawObj;
		// The plot's vertical span of 0.043 to 0.783 (0.043 + 0.74) matches the grid lines drawn
		// by DrawLabelsAndLines, so values land between the top and bottom lines.
		plot = new DrawObject(drawObj.getY(0.043f), drawObj.getY(0.783f), drawObj.getX(0.039f), drawObj.getX(0.99f));
		
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
		
		this.colorLines = 0xFFD8EEF0;
		this.colorBackfillTransparency = 0x33D8EEF0;
		this.colorFont = 0xFFD8EEF0;
		this.colorFinished = 0xFFD8EEF0;
		this.colorUnfinished = 0xFFE75D25;
		isLineGraph = lineGraph;
		// Bar charts default to gradient fill and x labels, while line graphs default to an
		// extended cursor bar.
		isGradient = !isLineGraph;
		this.colorGradientTop = 0xFFFCDB62;
		hasXLabels = !isLineGraph;
		hashMarksX = -1;
		hasCurrentStatusBar = true;
		hasCrumbs = true; this.colorStatusBar = 0xFFD8EEF0; colorCrumbs = 0xFFD71F2A;
		this.currentStatus = currentStatus;
		this.graph = graph;
		this.crumbs = crumbs;
		this.crumbThickness = 5;
		
		this.xLabelUnits = xLabelUnits;
		xLabelInTimeFormat = false;
		ignoreLowerNumbers = -1;
		hasYIndicator = false;
		smoothLineGraph = false;
		extendedCurrentStatusBar = lineGraph;
		raisedXLabels = false;
	}
	
	/**
	 * Later layers paint over earlier ones: grid first, then the target graph, the translucent
	 * backfill, the crumbs and finally the cursor. Text size and typeface are reset on each call
	 * because the y indicator changes them.
	 */
	public void DrawChart(Canvas canvas)
	{
		paint.setTextSize(18f);
		paint.setTypeface(Typeface.SANS_SERIF);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.canvas = canvas;
		DrawLabelsAndLines();
		DrawGraph();
		DrawBackfill();
		DrawCrumbs();
		DrawCursor();
	}
	
	private final static int yLabelOffset = 7;
	/**
	 * The label count is the first of 4, 5 or 3 that divides the range, else 2. For ymin 0 and
	 * ymax 15, 15 % 4 = 3 and 15 % 5 = 0, so 5 labels give lines at 15, 12, 9, 6, 3 and 0.
	 */
	private void DrawLabelsAndLines()
	{
		int labels = 4;
		if ((ymax - ymin) % labels != 0)
		{
			if ((ymax - ymin) % 5 == 0)
			{
				labels = 5;
			}
			else if ((ymax - ymin) % 3 == 0)
			{
				labels = 3;
			}
			else
			{
				labels = 2;
			}
		}
		
		paint.setTextAlign(Paint.Align.RIGHT);
		
		float left = draw.getX(0.039f);
		float right = draw.getX(0.99f);
		
		float labelXPos = draw.getX(0.028f);
		
		for (int i = 0; i <= labels; i++)
		{
			float lineYPos = draw.getY(0.043f + (0.74f * i)/labels);
			// The bottom row prints ymin directly because the integer step may not reach it: a
			// range of 7 with 2 labels has step 3, giving 7, 4 and then ymin.
			String yLabel = i == labels ? FormatUtils.formatInteger(ymin) : FormatUtils.formatInteger(ymax - ((ymax - ymin)/labels)*i);
			// Whichever line reads "0" is drawn thick.
			drawHorizontalLine(left, right, lineYPos, labelXPos, yLabel, yLabel.equals("0"));
		}
		
		// Extra thick zero line when zero does not fall on a label step
		if (ymin < 0 && ((ymax-0f)%((ymax - ymin)/labels)) != 0f)
		{
			// Zero sits ymax/(ymax-ymin) of the way down the 0.74 span. For ymin -5 and ymax 10, 5
			// labels step by 3, and 10 % 3 = 1, so the extra line lands at 10/15*0.74 + 0.043.
			float lineYPos = draw.getY(((ymax-0f)/(ymax - ymin)) * 0.74f + 0.043f);
			drawHorizontalLine(left, right, lineYPos, labelXPos, "", true);
		}
		
		// X end labels are drawn only when hash marks are off; otherwise DrawHashMarksX labels the
		// axis.
		if (hasXLabels && hashMarksX < 0)
		{
			paint.setColor(colorFont);
			paint.setTextAlign(Paint.Align.LEFT);
			float xLabelXPos = draw.getX(0.024f);
			// raisedXLabels lifts the labels by 5% of draw's height.
			float yLabelYPos = draw.getY(0.916f - (raisedXLabels ? 0.05f : 0));
			String xLeft = FormatUtils.formatDecimal(xmin, 1) + " " + xLabelUnits;
			String xRight = FormatUtils.formatDecimal(xmax, 1) + " " + xLabelUnits;
			if (xLabelInTimeFormat)
			{
				xLeft = Values.formatedMinuteTimeFromSeconds(Math.round(xmin)) + " " + xLabelUnits;
				xRight = Values.formatedMinuteTimeFromSeconds(Math.round(xmax)) + " " + xLabelUnits;
			}
			canvas.drawText(xLeft, xLabelXPos, yLabelYPos, paint);
			
			xLabelXPos = draw.getX(0.988f);
			yLabelYPos = draw.getY(0.916f - (raisedXLabels ? 0.05f : 0f));
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(xRight, xLabelXPos, yLabelYPos, paint);
		}
		
		// Reads the last crumb, so crumbs must not be empty when hasYIndicator is set. The value
		// is printed just right of draw at getX(1.02f), with its y mirroring the plot mapping, and
		// the typeface and size are restored afterwards.
		if (hasYIndicator && (ignoreLowerNumbers == -1 || crumbs.get(crumbs.size()-1).y > ignoreLowerNumbers))
		{
			paint.setColor(colorFont);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(20f);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			float xIndicatorXPos = draw.getX(1.02f);
			float yIndicatorYPos = draw.getY((0.783f - ((crumbs.get(crumbs.size()-1).y - ymin)/(float)(ymax - ymin)) * 0.74f)) + yLabelOffset;
			String yIndicatorLabel = FormatUtils.formatInteger(Math.round(crumbs.get(crumbs.size()-1).y));
			canvas.drawText(yIndicatorLabel, xIndicatorXPos, yIndicatorYPos, paint);
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setTextSize(18f);
		}
		
		DrawHashMarksX(left, right, draw.getY(0.783f));
	}
	
	/**
	 * The stroke is widened to 3 only for the line and then restored, so the label and later
	 * drawing keep the previous width; yLabelOffset lowers the text baseline 7 pixels toward the
	 * line.
	 */
	private void drawHorizontalLine(float left, float right, float lineYPos, float labelXPos, String yLabel, boolean thick)
	{
		float oldStrokeWidth = paint.getStrokeWidth();
		if (thick) { paint.setStrokeWidth(3f); }
		
		paint.setColor(colorLines);
		canvas.drawLine(left, lineYPos, right, lineYPos, paint);
		
		if (thick) { paint.setStrokeWidth(oldStrokeWidth); }
		
		paint.setColor(colorFont);
		canvas.drawText(yLabel, labelXPos, lineYPos + yLabelOffset, paint);
	}
	
	/**
	 * The first tick is the smallest multiple of hashMarksX at or above xmin: with xmin 0.3, xmax
	 * 2.1 and step 0.5, ticks fall at 0.5, 1.0, 1.5 and 2.0. Each tick is 10 px long, its label
	 * sits 20 px lower, and the units caption sits 40 px below the tick at 60% of the width.
	 */
	private void DrawHashMarksX(float left, float right, float top)
	{
		if (hashMarksX < 0) { return; }
		float xPoint = (float)(Math.ceil(xmin / hashMarksX) * hashMarksX);
		
		paint.setTextAlign(Paint.Align.CENTER);
		
		while (xPoint <= xmax)
		{
			float screenXPoint = ((xPoint - xmin)/(xmax - xmin)) * (right - left) + left;
			paint.setColor(colorLines);
			canvas.drawLine(screenXPoint, top, screenXPoint, top + 10, paint);
			paint.setColor(colorFont);
			canvas.drawText(FormatUtils.formatDecimal(xPoint), screenXPoint, top + 10 + 20, paint);
			xPoint += hashMarksX;
		}
		canvas.drawText("(" + Metrics.getMilesString() + ")", left * 0.4f + right * 0.6f, top + 10 + 40, paint);
	}
	
	/**
	 * Each graph point becomes a step running from its x to the next x, with edges clamped to the
	 * grid bounds. yTop is 4 px above the value; line bars are 8 px thick, and bar-chart bars
	 * reach the plot bottom.
	 */
	private void DrawGraph()
	{
		float leftBound = draw.getX(0.039f);
		float rightBound = draw.getX(0.99f);
		Path finishedPath = new Path();
		Path unFinishedPath = new Path();
		boolean finishedPathUsed = false;
		boolean unFinishedPathUsed = false;
		
		for (int i = 0; i < graph.size(); i++)
		{
			float x = graph.get(i).x;
			float nextX;
			if (i < graph.size() - 1)
			{
				nextX = graph.get(i+1).x;
			}
			else
			{
				nextX = xmax;
			}
			float leftEdge = plot.getX((x-xmin)/(xmax-xmin));
			if (leftEdge < leftBound)
			{
				leftEdge = leftBound;
			}
			if (leftEdge > rightBound)
			{
				leftEdge = rightBound;
			}
			float rightEdge;
			if (i < graph.size() - 1)
			{
				rightEdge = plot.getX((nextX - xmin)/(xmax - xmin));
			}
			else
			{
				rightEdge = plot.getX(1);
			}
			if (rightEdge > rightBound)
			{
				rightEdge = rightBound;
			}
			float rightEdgeM8 = rightEdge - 8;
			
			float yTop = plot.getY(1f - (graph.get(i).y-ymin)/(float)(ymax-ymin)) - 4;
			float yBottom;
			if (isLineGraph)
			{
				yBottom = yTop + 8;
			}
			else
			{
				yBottom = plot.getY(1);
			}
			float yTopNext;
			if (i < graph.size() - 1)
			{
				yTopNext = plot.getY(1f - (graph.get(i+1).y-ymin)/(float)(ymax-ymin)) - 4;
			}
			else
			{
				// After the last point, the next level is treated as the plot bottom.
				yTopNext = plot.getY(1) - 4;
			}
			float yBottomNext = yTopNext + 8;
			
			// Bar height as a fraction of plot height; taller bars get a gradient top closer to
			// colorGradientTop.
			float percent = (yBottom - yTop)/(plot.getY(1) - plot.getY(0));
			
			if (isLineGraph && !smoothLineGraph)
			{
				// A step containing currentStatus strictly between x and nextX is split at
				// currentMark into its finished and unfinished colors.
				if (!(currentStatus <= x) && !(currentStatus >= nextX))
				{
					float currentMark = plot.getX((currentStatus - xmin)/(xmax - xmin));
					paint.setColor(colorFinished);
					canvas.drawRect(leftEdge, yTop, currentMark, yBottom, paint);
					paint.setColor(colorUnfinished);
					canvas.drawRect(currentMark, yTop, rightEdge, yBottom, paint);
				}
				else
				{
					paint.setColor(currentStatus <= x ? colorUnfinished : colorFinished);
					canvas.drawRect(leftEdge, yTop, rightEdge, yBottom, paint);
				}
				
				// Once a step reaches the right bound, the remaining points are off screen.
				if (rightEdge >= rightBound)
				{
					break;
				}
				// The connector is 8 px wide, centred on the right edge, and spans from the higher
				// top to the lower bottom of the two adjacent levels.
				if (yTopNext != plot.getY(1) - 2)
				{
					paint.setColor(currentStatus >= nextX ? colorFinished : colorUnfinished);
					if (yBottomNext >= yBottom)
					{
						canvas.drawRect(rightEdgeM8 + 4, yTop, rightEdge + 4, yBottomNext, paint);
					}
					else
					{
						canvas.drawRect(rightEdgeM8 + 4, yTopNext, rightEdge + 4, yBottom, paint);
					}
				}
			}
			else if (isLineGraph && smoothLineGraph)
			{
				// Finished steps feed finishedPath and unstarted steps feed unFinishedPath. The
				// step containing currentStatus ends finishedPath at currentMark, with y
				// interpolated between this level's middle and the next; for edges 100 and 200
				// with the mark at 150, yMark lies halfway between them. unFinishedPath starts at
				// that same point.
				if (currentStatus >= nextX)
				{
					if (!finishedPathUsed)
					{
						finishedPath.moveTo(leftEdge, (yTop + yBottom) / 2f);
						finishedPathUsed = true;
					}
					else
					{
						finishedPath.lineTo(leftEdge, (yTop + yBottom) / 2f);
					}
				}
				else if (currentStatus <= x)
				{
					if (!unFinishedPathUsed)
					{
						unFinishedPath.moveTo(leftEdge, (yTop + yBottom) / 2f);
						unFinishedPathUsed = true;
					}
					else
					{
						unFinishedPath.lineTo(leftEdge, (yTop + yBottom) / 2f);
					}
				}
				else
				{
					float currentMark = plot.getX((currentStatus - xmin)/(xmax - xmin));
					float yMiddle = (yTop + yBottom) / 2f;
					float yNextMiddle = (yTopNext + yBottomNext) / 2f;
					float barWidth = rightEdge - leftEdge;
					float currentMarkPercent = (currentMark - leftEdge) / barWidth;
					float yMark = yMiddle + currentMarkPercent * (yNextMiddle - yMiddle);
					if (!finishedPathUsed)
					{
						finishedPath.moveTo(leftEdge, (yTop + yBottom) / 2f);
						finishedPathUsed = true;
					}
					else
					{
						finishedPath.lineTo(leftEdge, (yTop + yBottom) / 2f);
					}
					finishedPath.lineTo(currentMark, yMark);
					if (!unFinishedPathUsed)
					{
						unFinishedPath.moveTo(currentMark, yMark);
						unFinishedPathUsed = true;
					}
				}
			}
			else if (isGradient && !(currentStatus >= nextX))
			{
				if (currentStatus <= x)
				{
					int[] colors = {colorRedOrange, getGradientColor(colorUnfinished, colorGradientTop, percent)};
					GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
					grad.setBounds((int)leftEdge, (int)yTop, (int)rightEdge, (int)yBottom);
					grad.draw(canvas);
				}
				else
				{
					float currentMark = plot.getX((currentStatus - xmin)/(xmax - xmin));
					paint.setColor(colorFinished);
					canvas.drawRect(leftEdge, yTop, currentMark, yBottom, paint);
					
					int[] colors = {colorUnfinished, getGradientColor(colorUnfinished, colorGradientTop, percent)};
					GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
					grad.setBounds((int)currentMark, (int)yTop, (int)rightEdge, (int)yBottom);
					grad.draw(canvas);
				}
			}
			else
			{
				paint.setColor(currentStatus >= nextX ? colorFinished : colorUnfinished);
				canvas.drawRect(leftEdge, yTop, rightEdge, yBottom, paint);
			}
		}
		// Both paths are stroked after the loop, 2 px wider than the crumbs, and the paint then
		// returns to fill style with zero width.
		if (isLineGraph && smoothLineGraph)
		{
			paint.setStrokeWidth(crumbThickness + 2);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(colorFinished);
			canvas.drawPath(finishedPath, paint);
			paint.setColor(colorUnfinished);
			canvas.drawPath(unFinishedPath, paint);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(0);
		}
	}
	
	/**
	 * Covers the plot's full height from its left edge to currentStatus, on top of the graph.
	 */
	private void DrawBackfill()
	{
		paint.setColor(colorBackfillTransparency);
		canvas.drawRect(plot.getX(0), plot.getY(0), plot.getX((currentStatus - xmin)/(xmax - xmin)), plot.getY(1), paint);
	}
	
	/**
	 * The first crumb starts at the plot's left edge regardless of its x. With ignoreLowerNumbers
	 * set, any segment touching a value at or below it is skipped with moveTo, leaving a gap. An
	 * empty list draws an empty path.
	 */
	private void DrawCrumbs()
	{
		paint.setColor(colorCrumbs);
		paint.setStrokeWidth(crumbThickness);
		Path crumbPath = new Path();
		if (crumbs.size() > 0)
		{
			crumbPath.moveTo(plot.getX(0), plot.getY(1f - (crumbs.get(0).y-ymin)/(float)(ymax-ymin)));
		}
		for (int i = 1; i < crumbs.size(); i++)
		{
			float x = plot.getX((crumbs.get(i).x-xmin)/(xmax-xmin));
			float y = plot.getY(1f - (crumbs.get(i).y-ymin)/(float)(ymax-ymin));
			if (ignoreLowerNumbers != -1 && (crumbs.get(i).y <= ignoreLowerNumbers || crumbs.get(i-1).y <= ignoreLowerNumbers))
			{
				crumbPath.moveTo(x, y);
			}
			else
			{
				crumbPath.lineTo(x, y);
			}
		}
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(crumbPath, paint);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(0);
	}
	
	/**
	 * An 8 px bar centred on currentStatus; the extended form reaches 1.6 plot heights down, past
	 * the plot bottom.
	 */
	private void DrawCursor()
	{
		if (!hasCurrentStatusBar)
		{
			return;
		}
		paint.setColor(colorStatusBar);
		canvas.drawRect(plot.getX((currentStatus - xmin)/(xmax - xmin)) - 4, plot.getY(0), plot.getX((currentStatus - xmin)/(xmax - xmin)) + 4, plot.getY(extendedCurrentStatusBar ? 1.6f: 1), paint);
	}
	
	/**
	 * Interpolates each channel linearly and returns an opaque color, dropping alpha. For red,
	 * 0xE7 (231) to 0xFC (252) at percent 0.5 gives 241.5, which rounds to 242.
	 */
	private int getGradientColor(int startColor, int endColor, float percent)
	{
		int redStart = Color.red(startColor);
		int redEnd = Color.red(endColor);
		int redInterpolate = Math.round((redStart + percent * (redEnd - redStart)));
		
		int greenStart = Color.green(startColor);
		int greenEnd = Color.green(endColor);
		int greenInterpolate = Math.round((greenStart + percent * (greenEnd - greenStart)));
		
		int blueStart = Color.blue(startColor);
		int blueEnd = Color.blue(endColor);
		int blueInterpolate = Math.round((blueStart + percent * (blueEnd - blueStart)));
		
		return Color.rgb(redInterpolate, greenInterpolate, blueInterpolate);
	}
	
	/**
	 * Draws the drawable at its intrinsic size with its top-left corner at x, y, then centres the
	 * text below it, textOffset under its bottom edge.
	 */
	public static void DrawIcon(Canvas canvas, int x, int y, int resourceInt, String text, int textOffset)
	{
		Paint small = new Paint();
		small.setColor(colorTurquoiseLight);
		small.setTextSize(18f);
		small.setTypeface(IfitTypeface.getCustomTypeface(4));
		small.setFlags(Paint.ANTI_ALIAS_FLAG);
		small.setTextAlign(Paint.Align.CENTER);
		
		Drawable d = Ifit.currentActivity.getResources().getDrawable(resourceInt);
		int x2 = x + d.getIntrinsicWidth();
		int y2 = y + d.getIntrinsicHeight();
		d.setBounds(x, y, x2, y2);
		d.draw(canvas);
		
		canvas.drawText(text, x + d.getIntrinsicWidth()/2, y2 + textOffset, small);
	}
	
	/**
	 * Picks a window of about two units around the current distance. For current 0.4 and last 5,
	 * the window is 0 to 2. For current 3 and last 3.5, the start becomes 1.5 and the end 3.5.
	 * Past the last segment, the window runs from current minus 2 to current.
	 */
	public static Chart getInclineChart(Workout workout, int step, DrawObject drawObj, boolean metricSystem)
	{
		double drawMinIncline = Ifit.machine().getMinIncline();
		double drawMaxIncline = Ifit.machine().getMaxIncline();
		
		float currentDistance = (float)(metricSystem ? Ifit.machine().getKilometers() : Ifit.machine().getMiles());
		float lastDistance = (float)workout.segments.get(workout.segments.size()-1).getCurrentDistance(metricSystem);
		
		// Visible range covers roughly two distance units around the current distance
		float beginDistanceRef = Math.max(0, currentDistance - 1);
		if (lastDistance - currentDistance < 1) { beginDistanceRef = Math.max(0, lastDistance - 2); }
		
		float endDistanceRef = Math.min(2, lastDistance);
		if (currentDistance > 1) { endDistanceRef = Math.min(lastDistance, currentDistance + 1); }
		
		if (lastDistance < currentDistance)
		{
			beginDistanceRef = Math.max(currentDistance-2, 0);
			endDistanceRef = currentDistance;
		}
		
		List<PointF> inclineGraph = new ArrayList<PointF>();
		// MANUAL workouts have no target profile, so the graph stays empty.
		if (!workout.type_key.equals("MANUAL"))
		{
			for (int i = 0, len = workout.segments.size(); i < len; ++i)
			{
				// Segments before the window are skipped, and the loop stops beyond current + 1,
				// or beyond 2 while current is under 1. Each target incline is clamped to the
				// machine's range.
				if (workout.segments.get(i).getCurrentDistance(metricSystem) < beginDistanceRef) { continue; }
				if ((workout.segments.get(i).getCurrentDistance(metricSystem) > currentDistance + 1 && currentDistance >= 1) || (currentDistance < 1 && workout.segments.get(i).getCurrentDistance(metricSystem) > 2)) { break; }
				inclineGraph.add(new PointF((float)workout.segments.get(i).getCurrentDistance(metricSystem), (float)Math.min(Math.max(workout.segments.get(i).getTargetIncline(), drawMinIncline), drawMaxIncline)));
			}
		}
		List<PointF> inclineCrumbs = new ArrayList<PointF>();
		// Samples every step-th status entry; len is the ceiling of size/step, so size 10 with
		// step 3 reads indices 0, 3, 6 and 9.
		for (int i = 0, len = (workout.actualSummary.status.size() + step - 1) / step; i < len; ++i)
		{
			if (workout.actualSummary.status.get(i*step).getDistance() < beginDistanceRef) { continue; }
			if ((workout.actualSummary.status.get(i*step).getDistance() > currentDistance + 1 && currentDistance >= 1)|| (currentDistance < 1 && workout.actualSummary.status.get(i*step).getDistance() > 2)) { break; }
			inclineCrumbs.add(new PointF((float)workout.actualSummary.status.get(i*step).getDistance(), (float)workout.actualSummary.status.get(i*step).incline));
		}
		
		// The y range is the machine's rounded incline bounds, and the current distance sets both
		// the cursor and the finished split.
		return new Chart(drawObj, beginDistanceRef, endDistanceRef, (int)Math.round(Ifit.machine().getMinIncline()), (int)Math.round(Ifit.machine().getMaxIncline()), true, currentDistance, inclineGraph, inclineCrumbs, Metrics.getMiString());
	}
}

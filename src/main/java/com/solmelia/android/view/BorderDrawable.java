package com.solmelia.android.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a border of its own colour and width on each side, with an optional background drawable
 * inside the borders. The background does not reach under the borders, so a side whose colour is
 * 0 is fully transparent.
 */
public class BorderDrawable extends Drawable {

    private final Paint paint = new Paint();
    private Drawable background;
    private int alpha = 255;

    private int leftBorderWidth;
    private int topBorderWidth;
    private int rightBorderWidth;
    private int bottomBorderWidth;

    private int leftBorderColor;
    private int topBorderColor;
    private int rightBorderColor;
    private int bottomBorderColor;

    public BorderDrawable() {
        paint.setStyle(Paint.Style.FILL);
    }

    public void setLeftBorder(int width, int color) {
        leftBorderWidth = width;
        leftBorderColor = color;
        changed();
    }

    public void setTopBorder(int width, int color) {
        topBorderWidth = width;
        topBorderColor = color;
        changed();
    }

    public void setRightBorder(int width, int color) {
        rightBorderWidth = width;
        rightBorderColor = color;
        changed();
    }

    public void setBottomBorder(int width, int color) {
        bottomBorderWidth = width;
        bottomBorderColor = color;
        changed();
    }

    public void setLeftBorderWidth(int width) {
        leftBorderWidth = width;
        changed();
    }

    public void setTopBorderWidth(int width) {
        topBorderWidth = width;
        changed();
    }

    public void setRightBorderWidth(int width) {
        rightBorderWidth = width;
        changed();
    }

    public void setBottomBorderWidth(int width) {
        bottomBorderWidth = width;
        changed();
    }

    public void setLeftBorderColor(int color) {
        leftBorderColor = color;
        invalidateSelf();
    }

    public void setTopBorderColor(int color) {
        topBorderColor = color;
        invalidateSelf();
    }

    public void setRightBorderColor(int color) {
        rightBorderColor = color;
        invalidateSelf();
    }

    public void setBottomBorderColor(int color) {
        bottomBorderColor = color;
        invalidateSelf();
    }

    /**
     * Sets the drawable painted inside the borders; null removes it. This drawable itself is
     * ignored, since drawing it inside itself would never end.
     */
    public void setBackground(Drawable d) {
        if (d == this) {
            return;
        }
        background = d;
        changed();
    }

    /**
     * Widths or the background changed: the background's bounds follow, then redraw.
     */
    private void changed() {
        updateBackgroundBounds(getBounds());
        invalidateSelf();
    }

    private void updateBackgroundBounds(Rect bounds) {
        if (background != null) {
            background.setBounds(bounds.left + leftBorderWidth, bounds.top + topBorderWidth,
                    bounds.right - rightBorderWidth, bounds.bottom - bottomBorderWidth);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBackgroundBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();

        if (background != null) {
            background.draw(canvas);
        }

        drawBorder(canvas, leftBorderColor, leftBorderWidth, b.left, b.top, b.left + leftBorderWidth, b.bottom);
        drawBorder(canvas, topBorderColor, topBorderWidth, b.left, b.top, b.right, b.top + topBorderWidth);
        drawBorder(canvas, rightBorderColor, rightBorderWidth, b.right - rightBorderWidth, b.top, b.right, b.bottom);
        drawBorder(canvas, bottomBorderColor, bottomBorderWidth, b.left, b.bottom - bottomBorderWidth, b.right, b.bottom);
    }

    private void drawBorder(Canvas canvas, int color, int width, int left, int top, int right, int bottom) {
        // A zero width or a colour of 0 (transparent) leaves the side undrawn.
        if (width <= 0 || color == 0) {
            return;
        }
        paint.setColor(color);
        // The drawable's own alpha scales the colour's alpha.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (background != null) {
            background.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        if (background != null) {
            background.setColorFilter(cf);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws a live race panel: one horizontal progress bar for the user and up to three competitor
 * bars, each with speed and distance labels, plus place badges such as "3rd". The constructor
 * registers a playback listener, and the listener is removed again when the view is detached. Each
 * competition status update calls invalidate(). The resulting onDraw() first calls update(), which
 * rebuilds the competitor list through CompetitorStatus and copies the user's rank and row from
 * it. onDraw() then sizes every bar against a full-course distance and maps fractional positions
 * to pixels through getX/getY.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.service.responseobject.ChallengeStatusResponseObject;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class CompetitionGraphs extends View {
    private boolean shouldShowPlace = true;
    /**
     * Chooses the raw coordinate frame, the "_7" drawable variants and the label offsets used when
     * bars are short.
     */
    private boolean isTabletSize = true;

    private float userDistance = 0.0f;
    private int userRank= 0;

    // raw coords
    public final float top, bottom, left, right;

    public Workout workout;

    private List<CompetitorStatus> competitors = new ArrayList<CompetitorStatus>();
    private String you;

    /**
     * Caps are in miles per hour. They are used only for time-based workouts, to turn the workout
     * length into a full-course distance.
     */
    private final int MAX_BIKE_SPEED = 30;
    private final int MAX_ELLIPTICAL_SPEED = 15;

    /**
     * Row index (0 to 3) of the user's bar, copied from the competitor list by
     * calculateAllRanks().
     */
    private int userSpotToDraw = 0;

    private boolean isMetric;
    private boolean isTimeBased;
    private boolean isBike;
    private boolean isElliptical;
    private boolean isStrider;
    private boolean isSteptical;

    private final User currentUser;

    public CompetitionGraphs(Context ctx, Workout workout) {
        super(ctx);
        you = ctx.getResources().getString(R.string.you);
        this.workout = workout;

        currentUser = Ifit.model().getCurrentUser();
        isMetric = Ifit.isMetric();
        isTimeBased = workout.wait_for.equalsIgnoreCase("CurrentTime");
        isBike = Ifit.machine().isBike();
        isElliptical =  Ifit.machine().isElliptical();
        isStrider =  Ifit.machine().isStrider();
        isSteptical =  Ifit.machine().isSteptical();

        isTabletSize = IfitActivity.isTabletSize();
        if (isTabletSize) {
            this.top = 10;
            this.bottom =410;
            this.left =0;
            this.right = 1000;
        } else {
            this.top = 0;
            this.bottom =295;
            this.left =0;
            this.right = 800;
        }

        // Paired with removeListener in onDetachedFromWindow, so a detached view stops receiving
        // competition updates.
        Ifit.playback().addListener(playbackListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Ifit.playback().removeListener(playbackListener);
    }

    /**
     * Builds an ordinal from the last digit, with 11, 12 and 13 forced to "th" by the rank%100
     * checks: 1 gives "1st", 22 gives "22nd", 111 gives "111th" and 113 gives "113th".
     */
    private String niceFormatPlaceString(int rank) {
        String ending;
        int last =rank%10;
        if(last == 1 && rank%100 != 11) {
            ending = "st";

        } else if( last == 2 && rank%100 != 12 ) {
            ending = "nd";

        } else if( last == 3 && rank%100 !=13 ) {
            ending = "rd";
        } else {
            ending = "th";
        }
        return rank + ending;
    }

    private void handleCompetitionPlaybackUpdate() {
        try {
            invalidate();
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only competition status updates redraw the panel; the other playback events are ignored.
     */
    private PlaybackEventListener playbackListener = new PlaybackEventListener()
    {

        @Override
        public void onCompetitionStatusUpdate() {
            handleCompetitionPlaybackUpdate();
        }

        @Override
        public void onSegmentChanged(int segmentNumber) {

        }

        @Override
        public void onPlaybackProgressChanged() {

        }

        @Override
        public void onSecondsChanged() {
        }

        @Override
        public void onPlaybackLifeCycleEvent(int status) {

        }
    };
    // scales raw coords
    public float getX(float val) {
        // Maps a 0..1 fraction onto the raw frame. On a tablet, 0.12 becomes 0 + 0.12 * 1000 =
        // 120, and getY(0.15) becomes 10 + 0.15 * 400 = 70.
        return left + (val * (right - left));
    }
    public float getY(float val) {
        return top + (val * (bottom-top));
    }


    /**
     * A null or empty report leaves the previous competitors and rank in place. userDistance is in
     * the display unit, kilometres when metric.
     */
    private void update() {

        try {
            List<ChallengeStatusResponseObject> _compStatus = Ifit.playback().getCompetitionReport();


            if(_compStatus != null && !_compStatus.isEmpty()) {
                competitors = CompetitorStatus.getCompetitorsFromResponse(_compStatus);
                // Mock competitors stay in miles; live ones and the user are in the display unit.
                if (isMetric && workout.isMockCompetition) {
                    for (CompetitorStatus competitor : competitors) {
                        competitor.miles = (float) Values.ensureKm(competitor.miles);
                        competitor.mph = (float) Values.ensureKm(competitor.mph);
                    }
                }

                userDistance = (float)Ifit.machine().getCurrentDistance();
                calculateAllRanks();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each CompetitorStatus carries the user's rank and row as set by getCompetitorsFromResponse,
     * so the entry at the end of the list supplies both values here.
     */
    private void calculateAllRanks() {
        if(null== competitors) {
            this.userRank = 1;
            userSpotToDraw = 0;
        } else {

            this.userRank = competitors.get(competitors.size()-1).userRank;
            this.userSpotToDraw = competitors.get(competitors.size()-1).userSpotToDraw;
        }
    }

    private void drawIcon(Canvas canvas, int icon, float x, float y) {
        Resources res = Ifit.currentActivity.getResources();
        Drawable d = res.getDrawable(icon);
        final int w = d.getIntrinsicWidth();
        final int h= d.getIntrinsicHeight();
        // The drawable keeps its intrinsic pixel size; only its top-left corner is scaled through
        // getX/getY.
        d.setBounds((int)getX(x), (int)getY(y), (int)getX(x)+w, (int)getY(y)+h );
        d.draw( canvas );
    }

    /**
     * Set by each drawCompetitionBar call to three quarters of the bar height. The place text in
     * onDraw uses it as a baseline offset, so it depends on bars being drawn first.
     */
    private float offY = 0;

    private void drawCompetitionBar(Canvas canvas, int bar, float x, float y, float pct, CompetitorStatus comp) {
        Resources res = Ifit.currentActivity.getResources();
        Drawable d = res.getDrawable(bar);
        final int w = d.getIntrinsicWidth();
        final int h = d.getIntrinsicHeight();
        // The filled length leaves 40 px of the bar unused at full scale. For example, a 600 px
        // bar at pct 0.5 gives (600 - 40) * 0.5 = 280 px.
        float fill = (w - 40) * pct;
        final int fill_i = Math.round(fill);
        int OffsetX = (int)getX(x);
        int OffsetY = (int)getY(y);
        boolean isBike = Ifit.machine().isBike();
        // Near-complete bars are drawn whole, with no clipped edge.
        if(pct >= 0.98f) { // fudge 98<->100%
            d.setBounds((int)getX(x), (int)getY(y), (int)getX(x)+w, (int)getY(y)+h );
            d.draw( canvas );

        } else {
            Path p = new Path();

            // top line
            p.moveTo(OffsetX, OffsetY);
                if(isBike) {
                    p.lineTo((OffsetX + fill_i), OffsetY);
                }
                else {
                    // For non-bike machines the filled edge becomes a pointed tip reaching 29 px
                    // past the fill, with the runner icon placed at it below.
                    p.lineTo((OffsetX + fill_i + 29), OffsetY);
                    p.lineTo((OffsetX + fill_i + 25), (OffsetY + h / 2));
                    p.lineTo((OffsetX + fill_i + 12), (OffsetY + h * 3 / 4));
                }
            p.lineTo(((OffsetX)+fill_i), (OffsetY +h));
            p.lineTo(((OffsetX)), (OffsetY +h));
            p.close();

            Paint paint = new Paint();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), bar);
            BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Translating the shader to the bar's origin keeps the bitmap pixels aligned with
            // where the full drawable would sit. The path then reveals only the filled part.
            matrix.preTranslate(OffsetX, OffsetY);
            bs.setLocalMatrix(matrix);
            paint.setShader(bs);

            canvas.drawPath(p, paint);

            if(!isBike) {
                Drawable icon = res.getDrawable(R.drawable.runner);
                final int w2 = icon.getIntrinsicWidth();
                final int h2 = icon.getIntrinsicHeight();
                int x2 = (OffsetX + fill_i);
                int y2 = (OffsetY);
                // The runner icon is offset 8 px up and left of the fill end.
                icon.setBounds(x2 - 8, y2 - 8, x2 - 8 + w2, y2 - 8 + h2);
                icon.draw(canvas);
            }
        }
        /* Draw Labels */
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(24.0f);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setFlags( Paint.ANTI_ALIAS_FLAG );
        paint.setTextAlign( Paint.Align.LEFT );

        int textVariance = 0;

        if(isTabletSize) {
            textVariance = 330;
        } else {
            textVariance = 150;
        }

        // On short bars (under 33%), the name is pushed right so it is not drawn over the short
        // fill. Phones add an extra 70 px.
        canvas.drawText(comp.label, OffsetX + 36 + ((pct<.33)? (isTabletSize? textVariance:textVariance+70):0), (OffsetY + (h*2/3)), paint);

        paint.setTextSize(28.0f);
        paint.setTextAlign( Paint.Align.RIGHT );
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        // Speed and distance labels move right by the same textVariance when the fill would reach
        // them, at 55% and 65% respectively.
        canvas.drawText(String.format("%1.1f",comp.mph), ((OffsetX+246)) + ((pct<.55)? textVariance:0) + 100, (OffsetY + (h*3/4)), paint);

        // Distance is truncated, not rounded, to one decimal: 3.27 becomes floor(32.7) / 10 = 3.2.
        canvas.drawText(String.valueOf(Math.floor(comp.miles * 10) / 10), (OffsetX+246) + ((pct<.65)? textVariance:0) + 200, (OffsetY + (h*3/4)), paint);

        paint.setTextSize(16.0f);
        paint.setTextAlign( Paint.Align.LEFT );
        paint.setTypeface(Typeface.SANS_SERIF);

        canvas.drawText(isMetric?"kph":"mph", ((OffsetX+246))  +  ((pct<.55)? textVariance:0) +100+8, OffsetY + (h/2), paint);

        canvas.drawText(isMetric? "km":"miles", (OffsetX+246) + ((pct<.65)? textVariance:0) +200+8, OffsetY + (h/2), paint);
        offY = (h * 3/4);

    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Pulls the latest report before drawing, so every frame shows the current competitor
            // list and rank.
            update();
            double totalDistance = 0;
            if (isTimeBased) {
                double seconds = workout.getTotalTimeSeconds();
                // A 1800 s time-based bike workout gives 0.5 h * 30 = 15 miles as the full-course
                // distance. Under metric units this is passed through ensureKm.
                double hours = (seconds / 60) / 60;
                if (isBike) {
                    totalDistance = (hours * (double)MAX_BIKE_SPEED);
                    // miles
                } else if (isElliptical || isStrider) {
                    totalDistance = (hours * (double)MAX_ELLIPTICAL_SPEED);
                    // miles
                } else if (isSteptical) {
                    totalDistance = (hours * (double)MAX_ELLIPTICAL_SPEED);
                }else {
                    // treadmill
                    totalDistance = (hours * (double) Ifit.machine().getMaxMph() );
                }
                // The caps are in miles per hour; metric distances are in kilometres.
                if (isMetric) {
                    totalDistance = Values.ensureKm(totalDistance);
                }
            } else {
                totalDistance = workout.getTotalDistance();
            }

            // Without the place badge the bars move left by 0.04 of the width.
            final float placeX = 0.12f - ((shouldShowPlace)? 0.0f : 0.04f);
            final float labelX = (isTabletSize) ? 0.043f : 0.023f;
            final float yOffset = (isTabletSize)? 0.15f:0.13f;
            final float yIncrement = (isTabletSize) ? 0.200f: 0.220f;
            // Row positions step by yIncrement. On a tablet, row 2 gives 0.15 + 2 * 0.2 = 0.55,
            // which is 10 + 0.55 * 400 = 230 px.
            final float userY = yOffset +(float) (userSpotToDraw*yIncrement);

            // draw well
            int drawable = (isTabletSize) ?  R.drawable.bg_compbar_well :R.drawable.bg_compbar_well_7;
            drawIcon(canvas, drawable, placeX, userY);

            String serverTimeForMock = "0:00";
            // The leader's time string is reused for the user's own status; without competitors it
            // stays "0:00".
            if(competitors.size()>0) {
                CompetitorStatus cs = competitors.get(0);
                serverTimeForMock = cs.time;
            }
            if(!workout.isMockCompetition) {
                // draw user
                drawable = (isTabletSize) ?  R.drawable.bg_compbar_user :R.drawable.bg_compbar_user_7;
                // The user's status is labelled with the localized "you" string.
                CompetitorStatus currentUser = new CompetitorStatus(you, userDistance, (float)Ifit.machine().getSpeed(), serverTimeForMock, 0.0, 0.0);
                // We only have this data in miles at this point
                drawCompetitionBar(canvas, drawable, placeX, (yOffset + (float)(userSpotToDraw*yIncrement)), (float) (((isMetric)?Values.ensureKm(userDistance): userDistance) / ((isMetric)?Values.ensureKm(totalDistance): totalDistance)), currentUser);

            } else {
                // draw user
                drawable = (isTabletSize) ?  R.drawable.bg_compbar_user :R.drawable.bg_compbar_user_7;
                CompetitorStatus currentUser = new CompetitorStatus(you, userDistance, (float)Ifit.machine().getSpeed(), serverTimeForMock, 0.0, 0.0);
                // We only have this data in miles at this point
                drawCompetitionBar(canvas, drawable, placeX,userY , (float) (userDistance / ((isMetric)?Values.ensureKm(workout.getTotalMiles()): workout.getTotalMiles())), currentUser);

            }

            // now draw competitors, max 3
            for(int j = 0; j <3 && j < competitors.size(); j++) {
                float y = 0;
                if (workout.isMockCompetition) {

                    // Competitors are placed on the rows that getCompetitorsFromResponse assigned,
                    // so they interleave with the user's row rather than stacking in list order.
                    y = (yOffset + (float) (competitors.get(j).competitorSpotToDraw * yIncrement));
                } else {

                    y = (yOffset + (float) (competitors.get(j).competitorSpotToDraw * yIncrement));
                }
                // draw well
                drawable = (isTabletSize) ?  R.drawable.bg_compbar_well :R.drawable.bg_compbar_well_7;
                drawIcon(canvas, drawable, placeX, y);
                // draw bar
                drawable = (isTabletSize) ?  R.drawable.bg_compbar_user :R.drawable.bg_compbar_user_7;
                // Bar colour follows list position: the first entry uses the average bar, the
                // second the competitor bar, the third the yellow bar.
                drawCompetitionBar(canvas, ((j%3 == 1) ? (isTabletSize)? R.drawable.bg_compbar_competitor:R.drawable.bg_compbar_competitor_7 :
                        (j%3 == 0) ? (isTabletSize)? R.drawable.bg_compbar_average:R.drawable.bg_compbar_average_7 :
                                (j%3 == 2) ? (isTabletSize)? R.drawable.bg_compbar_competitor_yellow:R.drawable.bg_compbar_competitor_yellow_7
                                        : drawable), placeX, y, (competitors.get(j).miles / (float)totalDistance),
                        competitors.get(j));
            }

            // draw place
            if(this.shouldShowPlace) {
                // A rank of 0 means no report has produced a rank yet, so no badges are drawn.
                if (userRank != 0) {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(24.0f);
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextAlign(Paint.Align.LEFT);
                    drawIcon(canvas, R.drawable.bg_place_black, labelX, (yOffset + (float) (userSpotToDraw * yIncrement)));
                    // The text starts 0.01 of the width plus 3 px inside the badge. Its baseline
                    // sits offY below the row top.
                    canvas.drawText(niceFormatPlaceString(userRank), (getX(labelX + 0.01f) + 3), getY((yOffset +(float) (userSpotToDraw*yIncrement))) + (offY), paint);

                    for (int i = 0; i < 3 && i < competitors.size(); i++) {
                        float y;
                        if (workout.isMockCompetition) {

                            y = (yOffset + (float) (competitors.get(i).competitorSpotToDraw * yIncrement));

                        } else {

                            y = (yOffset + (float) (competitors.get(i).competitorSpotToDraw * yIncrement));
                        }
                        drawIcon(canvas, R.drawable.bg_place_black, labelX, y);
                        // Each competitor's badge shows its overall place, not its position in the
                        // list.
                        canvas.drawText(niceFormatPlaceString(competitors.get(i).place), getX(labelX + 0.01f) + 3, getY(y) + (offY), paint);

                    }
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

    }
}

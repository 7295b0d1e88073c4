package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

/**
 * Shows progress around a 400 m track as an image level and keeps the lap count derived from total
 * distance.
 */
public class TrackImage extends RelativeLayout
{
    protected ImageView trackImg;
    private int lapCount = 0;
    int imageLevelCountChange = 0;

    public TrackImage(Context context)
    {
        super(context);

        LayoutInflater factory = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        factory.inflate(R.layout.track_image, this);

        init();
    }

    public TrackImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater factory = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        factory.inflate(R.layout.track_image, this);

        init();
    }

    public TrackImage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater factory = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        factory.inflate(R.layout.track_image, this);

        init();
    }

    /**
     * Initialize the TrackImage and its children.
     */
    protected void init()
    {
        trackImg = (ImageView) findViewById(R.id.trackImg);
    }

    /**
     * Distance is in kilometres when useMetric is true and in miles otherwise. The work is posted
     * to the view's handler, so lapCount changes when the runnable runs, not when this method
     * returns.
     */
    public void updateDistance(double distanceInMiles, boolean useMetric)
    {
        imageLevelCountChange++;

        Runnable UpdateUI = new Runnable()
        {
            public void run()
            {
                // distanceInMetersFromImperial
                double distanceInMeters = useMetric ? distanceInMiles : distanceInMiles * 1.609344;
                // Kilometres to meters. For example, 1 mile is 1.609344 km, or 1609.344 m, which
                // gives 4 full laps and 9.344 m into the fifth.
                distanceInMeters *= 1000;

                // 400 meters in a lap... divide total meters by 400
                // get the remainder and figure image level from that.

                final double lapDistanceInMeters = 400;

                // number of full laps covered so far.
                lapCount = (int) Math.floor(distanceInMeters / lapDistanceInMeters);

                // subtract the distance made by lap laps from the total distance
                // this will get you a value less than 400 that will be used for the image level.
                double metersRemaining = distanceInMeters - (lapCount * lapDistanceInMeters);

                // Fraction of the current lap on a 0-100 scale, then lowered by one and clamped to
                // 0-99. For example, 9.344 m gives round(2.336) = 2, which becomes level 1.
                int imageLevel = (int) Math.round((metersRemaining / lapDistanceInMeters) * 100);
                imageLevel = Math.max(imageLevel - 1, 0);
                imageLevel = Math.min(imageLevel, 99);

                // if they are on the start of a lap, just show the default track.
                if (distanceInMeters == 0 || distanceInMeters % lapDistanceInMeters == 0)
                {
                    trackImg.setImageLevel(0);
                }
                else
                {
                    // otherwise use the amount of distance traveled this lap
                    // to show a mostly filled in circle with a small section
                    // that is not filled to represent this
                    trackImg.setImageLevel(imageLevel);
                }
            }
        };

        // getHandler() is null while the view is not attached to a window.
        getHandler().post(UpdateUI);

        if (imageLevelCountChange == 10)
        {
            // reset the count
            imageLevelCountChange = 0;
        }
    }

    public int getLapCount()
    {
        // 1-based number of the lap in progress, so 0 completed laps reports lap 1.
        return lapCount + 1;
    }
}

/*
 * Holds a street-view point set for a workout, with its expiry as an unparsed string, a completion
 * flag and the Point entries in JSON order.
 */
package com.solmelia.android.service.responseobject.streetview;

import java.util.ArrayList;

public class StreetViewPoints
{
    public String id;
    public String workout_id;
    public String expires_on;
    public boolean complete;
    public ArrayList<Point> points;

    public StreetViewPoints()
    {

    }
}

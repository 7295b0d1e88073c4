/*
 * One street-view sample: position, camera heading, pitch and field of view, elevation, and an
 * integer meters value, filled from JSON.
 */
package com.solmelia.android.service.responseobject.streetview;

public class Point {

    public String id;
    public double lat;
    public double lng;
    public double heading;
    public int pitch;
    public int fov;
    public double elevation;
    public int meters;
}

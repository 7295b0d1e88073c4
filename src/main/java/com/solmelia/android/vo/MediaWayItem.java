package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The "ns7:" element names are matched literally. Every element is optional, and a missing one
 * leaves its field as "".
 */
@Root(name = "item")
public class MediaWayItem {



    /**
     * Latitude of the given waypoint.
     */
	@Element(name = "ns7:wayPointLat", required = false)
    public String wayPointLat = "";
    
    
	/**
     * Longitude of the given waypoint.
     */
	@Element(name = "ns7:wayPointLong", required = false)
    public String wayPointLong = "";
    
    
	/**
     * The order that the waypoint comes in.
     */
	@Element(name = "ns7:wayPointOrder", required = false)
    public String wayPointOrder = "";
    
    
	/**
     * Elevation of the given waypoint.
     */
	@Element(name = "ns7:wayPointElevation", required = false)
    public String wayPointElevation = "";
    
    
	/**
	 * Kept as an unparsed string like the other waypoint fields.
	 */
	@Element(name = "ns7:wayPointFiles", required = false)
    public String wayPointFiles = "";
	
}

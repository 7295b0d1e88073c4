package com.solmelia.android.vo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "timezone")
public class CurrentTimeResponse {
	
	@Element(required = true)
	public String localtime;

	@Element(required = true)
	public String utctime;
	
	/**
	 * Returns null when utctime does not match the pattern. The text is read in the UTC
	 * time zone.
	 */
	public Date utc() {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return format.parse(utctime);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
}

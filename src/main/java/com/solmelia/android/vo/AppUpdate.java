/*
 * Describes one available app update read from XML with all-optional fields; getDatePosted turns
 * the posted date text into epoch milliseconds.
 */
package com.solmelia.android.vo;

import com.solmelia.android.Ifit;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.simpleframework.xml.Element;

public class AppUpdate {
	@Element(required = false)
	public String versionNumber;
	@Element(required = false)
	public String datePosted;
	@Element(required = false)
	public String url;
	@Element(required = false)
	public String description;
	
	/**
	 * Parses datePosted as year-month-day in the default time zone. A null or unparseable value
	 * falls back to Ifit.dateNow, so callers always get a usable number.
	 */
	public long getDatePosted(){
		DateFormat simpleDateFormat = new SimpleDateFormat (
                "yyyy-MM-dd");
		if (datePosted == null) {
			return Ifit.dateNow().getTime();
		}
		try {		
			return simpleDateFormat.parse(datePosted).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return Ifit.dateNow().getTime();
		}
	}
	
}

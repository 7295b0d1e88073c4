/*
 * Gson holder for a geo-IP lookup, with country, latitude and longitude as strings, plus a check
 * of whether a country code is one of three region codes.
 */
package com.solmelia.android.service.responseobject;

public class GeoIpResponse {
	
	public static final String US = "US";
	public static final String UK = "GB";
	public static final String AUSTRALIA = "AU";
	
	public boolean success;
	
	public String country;
	
	public String latitude;
	public String longitude;
	
	public static boolean isCountryValidRMRRegion(String country)
	{
		// The comparison is case-sensitive, so "gb" fails, and a null country throws
		// NullPointerException.
		if (country.equals(GeoIpResponse.UK) || country.equals(GeoIpResponse.US) || country.equals(GeoIpResponse.AUSTRALIA)){
			return true;}
		
		else 
		{
			return false;
		}
	}
	
	
}

package com.solmelia.android.service;

import com.solmelia.android.Ifit;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Street view service worker handles communication with the street
 * view endpoint. It is not responsible for any post actions on the data etc.
 */
public class StreetViewServiceWorker {

	/**
	 * Returns null on any failure, including Retrofit errors for failed requests, so callers must
	 * check. The proxy is created anew on every call.
	 */
	public static Response getStreetViewImageAtLatLng(double aLatitude, double aLongitude, double aHeading,
	        double aPixelWidth, double aPixelHeight, boolean forceRefresh)
	{
		Response imageResponse = null;
		
		StreetViewRequest streetViewRequest =Ifit.getStreetViewRestAdapter().create(StreetViewRequest .class);
		
		try {

			imageResponse = streetViewRequest.getStreetViewImageAtLatLng(aLatitude, aLongitude, aHeading, aPixelWidth, aPixelHeight, forceRefresh);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageResponse;

	}

	/**
	 * This is the base method for retrieving a specific image from street view.
	 * 
	 * 
	 * @param aLatitude
	 * @param aLongitude
	 * @param aHeading
	 * @param aPixelWidth
	 * @param aPixelHeight
	 */

	interface StreetViewRequest {
		/**
		 * The arguments go out as query parameters on this path. Doubles are sent in their string
		 * form, for example 640.0, and the refresh flag is sent as "redirect".
		 */
		@GET("/production/v1")
		Response getStreetViewImageAtLatLng(@Query("lat") double aLatitude,
								       		@Query("lng") double aLongitude,
								       		@Query("heading") double aHeading,
								       		@Query("width") double aPixelWidth,
								       		@Query("height") double aPixelHeight,
								       		@Query("redirect") boolean refresh);
	}
}

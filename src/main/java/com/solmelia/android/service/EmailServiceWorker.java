package com.solmelia.android.service;

import android.util.Log;

import com.solmelia.android.Ifit;

import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Marketing email signup tool
 */
public class EmailServiceWorker {
	
	/**
	 * Info of the response from the API on each request
	 */
	public static class EmailRequestResponse {
		
		/** A simple success flag  **/
		public boolean success;
		
	}
	
	/**
	 * Sets up the interface for the API so it can be called
	 */
	interface EmailRequest {
		/**
		 * Updates the marketing choice for an address that already has a profile.
		 */
		@GET ("/equipment-user/update-marketing") public EmailRequestResponse sendExisitngEmail (@Query ("email") String emailAddress, @Query ("software_number") String softwareNumber, @Query ("allows_marketing") boolean allowsMarketing);
		/**
		 * Creates the profile for an address new to the server. Both calls send all values as
		 * query parameters.
		 */
		@GET ("/equipment-user") public EmailRequestResponse sendNewUserEmail (@Query ("email") String emailAddress, @Query ("software_number") String softwareNumber, @Query ("allows_marketing") boolean allowsMarketing);
	}

	/**
	 * Handles the request to the api if the email address doesn't already have a profile on the server
	 * @param emailAddress the users email address to be added to the database
	 * @param softwareNumber the users software number
	 * @param allowsMarketing whether or not the user has checked the box to allow marketing
	 * @return the server's response, or a response with a false success flag if the request failed
	 */
	public static EmailRequestResponse newUserEmailRequest(String emailAddress, String softwareNumber, boolean allowsMarketing) {
		
		// create the API proxy from the shared rest adapter
		EmailRequest request = Ifit.getRestAdapter().create(EmailRequest.class);
		// Runs synchronously on the calling thread, so callers must not use this on the main
		// thread.
		try {
			return request.sendNewUserEmail(emailAddress, softwareNumber, allowsMarketing);
		} catch (RetrofitError e) {
        	Log.e("INTRO_EMAIL_STATUS", "There was an error while sending the intro registration/marketing email request");
        	// Any Retrofit failure (network, HTTP status or conversion) becomes success=false.
        	// Other exceptions propagate to the caller.
        	EmailRequestResponse response = new EmailRequestResponse();
        	response.success = false;
        	return response;
		}
		
	}
	
	/**
	 * Handles the request to the api if the email address already has a profile on the server
	 * @param emailAddress the users email address to be updated at the server
	 * @param softwareNumber the users software number
	 * @param allowsMarketing whether or not the user has checked the box to allow marketing
	 * @return the server's response, or a response with a false success flag if the request failed
	 */
	public static EmailRequestResponse existingEmailRequest(String emailAddress, String softwareNumber, boolean allowsMarketing) {
		
		// create the API proxy from the shared rest adapter
		EmailRequest request = Ifit.getRestAdapter().create(EmailRequest.class);
		// Same synchronous call and failure handling as newUserEmailRequest.
		try {
			return request.sendExisitngEmail(emailAddress, softwareNumber, allowsMarketing);
		} catch (RetrofitError e) {
        	Log.e("INTRO_EMAIL_STATUS", "There was an error while sending the intro existing registration/marketing email request");
        	EmailRequestResponse response = new EmailRequestResponse();
        	response.success = false;
        	return response;
		}
		
	}
	
}

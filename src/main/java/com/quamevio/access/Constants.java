/*
 * Shared string constants: two base addresses for the API and web hosts, a broadcast action name,
 * two placeholders for absent values, and the element names for a response root and for mix, track
 * and user records. Only fields are declared here, so each value matters only where other code
 * compares or joins it.
 */
package com.quamevio.access;

public class Constants {

	/**
	 * Both base values end in a slash, so a path joined onto either should not begin with one.
	 */
	public static final String BASE_URL = "http://ec2api.quamevio.com/2.0/";
	public static final String WEB_BASE_URL = "http://ec2web1.quamevio.com/";
	
	// Broadcast Actions - use to identify when the service is sending an event
	public static final String SEEK_BROADCAST = "com.quamevio.access.seek";
	
	
	
	// Where there is no value
	public static final String EMPTY_STRING = "";
	/**
	 * This is the four-letter text, not a Java null reference and not EMPTY_STRING, so a
	 * comparison with it matches only that exact text.
	 */
	public static final String NULL = "null";
	
	
	// XML RESPONSE NODE
	public static final String RMR_RESPONSE = "RMRResponse";
	
	// MIX NODES
	public static final String MIX = "Mix";
	public static final String MIX_ART = "mix_art";
	public static final String MIX_DESCRIPTION = "mix_description";
	public static final String MIX_DJ = "mix_dj";
	public static final String MIX_FILE = "mix_file";
	public static final String MIX_GENRES = "mix_genres";
	public static final String MIX_ID = "mix_id";
	public static final String MIX_LENGTH = "mix_length";
	public static final String MIX_PRICE = "mix_price";
	public static final String MIX_TITLE = "mix_title";
	public static final String MIX_DOWNLOADS = "mix_downloads";
	public static final String MIX_BPM = "mix_bpm";
	public static final String MIX_SAMPLE_FILE = "mix_sample_file";
	public static final String MIX_STREAM_FILE = "mix_stream_file";
	public static final String MIX_ART_HI_RES = "mix_art_hi_res";
	/**
	 * This spelling and MIX_ART_HI_RES above are separate keys, and each matches only its own
	 * name.
	 */
	public static final String MIX_ART_HIRES = "mix_art_hires";
	public static final String MIX_BPM_CLASS = "mix_bpm_class";

	public static final String MIX_DJ_ID = "mix_dj_id";
	public static final String MIX_EXCLUSIONS = "mix_exclusions";
	public static final String MIX_LENGTH_CLASS = "mix_length_class";
	public static final String MIX_RATING = "mix_rating";
	public static final String NUMBER_VOTES = "number_votes";
	
	// TRACK NODES
	public static final String TRACK = "track";
	public static final String TRACK_TITLE = "track_title";
	/**
	 * The value has no underscore, unlike its neighbors, so the constant's name is no guide to its
	 * spelling.
	 */
	public static final String TRACK_ARTIST = "trackartist";
	public static final String EXPLICIT_LYRICS = "explicitlyrics";
	public static final String TRACK_NUMBER = "track_number";
	
	// USER NODES
	public static final String USER = "User";
	public static final String EMAIL = "email";
	public static final String USER_ID = "user_id";
	public static final String SUBSCRIPTION_LEVEL = "subscription_level";
	public static final String USERNAME = "username";
	public static final String SUBSCRIPTION_ID = "subscription_id";
	public static final String REGISTER_DATE = "register_date";
	public static final String FIRST_NAME = "first_name";
	public static final String LAST_NAME = "last_name";
	public static final String SUBSCRIPTION_DOWNLOADS = "subscription_downloads";
	/**
	 * The value is expire_date, not the constant's name in lowercase; SUBSCRIPTION_MONTHS below
	 * likewise holds sub_months.
	 */
	public static final String EXPIRATION_DATE = "expire_date";
	public static final String LAST_VISIT_DATE = "last_visit_date";
	public static final String START_DATE = "start_date";
	public static final String SUBSCRIPTION_MONTHS = "sub_months";
	
	/**
	 * Distinct from MIX_DJ_ID, since this key has no mix_ prefix.
	 */
	public static final String DJ_ID = "dj_id";

}

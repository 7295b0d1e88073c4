/*
 * Gson target for the reply to a Facebook-based registration: a success flag, an error string and
 * a User tree. User links the nested types: account and its history, calendar, login with its Ifit
 * and Facebook blocks, personal details, privacy, terms and the today window. Each of these is
 * filled by matching field names unless SerializedName gives another JSON key.
 */
package com.solmelia.android.service.responseobject;

import com.google.gson.annotations.SerializedName;

public class FacebookRegistrationResponse {
	/**
	 * Boxed, so a missing key leaves null rather than false, and callers must null-check before
	 * unboxing.
	 */
	public Boolean success;
	public String error;
	public User user;
	
	public class FitnessBand {
	    public Boolean wearWhileUsingEquipment;
	    public Boolean wearWhileUsingOutsideApp;
	}

	public class Account {
	    public String paymentType;
	    public Object requestedPaymentType;
	    public String subscriptionType;
	    public String downgradeAccount;
	    public Boolean trialMembership;
	}

	public class AccountHistory {
	    public String subscriptionSetTo;
	    public String date;
	    public String paymentSetTo;
	}

	public class Calendar {
	    public String[] workoutDays;
	    public String missedWorkout;
	    public Boolean workoutSunday;
	    public Boolean workoutMonday;
	    public Boolean workoutSaturday;
	    public Boolean workoutThursday;
	    public Boolean workoutTuesday;
	    public Boolean workoutWednesday;
	    public Boolean workoutFriday;
	}

	public class Facebook {
	    public String userId;
	    public String username;
	    public String authToken;
	    public String link;
	}

	public class Ifit {
	    public String email;
	    public String lusername;
	    public String username;
	}

	public class Health {
	    public String activityLevel;
	}

	public class Login {
	    public Ifit ifit;
	    public String type;
	    public Facebook facebook;
	}

	public class Personal {
	    public String locale;
	    public Object[] geo;
	    public String firstname;
	    public String gender;
	    public Integer timezone;
	    public String interest;
	    public String lastname;
	    public String image;
	    public String unitSystem;
	}

	public class Privacy {
	    public Boolean approveFollowers;
	    public Boolean publicProfile;
	}

	public class TermsOfServiceV2 {
	    public Boolean accepted;
	    public String recorded;
	}

	public class Today {
	    public String timezone;
	    public String start;
	    public String end;
	}

	public class User {
	    public Account account;
	    /**
	     * Arrays are filled from JSON arrays; when a key is absent the field stays null, not
	     * empty.
	     */
	    public AccountHistory[] accountHistory;
	    public String[] acl;
	    public Integer age;
	    public Calendar calendar;
	    public String crmUpdate;
	    public String created;
	    public Object[] deviceIds;
	    public Boolean domoInserted;
	    public Object[] equipment;
	    public Boolean extendedFall2012;
	    public FitnessBand fitnessBand;
	    public String fullname;
	    public String hash;
	    public Health health;
	    public Boolean imported;
	    public Boolean isAdmin;
	    public Boolean ispublic;
	    public String lastLoginIP;
	    public String lastSaved;
	    public Login login;
	    public String logsState;
	    public Boolean newIphoneUser;
	    public Personal personal;
	    public Privacy privacy;
	    public Object[] registrationIds;
	    public Boolean secondaryUser;
	    public TermsOfServiceV2 termsOfServiceV2;
	    public Today today;
	    public Boolean tourComplete;
	    public Integer userLandingPageViews;
	    
		/**
		 * Here the Java names differ from the JSON keys: id fills facebookId, username fills
		 * facebookUsername and _id fills userId, so readers must use the Java names.
		 */
		@SerializedName(value="id")
	    public String facebookId;
		
		@SerializedName(value="username")
	    public String facebookUsername;
		
	    @SerializedName(value="_id")
	    public String userId;
	    
	    /**
	     * Only the es_-prefixed keys fill these fields. A plain firstname key is not read into
	     * User, although Personal has its own firstname.
	     */
	    @SerializedName(value="es_firstname")
	    public String firstname;
	    
	    @SerializedName(value="es_lastname")
	    public String lastname;
	    
	    @SerializedName(value="es_username")
	    public String username;
	    
	    @SerializedName(value="es_lusername")
	    public String lusername;
	    
	    /**
	     * These fields, like the other Object-typed ones, accept any JSON shape. Gson fills them
	     * with its generic lists, maps, strings, doubles or booleans, so elements need casting
	     * before use.
	     */
	    public Object[] following;

	    public Object[] pendingFollowing;

	    public Object[] followers;

	    public Object[] followRequests;

	    public Object[] linkedUsers;
	}

}

/*
 * Holds a user's account details and subscription status and passes them between Android
 * components as a Parcelable. Text fields, dates included, are stored as strings and returned
 * through StringUtil.returnValid. The int fields userId, subscriptionLevel and subscriptionMonths
 * start at -1 until they are set or read from a parcel. writeToParcel and readFromParcel use one
 * fixed sequence of twelve values that must stay aligned.
 */
package com.quamevio.access.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamevio.access.utils.StringUtil;

public class RMRUser implements Parcelable {
	// ////////////////////////////////////////
	//
	// Variables
	//
	// ////////////////////////////////////////

	private int userId = -1;
	private String username;
	private String firstName;
	private String lastName;
	private String email;
	/**
	 * Dates are kept as opaque strings; no parsing or comparison happens in this class.
	 */
	private String registerDate;
	private String lastVisitDate;

	/**
	 * -1 means no level has been set or parcelled yet, which a caller can tell apart from a real
	 * level 0.
	 */
	private int subscriptionLevel = -1;
	private String expireDate;

	/**
	 * Also -1 until set; these subscription fields are independent of the Subscription class,
	 * which this class does not reference.
	 */
	private int subscriptionMonths = -1;
	private String subscriptionStartDate;
	/**
	 * Held as a string rather than a count, so any arithmetic on it needs parsing by the caller.
	 */
	private String subscriptionsDownloads;

	// ////////////////////////////////////////
	//
	// Constructor
	//
	// ////////////////////////////////////////

	public RMRUser() {
		super();
	}

	public RMRUser(Parcel parcel) {
		super();

		readFromParcel(parcel);
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return StringUtil.returnValid(username);
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFirstName() {
		return StringUtil.returnValid(firstName);
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return StringUtil.returnValid(lastName);
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return StringUtil.returnValid(email);
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRegisterDate() {
		return StringUtil.returnValid(registerDate);
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getLastVisitDate() {
		return StringUtil.returnValid(lastVisitDate);
	}

	public void setLastVisitDate(String lastVisitDate) {
		this.lastVisitDate = lastVisitDate;
	}

	public int getSubscriptionLevel() {
		return subscriptionLevel;
	}

	public void setSubscriptionLevel(int subscriptionLevel) {
		this.subscriptionLevel = subscriptionLevel;
	}

	public String getExpireDate() {
		return StringUtil.returnValid(expireDate);
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public int getSubscriptionMonths() {
		return subscriptionMonths;
	}

	public void setSubscriptionMonths(int subscriptionMonths) {
		this.subscriptionMonths = subscriptionMonths;
	}

	public String getSubscriptionStartDate() {
		return StringUtil.returnValid(subscriptionStartDate);
	}

	public void setSubscriptionStartDate(String subscriptionStartDate) {
		this.subscriptionStartDate = subscriptionStartDate;
	}

	public String getSubscriptionsDownloads() {
		return StringUtil.returnValid(subscriptionsDownloads);
	}

	public void setSubscriptionsDownloads(String subscriptionsDownloads) {
		this.subscriptionsDownloads = subscriptionsDownloads;
	}

	// ////////////////////////////////////////
	//
	// Parcelable
	//
	// ////////////////////////////////////////

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here defines the parcel layout: one int, six strings, then int, string, int and
		// two strings. readFromParcel must read the same sequence.
		dest.writeInt(userId);
		dest.writeString(username);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(email);
		dest.writeString(registerDate);
		dest.writeString(lastVisitDate);

		dest.writeInt(subscriptionLevel);
		dest.writeString(expireDate);

		dest.writeInt(subscriptionMonths);
		dest.writeString(subscriptionStartDate);
		dest.writeString(subscriptionsDownloads);
	}

	/**
	 * Reads in the exact order writeToParcel wrote; adding a field means inserting its write and
	 * its read at the same position in both methods.
	 */
	public void readFromParcel(Parcel source) {
		userId = source.readInt();
		username = source.readString();
		firstName = source.readString();
		lastName = source.readString();
		email = source.readString();
		registerDate = source.readString();
		lastVisitDate = source.readString();

		subscriptionLevel = source.readInt();
		expireDate = source.readString();

		subscriptionMonths = source.readInt();
		subscriptionStartDate = source.readString();
		subscriptionsDownloads = source.readString();
	}

	/**
	 * Parcelable contract hook that rebuilds a user through the Parcel constructor.
	 */
	public static final Parcelable.Creator<RMRUser> CREATOR = new Parcelable.Creator<RMRUser>() {
		@Override
		public RMRUser createFromParcel(Parcel in) {
			return new RMRUser(in);
		}

		@Override
		public RMRUser[] newArray(int size) {
			return new RMRUser[size];
		}
	};
}

/*
 * Carries a DJ's id and five string fields and lets them cross Android component boundaries as a
 * Parcelable. The string getters pass each stored value through StringUtil.returnValid rather than
 * returning it raw. The id starts at -1 until it is set or read from a parcel, and is returned as
 * stored. A round trip goes through writeToParcel, then CREATOR.createFromParcel, which builds
 * through the Parcel constructor and readFromParcel.
 */
package com.quamevio.access.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamevio.access.utils.StringUtil;

public class RMRDj implements Parcelable {
	// ////////////////////////////////////////
	//
	// Variables
	//
	// ////////////////////////////////////////

	private int djId = -1;
	private String djName;
	private String djImage;
	private String djBio;
	private String djTwitter;
	private String djFacebook;

	// ////////////////////////////////////////
	//
	// Constructor
	//
	// ////////////////////////////////////////

	public RMRDj() {
		super();
	}

	public RMRDj(Parcel parcel) {
		super();

		readFromParcel(parcel);
	}

	public int getDjId() {
		return djId;
	}

	public void setDjId(int djId) {
		this.djId = djId;
	}

	public String getDjName() {
		return StringUtil.returnValid(djName);
	}

	public void setDjName(String djName) {
		this.djName = djName;
	}

	public String getDjImage() {
		return StringUtil.returnValid(djImage);
	}

	public void setDjImage(String djImage) {
		this.djImage = djImage;
	}

	public String getDjBio() {
		return StringUtil.returnValid(djBio);
	}

	public void setDjBio(String djBio) {
		this.djBio = djBio;
	}

	public String getDjTwitter() {
		return StringUtil.returnValid(djTwitter);
	}

	public void setDjTwitter(String djTwitter) {
		this.djTwitter = djTwitter;
	}

	public String getDjFacebook() {
		return StringUtil.returnValid(djFacebook);
	}

	public void setDjFacebook(String djFacebook) {
		this.djFacebook = djFacebook;
	}

	// ////////////////////////////////////////
	//
	// Parcelable
	//
	// ////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here is the parcel layout: readFromParcel must read the int first and then
		// the five strings in this same order, or values land in the wrong fields.
		dest.writeInt(djId);
		dest.writeString(djName);
		dest.writeString(djImage);
		dest.writeString(djBio);
		dest.writeString(djTwitter);
		dest.writeString(djFacebook);
	}

	public void readFromParcel(Parcel source) {
		djId = source.readInt();
		djName = source.readString();
		djImage = source.readString();
		djBio = source.readString();
		djTwitter = source.readString();
		djFacebook = source.readString();
	}

	/**
	 * Required by the Parcelable contract so the framework can rebuild single instances and typed
	 * arrays.
	 */
	public static final Parcelable.Creator<RMRDj> CREATOR = new Parcelable.Creator<RMRDj>() {
		@Override
		public RMRDj createFromParcel(Parcel in) {
			return new RMRDj(in);
		}

		@Override
		public RMRDj[] newArray(int size) {
			return new RMRDj[size];
		}
	};
}

/*
 * Represents a mix record and passes it between Android components as a Parcelable. It holds file
 * references, artwork, DJ, tempo and length info, pricing, rating, and a track list. Most text
 * fields are returned through StringUtil.returnValid, the rating object is replaced by a fresh
 * default when absent, and the track list is returned as stored. writeToParcel and readFromParcel
 * share one fixed field order, including nested RMRMixTrack entries and an RMRMixRating, so both
 * must change together.
 */
package com.quamevio.access.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamevio.access.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RMRMix implements Parcelable {
	// ////////////////////////////////////////
	//
	// Variables
	//
	// ////////////////////////////////////////

	private int mixId = -1;
	private String mixTitle;
	private String mixAudioFile;
	private String mixStreamFile;
	private String mixSampleFile;
	private String mixOggFile;
	private String mixArt;
	private String mixArtHiRes;
	private String mixGenres;

	/**
	 * Stored as a string, unlike the int id that RMRDj uses, so matching a mix to a DJ object
	 * needs a conversion.
	 */
	private String mixDjId;
	private String mixDjName;
	private String mixBpm;
	private String mixBpmClass;
	private String mixLength;
	private String mixLengthClass;
	private String mixDescription;
	/**
	 * Flag and counters start at false and zero, so an unset mix reports no explicit lyrics, zero
	 * downloads and subscription level 0.
	 */
	private boolean mixExplicitLyrics = false;
	private int mixDownloads = 0;
	private int mixSubscriptionLevel = 0;
	private String mixPrice;

	/**
	 * mixRating and mixVotes are separate from the RMRMixRating object; nothing in this class
	 * keeps the two in step.
	 */
	private double mixRating = 0;
	private int mixVotes = 0;

	/**
	 * Null until set or read from a parcel, and getMixTrackList returns it without a fallback, so
	 * callers on a freshly built mix must handle null.
	 */
	private List<RMRMixTrack> mixTrackList;
	private RMRMixRating rmrMixRating;

	// ////////////////////////////////////////
	//
	// Constructor
	//
	// ////////////////////////////////////////

	public RMRMix() {
		super();
	}

	public RMRMix(Parcel parcel) {
		super();

		readFromParcel(parcel);
	}

	public int getMixId() {
		return mixId;
	}

	public void setMixId(int mixId) {
		this.mixId = mixId;
	}

	public String getMixTitle() {
		return StringUtil.returnValid(mixTitle);
	}

	public void setMixTitle(String mixTitle) {
		this.mixTitle = mixTitle;
	}

	public String getMixAudioFile() {
		return StringUtil.returnValid(mixAudioFile);
	}

	public void setMixAudioFile(String mixAudioFile) {
		this.mixAudioFile = mixAudioFile;
	}

	public String getMixStreamFile() {
		return StringUtil.returnValid(mixStreamFile);
	}

	public void setMixStreamFile(String mixStreamFile) {
		this.mixStreamFile = mixStreamFile;
	}

	public String getMixSampleFile() {
		return StringUtil.returnValid(mixSampleFile);
	}

	public void setMixSampleFile(String mixSampleFile) {
		this.mixSampleFile = mixSampleFile;
	}
	
	public String getMixOggFile() {
		return StringUtil.returnValid(mixOggFile);
	}

	public void setMixOggFile(String mixOggFile) {
		this.mixOggFile = mixOggFile;
	}

	public String getMixArt() {
		return StringUtil.returnValid(mixArt);
	}

	public void setMixArt(String mixArt) {
		this.mixArt = mixArt;
	}

	public String getMixArtHiRes() {
		return StringUtil.returnValid(mixArtHiRes);
	}

	public void setMixArtHiRes(String mixArtHiRes) {
		this.mixArtHiRes = mixArtHiRes;
	}

	public String getMixGenres() {
		return StringUtil.returnValid(mixGenres);
	}

	public void setMixGenres(String mixGenres) {
		this.mixGenres = mixGenres;
	}

	public String getMixDjId() {
		return StringUtil.returnValid(mixDjId);
	}

	public void setMixDjId(String mixDjId) {
		this.mixDjId = mixDjId;
	}

	public String getMixDjName() {
		return StringUtil.returnValid(mixDjName);
	}

	public void setMixDjName(String mixDjName) {
		this.mixDjName = mixDjName;
	}

	public String getMixBpm() {
		return StringUtil.returnValid(mixBpm);
	}

	public void setMixBpm(String mixBpm) {
		this.mixBpm = mixBpm;
	}

	public String getMixBpmClass() {
		return StringUtil.returnValid(mixBpmClass);
	}

	public void setMixBpmClass(String mixBpmClass) {
		this.mixBpmClass = mixBpmClass;
	}

	public String getMixLength() {
		return StringUtil.returnValid(mixLength);
	}

	public void setMixLength(String mixLength) {
		this.mixLength = mixLength;
	}

	public String getMixLengthClass() {
		return StringUtil.returnValid(mixLengthClass);
	}

	public void setMixLengthClass(String mixLengthClass) {
		this.mixLengthClass = mixLengthClass;
	}

	public String getMixDescription() {
		return StringUtil.returnValid(mixDescription);
	}

	public void setMixDescription(String mixDescription) {
		this.mixDescription = mixDescription;
	}

	public boolean isMixExplicitLyrics() {
		return mixExplicitLyrics;
	}

	public void setMixExplicitLyrics(boolean mixExplicitLyrics) {
		this.mixExplicitLyrics = mixExplicitLyrics;
	}

	public int getMixDownloads() {
		return mixDownloads;
	}

	public void setMixDownloads(int mixDownloads) {
		this.mixDownloads = mixDownloads;
	}

	public int getMixSubscriptionLevel() {
		return mixSubscriptionLevel;
	}

	public void setMixSubscriptionLevel(int mixSubscriptionLevel) {
		this.mixSubscriptionLevel = mixSubscriptionLevel;
	}

	public String getMixPrice() {
		return StringUtil.returnValid(mixPrice);
	}

	public void setMixPrice(String mixPrice) {
		this.mixPrice = mixPrice;
	}

	public double getMixRating() {
		return mixRating;
	}

	public void setMixRating(double mixRating) {
		this.mixRating = mixRating;
	}

	public int getMixVotes() {
		return mixVotes;
	}

	public void setMixVotes(int mixVotes) {
		this.mixVotes = mixVotes;
	}

	public List<RMRMixTrack> getMixTrackList() {
		return mixTrackList;
	}

	public void setMixTrackList(List<RMRMixTrack> mixTrackList) {
		this.mixTrackList = mixTrackList;
	}

	public RMRMixRating getRmrMixRating() {
		// A missing rating yields a new zero RMRMixRating that is not stored, so changes made to
		// that returned object are lost; call setRmrMixRating to keep one.
		return (rmrMixRating != null) ? rmrMixRating : new RMRMixRating();
	}

	public void setRmrMixRating(RMRMixRating rmrMixRating) {
		this.rmrMixRating = rmrMixRating;
	}

	// ////////////////////////////////////////
	//
	// Parcelable
	//
	// ////////////////////////////////////////

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the parcel layout and must match readFromParcel exactly, field for field.
		dest.writeInt(mixId);
		dest.writeString(mixTitle);
		dest.writeString(mixAudioFile);
		dest.writeString(mixStreamFile);
		dest.writeString(mixSampleFile);
		dest.writeString(mixOggFile);
		dest.writeString(mixArt);
		dest.writeString(mixArtHiRes);
		dest.writeString(mixGenres);

		dest.writeString(mixDjId);
		dest.writeString(mixDjName);
		dest.writeString(mixBpm);
		dest.writeString(mixBpmClass);
		dest.writeString(mixLength);
		dest.writeString(mixLengthClass);
		dest.writeString(mixDescription);
		// The boolean goes out as a single byte, 1 for true and 0 for false, and readFromParcel
		// treats any non-zero byte as true.
		dest.writeByte((byte) (mixExplicitLyrics ? 0x01 : 0x00));
		dest.writeInt(mixDownloads);
		dest.writeInt(mixSubscriptionLevel);
		dest.writeString(mixPrice);

		dest.writeDouble(mixRating);
		dest.writeInt(mixVotes);

		// writeList marshals each RMRMixTrack through its own writeToParcel, since the elements
		// are Parcelable.
		dest.writeList(mixTrackList);
		// A null rating is written as a null marker, and readFromParcel then gets null back, which
		// getRmrMixRating later covers with a default.
		dest.writeParcelable(rmrMixRating, flags);
	}

	public void readFromParcel(Parcel source) {
		mixId = source.readInt();
		mixTitle = source.readString();
		mixAudioFile = source.readString();
		mixStreamFile = source.readString();
		mixSampleFile = source.readString();
		mixOggFile = source.readString();
		mixArt = source.readString();
		mixArtHiRes = source.readString();
		mixGenres = source.readString();

		mixDjId = source.readString();
		mixDjName = source.readString();
		mixBpm = source.readString();
		mixBpmClass = source.readString();
		mixLength = source.readString();
		mixLengthClass = source.readString();
		mixDescription = source.readString();
		mixExplicitLyrics = source.readByte() != 0;
		mixDownloads = source.readInt();
		mixSubscriptionLevel = source.readInt();
		mixPrice = source.readString();

		mixRating = source.readDouble();
		mixVotes = source.readInt();

		// readList appends into an existing list, so a new ArrayList is made first; a list written
		// as null therefore comes back empty rather than null.
		mixTrackList = new ArrayList<RMRMixTrack>();
		// The RMRMixTrack class loader lets the parcel find the element class when unmarshalling
		// the entries.
		source.readList(mixTrackList, RMRMixTrack.class.getClassLoader());
		rmrMixRating = source.readParcelable(RMRMixRating.class.getClassLoader());
	}

	/**
	 * Parcelable contract hook; createFromParcel routes through the Parcel constructor, which
	 * reads fields in writeToParcel order.
	 */
	public static final Parcelable.Creator<RMRMix> CREATOR = new Parcelable.Creator<RMRMix>() {
		@Override
		public RMRMix createFromParcel(Parcel in) {
			return new RMRMix(in);
		}

		@Override
		public RMRMix[] newArray(int size) {
			return new RMRMix[size];
		}
	};
}

/*
 * Holds one subscription record with owner and subscription ids, dates kept as strings, price,
 * payment reference, credits and prepaid months. It also holds an active flag, an expiration
 * action and several payment-provider ids. String getters return an empty string in place of null,
 * and the other getters return the stored value. subscriptionId starts at 1, while the other
 * numeric fields start at 0 and isActive at false.
 */
package com.quamevio.access.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscription implements Parcelable {
	/**
	 * subscriptionId defaults to 1, not 0 like userId, so an unset record already reports id 1.
	 */
	private int userId, subscriptionId=1;
	private String startDate, expireDate, lastPayment;
	private int subscriptionMonths;
	/**
	 * Price is a float, so amounts such as 9.99 are stored only approximately.
	 */
	private float price;
	private String paymentReference;
	private int dowloadCredits, prepaidMonths;
	private boolean isActive;
	private String expirationAction;
	
	private int authorizeNetProfileId;
	private int authorizeNetPayId;
	/**
	 * The provider id fields default to 0 and are only written through their setters.
	 */
	private int itunesReceiptId;
	private int googleplayReceiptId;
		
	public int getUserId() {
		return userId;
	}

	public int getSubscriptionId() {
		return subscriptionId;
	}
		
	public String getStartDate() {
		return (startDate!=null)?startDate:"";
	}

	public String getExpireDate() {
		return (expireDate!=null)?expireDate:"";
	}

	public String getLastPayment() {
		return (lastPayment!=null)?lastPayment:"";
	}

	public int getSubscriptionMonths() {
		return subscriptionMonths;
	}

	public float getPrice() {
		return price;
	}
	
	public String getPaymentReference() {
		return (paymentReference!=null)?paymentReference:"";
	}

	public int getDowloadCredits() {
		return dowloadCredits;
	}

	public int getPrepaidMonths() {
		return prepaidMonths;
	}

	/**
	 * The no-argument form reads the flag; the one-argument isActive(boolean) overload further
	 * down is the setter.
	 */
	public boolean isActive() {
		return isActive;
	}
	
	public int getAuthorizeNetProfileId() {
		return authorizeNetProfileId;
	}
	
	public int getAuthorizeNetPayId() {
		return authorizeNetPayId;
	}
	
	public int getItunesReceiptId() {
		return itunesReceiptId;
	}
	
	public int getGoogleplayReceiptId() {
		return googleplayReceiptId;
	}
	
	public String getExpirationAction(){
		return (expirationAction!=null)?expirationAction:"";
	}

	
	public void setUserId(int userId){
		this.userId=userId;
	}
	
	public void setSubscriptionId(int subscriptionId){
		this.subscriptionId=subscriptionId;
	}
	
	public void setStartDate(String startDate){
		this.startDate=startDate;
	}
	
	public void setExpireDate(String expireDate){
		this.expireDate=expireDate;
	}
	
	public void setLastPayment(String lastPayment){
		this.lastPayment=lastPayment;
	}
	
	public void setSubscriptionMonths(int subscriptionMonths){
		this.subscriptionMonths=subscriptionMonths;
	}
	
	public void setPrice(float price){
		this.price=price;
	}
	
	public void setPaymentReference(String paymentReference){
		this.paymentReference=paymentReference;
	}
	
	/**
	 * Writes the dowloadCredits field that getDowloadCredits returns, even though the two names
	 * are spelled differently.
	 */
	public void setDownloadCredits(int dowloadCredits){
		this.dowloadCredits=dowloadCredits;
	}
	
	public void setPrepaidMonths(int prepaidMonths){
		this.prepaidMonths=prepaidMonths;
	}
	
	public void isActive(boolean isActive){
		this.isActive=isActive;
	}
	
	public void setExpirationAction(String expirationAction){
		this.expirationAction=expirationAction;
	}
	
	public void setAuthorizeNetProfileId(int authorizeNetProfileId){
		this.authorizeNetProfileId=authorizeNetProfileId;
	}
	
	public void setAuthorizeNetPayId(int authorizeNetPayId){
		this.authorizeNetPayId=authorizeNetPayId;
	}
	
	public void setItunesReceiptId(int itunesReceiptId){
		this.itunesReceiptId=itunesReceiptId;
	}
	
	public void setGoogleplayReceiptId(int googleplayReceiptId){
		this.googleplayReceiptId=googleplayReceiptId;
	}
	

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are involved.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}

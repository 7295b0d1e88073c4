/*
 * Holds an XML email-lead request with two keys from Global, the machine's part number, and an
 * email address and lead type. setup calls setupDefaults and then sets the email fields. The class
 * also implements Parcelable, so the five strings can travel through a Parcel. The Parcel
 * constructor and writeToParcel handle exactly the same five fields.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "web:request")
public class SendEmailRequest implements Parcelable {

	@Element(name = "dom:hashedKey")
	public String hashedKey = "";
	
	@Element(name = "dom:publicKey")
	public String publicKey = "";

	@Element(name = "ema:emailAddress")
	public String emailAddress = "";

	@Element(name = "ema:emailLeadTypeId")
	public String emailLeadTypeId = "";
	
	@Element(name = "ema:softwareNumber")
	public String softwareNumber = "";
	
    public SendEmailRequest() {

    }
    
    //-------------------------------------------------------------------------
    // Parcelable Implementation    
     
    public static final Creator<SendEmailRequest> CREATOR = new Creator<SendEmailRequest>() {
        public SendEmailRequest createFromParcel(Parcel source) {
            return new SendEmailRequest(source);
        }
        public SendEmailRequest[] newArray(int size) {
            return new SendEmailRequest[size];
        }
    };

    /**
     * Reads back the five strings written by writeToParcel. A field read out of place would end up
     * holding another field's value.
     */
    public SendEmailRequest(Parcel in) {
    	
    	hashedKey = in.readString();
    	publicKey = in.readString();
    	emailAddress = in.readString();
    	emailLeadTypeId = in.readString();
    	softwareNumber = in.readString();
    	

    }
 
    @Override
    public int describeContents() {
        return 0;
    }
 
    // NOTE: the order of reading and writing must be the same! 
    @Override
    public void writeToParcel(Parcel destination, int flags) {

        destination.writeString(hashedKey);
        destination.writeString(publicKey);
        destination.writeString(emailAddress);
        destination.writeString(emailLeadTypeId);
        destination.writeString(softwareNumber);

    }
    
	/**
	 * Fills the keys from Global and the part number from Ifit.machine(). The email fields are
	 * left as they are.
	 */
	public void setupDefaults(){
		
		hashedKey = Global.getHashKey();
		publicKey = Global.getPublicKey();
		softwareNumber = Ifit.machine().getPartNumber();
	}
    
    /**
     * Calls setupDefaults first, so the credentials and part number are filled before the two
     * arguments are stored.
     */
    public void setup(String emailAddress, String emailLeadTypeId){
    	
    	setupDefaults();
    	
    	this.emailAddress = emailAddress;
    	this.emailLeadTypeId = emailLeadTypeId;
    }
    
	/**
	 * Fixed string codes. setup accepts any string, so nothing checks that emailLeadTypeId is one
	 * of them.
	 */
	static public final String TYPE_SIGN_UP = "1";
	static public final String TYPE_LEARN_MORE_TRAIN = "2";
	static public final String TYPE_RESULTS = "3";
	static public final String TYPE_LEARN_MORE_TRACK = "4";

}

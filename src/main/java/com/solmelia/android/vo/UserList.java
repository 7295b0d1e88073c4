/*
 * One entry in an account's user list, read from XML by Simple and Parcelable. Its static methods
 * store a fetched list in the model and copy the entry matching the current user's hash onto that
 * user, including the name and the rounded weight.
 */
package com.solmelia.android.vo;

import static com.solmelia.android.Ifit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;

@Element(name="userList") 
public class UserList implements Parcelable {

    @Element(required=false) 
    public String userHash; 
     
    @Element(required=false) 
    public String userName; 
     
    @Element(required=false) 
    public String userWeight; 
     
    @Element(required=false) 
    public String userPrimaryFlag; 
     
    
    @Override 
    public int describeContents() { 
        return 0; 
    } 
    
    /**
     * The list is stored even when null; null entries are skipped, and only the first entry whose
     * hash matches the current user is applied.
     */
    public static void updateUserList(List<UserList> users){
    	model().setCurrentUserList(users);
    	if(users == null){
    		return;
    	}
    	
    	for(UserList user : users){
    		if(user == null){
    			continue;
    		}
    		
    		if(user.userHash != null && user.userHash.equals(model().getCurrentUser().userHash)){
    			setMainUser(user);
    			break;
    		}
    	}
    }
    
    public static void setMainUser(UserList u){
    	User currentUser = model().getCurrentUser();
    	currentUser.userHash = u.userHash;
    	currentUser.username = u.userName;
    	if(u.userWeight != null){
    		try{
    			// The server sends the weight as a string: "184.6" parses to 184.6 and rounds to
    			// 185.
    			currentUser.weight = (int) Math.round(Double.parseDouble(u.userWeight));
    		}catch(NumberFormatException e){
    			// keep the existing weight when the value is not numeric
    		}
    	}
    	// Saved back through setCurrentUser, as the other user updates are.
    	model().setCurrentUser(currentUser);
    }
    
    
    // //////////////////////////////////////////////////////////////////|| 
    // ///////////////////////////// PARCEL ///////////////////////////|| 
    // //////////////////////////////////////////////////////////////////|| 
    @Override 
    public void writeToParcel(Parcel dest, int flags) 
    { 
        // This order must match the Parcel constructor below.
        dest.writeString(userHash); 
        dest.writeString(userName); 
        dest.writeString(userWeight); 
        dest.writeString(userPrimaryFlag); 
    } 
 
    public static final Parcelable.Creator<UserList> CREATOR = new Parcelable.Creator<UserList>() 
    { 
        public UserList createFromParcel(Parcel source) { 
            return new UserList(source); 
        } 
 
        @Override 
        public UserList[] newArray(int size) { 
            return new UserList[size]; 
        } 
    }; 
 
    public UserList(Parcel in) 
    { 
        userHash = in.readString(); 
        userName = in.readString(); 
        userWeight = in.readString(); 
        userPrimaryFlag = in.readString(); 
    } 
     
    public UserList(){} 
}

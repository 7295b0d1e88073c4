/*
 * Carries a list of UserList entries through an Android Parcel: writeToParcel copies the list into
 * an array, and the Parcel constructor, called via CREATOR, reads it back in the same order.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Users implements Parcelable {
	public List<UserList> currentUserList = new ArrayList<UserList>();
	
	public Users(){
		
	}

	public Users(Parcel in){
	    // The UserList class loader lets each element be rebuilt as a UserList before the cast
	    // below.
	    Parcelable[] parcelableArray = in.readParcelableArray(UserList.class.getClassLoader());
	    currentUserList = new ArrayList<UserList> ();
	    
	    for (int i = 0; i < parcelableArray.length; i++) {
	    	currentUserList.add((UserList) parcelableArray[i]);
        }
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UserList[] userListArray = new UserList[currentUserList.size()];
		for (int i = 0; i < currentUserList.size(); i++) {
        	userListArray[i] = currentUserList.get(i);
        }
		// Written with flags 0; the element order here is the order the constructor restores.
		dest.writeParcelableArray(userListArray, 0);
		
	}
	public static final Parcelable.Creator<Users> CREATOR = new Parcelable.Creator<Users>() {
		public Users createFromParcel(Parcel in) {
		    return new Users(in);
		}
		public Users[] newArray(int size) {
		    return new Users[size];
		}
	};
	
}

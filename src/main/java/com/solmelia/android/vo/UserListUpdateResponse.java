/*
 * Reply to the user-list update; User checks responseText for SUCCESS and passes userList to
 * UserList.updateUserList.
 */
package com.solmelia.android.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="doUserListUpdateRequestReturn")
public class UserListUpdateResponse {
    @Element(required=false) 
    public String responseCode; 
     
    @Element(required=false) 
    public String responseMessage; 
     
    @Element(required=false) 
    public String responseText; 

    /**
     * Without required=false, Simple treats this list as mandatory when reading the reply.
     */
    @ElementList(name="userList")  
    public List<UserList> userList;
}

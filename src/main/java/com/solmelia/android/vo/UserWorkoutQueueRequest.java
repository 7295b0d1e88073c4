/*
 * Request body for fetching a workout queue by user and button; the setup methods fill it and
 * always finish by calling setup.
 */
package com.solmelia.android.vo;

import static com.solmelia.android.Ifit.machine;
import static com.solmelia.android.Ifit.model;

import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ns0:request")
public class UserWorkoutQueueRequest {

    @Element(name = "ns1:userHash")
    public String userHash = "";

    @Element(name = "ns1:publicKey")
    public String publicKey = "";

    @Element(name = "ns1:hashedKey")
    public String hashedKey = "";

    @Element(name = "ns1:userAuthenticationToken")
    public String userAuthenticationToken = "";

    @Element(name = "ns1:machineSoftwareNumber")
    public String machineSoftwareNumber = "";

    @Element(name = "ns1:buttonId")
    public String buttonId = "";

    public void setupExample() {
        userHash = "9f07eaa7-4e78-4e64-a91d-99e769bb4dc2";
        setup();
    }

    /**
     * Fills the keys and derives the auth token from userHash, so userHash must be set first; it
     * also resets buttonId to "0".
     */
    public void setup() {
        publicKey = Global.getPublicKey();
        hashedKey = Global.getHashKey();
        userAuthenticationToken = Global.getAuthToken(userHash);
        machineSoftwareNumber = machine().getPartNumber();
        buttonId = "0";
    }

    public void setupUser(User currentUser) {
        // A commercial machine with nobody logged in asks for the club account's queue instead of
        // the current user's.
        if (machine().getIsCommerical() && !model().isUserLoggedIn()) {
            // use the hardcoded club user hash
            userHash = "f428f313-3e76-490a-844a-08155afcdd44";
        } else {
            userHash = currentUser.userHash;
        }
        
        setup();
    }

    /**
     * buttonId is set after setup because setup would reset it to "0".
     */
    public void setupUserButton(User currentUser, String button) {
        userHash = currentUser.userHash;
        setup();
        buttonId = button;
    }
}

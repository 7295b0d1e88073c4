/*
 * Login request body: the username, a twice-hashed password, and the public and hashed keys from
 * Global.
 */
package com.solmelia.android.vo;

import com.solmelia.android.constant.Global;

import org.acegisecurity.providers.encoding.ShaPasswordEncoder;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ns0:request")
public class UserLoginRequest {


    @Element(name="ns1:username") 
    public String username = ""; 
    @Element(name="ns1:userPassword") 
    public String userPassword = ""; 
    @Element(name="ns1:publicKey") 
    public String publicKey = ""; 
    @Element(name="ns1:hashedKey") 
    public String hashedKey = ""; 

    public void setupExample(){
        username = "test";
        setupPassword("test");
        publicKey =  Global.getPublicKey(); 
        hashedKey = Global.getHashKey();
    }
    
    /**
     * Hashes the password with SHA salted by the username, then hashes that result again salted by
     * the private key; the username must be set first, which is why setupLogin assigns it before
     * calling this.
     */
    public void setupPassword(String password){
        ShaPasswordEncoder encoder = new ShaPasswordEncoder();
        String hash = encoder.encodePassword(password, username);
        hash = encoder.encodePassword(hash, Global.getPrivateKey());
        
        userPassword = hash;
    }
        
    public void setupLogin(String name, String pass){
        username = name;
        setupPassword(pass);
        
        publicKey =  Global.getPublicKey(); 
        hashedKey = Global.getHashKey();
    }
}

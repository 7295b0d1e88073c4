package com.solmelia.android.service.requestObject;

//Used to create a JSON body with an object
public class IfitAccountCreationFromEmailBody extends EncryptRequestBody {
  /**
   * Gson writes this under the key email; encryptBody gives null.
   */
  public String email;
  public IfitAccountCreationFromEmailBody(String email) {
     this.email = email;
  }
  
@Override
public String encryptBody() {
	return null;
}
}

/*
 * Holds only the success flag of the email account-creation reply; if the key is absent it stays
 * false.
 */
package com.solmelia.android.service.responseobject;

public class IfitAccountCreationFromEmailResponse {

    public boolean success;
}

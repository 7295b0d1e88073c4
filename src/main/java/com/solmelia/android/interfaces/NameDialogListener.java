/*
 * Receives the first and last name strings and an acceptance that carries a profile id.
 */
package com.solmelia.android.interfaces;

public interface NameDialogListener {
	abstract public void setFirstName(String name);
	abstract public void setLastName(String name);
	abstract public void onAccepted(String profileid);
}

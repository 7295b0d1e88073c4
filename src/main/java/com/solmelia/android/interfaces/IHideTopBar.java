/*
 * Asks an implementer to hide or show its top bar, chosen by the boolean.
 */
package com.solmelia.android.interfaces;

public interface IHideTopBar {
	abstract public void hideTopBar(boolean hide); 
}

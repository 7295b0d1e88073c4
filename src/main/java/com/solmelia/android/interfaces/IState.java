/*
 * Contract for a state that reacts to an incoming int code.
 */
package com.solmelia.android.interfaces;

public interface IState {
	abstract public void handleIncoming(int what);
}

/*
 * Lets an implementer react, with no arguments, to a follow button being pressed.
 */
package com.solmelia.android.interfaces;

public interface FollowWorkoutListener {
	abstract public void followButtonPressed();
}

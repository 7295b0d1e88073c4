/*
 * Callbacks reporting whether a workout resend failed or succeeded.
 */
package com.solmelia.android.interfaces;

public interface WorkoutResendListener {

    public void sendingFaild(String result, boolean showMsg);

    public void sendingSuccess(String result);
}

/*
 * Callback that receives the CustomButton which was clicked.
 */
package com.solmelia.android.component;

public interface ICustomButtonCallback {

    public void onClick(CustomButton button);

}

/*
 * Callback told which CustomToggleButton was clicked; Hill uses it to pick distances.
 */
package com.solmelia.android.component;

public interface ICustomToggleButtonCallback {

    public void onClick(CustomToggleButton button);

}

/*
 * Callback taking a NumberFlipper and its new value; Hill recomputes its totals.
 */
package com.solmelia.android.component;

public interface INumberFlipperCallback {

    public void onValueChange(NumberFlipper flipper, double newValue);

}

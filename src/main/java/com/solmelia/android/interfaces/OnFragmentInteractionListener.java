/*
 * Callbacks from a fragment to its host: interactions keyed by a View or an int key, each with a
 * Bundle, plus flags that show or hide the back and skip buttons.
 */
package com.solmelia.android.interfaces;

import android.os.Bundle;
import android.view.View;

public interface OnFragmentInteractionListener {

    abstract public void onFragmentInteraction(View view, Bundle data);

    abstract public void onFragmentInteraction(int key, Bundle data);

    abstract public void onFragmentShowBackButton(boolean show);

    abstract public void onFragmentShowSkipButton(boolean show);
}

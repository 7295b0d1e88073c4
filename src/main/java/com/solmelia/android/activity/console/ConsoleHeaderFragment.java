/*
 * Supplies the console header by inflating the header layout, leaving attachment to the container
 * to the fragment manager.
 */
package com.solmelia.android.activity.console;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelia.android.R;

public class ConsoleHeaderFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        return inflater.inflate(R.layout.header, container, false);
     }

}

package com.solmelia.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelia.android.interfaces.OnFragmentInteractionListener;

/**
 * Base of the onboarding and coaching step fragments. The host activity must implement
 * OnFragmentInteractionListener; the steps report to it through getListener() and set its back
 * and skip buttons through showBackButton and showSkipButton.
 */
public abstract class PortalBaseFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    /**
     * The layout that onCreateView inflates.
     */
    public abstract int getLayoutId();

    /**
     * Drops the references to the views of the destroyed view tree.
     */
    public abstract void destroyViews();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * The host activity; null while the fragment is detached.
     */
    protected OnFragmentInteractionListener getListener() {
        return mListener;
    }

    protected void showBackButton(boolean show) {
        if (mListener != null) {
            mListener.onFragmentShowBackButton(show);
        }
    }

    protected void showSkipButton(boolean show) {
        if (mListener != null) {
            mListener.onFragmentShowSkipButton(show);
        }
    }
}

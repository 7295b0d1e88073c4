/*
 * Shows the device's current Wi-Fi connection during the intro flow. onViewCreated only looks up
 * the views and wires the select-network button. onResume queries ConnectivityManager on each
 * resume and switches between two states. When Wi-Fi is not connected, it shows the select button
 * with a placeholder label. When connected, it shows the change and Next container with the SSID
 * and a signal-strength icon. Every button forwards the clicked view to the host listener, so the
 * host tells them apart by view. destroyViews nulls the references after the view is destroyed.
 */
package com.solmelia.android.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IntroTextViewWithImage;

public class IntroSelectWifiNetworkFragment extends PortalBaseFragment {
    public static final String TAG = "INTRO SELECT WIFI NETWORK FRAGMENT";

    IfitButton mSelectNetworkButton;
    LinearLayout mButtonContainer;
    IfitButton mChangeButton;
    IfitButton mNextButton;

    IntroTextViewWithImage mWifiSsidName;

    public static IntroSelectWifiNetworkFragment newInstance() {
        IntroSelectWifiNetworkFragment fragment = new IntroSelectWifiNetworkFragment();
        return fragment;
    }

    @Override
    public void destroyViews() {
        mButtonContainer = null;
        mChangeButton = null;
        mNextButton = null;
        mSelectNetworkButton = null;
        mWifiSsidName = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.intro_select_wifi_network;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This container holds the change and Next buttons, and onResume always shows it in the
        // opposite state to the select-network button.
        mButtonContainer = (LinearLayout) view.findViewById(R.id.networkSelectedButtonContainer);
        mChangeButton = (IfitButton) view.findViewById(R.id.changeNetworkButton);
        mNextButton = (IfitButton) view.findViewById(R.id.selectNetworkNextButton);
        mSelectNetworkButton = (IfitButton) view.findViewById(R.id.selectNetworkButton);
        // Wired once here because this button is the one shown when there is no connection; the
        // change and Next buttons are wired in onResume instead.
        mSelectNetworkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWifiSettings(v);
            }
        });
        mWifiSsidName = (IntroTextViewWithImage) view.findViewById(R.id.wifiSelectedTextView);
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackButton(false);
        showSkipButton(true);

        // Get the current WiFi network state
        ConnectivityManager conManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = conManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // No wifi
        if (!mWifi.isConnected()) {

            // Not connected: hide the change/Next pair and offer network selection instead.
            mButtonContainer.setVisibility(View.GONE);
            mSelectNetworkButton.setVisibility(View.VISIBLE);

            mWifiSsidName.setText(getString(R.string.select_network));
            // Level 0 of the icon is used for the no-connection state, and it is also the weakest
            // level a connected network can get below.
            mWifiSsidName.getIcon().setImageLevel(0);

            // Wifi connected
        } else {

            // Connected: show the change/Next pair and hide the select button.
            mButtonContainer.setVisibility(View.VISIBLE);
            mSelectNetworkButton.setVisibility(View.GONE);

            // Get Current WiFi Info
            WifiManager wifiMgr = (WifiManager) getActivity().getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

            // Determine signal level
            int level = wifiInfo.getRssi();
            int levelMax = 4;
            // calculateSignalLevel maps the RSSI into the range 0 to levelMax-1, so the icon level
            // is 0 to 3. For example, a strong reading of -50 dBm gives 3.
            int signalStrengthNumber = WifiManager.calculateSignalLevel(level, levelMax);

            // Android returns the SSID wrapped in double quotes when it decodes as UTF-8, and the
            // text is shown exactly as returned.
            mWifiSsidName.getTextView().setText(wifiInfo.getSSID());
            mWifiSsidName.getIcon().setImageLevel(signalStrengthNumber);

       // CHANGE
            mChangeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    loadWifiSettings(view);
                }
            });

        // NEXT
            mNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener().onFragmentInteraction(view, null);
                }
            });
        }
    }

    /**
     * Performs the same forwarding as Next; only the view passed in lets the host tell a settings
     * request from a Next tap.
     */
    private void loadWifiSettings(View view) {
        getListener().onFragmentInteraction(view, null);
    }
}

/*
 * Keeps the ListView in step with scans through showScanResults, which the receiver calls each
 * time a scan finishes. A tap connects right away to an open network, or first opens a password
 * dialog whose positive callback calls connect. connect saves a WifiConfiguration, records
 * mConnectingSsid and mConnectingNetworkId, has the host show progress and starts the join. The
 * receiver then calls onConnected or onConnectionFailed, and each of these clears that state and
 * dismisses the progress. The receiver is registered only from onResume to onPause, and onPause
 * gives up any pending join and closes the dialog.
 */
package com.solmelia.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solmelia.android.R;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.adapters.WifiNetworkAdapter;
import com.solmelia.android.fragment.dialog.WifiPasswordDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Intro step that lists the Wi-Fi networks in range and joins the one picked, asking for its
 * password when it is secured. Once the machine is connected, the host gets
 * WIFI_NETWORK_CONNECTION_CHANGED with the network's name under WIFI_CONNECTION_EXTRA.
 */
public class WifiSelectionFragment extends PortalBaseFragment implements AdapterView.OnItemClickListener,
        WifiPasswordDialogFragment.WifiDialogInteractionListener {

    private ListView mNetworksList;
    private View mEmptyNetworksContainer;
    private WifiNetworkAdapter mAdapter;
    /** The adapter shows this list itself; it is refilled in place on each scan. */
    private final List<ScanResult> mScanResults = new ArrayList<ScanResult>();

    private WifiManager mWifiManager;
    /**
     * Kept so that onPause and both dialog callbacks can dismiss it; null while no dialog is up.
     */
    private WifiPasswordDialogFragment mPasswordDialog;

    /** The network being joined, or null. */
    private String mConnectingSsid;
    /**
     * Id returned by addNetwork for the pending join, -1 when there is none; onConnectionFailed
     * removes that network again.
     */
    private int mConnectingNetworkId = -1;
    /**
     * Guards unregisterReceiver in onPause, which throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A finished scan, including the one started in onResume, refreshes the list.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                showScanResults();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Acts only once a pending join reaches the connected state; the intermediate
                // connecting and disconnected states are ignored and the wait goes on.
                if (mConnectingSsid != null && info != null && info.isConnected()) {
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    // Success means being connected to the exact network id just added; being
                    // connected to any other network counts as a failed join.
                    if (wifiInfo != null && wifiInfo.getNetworkId() == mConnectingNetworkId) {
                        onConnected();
                    } else {
                        onConnectionFailed();
                    }
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                // A wrong password ends in an authentication error.
                if (mConnectingSsid != null
                        && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                    onConnectionFailed();
                }
            }
        }
    };

    public static WifiSelectionFragment newInstance() {
        return new WifiSelectionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.available_networks;
    }

    @Override
    public void destroyViews() {
        mNetworksList = null;
        mEmptyNetworksContainer = null;
        mAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context keeps the long-lived WifiManager from holding a reference to the
        // activity.
        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        mNetworksList = (ListView) view.findViewById(R.id.networks_list_view);
        mEmptyNetworksContainer = view.findViewById(R.id.emptyNetworksContainer);
        mAdapter = new WifiNetworkAdapter(getActivity(), R.layout.network_component, mScanResults);
        mNetworksList.setAdapter(mAdapter);
        // The empty container shows in place of the list while mScanResults has no entries.
        mNetworksList.setEmptyView(mEmptyNetworksContainer);
        mNetworksList.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackButton(true);
        showSkipButton(false);

        // Covers scan results, connection state and authentication errors; events outside onResume
        // to onPause are not received at all.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        getActivity().registerReceiver(mWifiReceiver, filter);
        mReceiverRegistered = true;

        // Scanning needs Wi-Fi on; the results of startScan arrive later through
        // SCAN_RESULTS_AVAILABLE_ACTION.
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        // Shows what the last scan found while a new one runs.
        showScanResults();
        mWifiManager.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mReceiverRegistered) {
            getActivity().unregisterReceiver(mWifiReceiver);
            mReceiverRegistered = false;
        }
        if (mPasswordDialog != null) {
            mPasswordDialog.dismiss();
            mPasswordDialog = null;
        }
        // With the receiver gone the outcome of a pending join can no longer be seen, so it is
        // dropped and the progress dismissed.
        if (mConnectingSsid != null) {
            mConnectingSsid = null;
            dismissProgress();
        }
    }

    /**
     * One entry per network name, the strongest signal first.
     */
    private void showScanResults() {
        // No adapter means no view, for example when a broadcast arrives after destroyViews.
        if (mAdapter == null) {
            return;
        }
        // getScanResults may return null, which leaves the list empty.
        List<ScanResult> results = mWifiManager.getScanResults();
        Map<String, ScanResult> strongest = new HashMap<String, ScanResult>();
        if (results != null) {
            for (ScanResult result : results) {
                // Results without a network name can't be joined by name, so they are left out.
                if (result.SSID == null || result.SSID.length() == 0) {
                    continue;
                }
                ScanResult known = strongest.get(result.SSID);
                // Example: two access points named "Home" at -70 and -55 leave only the -55 one,
                // the stronger signal.
                if (known == null || known.level < result.level) {
                    strongest.put(result.SSID, result);
                }
            }
        }

        mScanResults.clear();
        mScanResults.addAll(strongest.values());
        // Descending by level: b - a is positive when b is stronger, so -55 sorts before -70.
        // Levels are small dBm values, so the subtraction can't overflow.
        Collections.sort(mScanResults, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult a, ScanResult b) {
                return b.level - a.level;
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while a join is pending, so only one network is joined at a time.
        if (mConnectingSsid != null) {
            return;
        }
        ScanResult scanResult = mAdapter.getItem(position);
        // WEP and PSK networks need a password from the dialog; any other network is treated as
        // open and joined with a null password.
        if (isWep(scanResult) || isPsk(scanResult)) {
            mPasswordDialog = new WifiPasswordDialogFragment(getActivity(), R.style.IntroDialogFragment, scanResult);
            mPasswordDialog.setIntroDialogInteractionListener(this);
            mPasswordDialog.show();
        } else {
            connect(scanResult, null);
        }
    }

    @Override
    public void onPositiveClick(ScanResult scanResult, String password) {
        // The keyboard is hidden before connect, which shows the progress through the host.
        mPasswordDialog.dismiss();
        mPasswordDialog = null;
        OnBoardingActivity.hideKeyboard(getActivity());
        connect(scanResult, password);
    }

    @Override
    public void onNegativeClick() {
        mPasswordDialog.dismiss();
        mPasswordDialog = null;
        OnBoardingActivity.hideKeyboard(getActivity());
    }

    /**
     * Security is read from the capabilities text, e.g. "[WPA2-PSK-CCMP][ESS]" contains PSK.
     */
    private static boolean isWep(ScanResult scanResult) {
        return scanResult.capabilities != null && scanResult.capabilities.contains("WEP");
    }

    private static boolean isPsk(ScanResult scanResult) {
        return scanResult.capabilities != null && scanResult.capabilities.contains("PSK");
    }

    /**
     * Adds the network to the saved ones and joins it; the receiver reports the outcome.
     */
    private void connect(ScanResult scanResult, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a plain network name wrapped in double quotes.
        config.SSID = quoted(scanResult.SSID);

        // WEP uses no key management and allows both open and shared authentication. The password
        // is non-null here, because WEP networks always go through the dialog.
        if (isWep(scanResult)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // A key of 10, 26 or 58 hex digits is given bare; any other key is a passphrase.
            int length = password.length();
            // Example: "0123456789" is 10 hex digits and is stored bare as a hex key, while
            // "secret" is stored in quotes as a passphrase.
            boolean hexKey = (length == 10 || length == 26 || length == 58) && password.matches("[0-9A-Fa-f]*");
            config.wepKeys[0] = hexKey ? password : quoted(password);
            config.wepTxKeyIndex = 0;
        } else if (isPsk(scanResult)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            // Quoted, so the key is taken as a passphrase and not as a raw hex key.
            config.preSharedKey = quoted(password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        // addNetwork returns -1 on failure; nothing is pending then, so no progress is shown.
        int networkId = mWifiManager.addNetwork(config);
        if (networkId == -1) {
            Toast.makeText(getActivity(), R.string.connection_error, Toast.LENGTH_LONG).show();
            return;
        }

        // Set before the join starts, so the receiver recognizes the broadcasts that follow.
        mConnectingSsid = scanResult.SSID;
        mConnectingNetworkId = networkId;

        Bundle progress = new Bundle();
        progress.putInt(OnBoardingActivity.SHOW_PROGRESS, R.string.connecting_network);
        getListener().onFragmentInteraction(OnBoardingActivity.SHOW_PROGRESS_FROM_FRAGMENT, progress);

        // enableNetwork with true disables every other saved network, so reconnect can join only
        // the new one.
        mWifiManager.disconnect();
        mWifiManager.enableNetwork(networkId, true);
        mWifiManager.reconnect();
    }

    private void onConnected() {
        // Copied before the fields are cleared, since it is still needed for the extra.
        String ssid = mConnectingSsid;
        mConnectingSsid = null;
        mConnectingNetworkId = -1;
        dismissProgress();

        Bundle data = new Bundle();
        data.putString(OnBoardingActivity.WIFI_CONNECTION_EXTRA, ssid);
        getListener().onFragmentInteraction(OnBoardingActivity.WIFI_NETWORK_CONNECTION_CHANGED, data);
    }

    /**
     * The network could not be joined: it is forgotten again so a new password can be tried.
     */
    private void onConnectionFailed() {
        mConnectingSsid = null;
        // Removes only the network this fragment added; a failure with no id recorded leaves the
        // saved networks alone.
        if (mConnectingNetworkId != -1) {
            mWifiManager.removeNetwork(mConnectingNetworkId);
            mConnectingNetworkId = -1;
        }
        dismissProgress();
        Toast.makeText(getActivity(), R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    private void dismissProgress() {
        if (getListener() != null) {
            getListener().onFragmentInteraction(OnBoardingActivity.DISMISS_PROGRESS_FROM_FRAGMENT, null);
        }
    }

    private static String quoted(String value) {
        return "\"" + value + "\"";
    }
}

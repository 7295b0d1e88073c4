package com.solmelia.host;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The device's Wi-Fi settings (android.settings.WIFI_SETTINGS), a program of the device: not
 * rebuilt, a plain stand-in screen that names the connected network.
 */
public class WifiSettingsStandIn extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView network = new TextView(this);
        network.setText("Wi-Fi: connected to "
                + ((WifiManager) getSystemService(WIFI_SERVICE)).getConnectionInfo().getSSID());
        setContentView(network);
    }
}

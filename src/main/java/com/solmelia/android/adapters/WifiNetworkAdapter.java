/*
 * Shows nearby Wi-Fi scan results as rows, each with the network name, its security capabilities
 * and a signal-strength icon. Each row's views are looked up once when the row is inflated and
 * kept in a holder in the view tag. Every bind fills them from the scan result at that position.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

import java.util.List;

/**
 * This is the wifi adapter to show the list of networks...
 */
public class WifiNetworkAdapter extends ArrayAdapter<ScanResult> {

    private Context mContext;
    /**
     * This field is reassigned on every getView and carries no state between calls.
     */
    private ScanResultHolder mScanResultHolder;
    private List<ScanResult> mScanResults;


    public WifiNetworkAdapter(Context context, int resource, List<ScanResult> scanResults) {
        super(context, resource, scanResults);
        this.mContext = context;
        this.mScanResults = scanResults;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        mScanResultHolder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.network_component, parent, false);
            mScanResultHolder = new ScanResultHolder();
            mScanResultHolder.connectionLevel = (ImageView) convertView.findViewById(R.id.networkStrengthImageView);
            mScanResultHolder.ssidConnectionType = (IfitTextView) convertView.findViewById(R.id.networkConnectionTypeTextView);
            mScanResultHolder.ssidName = (IfitTextView) convertView.findViewById(R.id.ssidNameTextView);
            convertView.setTag(mScanResultHolder);

        } else {
            mScanResultHolder = (ScanResultHolder) convertView.getTag();
        }

        mScanResultHolder.ssidName.setText(mScanResults.get(position).SSID);
        mScanResultHolder.ssidConnectionType.setText(mScanResults.get(position).capabilities);
        // calculateSignalLevel maps the signal strength in dBm onto 4 buckets, numbered 0 to 3,
        // and that number selects the drawable level of the strength icon.
        mScanResultHolder.connectionLevel.setImageLevel(WifiManager.calculateSignalLevel(mScanResults.get(position).level, 4));

        return convertView;

    }

    @Override
    public ScanResult getItem(int position) {
        // Reads from the list given at construction, which is the same object the superclass
        // holds.
        return mScanResults.get(position);
    }

    class ScanResultHolder {
        ImageView connectionLevel;
        IfitTextView ssidName;
        IfitTextView ssidConnectionType;

    }
}

/*
 * Image view that is visible only while InternetConnectionManager reports ether on. While the view
 * is attached, two local broadcast receivers for ETHER_ON and ETHER_OFF switch it between visible
 * and gone; attaching registers them and detaching removes them. Visibility is read once from the
 * manager at attach, because broadcasts sent while the view was detached were not received.
 */
package com.solmelia.android.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.InternetConnectionManager;

public class EtherButton extends ImageView {

    /**
     * Taken from Ifit.getAppContext() on first registration, not from the view's own context.
     */
    private Context context;
    private LocalBroadcastManager manager;
    /**
     * Set to this in registerReceivers; both receivers change visibility through it.
     */
    private EtherButton current;

    public EtherButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceivers();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceivers();
    }

    public void unregisterReceivers() {
        // If unregisterReceivers runs before any attach, manager is null, and that failure, like
        // any other, is caught and printed.
        try {
            manager.unregisterReceiver(etherOnReceiver);
            manager.unregisterReceiver(etherOffReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver etherOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            current.setVisibility(VISIBLE);
        }
    };
    private final BroadcastReceiver etherOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            current.setVisibility(GONE);
        }
    };

    private void registerReceivers() {
        current = this;
        // Syncs with the state at attach, since the receivers only see later broadcasts.
        setVisibility(InternetConnectionManager.getInstance().getEtherOn() ? VISIBLE : GONE);

        if (this.context == null) {
            this.context = Ifit.getAppContext();
        }
        if (this.manager == null ) {
            manager = LocalBroadcastManager.getInstance(this.context);
        }
        // Each attach registers both receivers again; the matching detach removes them.
        manager.registerReceiver(etherOnReceiver, new IntentFilter(InternetConnectionManager.ETHER_ON));
        manager.registerReceiver(etherOffReceiver, new IntentFilter(InternetConnectionManager.ETHER_OFF));
    }
}

/*
 * Shows two activities inside one screen: it starts FooterByItself and an external ethernet
 * settings activity as embedded children through the ActivityGroup's local activity manager. It
 * then adds each child window's decor view to one of two containers in its layout.
 * startChildActivity picks the container from the id string, so the footer must keep being started
 * with the id "FooterByItself". onResume may start PasscodeLogin and records this class's name in
 * the model; onPause asks ConnectivityService to check the connection.
 */
package com.solmelia.android.activity;

import android.app.ActivityGroup;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.service.ConnectivityService;

public class EtherSettingsWindows extends ActivityGroup {

    private LinearLayout footerContainer;
    private LinearLayout etherContainer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ether_settings_windows);

        footerContainer = (LinearLayout) findViewById(R.id.footer_container);
        etherContainer = (LinearLayout) findViewById(R.id.ether_container);

        // The footer is started first, so it is already in place even if the external settings
        // activity fails.
        startChildActivity("FooterByItself", new Intent(this, FooterByItself.class));

        // The external activity is named by an explicit package and class; if starting it throws,
        // a long toast says ether settings are not available.
        Intent i2 = new Intent(Intent.ACTION_MAIN);
        i2.setComponent(new ComponentName("com.rockchip.ethernetsettings", "com.rockchip.ethernetsettings.EthernetSettings"));
        i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startChildActivity("EtherStuff", i2);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.ether_settings_not_available), Toast.LENGTH_LONG).show();
        }
    }

    public void startChildActivity(String Id, Intent intent) {
        Window window = getLocalActivityManager().startActivity(Id, intent);
        // A null window adds nothing, and any id other than "FooterByItself" goes to the ether
        // container.
        if (window != null) {
            try {
                if (Id.equals("FooterByItself")) {
                    footerContainer.addView(window.getDecorView());
                } else {
                    etherContainer.addView(window.getDecorView());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        if (Ifit.checkForPasscode()) {
            startActivity(new Intent(this, PasscodeLogin.class));
        }
        Ifit.model().setCurrentlyViewedActivity(getClass().getCanonicalName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectivityService.checkInternetConnectivity("onPause " + getClass().getCanonicalName());
    }

}

/*
 * Shows the footer layout alone, hiding its websites, workouts, home, logout and settings buttons
 * and showing its media button; EtherSettingsWindows embeds it as its footer child.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class FooterByItself extends IfitActivity {

    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.footer_by_itself);

        this.footer = (Footer) this.findViewById(R.id.footer);
        this.footer.showWebsitesButton(false);
        this.footer.showWorkoutsButton(false);
        this.footer.showHomeButton(false);
        this.footer.showLogoutButton(false);
        this.footer.showSettingsButton(false);
        this.footer.showMediaButton();
    }
}

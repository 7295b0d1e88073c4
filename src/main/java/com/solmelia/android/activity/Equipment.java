/*
 * Builds the equipment settings menu: onCreate inflates the layout, sets up the footer and then
 * calls initBtns. initBtns finds each setting button, reads machine features and one user setting
 * from Ifit, and decides which buttons are visible and which get click listeners. Almost every
 * listener passes a fixed integer to goToUserSettings, which starts UserSettings with that integer
 * under UserSettings.FRAGMENT_KEY; the intro slideshow button opens Landing instead. Visibility is
 * set in two passes, feature rules first and the order66HasBeenExecuted rules last, so the later
 * pass wins for any button both touch. onResume refreshes the footer's button states each time the
 * screen comes back.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderAndSubtitleButton;

/**
 * Screen of machine-level settings whose state lives in the view fields filled by initBtns and in
 * shouldKillRmr; nothing here writes a setting itself, and each tap only opens another activity.
 */
public class Equipment extends IfitActivity {

    /**
     * Kept as a field because onResume refreshes it after onCreate has looked it up.
     */
    private Footer footer;
    private HeaderAndSubtitleButton languageBtn;
    private HeaderAndSubtitleButton usMetricBtn;
    private HeaderAndSubtitleButton timezoneBtn;
    private HeaderAndSubtitleButton updateTimeBtn;
    private HeaderAndSubtitleButton demoModeBtn;
    private HeaderAndSubtitleButton resetTimeoutBtn;
    private HeaderAndSubtitleButton mQuameVioBtn;
    private HeaderAndSubtitleButton mRMRExplicitContentBtn;
    private HeaderAndSubtitleButton safetyKeyBtn;
    private HeaderAndSubtitleButton passcodeBtn;
    private HeaderAndSubtitleButton browserBtn;
    private HeaderAndSubtitleButton streetViewBtn;
    private HeaderAndSubtitleButton workoutTimeLimitBtn;
    private HeaderAndSubtitleButton safetyFenceBtn;
    private HeaderAndSubtitleButton safetyScreenTimeoutBtn;
    private HeaderAndSubtitleButton customizeFrontGearingBtn;
    private HeaderAndSubtitleButton customizeRearGearingBtn;
    private HeaderAndSubtitleButton twoTouchConfirmationBtn;
    private HeaderAndSubtitleButton autoReloginBtn;
    private HeaderAndSubtitleButton realRoadConditions;
    private HeaderAndSubtitleButton autoUpdateBtn;
    private HeaderAndSubtitleButton hideHomeSettings;
    private HeaderAndSubtitleButton noRpmTimeout;
    private HeaderAndSubtitleButton warmUpTime;
    private HeaderAndSubtitleButton resistanceOffsetBtn;
    private HeaderAndSubtitleButton introSlideshow;
    private HeaderAndSubtitleButton workoutTimeoutBtn;
    private HeaderAndSubtitleButton mapViewBtn;
    private HeaderAndSubtitleButton enableMediaBtn;

    /**
     * Read from user settings inside initBtns and used only there, to hide mQuameVioBtn on
     * commercial machines; it stays false if an earlier read in that block throws.
     */
    private boolean shouldKillRmr;

    /**
     * Footer setup runs before initBtns; the logout button is hidden once
     * Ifit.hasOrder66BeenExecuted() returns true, the same test initBtns uses to hide several
     * buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment);

        footer = (Footer) findViewById(R.id.footer);
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

        initBtns();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example when coming back from UserSettings, so
        // the footer buttons reflect any change made there.
        footer.updateButtonsStatuses();
    }

    /**
     * Must run after setContentView, because every findViewById here searches the equipment
     * layout; an id missing from that layout would leave its field null until the first
     * setVisibility or setOnClickListener call on it.
     */
    private void initBtns() {
        languageBtn = (HeaderAndSubtitleButton) findViewById(R.id.languageBtn);
        usMetricBtn = (HeaderAndSubtitleButton) findViewById(R.id.usMetricBtn);
        timezoneBtn = (HeaderAndSubtitleButton) findViewById(R.id.timezoneBtn);
        updateTimeBtn = (HeaderAndSubtitleButton) findViewById(R.id.updateTimeBtn);
        demoModeBtn = (HeaderAndSubtitleButton) findViewById(R.id.demoModeBtn);
        resetTimeoutBtn = (HeaderAndSubtitleButton) findViewById(R.id.resetTimeoutBtn);
        safetyKeyBtn = (HeaderAndSubtitleButton) findViewById(R.id.safetyKeyBtn);
        passcodeBtn = (HeaderAndSubtitleButton) findViewById(R.id.passcodeBtn);
        browserBtn = (HeaderAndSubtitleButton) findViewById(R.id.disableBrowserButton);
        streetViewBtn = (HeaderAndSubtitleButton) findViewById(R.id.disableStreetViewButton);
        workoutTimeLimitBtn = (HeaderAndSubtitleButton) findViewById(R.id.workoutTimeLimitBtn);
        safetyFenceBtn = (HeaderAndSubtitleButton) findViewById(R.id.safetyFenceBtn);
        safetyScreenTimeoutBtn = (HeaderAndSubtitleButton) findViewById(R.id.safetyScreenTimeoutBtn);
        customizeFrontGearingBtn = (HeaderAndSubtitleButton) findViewById(R.id.customFrontGearingBtn);
        customizeRearGearingBtn = (HeaderAndSubtitleButton) findViewById(R.id.customRearGearingBtn);
        twoTouchConfirmationBtn = (HeaderAndSubtitleButton) findViewById(R.id.twoTouchConfirmationBtn);
        autoReloginBtn = (HeaderAndSubtitleButton) findViewById(R.id.autoLoginSettingBtn);
        realRoadConditions = (HeaderAndSubtitleButton) findViewById(R.id.realRoadSettingBtn);
        autoUpdateBtn = (HeaderAndSubtitleButton) findViewById(R.id.disableAutoUpdateBtn);
        hideHomeSettings = (HeaderAndSubtitleButton) findViewById(R.id.hideHomeSettings);
        noRpmTimeout = (HeaderAndSubtitleButton) findViewById(R.id.noRpmTimeoutBtn);
        warmUpTime = (HeaderAndSubtitleButton) findViewById(R.id.warmUpTimeLimitBtn);
        resistanceOffsetBtn = (HeaderAndSubtitleButton) findViewById(R.id.resistanceOffsetBtn);
        introSlideshow = (HeaderAndSubtitleButton) findViewById(R.id.slideshowBtn);
        workoutTimeoutBtn = (HeaderAndSubtitleButton) findViewById(R.id.workoutTimeOutBtn);
        mapViewBtn = (HeaderAndSubtitleButton) findViewById(R.id.disableMapViewButton);
        mQuameVioBtn = (HeaderAndSubtitleButton) findViewById(R.id.rmrEnableDisableBtn);
        mRMRExplicitContentBtn = (HeaderAndSubtitleButton) findViewById(R.id.rmrEnableDisableExpilictContentBtn);
        enableMediaBtn = (HeaderAndSubtitleButton) findViewById(R.id.media_footer_enabled_btn);

        // These defaults apply when reading the machine fails: every flag is false, so
        // commercial-only and feature-only buttons stay hidden, while non-commercial buttons such
        // as passcodeBtn and hideHomeSettings stay visible.
        boolean commercial = false;
        boolean safetyFenceOn = false;
        // Treated as a bike or elliptical unless the machine type could be read
        boolean isBikeOrElliptical = true;
        boolean usesGears = false;
        boolean usesRealRoadConditions = false;
        boolean isBike = false;
        boolean isElliptical = false;
        boolean isTdf = false;
        boolean isSingleGear = false;
        boolean order66HasBeenExecuted = false;

        // All reads share one try block, so an exception stops at the failing call: flags read
        // before it keep their new values and the rest keep the defaults. For example, if
        // hasRealRoadConditions throws, commercial, safetyFenceOn, isBikeOrElliptical and
        // usesGears are already set, but isBike, isTdf, shouldKillRmr and order66HasBeenExecuted
        // are not.
        try {
            commercial = Ifit.machine().getIsCommerical();
            safetyFenceOn = Ifit.machine().getMachineFeatures().hasSafetyFence();
            // Striders and stepticals join the bike-or-elliptical group here, so, like bikes and
            // ellipticals, they hide the safety key and safety screen timeout buttons.
            isBikeOrElliptical = Ifit.machine().isBikeOrElliptical() || Ifit.machine().isStrider() || Ifit.machine().isSteptical();
            usesGears = Ifit.machine().getMachineFeatures().usesGears();
            usesRealRoadConditions = Ifit.machine().getMachineFeatures().hasRealRoadConditions();
            isBike = Ifit.machine().isBike();
            isElliptical = Ifit.machine().isElliptical();
            isTdf = Ifit.machine().isTdf();
            isSingleGear = Ifit.machine().getMachineFeatures().isSingleGear();

            shouldKillRmr = Ifit.model().getUserSettings().getShouldKillQuameVio();
            order66HasBeenExecuted = Ifit.hasOrder66BeenExecuted();
        } catch (Exception e) {
            e.printStackTrace();
        }

        resetTimeoutBtn.setVisibility(commercial ? View.VISIBLE : View.GONE);
        passcodeBtn.setVisibility(commercial ? View.GONE : View.VISIBLE);
        workoutTimeLimitBtn.setVisibility(commercial ? View.VISIBLE : View.GONE);
        safetyFenceBtn.setVisibility(safetyFenceOn ? View.VISIBLE : View.GONE);
        // Shown only on a non-commercial machine outside the bike-or-elliptical group: commercial
        // false and isBikeOrElliptical false gives VISIBLE, and any other combination gives GONE.
        safetyScreenTimeoutBtn.setVisibility(commercial || isBikeOrElliptical ? View.GONE : View.VISIBLE);
        safetyKeyBtn.setVisibility(isBikeOrElliptical ? View.GONE : View.VISIBLE);
        // Both gearing buttons follow one rule: the machine must use gears and not be single-gear,
        // so a single-gear machine with usesGears true hides both.
        customizeFrontGearingBtn.setVisibility(usesGears && !isSingleGear ? View.VISIBLE : View.GONE);
        customizeRearGearingBtn.setVisibility(usesGears && !isSingleGear ? View.VISIBLE : View.GONE);
        // Because && binds tighter than ||, this reads as (commercial and neither bike nor
        // elliptical) or isBostonTread, so a commercial bike that is not a Boston tread gets GONE.
        // isBostonTread is queried on Ifit.machine() directly here, outside the try block above.
        twoTouchConfirmationBtn.setVisibility(commercial && (!isBike && !isElliptical) || Ifit.machine().isBostonTread() ? View.VISIBLE : View.GONE);
        realRoadConditions.setVisibility(usesRealRoadConditions ? View.VISIBLE : View.GONE);
        hideHomeSettings.setVisibility(commercial ? View.GONE : View.VISIBLE);
        // Depends on isBike alone, so an elliptical or strider keeps this button hidden.
        noRpmTimeout.setVisibility(isBike ? View.VISIBLE : View.GONE);
        // Shown on every machine type regardless of the flags read above.
        warmUpTime.setVisibility(View.VISIBLE);
        resistanceOffsetBtn.setVisibility(isTdf ? View.VISIBLE : View.GONE);
        introSlideshow.setVisibility(commercial ? View.GONE : View.VISIBLE);
        workoutTimeoutBtn.setVisibility(commercial ? View.VISIBLE : View.GONE);
        mQuameVioBtn.setVisibility(commercial && !shouldKillRmr ? View.VISIBLE : View.GONE);

        // These run after the feature-based rules above, so for the buttons they touch the last
        // call decides. For example, introSlideshow and mQuameVioBtn end up visible exactly when
        // order 66 has not been executed.
        autoReloginBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        autoUpdateBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        browserBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        demoModeBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        mQuameVioBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        introSlideshow.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        streetViewBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        updateTimeBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);
        mRMRExplicitContentBtn.setVisibility(order66HasBeenExecuted ? View.GONE : View.VISIBLE);

        // The only button here that does not go through goToUserSettings: it opens Landing with
        // the boolean extra COACHING set to true, and Landing decides what that extra does.
        introSlideshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Equipment.this, Landing.class);
                intent.putExtra("COACHING", true);
                startActivity(intent);
            }
        });

        // Across this method, each goToUserSettings index from 0 to 27 is used by exactly one
        // button; changing one changes what UserSettings receives under FRAGMENT_KEY, so it must
        // match what UserSettings expects.
        languageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(0);
            }
        });

        usMetricBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(1);
            }
        });

        timezoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(9);
            }
        });

        updateTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(10);
            }
        });

        demoModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(2);
            }
        });

        // The listener is attached only on commercial machines, the same condition that makes
        // resetTimeoutBtn visible.
        if (commercial) {
            resetTimeoutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(3);
                }
            });
        }

        // Attached on every machine, but the commercial check is repeated at tap time through
        // Ifit.machine() instead of using the local flag.
        safetyKeyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-commercial machine shows a toast instead of opening settings, so index 4
                // is only ever sent from a commercial machine.
                if (!Ifit.machine().getIsCommerical()) {
                    Toast.makeText(
                            getApplicationContext(), R.string.cant_disable_saftey_key,
                            3000).show();
                } else {
                    goToUserSettings(4);
                }
            }
        });

        // These three listeners are attached only on non-commercial machines; passcodeBtn and
        // hideHomeSettings are GONE on commercial ones, and safetyScreenTimeoutBtn is also hidden
        // for the bike-or-elliptical group even though its listener is attached here.
        if (!commercial) {
            passcodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(5);
                }
            });

            hideHomeSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(19);
                }
            });

            safetyScreenTimeoutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(12);
                }
            });
        }

        // Commercial-only listeners, matching the commercial-only visibility given to
        // workoutTimeLimitBtn and workoutTimeoutBtn earlier.
        if (commercial) {
            workoutTimeLimitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(8);
                }
            });

            workoutTimeoutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(23);
                }
            });

            // This is the only place the class sets enableMediaBtn's visibility, so a
            // non-commercial machine or one without a personal TV keeps the visibility the layout
            // gives it.
            if(Ifit.machine().getMachineFeatures().hasPersonalTv()) {
                enableMediaBtn.setVisibility(View.VISIBLE);

                enableMediaBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToUserSettings(27);
                    }
                });
            }
        }


        // The listener condition is commercial or Boston tread, without the bike and elliptical
        // test that the visibility rule applies.
        if (commercial || Ifit.machine().isBostonTread()) {
            twoTouchConfirmationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(15);
                }
            });
        }
        
        // mQuameVioBtn gets a listener only on commercial machines, while whether it shows is
        // decided by the order66HasBeenExecuted pass.
        if (commercial) {
            mQuameVioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(24);
                }
            });
        }
        

        // From here on, listeners are attached on every machine, so whether these buttons can be
        // reached depends only on the visibility set above or in the layout.
        browserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(6);
            }
        });

        streetViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(7);
            }
        });

        autoReloginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(16);
            }
        });

        // The fence listener is attached only when the machine reports a safety fence, the same
        // flag that shows the button.
        if (safetyFenceOn) {
            safetyFenceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(11);
                }
            });
        }

        // Gated on usesGears alone: on a single-gear machine both listeners are still attached,
        // but the buttons were hidden above.
        if (usesGears) {
            customizeFrontGearingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(13);
                }
            });
            customizeRearGearingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToUserSettings(14);
                }
            });
        }

        noRpmTimeout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(20);
            }
        });

        realRoadConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(17);
            }
        });

        autoUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(18);
            }
        });

        warmUpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(21);
            }
        });

        resistanceOffsetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(22);
            }
        });

        mapViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(26);
            }
        });

        mRMRExplicitContentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserSettings(25);
            }
        });
    }

    /**
     * Shared launcher for almost every button: clickedItem is put in the intent as an int extra
     * under UserSettings.FRAGMENT_KEY and UserSettings is started. For example, tapping
     * usMetricBtn sends 1 and tapping timezoneBtn sends 9.
     */
    private void goToUserSettings(int clickedItem) {
        Intent intent = new Intent(Equipment.this, UserSettings.class);
        intent.putExtra(UserSettings.FRAGMENT_KEY, clickedItem);
        startActivity(intent);
    }
}

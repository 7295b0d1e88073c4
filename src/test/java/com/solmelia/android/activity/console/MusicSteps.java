package com.solmelia.android.activity.console;

import com.solmelia.android.component.ViewSwiper;
import com.solmelia.host.Host;

/** The steps to the console's music screen, shared by the music tests. */
class MusicSteps {

    /**
     * Swipes the Console to its music screen; says whether it came. The swiper is found anew on
     * each try: a speed report of 0 during the start pauses the workout and reopens the Console.
     */
    static boolean toMusicScreen(final Host host) {
        return host.waitFor(() -> {
            ViewSwiper space = (ViewSwiper) host.find("space");
            for (int i = 0; i < space.getChildCount() && !(space.getCurrentView() instanceof QuameVioScreen); i++) {
                space.showNext();
                host.settle();
            }
            return space.getCurrentView() instanceof QuameVioScreen;
        }, 30000);
    }
}

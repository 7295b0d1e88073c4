/*
 * Hosts a sequence of coaching fragments in one container, starting with CoachingQuickFragment,
 * and marks the user's slideshow as shown when created. Fragments drive the flow through
 * onFragmentInteraction with numeric action codes. Each recognised code fades in a replacement
 * fragment, except 9006, which closes the activity. Nothing is added to the back stack and the
 * back button does nothing, so the user moves only through actions the fragments send.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.fragment.CoachingCategoriesFragment;
import com.solmelia.android.fragment.CoachingInternetFragment;
import com.solmelia.android.fragment.CoachingLoginFragment;
import com.solmelia.android.fragment.CoachingMapFragment;
import com.solmelia.android.fragment.CoachingMapPointFragment;
import com.solmelia.android.fragment.CoachingMapSaveFragment;
import com.solmelia.android.fragment.CoachingQuickFragment;
import com.solmelia.android.fragment.CoachingWorkoutMetricsFragment;
import com.solmelia.android.fragment.CoachingWorkoutMoreFragment;
import com.solmelia.android.interfaces.OnFragmentInteractionListener;
import com.solmelia.android.vo.UserSettingsVO;

public class CoachingActivity extends FragmentActivity implements View.OnClickListener, OnFragmentInteractionListener {

    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coaching_activity);

        mContainerId = R.id.coaching_container;

        //Mark the slideshow as shown.
        UserSettingsVO settings = Ifit.model().getUserSettings();
        // The flag is saved straight away on creation, so it is set even if the user leaves before
        // finishing the sequence.
        settings.setHasSlideshowBeenShown(true);
        Ifit.model().setUserSettings(settings);

        // Runs only on first creation. After a configuration change the fragment manager restores
        // the current fragment, and replacing it here would restart the sequence at the quick
        // fragment.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(mContainerId, CoachingQuickFragment.newInstance());
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        //Back navigation is disabled.
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFragmentShowBackButton(boolean show) {

    }

    @Override
    public void onFragmentShowSkipButton(boolean show) {

    }

    @Override
    public void onFragmentInteraction(int action, Bundle args) {

        // Unrecognised codes are ignored. For example, 9003 shows CoachingMapFragment under the
        // tag coaching_map_fragment. 9007 shows CoachingMapPointFragment under that same tag, so a
        // lookup by that tag finds whichever of the two was shown last.
        switch(action){
            case 9001:
                addFragmentTransactionFade(CoachingLoginFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_login_fragment", false);
                break;

            case 9002:
                addFragmentTransactionFade(CoachingCategoriesFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_categories_fragment", false);
                break;

            case 9003:
                addFragmentTransactionFade(CoachingMapFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_map_fragment", false);
                break;

            case 9004:
                addFragmentTransactionFade(CoachingWorkoutMetricsFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_workout_metrics_fragment", false);
                break;

            case 9009:
                addFragmentTransactionFade(CoachingWorkoutMoreFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_workout_more_fragment", false);
                break;

            case 9005:
                addFragmentTransactionFade(CoachingInternetFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_workout_internet_fragment", false);
                break;

            case 9006:
                finish();
                break;

            case 9007:
                addFragmentTransactionFade(CoachingMapPointFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_map_fragment", false);
                break;

            case 9008:
                addFragmentTransactionFade(CoachingMapSaveFragment.newInstance(), mContainerId, CoachingActivity.this, "coaching_map_save_fragment", false);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(View v, Bundle args) {

    }

    /**
     * Replaces the contents of resId, using fade animations for enter, exit, pop enter and pop
     * exit. The back stack is used only when addToback is true, and every caller in this class
     * passes false. commit throws IllegalStateException if it runs after the activity has saved
     * its state.
     */
    private void addFragmentTransactionFade(Fragment fragment, int resId, FragmentActivity context, String tag, boolean addToback){

        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadeout, R.anim.fadein);
        fragmentTransaction.replace(resId, fragment,  tag);
        if(addToback)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}

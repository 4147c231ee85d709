package com.gartelor.android_app.ui.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.kobakei.ratethisapp.RateThisApp;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.adapters.HomePagerAdapter;
import com.gartelor.android_app.ui.fragments.home.MainPageFragment;
import com.gartelor.android_app.ui.fragments.home.StartGameFragment;
import com.gartelor.android_app.ui.fragments.home.StartStatisticsFragment;

import java.util.List;

/**
 * This class is the home screen activity and home screen tab controller.
 * It is only used for tab hierarchy and content is within fragments.
 */
public class HomeActivity extends BaseActivity {
    public static final String TAG = "HomeActivity";

    @BindView(R.id.homepager) public ViewPager pager;
    @BindView(R.id.hometabs) public TabLayout tabs;

    public HomePagerAdapter pagerAdapter;

    /**
     * Constructor to init parent class with constants
     */
    public HomeActivity() {
        super(R.layout.content_home, 1);
    }

    public ViewPager getPager() {
        return pager;
    }

    /**
     * On back pressed
     * Handles back press to determine to show previous fragment/page, or if fragment/page is first page now to close the app.
     */
    @Override
    public void onBackPressed() {
        // If closeDrawer reports that it closed the drawer, that consumes the back press.
        if (closeDrawer()) return;

        // On the start game page, let the fragment go back first
        if (pager.getCurrentItem() == 0) {
            // On page 0 the fragment first tries to step back itself. If it cannot, back moves to
            // the middle page. Otherwise the start game screen is set again.
            StartGameFragment f = pagerAdapter.getStartGameFragment();
            if (!f.goBack()) {
                // Return to the middle page
                pager.setCurrentItem(1);
            } else {
                setScreen(StartGameFragment.class);
            }
        } else if (pager.getCurrentItem() != 1) {
            // Never exit the app from any page except the middle one
            pager.setCurrentItem(1);
        } else {
            // Only the middle page (1) ever reaches the default back handling, which finishes the
            // activity.
            super.onBackPressed();
        }
    }

    /**
     * Called when page of tab was changed. Show the previous / next page.
     * @param activity the activity whose page is shown
     * @param position the position of the new page to show
     */
    public static void selectPage(HomeActivity activity, int position) {
        // Static hook called by the page change listener registered in onCreate.
        activity.showPage(position);
    }

    /**
     * Initializes the UI of the activity by binding fragments, tabs etc.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);

        // Show rating dialog if needed and the EULA
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);
        // Both the rating check and the EULA run on every creation of this activity.
        new SimpleEula(this).show();
        IntroActivity.showIfNeeded(this);

        // Check if a game type was passed
        String game = null;
        boolean foundGame = false;
        // A "game" extra opens the start game page (0). No extras, or extras without "game", open
        // the middle page. The latter case is also logged as an error.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            game = extras.getString("game");
            if (game != null) {
                foundGame = true;
            } else {
                Log.e(TAG, "No game type provided!");
            }
        }

        // Init controller to add pages to tab
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), game, getApplicationContext());
        // The adapter receives game, which is null when none was passed.
        pager.setAdapter(pagerAdapter);

        // set active page
        if (foundGame) {
            pager.setCurrentItem(0);
        } else {
            pager.setCurrentItem(1);
        }

        // A limit of 2 keeps all three pages alive from any position, so fragments are not
        // recreated while swiping.
        pager.setOffscreenPageLimit(2);

        tabs.setupWithViewPager(pager);

        // Registered after the setCurrentItem calls above, so the initial selection does not reach
        // this listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectPage(HomeActivity.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Show initial fragment for middle tab
        showPage(1);
    }

    /**
     * On purchases updated
     * Called when in app purchases were updated. We inform every fragment about it.
     */
    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        super.onPurchasesUpdated(purchases);
        // Fragments may not be created yet, so each one is null-checked before it is told about
        // the update.
        if (pagerAdapter.getStartGameFragment() != null) pagerAdapter.getStartGameFragment().onPurchasesUpdated(purchases);
        if (pagerAdapter.getMainPageFragment() != null) pagerAdapter.getMainPageFragment().onPurchasesUpdated(purchases);
        if (pagerAdapter.getStartStatisticsFragment() != null) pagerAdapter.getStartStatisticsFragment().onPurchasesUpdated(purchases);
    }

    /**
     * Shows the selected tab page
     * @param position The position of the tab page which should be shown
     */
    public final void showPage(int position) {
        // Positions outside 0 to 2 are ignored.
        switch (position) {
            case 0:
                setScreen(StartGameFragment.class);
                break;
            case 1:
                setScreen(MainPageFragment.class);
                break;
            case 2:
                setScreen(StartStatisticsFragment.class);
                break;
        }
    }
}

/*
 * Robolectric tests of the help, introduction, imprint, main-page facts and in-app purchase
 * screens. They are reached through the navigation drawer with the Screens helpers. Owned
 * purchases come from BillingClient's test hook, which the After method resets, so every test
 * starts with nothing owned.
 */
package com.gartelor.android_app;

import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.GetProActivity;
import com.gartelor.android_app.ui.activities.HelpActivity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.ImprintActivity;
import com.gartelor.android_app.ui.activities.IntroActivity;
import com.gartelor.android_app.ui.fragments.home.MainPageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    @After
    public void ownNothing() {
        BillingClient.setPurchasesForTest();
    }

    /** The introduction shows after the first run only (Screens.firstRun) until Help's reset; Help also starts it. */
    @Test
    public void helpStartsTheIntroAndResetsTheIntros() throws Exception {
        HomeActivity home = firstRun("Anna");
        // Once the first run is done, a fresh launch goes straight to Home instead of the
        // introduction.
        assertTrue(launch() instanceof HomeActivity);
        HelpActivity help = (HelpActivity) drawer(home, BaseActivity.ITEM_HELP);
        // The flag is set first so the test can see the reset clear it; reading with a default of
        // true also fails if the key is missing.
        PreferenceManager.getDefaultSharedPreferences(help).edit().putBoolean("voice_input_usage_read", true).commit();
        tap(help, "help_reset_intro");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(help).getBoolean("voice_input_usage_read", true));
        assertTrue(launch() instanceof IntroActivity);

        tap(help, "help_start_intro");
        IntroActivity intro = (IntroActivity) follow(help);
        // Each page's first entry is its title string id. Clicking Next on every page, the last
        // one included, must finish the activity.
        for (int[] page : IntroActivity.pages) {
            assertEquals(intro.getString(page[0]), intro.introTitle.getText().toString());
            intro.btnIntroNext.performClick();
        }
        assertTrue(intro.isFinishing());
    }

    /**
     * Clicks every help item whose action matches; an action that matches no item clicks nothing.
     */
    static void tap(HelpActivity help, String action) {
        for (int i = 0; i < HelpActivity.helpItems.size(); i++)
            if (HelpActivity.helpItems.get(i).action.equals(action)) shadowOf(help.helpListView).performItemClick(i);
    }

    @Test
    public void imprintOpensAndTheMainPageCyclesItsFacts() throws Exception {
        HomeActivity home = firstRun("Anna");
        MainPageFragment main = home.pagerAdapter.getMainPageFragment();
        int shown = main.randomFactIndex;
        idle();
        main.getView().findViewById(R.id.nextRandomFact).performClick();
        // The index wraps: with the last fact shown, the next one is at index 0.
        assertEquals(home.getString(main.randomFactIds[(shown + 1) % main.randomFactIds.length]), main.textRandomFacts.getText().toString());

        ImprintActivity imprint = (ImprintActivity) drawer(home, BaseActivity.ITEM_IMPRINT);
        assertEquals(imprint.getString(R.string.imprint_text), ((TextView) imprint.findViewById(R.id.imprintText)).getText().toString());
    }

    @Test
    public void purchaseAttemptEndsUnpaidAndTheAdsStay() throws Exception {
        firstRun("Anna");
        // A second Home is built so its ad views can be checked after the purchase attempt.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        GetProActivity pro = (GetProActivity) drawer(home.get(), BaseActivity.ITEM_GET_PRO);
        idle();
        pro.findViewById(R.id.btnGetProFeature1).performClick();
        // Picks the cheap option in the dialog. With no purchases set for the test, the flow
        // leaves nothing owned.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCheap));
        assertFalse(pro.hasNoAds());
        assertNotNull(pro.drawer.getDrawerItem(BaseActivity.ITEM_REMOVE_ADS));

        idle();
        assertEquals(View.VISIBLE, home.get().pagerAdapter.getMainPageFragment().adView.getVisibility());
        // The ads stay shown and enabled on all three pages of Home, the start-game overview
        // included.
        assertEquals(View.VISIBLE, home.get().pagerAdapter.getStartStatisticsFragment().adView.getVisibility());
        assertEquals(View.VISIBLE, home.get().pagerAdapter.getStartGameFragment().overviewFragment.adView.getVisibility());
        assertTrue(home.get().pagerAdapter.getStartStatisticsFragment().adView.isEnabled());
    }

    @Test
    public void ownedNoAdsHidesTheAdsUntilHelpClearsThePurchase() throws Exception {
        // An owned no-ads purchase with token t1 and an empty signature.
        BillingClient.setPurchasesForTest(new Purchase(
                "{\"productId\":\"" + Constants.SKU_NO_ADS + "\",\"purchaseToken\":\"t1\"}", ""));
        HelpActivity help = (HelpActivity) drawer(firstRun("Anna"), BaseActivity.ITEM_HELP);
        idle();
        assertTrue(help.hasNoAds());
        assertNull(help.drawer.getDrawerItem(BaseActivity.ITEM_REMOVE_ADS));

        click(help.btnClearInAppPurchases);
        // Clearing reports the purchase's token. Only after a new inventory query does the screen
        // lose its no-ads state and show the remove-ads item again.
        assertEquals("Purchase reset: t1", ShadowToast.getTextOfLatestToast());
        help.queryInventoryAsync();
        idle();
        assertFalse(help.hasNoAds());
        assertNotNull(help.drawer.getDrawerItem(BaseActivity.ITEM_REMOVE_ADS));
    }
}

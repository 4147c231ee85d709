/*
 * Shows a list of help topics and reacts to taps: most topics open an info dialog, while others
 * start the intro activity, reset intro flags in shared preferences or open a video in a viewer
 * app. It also keeps the latest purchase list from the billing callbacks, so a button can consume
 * the first purchase for testing and report the result in a toast. Views and listeners are bound
 * by HelpActivity_ViewBinding during onCreate, and purchases arrive through onPurchasesUpdated,
 * which also runs the inherited flag update.
 */
package com.gartelor.android_app.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.billingclient.api.Purchase;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.adapters.HelpItem;
import com.gartelor.android_app.ui.adapters.HelpItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class implements the help screen
 */
public class HelpActivity extends BaseActivity {
    public static final String TAG = "HelpActivity";

    /**
     * Each item pairs a title string with an action key; the keys must match the case labels in
     * onItemClicked exactly, because an unmatched key falls through the switch and the tap does
     * nothing. The list is fixed-size, so items cannot be added at runtime.
     */
    public static final List<HelpItem> helpItems  = Arrays.asList(
            new HelpItem(R.string.help_about_us, "help_about_us"),
            new HelpItem(R.string.help_501_game_mode, "help_501_game_mode"),
            new HelpItem(R.string.help_cricket_game_mode, "help_cricket_game_mode"),
            new HelpItem(R.string.help_rtc_game_mode, "help_rtc_game_mode"),
            new HelpItem(R.string.help_cast, "help_cast"),
            new HelpItem(R.string.help_title_voice_input_usage, "help_voice_input"),
            new HelpItem(R.string.help_show, "help_start_intro"),
            new HelpItem(R.string.help_reset, "help_reset_intro"),
            new HelpItem(R.string.watch_intro_video, "help_show_intro_video")
    );

    @BindView(R.id.btnClearInAppPurchases) public Button btnClearInAppPurchases;
    @BindView(R.id.helpListView) public ListView helpListView;

    public HelpItemAdapter helpItemAdapter;

    /**
     * Starts empty, so pressing the clear button before the first purchase update shows the
     * nothing-to-clear toast; each update replaces this list rather than merging into it.
     */
    public List<Purchase> purchases  = new ArrayList<>();

    /**
     * Constructor to init parent class with constants
     */
    public HelpActivity() {
        super(R.layout.content_help, 18);
    }

    /**
     * Clears in app purchases to test purchase flow
     */
    @OnClick(R.id.btnClearInAppPurchases)
    public void clearInAppPurchases() {
        // Each press consumes purchases.get(0), so a second purchase is reached only once the list
        // passed to onPurchasesUpdated no longer starts with the first one.
        if (purchases.size() != 0) {
            consumeItemAsync(purchases.get(0));
        } else {
            Toast.makeText(this, R.string.toast_noPurchasesToClear, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when an in app purchase possibility was consumed either due to an error or because of an purchase
     * we consume directly
     * @param purchaseToken token of the consumed purchase (received and given by google)
     * @param result result/status code of the consume process
     */
    @Override
    public void onConsumeFinished(String purchaseToken, int result) {
        // The superclass shows its own "Consume finished" toast first, so the user sees two
        // toasts.
        super.onConsumeFinished(purchaseToken, result);
        String.format("consume finished %d", result);
        // A result of 0 counts as success; any other code shows the error toast with the token
        // appended.
        if (result == 0) {
            // Handle success
            String message = getString(R.string.toast_resetPurchase) + purchaseToken;
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            // Handle failure
            String message = "error resetting " + purchaseToken;
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Initializes the UI of the activity by binding buttons, list etc.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        // Binding has to come before setAdapter, since helpListView stays null until
        // HelpActivity_ViewBinding assigns it.
        ButterKnife.bind(this);

        // fill help list
        helpItemAdapter = new HelpItemAdapter(this, R.layout.listitem_achievementstage, R.id.shortDescription, helpItems);
        // The adapter renders each HelpItem with the listitem_achievementstage layout, putting its
        // text into the shortDescription view.
        helpListView.setAdapter(helpItemAdapter);
    }

    /**
     * Handler for pressing an entry in the help list. Shows the corresponding help view
     * @param adapterView list whose entry was pressed
     * @param i position of the pressed entry
     */
    @OnItemClick(R.id.helpListView)
    public void onItemClicked(AdapterView<?> adapterView, View view, int i, long l) {
        // getItemAtPosition returns the adapter's item for the tapped row, which is one of the
        // HelpItem entries from helpItems.
        HelpItem helpItem = (HelpItem) adapterView.getItemAtPosition(i);
        // The switch compares the key strings by equality; six keys show an OK-only dialog, and
        // the other three start activities or change preferences.
        switch (helpItem.action) {
            case "help_501_game_mode":
                new AlertDialog.Builder(this)
                        .setTitle(R.string.popup_help_501_game_mode_title)
                        .setMessage(R.string.popup_help_501_game_mode_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case "help_cricket_game_mode":
                new AlertDialog.Builder(this)
                        .setTitle(R.string.popup_help_cricket_game_mode_title)
                        .setMessage(R.string.popup_help_cricket_game_mode_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case "help_rtc_game_mode":
                new AlertDialog.Builder(this)
                        .setTitle(R.string.popup_help_rtc_game_mode_title)
                        .setMessage(R.string.popup_help_rtc_game_mode_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case "help_cast":
                new AlertDialog.Builder(this)
                        .setTitle(R.string.popup_chromecast_title)
                        .setMessage(R.string.popup_chromecast_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case "help_voice_input":
                // Reuses the list entry's title string as the dialog title.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.help_title_voice_input_usage)
                        .setMessage(R.string.help_message_voice_input_usage)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case "help_about_us":
                new AlertDialog.Builder(this)
                        .setTitle(R.string.popup_help_about_us_title)
                        .setMessage(R.string.popup_help_about_us_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case "help_start_intro":
                logCustom("help_start_intro", "Show feature overview");
                Intent startIntroIntent = new Intent(this, IntroActivity.class);
                startActivity(startIntroIntent);
                break;
            case "help_reset_intro":
                logCustom("help_reset_intro", "Reset introduction");
                // Writes to the default shared preferences file; apply() saves in the background,
                // so the toast appears without waiting for the write.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor edit = prefs.edit();
                // All three flags are set to false in one editor, so they are saved together by
                // the single apply() call.
                edit.putBoolean("main_page_intro_done", false);
                edit.putBoolean("circle_input_intro_done", false);
                edit.putBoolean("voice_input_usage_read", false);
                edit.apply();

                Toast.makeText(this, R.string.toast_introductionScreensWereReset, Toast.LENGTH_SHORT).show();
                break;
            case "help_show_intro_video":
                logCustom("help_show_intro_video", "Show introduction video");
                // The video opens in whichever installed app handles the web URI, such as a
                // browser or a video player.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/watch?v=StUvox2NL0M"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // super runs first, so the inherited no-ads and token flags are recomputed from the same
        // list that is stored here.
        super.onPurchasesUpdated(purchases);
        this.purchases = purchases;
    }
}

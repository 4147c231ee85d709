/*
 * Shows a statistics menu whose buttons each open a separate stats, games list, comparison or
 * profile activity, with a banner ad in the footer. onCreate injects appState through the
 * application component before any view exists. onCreateView inflates the layout, binds the views,
 * builds the AdView and adds it to footerContainer. noAds starts true, so the banner stays hidden
 * until onPurchasesUpdated reads the host activity's hasNoAds and calls refreshAd again. refreshAd
 * uses adView directly, so it only works once onCreateView has run.
 */
package com.gartelor.android_app.ui.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.CompareX01StatsActivity;
import com.gartelor.android_app.ui.activities.CricketStatsActivity;
import com.gartelor.android_app.ui.activities.Game501StatsActivity;
import com.gartelor.android_app.ui.activities.ListOfGamesActivity;
import com.gartelor.android_app.ui.activities.ProfileActivity;
import com.gartelor.android_app.ui.activities.RtcStatsActivity;
import com.gartelor.android_app.ui.fragments.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class StartStatisticsFragment extends BaseFragment {

    public static final String TAG = "StartStatsFragment";

    @BindView(R.id.footerContainer)
    public LinearLayout footerContainer;

    @Inject
    public AppState appState;

    /**
     * Created in code in onCreateView rather than taken from the layout, and shared with
     * refreshAd.
     */
    public AdView adView;

    /**
     * Defaults to true so that no ad request is made until a purchase update says otherwise.
     */
    public boolean noAds = true;

    /**
     * Drives the banner from noAds. When ads are allowed, it re-enables and shows the view and
     * loads a fresh request on every call. Otherwise it disables the view and uses GONE so the
     * footer gives up the space.
     */
    public final void refreshAd() {
        if (!noAds) {
            adView.setEnabled(true);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } else {
            adView.setEnabled(false);
            adView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.fragment_start_statistics, container, false);

        ButterKnife.bind(this, view);

        adView = new AdView(getActivity());
        // Chooses the ad unit ID from the system setting firebase.test.lab. When that setting
        // reads "true" the first ID is used, and any other value, including a missing setting,
        // takes the second.
        if ("true".equals(Settings.System.getString(getActivity().getContentResolver(), "firebase.test.lab"))) {
            adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        } else {
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        adView.setAdSize(AdSize.BANNER);
        // WRAP_CONTENT with horizontal centre gravity keeps the fixed-size banner centred in the
        // linear footer.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        footerContainer.addView(adView, params);
        // Applies the initial noAds value of true, which keeps the banner hidden until purchases
        // are known.
        refreshAd();

        return view;
    }

    /**
     * The button ids do not match their targets: this one opens cricket stats, btnBoardStats opens
     * 501, btnTextStats opens RtC and btnCustomStats opens the games list. Each handler returns
     * early when the fragment is detached, since there is then no context to build the Intent
     * from.
     */
    @OnClick(R.id.btnGraphStats)
    public void onGraphStats() {
        if (getActivity() == null) return;
        logSelectContent("stats_cricket", "Cricket Stats (Stats Overview)", "stats");
        startActivity(new Intent(getActivity(), CricketStatsActivity.class));
    }

    @OnClick(R.id.btnBoardStats)
    public void onBoardStats() {
        if (getActivity() == null) return;
        logSelectContent("stats_501", "501 Stats (Stats Overview)", "stats");
        startActivity(new Intent(getActivity(), Game501StatsActivity.class));
    }

    @OnClick(R.id.btnTextStats)
    public void onTextStats() {
        if (getActivity() == null) return;
        logSelectContent("stats_rtc", "RtC Stats (Stats Overview)", "stats");
        startActivity(new Intent(getActivity(), RtcStatsActivity.class));
    }

    @OnClick(R.id.btnCustomStats)
    public void onCustomStats() {
        if (getActivity() == null) return;
        logSelectContent("games_list", "List of Games (Stats Overview)", "games");
        startActivity(new Intent(getActivity(), ListOfGamesActivity.class));
    }

    @OnClick(R.id.btnCompareX01Stats)
    public void onCompareX01Stats() {
        if (getActivity() == null) return;
        logSelectContent("compare stats", "Compare Stats (Stats Overview)", "games");
        startActivity(new Intent(getActivity(), CompareX01StatsActivity.class));
    }

    @OnClick(R.id.btnPersonalProfile)
    public void onPersonalProfile() {
        if (getActivity() == null) return;
        logSelectContent("user_profile", "Personal profile (Stats Overview)", "user");
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        Bundle bundle = new Bundle();
        // ProfileActivity receives the current player's id under the "player_id" key, so appState
        // must have been injected in onCreate and must hold a current player.
        bundle.putString("player_id", appState.getCurrentPlayer().getId());
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getActivity().getApplication()).getComponent().inject(this);
    }

    /**
     * The purchase list itself is not read, because the ad state comes entirely from the host
     * activity. That host must be a BaseActivity for the cast to succeed.
     */
    public void onPurchasesUpdated(List<Purchase> purchases) {
        if (getActivity() == null) return;

        noAds = ((BaseActivity)getActivity()).hasNoAds();
        refreshAd();
    }
}

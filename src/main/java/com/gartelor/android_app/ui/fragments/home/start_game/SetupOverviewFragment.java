/*
 * Shows the start-game overview screen: three game buttons, a help button, a resume button and a
 * banner ad in the footer. onCreate injects AppState through the application component.
 * onCreateView then binds the views and adds the banner, and onResume reads the current game from
 * AppState to tint the resume button. Game and resume clicks log an event and notify the listener
 * set through setListener, and do nothing while no listener is set. Purchase updates re-read the
 * no-ads flag from the hosting BaseActivity and show or hide the banner.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.gartelor.android_app.ui.activities.HelpActivity;
import com.gartelor.android_app.ui.fragments.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class SetupOverviewFragment extends BaseFragment {

    public static final String TAG = "StartGameFragment";

    @Inject
    public AppState appState;

    @BindView(R.id.footerContainer)
    public LinearLayout footerContainer;

    @BindView(R.id.btnResumeGame)
    public Button btnResumeGame;

    /**
     * Stays null until setListener is called. Every click handler except help checks it and
     * ignores the click while it is null, skipping the logging too.
     */
    public OnGameTypeSelectedListener gameTypeListener;

    public AdView adView;
    /**
     * Starts true, so the banner stays hidden and no ad request is made until onPurchasesUpdated
     * reads false from the activity's hasNoAds.
     */
    public boolean noAds = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setupoverview, container, false);

        ButterKnife.bind(this, rootView);

        /* initialize ad */
        adView = new AdView(getActivity());
        // Only the exact string "true" selects the first ad unit id. A null or any other value
        // picks the second.
        String testDeviceId = Settings.System.getString(getActivity().getContentResolver(), "firebase.test.lab");
        if ("true".equals(testDeviceId)) {
            /*Banner test id*/
            adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        } else {
            /* banner id*/
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        adView.setAdSize(AdSize.BANNER);

        // The banner keeps its wrap-content size and is centred horizontally inside the footer.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        footerContainer.addView(adView, params);
        // Applies the current noAds flag at once, so with the default true the new banner starts
        // disabled and hidden.
        updateAdVisibility();

        return rootView;
    }

    @OnClick(R.id.btnCricket)
    public void onCricketSelect() {
        if (gameTypeListener != null) {
            logSelectContent("games_cricket", "Cricket (Games Overview)", "games");
            setScreen(SetupCricketFragment.class);
            gameTypeListener.onCricketSelected();
        }
    }

    @OnClick(R.id.btnRoundtheClock)
    public void onRtCSelect() {
        if (gameTypeListener != null) {
            logSelectContent("games_rtc", "Rtc (Games Overview)", "games");
            setScreen(SetupRtcFragment.class);
            gameTypeListener.onRtCSelected();
        }
    }

    @OnClick(R.id.btnPointsGame)
    public void onPointsGame() {
        if (gameTypeListener != null) {
            logSelectContent("games_501", "501 (Games Overview)", "games");
            setScreen(Setup501Fragment.class);
            gameTypeListener.on501Selected();
        }
    }

    @OnClick(R.id.btnSetupHelp)
    public void onSetupHelp() {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnResumeGame)
    public void onResumeGame() {
        if (gameTypeListener != null) {
            logSelectContent("games_resume_game", "Resume Game (Games Overview)", "resume");
            gameTypeListener.onResumeGameSelected();
        }
    }

    public void setListener(OnGameTypeSelectedListener listener) {
        this.gameTypeListener = listener;
    }

    /**
     * The purchases list itself is not read; only the activity's hasNoAds result counts. The early
     * return covers a detached fragment, where getActivity() is null and the cast would fail.
     */
    public void onPurchasesUpdated(List<Purchase> purchases) {
        if (getActivity() == null) {
            return;
        }
        noAds = ((BaseActivity) getActivity()).hasNoAds();
        updateAdVisibility();
    }

    public final void updateAdVisibility() {
        // GONE keeps the hidden banner from taking footer space. The visible branch builds a fresh
        // AdRequest and loads an ad on every call made while noAds is false.
        if (noAds) {
            adView.setEnabled(false);
            adView.setVisibility(View.GONE);
        } else {
            adView.setEnabled(true);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Grey means AppState holds no game and orange means it holds one. Only the colour
        // changes, so the button still forwards clicks to the listener either way.
        if (appState.getGame() == null) {
            btnResumeGame.setBackgroundColor(getResources().getColor(R.color.PrimaryGreyBright));
        } else {
            btnResumeGame.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
        }
    }

    @Override
    public void onDestroyView() {
        // adView is only created in onCreateView, so it is null if no view was ever built.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Host callbacks for the overview buttons. The three game callbacks fire after setScreen has
     * been asked for the matching setup fragment, while the resume callback fires with no screen
     * change.
     */
    public interface OnGameTypeSelectedListener {
        void onCricketSelected();
        void onRtCSelected();
        void on501Selected();
        void onResumeGameSelected();
    }

}

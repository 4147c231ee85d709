/*
 * Drives the home screen: after injection in onCreate, onCreateView binds the views, loads the
 * logo, builds an ad banner into the footer and picks a random fact. The noAds flag, updated by
 * onPurchasesUpdated from the hosting BaseActivity, decides through refreshAdVisibility whether
 * that banner is shown and loaded. Click handlers either start the default game through the
 * matching setup fragment's startDefaultGame with the injected factories, or reopen the game held
 * in AppState by launching the activity for its type. randomFactIndex is shared by showRandomFact,
 * nextRandomFact and onResume, so facts cycle in order from a random start.
 */
package com.gartelor.android_app.ui.fragments.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.CricketGameActivity;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.RtcGameActivity;
import com.gartelor.android_app.ui.fragments.BaseFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupRtcFragment;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Main page with the default and resume game buttons, random facts and an ad banner
 */
public class MainPageFragment extends BaseFragment {
    public static final String TAG = "MainPageFragment";

    @BindView(R.id.MainLogo)
    public ImageView MainLogo;
    @BindView(R.id.btnDefaultGame)
    public Button btnDefaultGame;
    @BindView(R.id.btnResumeGame)
    public Button btnResumeGame;
    /**
     * The injected fields are filled by the application component in onCreate, so they are null
     * before that call and must not be used earlier.
     */
    @Inject
    public AppState appState;
    @Inject
    public GamePlayerFactory gamePlayerFactory;
    @Inject
    public StatisticsAccessor statisticsAccessor;
    @Inject
    public PointsGameFactory pointsGameFactory;
    @Inject
    public CricketGameFactory cricketGameFactory;
    @Inject
    public RtcGameFactory rtcGameFactory;
    @BindView(R.id.footerContainer)
    public LinearLayout footerContainer;
    @BindView(R.id.randomFacts)
    public TextView textRandomFacts;
    public AdView adView;
    /**
     * Starting at true keeps the banner hidden and no ad requested until onPurchasesUpdated
     * reports the real state from the activity.
     */
    public boolean noAds = true; // will be overwritten by callback asap
    /**
     * Position in randomFactIds of the fact on screen, kept in 0..length-1 by showRandomFact and
     * by the modulo in nextRandomFact.
     */
    public int randomFactIndex;
    /**
     * Facts cycle in the order of this array; adding or removing an entry needs no other change,
     * because both index paths use its length.
     */
    public int[] randomFactIds = new int[]{
            R.string.random_facts_01,
            R.string.random_facts_02,
            R.string.random_facts_03,
            R.string.random_facts_04,
            R.string.random_facts_05,
            R.string.random_facts_06,
            R.string.random_facts_07,
            R.string.random_facts_08,
            R.string.random_facts_09,
            R.string.random_facts_10,
            R.string.random_facts_11,
            R.string.random_facts_12,
            R.string.random_facts_13,
            R.string.random_facts_14,
            R.string.random_facts_15,
            R.string.random_facts_16,
            R.string.random_facts_17,
            R.string.random_facts_18,
            R.string.random_facts_19,
            R.string.random_facts_20,
            R.string.random_facts_21,
            R.string.random_facts_22,
            R.string.random_facts_23,
            R.string.random_facts_24,
            R.string.random_facts_25,
            R.string.random_facts_26,
    };

    /**
     * Shows and loads the ad banner unless ads are disabled, otherwise hides it
     */
    public final void refreshAdVisibility() {
        // Called from onCreateView and again on every purchase update, so adView must already
        // exist.
        if (!noAds) {
            // Enabling, showing and loading happen together, and loadAd sends a new request on
            // every call, so each purchase update while ads are on requests another ad.
            adView.setEnabled(true);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // GONE rather than INVISIBLE, so the footer does not keep empty space for the hidden
            // banner.
            adView.setEnabled(false);
            adView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.randomFacts, R.id.nextRandomFact})
    public void nextRandomFact() {
        // Wraps past the last entry: with 26 facts and index 25, (25 + 1) % 26 gives 0, the first
        // fact.
        randomFactIndex = (randomFactIndex + 1) % randomFactIds.length;
        textRandomFacts.setText(randomFactIds[randomFactIndex]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here and its application must be an App; injection has to
        // happen before onCreateView and the click handlers, which read the injected fields.
        App application = (App) getActivity().getApplication();

        // Inject needed services
        application.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_main_page, container, false);
        // Binding must come before any use of MainLogo, footerContainer or textRandomFacts further
        // down.
        ButterKnife.bind(this, root);

        // Load the main logo
        Glide.with(this)
                .load(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(MainLogo);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        // --- Ads
        adView = new AdView(getActivity());
        // Chooses one of two fixed ad unit ids depending on whether this system setting reads
        // "true"; the id must be set before the first load, which happens in refreshAdVisibility
        // below.
        String processName = Settings.System.getString(getActivity().getContentResolver(), "firebase.test.lab");
        if ("true".equals(processName)) {
            adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        } else{
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        adView.setAdSize(AdSize.BANNER);
        // The banner is sized to its content and centered horizontally in the footer.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        footerContainer.addView(adView, params);

        // adView exists and is attached only from here on, so refreshAdVisibility can now run with
        // whatever noAds currently holds.
        refreshAdVisibility();
        // ---

        // --- Random facts
        showRandomFact(new Random().nextInt(randomFactIds.length));

        return root;
    }

    @OnClick(R.id.btnDefaultGame)
    public void onDefaultGame() {
        // Reads the game type saved under "default_game_type"; a missing key yields null, which
        // logs a failure and shows a warning instead of starting a game.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        String gameType = sharedPref.getString("default_game_type", null);
        if (gameType == null)
        {
            logCustom("main_page_default_game_fail", "Start Default Game Failure");
            Toast.makeText(getActivity(), R.string.toast_warning_no_default_game, Toast.LENGTH_LONG).show();
        } else{
            logCustom("main_page_default_game_success", "Start Default Game Success");
            // Only "points", "cricket" and "rtc" start a game, each through its setup fragment's
            // static startDefaultGame, which gets the shared AppState, statistics accessor, player
            // factory and that game's own factory; any other stored string only shows a short
            // toast.
            switch (gameType) {
                case "points":
                    Setup501Fragment.startDefaultGame(appState, getActivity(), statisticsAccessor, gamePlayerFactory, pointsGameFactory);
                    break;

                case "cricket":
                    SetupCricketFragment.startDefaultGame(appState, getActivity(), statisticsAccessor, gamePlayerFactory, cricketGameFactory);
                    break;

                case "rtc":
                    SetupRtcFragment.startDefaultGame(appState, getActivity(), statisticsAccessor, gamePlayerFactory, rtcGameFactory);
                    break;

                default:
                    Toast.makeText(getContext(), R.string.MainPage_defaultGame, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Ignores the passed list and asks the hosting BaseActivity for the ad state instead; it
     * returns early when detached, because getActivity() is then null and the cast would fail.
     */
    public void onPurchasesUpdated(List<Purchase> ignoredPurchases) {
        if (getActivity() == null) {
            return;
        }

        // query myself
        BaseActivity baseActivity = (BaseActivity) getActivity();
        noAds = baseActivity.hasNoAds();

        // update ui
        refreshAdVisibility();
    }

    /**
     * Called every time the Fragment is shown
     */
    @Override
    public void onResume() {
        super.onResume();

        // Advances the fact on every resume, so the first resume after onCreateView moves from the
        // randomly chosen fact to the one after it.
        nextRandomFact();

        // Grey means AppState holds no game and onResumeGame will only show a toast; orange means
        // a game is there to resume.
        if (appState.getGame() == null) {
            btnResumeGame.setBackgroundColor(getResources().getColor(R.color.PrimaryGreyBright));
        } else {
            btnResumeGame.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
        }
    }

    @OnClick(R.id.btnResumeGame)
    public void onResumeGame() {
        String.format("Game: %s", appState.getGame());
        logCustom("main_page_resume_game", "Resume Game (Main Page)");
        // Maps the stored game type to its activity; an unknown type is logged with the type
        // filled into the message, shown as a toast, and returns without starting anything.
        if (appState.getGame() != null) {
            Class classToStart = null;

            switch (appState.getGameType()) {
                case "points":
                    classToStart = Game501Activity.class;
                    break;
                case "cricket":
                    classToStart = CricketGameActivity.class;
                    break;
                case "rtc":
                    classToStart = RtcGameActivity.class;
                    break;

                default:
                    Log.e(TAG, String.format(getString(R.string.PopUp_invalidGame), appState.getGameType()));
                    Toast.makeText(getActivity(), R.string.toast_invalidGameType, Toast.LENGTH_SHORT).show();
                    return;
            }

            // The intent carries no extras.
            Intent gameActivityIntent = new Intent(getActivity(), classToStart);
            startActivity(gameActivityIntent);
        } else {
            Toast.makeText(getActivity(), R.string.toast_noGameAvailable, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Precondition: index must be in 0..randomFactIds.length-1 or the array access throws;
     * onCreateView passes Random.nextInt(length), which always stays in that range.
     */
    public final void showRandomFact(int index) {
        textRandomFacts.setText(randomFactIds[index]);
        randomFactIndex = index;
    }
}

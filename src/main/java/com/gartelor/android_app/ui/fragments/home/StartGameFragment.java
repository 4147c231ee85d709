/*
 * Holds the game setup flow in a child container: onCreate builds one overview and three setup
 * fragments, and onCreateView shows the overview and then, if a "game" argument names "501",
 * "cricket" or "rtc", pushes that setup page on top. The overview reports choices through the
 * listener callbacks, each of which replaces the container content and adds a back-stack entry, so
 * goBack can return to the overview. Purchase updates are passed on to the overview, and
 * onResumeGameSelected opens the game kept in AppState.
 */
package com.gartelor.android_app.ui.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.activities.CricketGameActivity;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.RtcGameActivity;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupOverviewFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupRtcFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the game setup pages: the overview and the setup page of each game type.
 */
public class StartGameFragment extends Fragment implements SetupOverviewFragment.OnGameTypeSelectedListener {
    public static final String TAG = "StartGameFragment";

    @Inject
    public AppState appState;

    public SetupOverviewFragment overviewFragment;
    public Setup501Fragment game501Fragment;
    public SetupCricketFragment cricketFragment;
    public SetupRtcFragment rtcFragment;

    /**
     * The argument is read back in onCreateView, which accepts "501", "cricket" or "rtc"; the 501
     * page is keyed "501" here, not "points" as AppState game types are.
     */
    public static StartGameFragment newInstance(String game) {
        StartGameFragment anotherFragment = new StartGameFragment();
        Bundle args = new Bundle();
        args.putString("game", game);
        anotherFragment.setArguments(args);

        return anotherFragment;
    }

    /**
     * Pops one child entry and returns true, or returns false when the child back stack is empty,
     * meaning only the overview is showing.
     */
    public boolean goBack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void on501Selected() {
        // Reuses the single instance made in onCreate, and addToBackStack lets goBack return to
        // the overview.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, game501Fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App application = (App) getActivity().getApplication();

        application.getComponent().inject(this);

        // Every page is created once per StartGameFragment; the listener must be set before the
        // overview is shown so its selections reach this fragment.
        overviewFragment = new SetupOverviewFragment();
        game501Fragment = new Setup501Fragment();
        cricketFragment = new SetupCricketFragment();
        rtcFragment = new SetupRtcFragment();

        overviewFragment.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_start_game, container, false);

        ButterKnife.bind(this, root);

        // The overview is added without a back-stack entry, so it is the base that goBack stops
        // at.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, overviewFragment)
                .commit();

        Bundle startArguments = getArguments();
        // Example: newInstance("cricket") shows the overview, then onCricketSelected puts the
        // cricket page above it with one back-stack entry; a null or unknown game is logged and
        // leaves the overview showing.
        if (startArguments != null) {
            // Extract game if present
            String game = startArguments.getString("game");

            if (game == null) {
                Log.e(TAG, getString(R.string.StartGame_noGameType));
                return root;
            }

            switch (game) {
                case "501":
                    on501Selected();
                    break;
                case "cricket":
                    onCricketSelected();
                    break;
                case "rtc":
                    onRtCSelected();
                    break;

                default:
                    Log.e(TAG, getString(R.string.StartGame_UnknownGameType));
                    return root;
            }
        } else {
            getString(R.string.StartGame_noArguments);
        }

        return root;
    }

    @Override
    public void onCricketSelected() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, cricketFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Forwards only to the overview; overviewFragment is created in onCreate, so this must not be
     * called before that.
     */
    public void onPurchasesUpdated(List<Purchase> purchases) {
        overviewFragment.onPurchasesUpdated(purchases);
    }

    @Override
    public void onResumeGameSelected() {
        String.format("Game: %s", appState.getGame());
        // Same mapping as the main page: AppState type "points", "cricket" or "rtc" selects the
        // activity, any other type is logged and shown as a toast without starting one, and no
        // stored game gives a toast.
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

            Intent gameActivityIntent = new Intent(getActivity(), classToStart);
            startActivity(gameActivityIntent);
        } else {
            Toast.makeText(getActivity(), R.string.toast_noGameAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRtCSelected() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, rtcFragment)
                .addToBackStack(null)
                .commit();
    }
}

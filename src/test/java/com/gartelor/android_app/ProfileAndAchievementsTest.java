/*
 * Robolectric tests that drive a fresh install through one won X01 leg and then check what the
 * profile and offline achievements screens show for it. annaPlayedA180 is the shared setup: the
 * first run, then a 301 game played through Core with the app state's achievement managers and
 * current player, then a wait so the game's saves land. Each test reaches its screen by activating
 * a profile in Home's account header and following the activity that this starts. text and
 * stageProgress read the values from the views the screens actually rendered.
 */
package com.gartelor.android_app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.OfflineAchievementsActivity;
import com.gartelor.android_app.ui.activities.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndAchievementsTest {

    /** Anna wins a one-leg game of 301: a 180, then 121 out. */
    static HomeActivity annaPlayedA180() throws Exception {
        HomeActivity home = firstRun("Anna");
        // Six darts: five T20 make 300 and S1 takes the last point of 301, so the visits are 180
        // and then 121. The game gets the app state's own achievement managers, which is how the
        // achievements screen later sees the 180.
        Core.play(component().pointsGameFactory().createPointsGame(home.appState.getAchievementManagers(), null,
                Collections.singletonList(home.appState.getCurrentPlayer()), 1, 1, 301, CheckoutType.ALL_ALLOWED, InputMethod.KEYPAD),
                "T20 T20 T20 T20 T20 S1");
        // One pass of await drains the database queue and the main looper before the condition is
        // checked, so the finished game is stored before any screen reads it.
        await(() -> true); // the game is saved
        return home;
    }

    @Test
    public void profileShowsTheX01FiguresOfThePlayersGames() throws Exception {
        HomeActivity home = annaPlayedA180();
        // Re-selecting the profile that is already active, with the listener told, is what starts
        // the profile screen that follow picks up.
        home.accountHeader.setActiveProfile(home.accountHeader.getActiveProfile(), true);
        ProfileActivity profile = (ProfileActivity) follow(home);
        TextView finish = profile.findViewById(R.id.profileHighestFinish);
        // The highest finish is filled in later than the other fields, so the test waits for it
        // before asserting anything.
        await(() -> finish.getText().length() > 0);
        assertEquals("Anna", text(profile, R.id.playerName));
        assertEquals(profile.getString(R.string.profile_games, 1, 1), text(profile, R.id.profileGames));
        assertEquals(profile.getString(R.string.profile_180s, 1), text(profile, R.id.profile180s));
        // 301 points in 6 darts is 301 / 6 × 3 = 150.5 per three-dart visit.
        assertEquals(profile.getString(R.string.profile_average, 150.5), text(profile, R.id.profileAverage));
        assertEquals(profile.getString(R.string.profile_highest_finish, 121), finish.getText().toString());
    }

    @Test
    public void achievementsShowWhatTheCurrentPlayerUnlockedAndFollowASwitch() throws Exception {
        HomeActivity home = annaPlayedA180();
        PlayersTest.addPlayer(PlayersTest.manage(home), "Bert");
        // Bert was added after Home built its header profiles, so they are rebuilt before his
        // profile can be selected later.
        home.setupPlayerProfiles(); // as Home's onResume does on the way back
        home.accountHeader.setActiveProfile(PlayersTest.profile(home, "as"), true);
        OfflineAchievementsActivity achievements = (OfflineAchievementsActivity) follow(home);
        assertEquals("unlocked!", stageProgress(achievements, "First 180"));

        // Switching to Bert from inside the achievements screen must reload the list for him; he
        // has no 180, so the stage reads 0/1.
        achievements.accountHeader.setActiveProfile(PlayersTest.profile(achievements, PlayersTest.player(achievements, "Bert").getId()), true);
        assertEquals("0/1", stageProgress(achievements, "First 180"));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The progress line of the named stage, from the rows the achievements list shows. */
    static String stageProgress(OfflineAchievementsActivity activity, String stage) {
        ListView list = activity.achievementsListView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup stages = list.getAdapter().getView(i, null, list).findViewById(R.id.stages_container);
            for (int s = 0; s < stages.getChildCount(); s++)
                if (text(stages.getChildAt(s), R.id.shortDescription).equals(stage))
                    return text(stages.getChildAt(s), R.id.progress);
        }
        throw new AssertionError("no stage " + stage);
    }
}

/*
 * Robolectric tests of player management: adding human and AI players, editing, deleting and
 * switching the current player. Each change is checked in the drawer's profiles, the 501 setup
 * board and AppState. The static helpers drive the screens as a user would: choosing the drawer's
 * manage profile, clicking add buttons, confirming the name dialog and sending context menu items.
 * await then polls until the asynchronous saves show up. One test checks the codes that name
 * validation returns.
 */
package com.gartelor.android_app;

import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.PlayerManagementActivity;
import com.gartelor.android_app.ui.activities.ProfileActivity;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.interfaces.Tagable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.gartelor.android_app.ui.activities.PlayerManagementActivity.validatePlayerName;
import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Test
    public void addedPlayerShowsInTheDrawerAndOnTheSetupBoard() throws Exception {
        PlayerManagementActivity manage = manage(firstRun("Anna"));
        addPlayer(manage, "Bert");
        assertTrue(drawerNames(manage).contains("Bert"));

        HomeActivity home = (HomeActivity) start(new Intent(manage, HomeActivity.class).putExtra("game", "501"));
        List<String> board = new ArrayList<>();
        // The board's columns fill asynchronously. The list is rebuilt on every poll so names are
        // not added twice, and empty slots are skipped.
        await(() -> {
            board.clear();
            for (int column = 0; column < 2; column++)
                for (Object p : home.pagerAdapter.getStartGameFragment().game501Fragment.playerSelectionBoard.getAdapter(column).getItemList())
                    if (p != null) board.add(((GamePlayer) p).getName());
            return board.contains("Bert");
        });
        assertTrue(board.contains("Anna"));
    }

    @Test
    public void addedAIPlayerGetsTheChosenLevel() throws Exception {
        PlayerManagementActivity manage = manage(firstRun("Anna"));
        manage.findViewById(R.id.btn_addAIPlayer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hard).performClick();
        confirmName("Robo");
        // The saved AI player shows in the drawer as its name followed by " (AI ".
        await(() -> drawerNames(manage).stream().anyMatch(n -> n.startsWith("Robo (AI ")));
        GamePlayer robo = player(manage, "Robo");
        assertTrue(robo.isAI());
        // These are the deviations the hard button gives.
        assertEquals(0.04, robo.getStdDevInner(), 1e-9);
        assertEquals(0.09, robo.getStdDevDouble(), 1e-9);
    }

    @Test
    public void editedPlayerShowsItsNewNameAndIcon() throws Exception {
        PlayerManagementActivity manage = manage(firstRun("Anna"));
        addPlayer(manage, "Bert");
        contextAction(manage, "Bert", PlayerManagementActivity.MenuAction.EDIT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(3);
        confirmName("Bernd");
        await(() -> drawerNames(manage).contains("Bernd"));
        assertFalse(drawerNames(manage).contains("Bert"));
        assertEquals("img3", player(manage, "Bernd").getIconName());
    }

    @Test
    public void deletedPlayerLeavesTheDrawerButTheCurrentPlayerStays() throws Exception {
        PlayerManagementActivity manage = manage(firstRun("Anna"));
        addPlayer(manage, "Bert");
        contextAction(manage, "Bert", PlayerManagementActivity.MenuAction.DELETE);
        await(() -> !drawerNames(manage).contains("Bert"));

        contextAction(manage, "Anna", PlayerManagementActivity.MenuAction.DELETE);
        // Deleting the current player is refused with this toast. The list ends with Anna alone,
        // and she stays in the drawer.
        assertEquals(manage.getString(R.string.toast_playerManagement), ShadowToast.getTextOfLatestToast());
        await(() -> manage.playerAdapter.getCount() == 1);
        assertTrue(drawerNames(manage).contains("Anna"));
    }

    @Test
    public void drawerSwitchMakesAnotherPlayerCurrentAndHomeFollows() throws Exception {
        HomeActivity home = firstRun("Anna");
        addPlayer(manage(home), "Bert");
        home.setupPlayerProfiles(); // as Home's onResume does on the way back
        // Switching the active drawer profile must make Bert AppState's current player.
        home.accountHeader.setActiveProfile(profile(home, player(home, "Bert").getId()), true);
        assertEquals("Bert", home.appState.getCurrentPlayer().getName());

        home.pagerAdapter.getStartStatisticsFragment().onPersonalProfile();
        // The personal profile button opens ProfileActivity for the new current player's id.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(player(home, "Bert").getId(), next.getStringExtra("player_id"));
    }

    @Test
    public void playerNamesMustBeGivenUniqueAndOfFittingLength() {
        List<GamePlayer> anna = Collections.singletonList(component().gamePlayerFactoryProvider.get().create("Anna"));
        // 0 accepts a name and -1 rejects an empty one. -2 rejects a name already taken, unless it
        // is the player's old name. -3 rejects a single character while two are accepted. -4
        // rejects 26 characters.
        assertEquals(0, validatePlayerName("Al", null, anna));
        assertEquals(-1, validatePlayerName("", null, anna));
        assertEquals(-2, validatePlayerName("Anna", null, anna));
        assertEquals(0, validatePlayerName("Anna", "Anna", anna));
        assertEquals(-3, validatePlayerName("A", null, anna));
        assertEquals(-4, validatePlayerName("abcdefghijklmnopqrstuvwxyz", null, anna));
    }

    static PlayerManagementActivity manage(BaseActivity activity) {
        // Choosing the drawer profile tagged "manage" opens player management, which follow
        // returns.
        activity.accountHeader.setActiveProfile(profile(activity, "manage"), true);
        return (PlayerManagementActivity) follow(activity);
    }

    static void addPlayer(PlayerManagementActivity manage, String name) throws Exception {
        manage.findViewById(R.id.btn_addPlayer).performClick();
        confirmName(name);
        // Waits until both the drawer and the adapter have caught up with AppState's players.
        await(() -> drawerNames(manage).contains(name) && manage.playerAdapter.getCount() == manage.appState.getPlayers().size());
    }

    static void contextAction(PlayerManagementActivity manage, String name, PlayerManagementActivity.MenuAction action) {
        // The name must be in the adapter, since the search has no end check.
        int position = 0;
        while (!manage.playerAdapter.getItem(position).getName().equals(name)) position++;
        // Only the position is set; it picks the player the action applies to.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        // The menu item's id is the action's ordinal.
        manage.onContextItemSelected(new RoboMenuItem(action.ordinal()) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
    }

    static IProfile profile(BaseActivity activity, String tag) {
        for (IProfile p : activity.accountHeader.getProfiles())
            if (tag.equals(((Tagable) p).getTag())) return p;
        // Fails the test when no profile carries the tag.
        throw new AssertionError("no drawer profile " + tag);
    }

    static List<String> drawerNames(BaseActivity activity) {
        List<String> names = new ArrayList<>();
        for (IProfile p : activity.accountHeader.getProfiles()) names.add(p.getName().getText().toString());
        return names;
    }

    static GamePlayer player(BaseActivity activity, String name) {
        for (GamePlayer p : activity.appState.getPlayers()) if (p.getName().equals(name)) return p;
        // Fails the test when AppState has no player of that name.
        throw new AssertionError("no player " + name);
    }
}

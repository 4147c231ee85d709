/*
 * Base of the game setup screens: it lets the user pick players on a two-column drag board, checks
 * inputs, and stores last and default settings in the default shared preferences. Subclasses
 * supply the input check, the settings read and write, the game type and the actual start. A start
 * goes through doStartGameCheck, then checkInputs(true), then doCheck, which may delete a stored
 * game behind a progress dialog before doStartGame runs. Last settings are written in onPause and
 * read back in onResume. AppState, the statistics store and the player factory are injected in
 * onCreate before any of this runs.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.couchbase.lite.CouchbaseLiteException;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.activities.CricketGameActivity;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.PlayerManagementActivity;
import com.gartelor.android_app.ui.activities.RtcGameActivity;
import com.gartelor.android_app.ui.adapters.DraggableGamePlayerAdapter;
import com.gartelor.android_app.ui.fragments.BaseFragment;
import com.woxthebox.draglistview.BoardView;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class SetupFragment extends BaseFragment {
    public static final String TAG = "SetupFragment";

    /**
     * Static, so one value is shared by every setup fragment and is recomputed in each onCreate.
     */
    public static boolean isTablet = false;

    @Inject
    public AppState appState;

    @Inject
    public StatisticsAccessor statisticsAccessor;

    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * Label of the placeholder entry; setupPlayerSelectionBoard sets it before returning the
     * listener that reads it.
     */
    public String addPlayersText;

    /**
     * Callback run once a step, such as deleting a game, has finished.
     */
    public interface ContinueAction {
        void doContinue();
    }

    /**
     * args is passed through unchanged from doConfirmPlayerSequence to this action.
     */
    public interface ContinueStartGameAction {
        void continueStartGame(Object args, ArrayList<GamePlayer> list);
    }

    /**
     * Deletes one stored game off the main thread, then runs the given action on the main thread
     * in onPostExecute; only the first Args is used.
     */
    public static class DeleteGameAsyncTask extends AsyncTask<DeleteGameAsyncTask.Args, Void, Void> {
        public Args args;

        public static class Args {
            public StatisticsAccessor statisticsAccessor;
            public String id;
            public ContinueAction action;

            public Args(StatisticsAccessor statisticsAccessor, String id, ContinueAction action) {
                this.statisticsAccessor = statisticsAccessor;
                this.id = id;
                this.action = action;
            }
        }

        @Override
        public Void doInBackground(Args... args) {
            // Kept in a field because onPostExecute receives no arguments of its own.
            this.args = args[0];
            try {
                this.args.statisticsAccessor.deleteGame(this.args.id);
            } catch (CouchbaseLiteException e) {
                Log.e(TAG, "Unknown exception while deleting a game", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if (this.args.action != null) {
                this.args.action.doContinue();
            }
        }
    }

    /**
     * Shows a spinner dialog that can't be cancelled until the delete ends. The given Args is
     * changed in place: its action is replaced by a wrapper that holds the old one.
     */
    public static void deleteGame(final Activity activity, DeleteGameAsyncTask.Args args) {
        final ProgressDialog pleaseWaitDialog = new ProgressDialog(activity);
        pleaseWaitDialog.setTitle(activity.getString(R.string.dialog_title_deleting_game));
        pleaseWaitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pleaseWaitDialog.setCancelable(false);
        // Despite its name, this is the same Args object, not a statistics accessor.
        final DeleteGameAsyncTask.Args statisticsAccessor = args;
        final ContinueAction previousAction = statisticsAccessor.action;
        // Wrap the caller's action so the dialog is closed first, unless the activity is already gone
        statisticsAccessor.action = new ContinueAction() {
            @Override
            public void doContinue() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    pleaseWaitDialog.dismiss();
                    if (previousAction != null) {
                        previousAction.doContinue();
                    }
                }
            }
        };
        pleaseWaitDialog.show();
        // The dialog is shown before the task starts, so the wrapper always has a shown dialog to
        // dismiss.
        new DeleteGameAsyncTask().execute(args);
    }

    /**
     * With no stored game, continueAction runs at once. Otherwise the user chooses: delete runs it
     * after the delete and an AppState reset, resume opens the stored game's activity instead, and
     * cancel drops it.
     */
    public static void doCheck(final AppState appState, final Activity activity, final StatisticsAccessor statisticsAccessor, final ContinueAction continueAction) {
        if (appState.getGame() != null) {
            new AlertDialog.Builder(activity).setTitle(R.string.PopUp_deleteOldGame).setMessage(R.string.PopUp_deleteOldGameText).setPositiveButton(R.string.PopUp_deleteOldGame, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The id is read when the button is pressed, from the stored game's
                    // statistics.
                    SetupFragment.deleteGame(activity, new DeleteGameAsyncTask.Args(statisticsAccessor, appState.getGame().getState().getGameStatistics().getId(), new ContinueAction() {
                        @Override
                        public void doContinue() {
                            // AppState is cleared and saved before the caller continues, so the
                            // new game does not start on top of the deleted one.
                            appState.setGame(null);
                            appState.setGameType(null);
                            appState.setCurrentGamePaid(false);
                            appState.save();
                            continueAction.doContinue();
                        }
                    }));
                }
            }).setNeutralButton(R.string.PopUp_deleteOldGameResume, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    SetupFragment.resumeGame(appState, activity);
                }
            }).setNegativeButton(android.R.string.cancel, null).setIcon(android.R.drawable.ic_dialog_alert).show();
            return;
        }
        continueAction.doContinue();
    }

    /**
     * With fewer than two players there is no order to choose, so the dialog is skipped. Otherwise
     * the user drags players into order, and only OK continues; cancel starts nothing.
     */
    public static void doConfirmPlayerSequence(Activity activity, final Object args, final ArrayList<GamePlayer> list, final ContinueStartGameAction action) {
        if (list.size() < 2) {
            action.continueStartGame(args, list);
            return;
        }
        DragListView view = (DragListView) activity.getLayoutInflater().inflate(R.layout.dialog_select_player_sequence, null);
        view.setLayoutManager(new LinearLayoutManager(activity));
        final DraggableGamePlayerAdapter adapter = new DraggableGamePlayerAdapter(list);
        view.setAdapter(adapter, false);
        view.setCanDragHorizontally(false);
        new AlertDialog.Builder(activity).setTitle(R.string.PopUp_selectStartingPlayers).setView(view).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The adapter's current order is copied into a new list, and that list is passed
                // on.
                action.continueStartGame(args, new ArrayList<>(adapter.getItemList()));
            }
        }).show();
    }

    /**
     * Maps the stored game type to an activity: "points" to Game501Activity, "cricket" to
     * CricketGameActivity and "rtc" to RtcGameActivity.
     */
    public static void resumeGame(AppState appState, Activity activity) {
        Class cls;
        int gameTypeIndex;
        String gameType = appState.getGameType();
        // The hash only picks a case and equals confirms the string, so any other string with a
        // matching hash still ends as -1.
        switch (gameType.hashCode()) {
            case -982754077:
                if (gameType.equals("points")) {
                    gameTypeIndex = 0;
                    break;
                }
                gameTypeIndex = -1;
                break;
            case 113249:
                if (gameType.equals("rtc")) {
                    gameTypeIndex = 2;
                    break;
                }
                gameTypeIndex = -1;
                break;
            case 1032299505:
                if (gameType.equals("cricket")) {
                    gameTypeIndex = 1;
                    break;
                }
                gameTypeIndex = -1;
                break;
            default:
                gameTypeIndex = -1;
                break;
        }
        if (gameTypeIndex == 0) {
            cls = Game501Activity.class;
        } else if (gameTypeIndex != 1) {
            if (gameTypeIndex != 2) {
                Log.e(TAG, String.format("Invalid game type??? %s", appState.getGameType()));
                // Any other type, -1 included, only shows a short toast, and no activity is
                // started.
                Toast.makeText(activity, R.string.PopUp_invalidGameType, Toast.LENGTH_SHORT).show();
                return;
            }
            cls = RtcGameActivity.class;
        } else {
            cls = CricketGameActivity.class;
        }
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * strict is true when starting or saving defaults and false when saving on pause; a false
     * result stops that action.
     */
    public abstract boolean checkInputs(boolean strict);

    public abstract void doStartGame();

    public abstract String getGameType();

    public abstract void loadCustomLastSettingsFromPrefs(SharedPreferences sharedPreferences);

    public abstract void saveCustomDefaults(SharedPreferences.Editor editor);

    public abstract void saveCustomLastSettings(SharedPreferences.Editor editor);

    /**
     * Static bridge called from the selected column's click listener.
     */
    public static void sortAvailablePlayersOf(SetupFragment setupFragment, BoardView boardView) {
        setupFragment.sortAvailablePlayers(boardView);
    }

    public void displayInvalid() {
        Toast.makeText(getActivity(), R.string.toast_noPlayers, 0).show();
    }

    /**
     * Bad inputs show a toast; good ones still pass through doCheck, so a stored game must be
     * deleted before doStartGame runs.
     */
    public void doStartGameCheck() {
        if (!checkInputs(true)) {
            displayInvalid();
        } else {
            doCheck(this.appState, getActivity(), this.statisticsAccessor, new ContinueAction() {
                @Override
                public void doContinue() {
                    SetupFragment.this.doStartGame();
                }
            });
        }
    }

    public void loadLastSettings() {
        loadCustomLastSettingsFromPrefs(PreferenceManager.getDefaultSharedPreferences(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);
        // SCREENLAYOUT_SIZE_MASK is 15 and SCREENLAYOUT_SIZE_XLARGE is 4, so only extra-large
        // screens set isTablet.
        isTablet = (getContext().getResources().getConfiguration().screenLayout & 15) >= 4;
    }

    @Override
    public void onPause() {
        // Saved before super.onPause; skipped when checkInputs(false) rejects the current inputs.
        saveLastSettings();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded after super.onResume, so the values saved on the last pause return each time the
        // fragment is shown.
        loadLastSettings();
    }

    public void saveDefaultGame() {
        if (!checkInputs(true)) {
            displayInvalid();
            return;
        }
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        // The game type and the subclass defaults go into one editor, so a single apply writes
        // them together.
        edit.putString("default_game_type", getGameType());
        saveCustomDefaults(edit);
        edit.apply();
        Toast.makeText(getContext(), R.string.toast_defaultGameSettings, 0).show();
    }

    public void saveLastSettings() {
        if (!checkInputs(false)) {
            return;
        }
        // Only subclass settings are written here; unlike saveDefaultGame, the game type is not
        // stored.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        saveCustomLastSettings(edit);
        edit.apply();
    }

    /**
     * Sets up column 0 for available players and column 1 for selected ones, with their click and
     * drag rules. It returns a listener that fills the board from player query results; the caller
     * must register it.
     */
    public LiveQueryListener setupPlayerSelectionBoard(final BoardView boardView) {
        // With a density of 2.0, the 5 dp margin is 10 px.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
        boardView.setSnapToColumnsWhenScrolling(true);
        boardView.setSnapToColumnWhenDragging(true);
        boardView.setSnapDragItemToTouch(true);
        // For example, with a width of 1080 px and a 10 px margin each column is 540 − 10 = 530
        // px, so both columns fit side by side.
        boardView.setColumnWidth((int) ((getResources().getDisplayMetrics().widthPixels / 2) - margin));
        final DraggableGamePlayerAdapter availablePlayersAdapter = new DraggableGamePlayerAdapter(new ArrayList<>());
        View availableHeader = View.inflate(getActivity(), R.layout.player_selection_header, null);
        ((TextView) availableHeader).setText(R.string.general_available_players);
        boardView.addColumn(availablePlayersAdapter, availableHeader, null, false);
        final DraggableGamePlayerAdapter selectedPlayersAdapter = new DraggableGamePlayerAdapter(new ArrayList<>());
        View selectedHeader = View.inflate(getActivity(), R.layout.player_selection_header, null);
        ((TextView) selectedHeader).setText(R.string.general_selected_players);
        boardView.addColumn(selectedPlayersAdapter, selectedHeader, null, false);
        // The last item of the available column is the "add players" entry; it can't be dragged or displaced
        boardView.setBoardCallback(new BoardView.BoardCallback() {
            @Override
            public boolean canDragItemAtPosition(int column, int row) {
                // The last row of column 0 is the placeholder.
                return row != boardView.getItemCount(0) - 1;
            }

            @Override
            public boolean canDropItemAtPosition(int oldColumn, int oldRow, int newColumn, int newRow) {
                // Only the last row of column 0 is blocked, so nothing lands below the
                // placeholder; any row of column 1 accepts a drop.
                return newColumn != 0 || newRow != boardView.getItemCount(0) - 1;
            }
        });
        availablePlayersAdapter.setListener(new DraggableGamePlayerAdapter.OnPlayerClickListener() {
            @Override
            public void onAddPlayerClicked() {
                Intent intent = new Intent(SetupFragment.this.getActivity(), PlayerManagementActivity.class);
                SetupFragment.this.startActivity(intent);
            }

            @Override
            public void onPlayerClicked(int position) {
                // Tapping an available player appends it to the end of the selected column.
                boardView.moveItem(0, position, 1, selectedPlayersAdapter.getItemCount(), false);
            }
        });
        selectedPlayersAdapter.setListener(new DraggableGamePlayerAdapter.OnPlayerClickListener() {
            @Override
            public void onAddPlayerClicked() {
            }

            @Override
            public void onPlayerClicked(int position) {
                String.format("Position: %d", position);
                // The player returns just above the placeholder (count − 1), and the column is
                // then sorted again by name.
                boardView.moveItem(1, position, 0, availablePlayersAdapter.getItemCount() - 1, false);
                SetupFragment.sortAvailablePlayersOf(SetupFragment.this, boardView);
            }
        });
        // Only the end of an item drag does anything; the other callbacks are required by the
        // interface and left empty.
        boardView.setBoardListener(new BoardView.BoardListener() {
            @Override
            public void onColumnDragChangedPosition(int oldPosition, int newPosition) {
            }

            @Override
            public void onColumnDragEnded(int position) {
            }

            @Override
            public void onColumnDragStarted(int position) {
            }

            @Override
            public void onFocusedColumnChanged(int oldColumn, int newColumn) {
            }

            @Override
            public void onItemChangedColumn(int oldColumn, int newColumn) {
            }

            @Override
            public void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow) {
            }

            @Override
            public void onItemDragStarted(int column, int row) {
            }

            @Override
            public void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {
                // An item dropped into column 0 would stay where it was dropped, so the column is
                // sorted again.
                if (toColumn == 0) {
                    SetupFragment.this.sortAvailablePlayers(boardView);
                }
            }
        });
        this.addPlayersText = getString(R.string.listView_addPlayers);
        return new LiveQueryListener() {
            @Override
            public void OnLiveQueryResultsChange(Iterator<Map<String, Object>> it) {
                // Column 0 is rebuilt from scratch on each result, while column 1 is kept so the
                // user's selection and its order survive updates.
                boardView.getAdapter(0).getItemList().clear();
                boardView.getAdapter(0).notifyDataSetChanged();
                List<GamePlayer> itemList = boardView.getAdapter(1).getItemList();
                ArrayList<GamePlayer> loadedPlayers = new ArrayList<>();
                while (it.hasNext()) {
                    GamePlayer player = SetupFragment.this.gamePlayerFactory.createPlayerFromData(it.next());
                    loadedPlayers.add(player);
                    // Players already selected are not added to the available column; the match
                    // uses GamePlayer.equals.
                    if (!itemList.contains(player)) {
                        boardView.addItem(0, boardView.getItemCount(0), player, false);
                    }
                }
                // Placeholder entry with an empty id that opens the player management
                Map<String, Object> addPlayersData = new HashMap<>();
                addPlayersData.put("_id", "");
                addPlayersData.put("type", "profile");
                addPlayersData.put("n", SetupFragment.this.addPlayersText);
                GamePlayer addPlayersEntry = SetupFragment.this.gamePlayerFactory.createPlayerFromData(addPlayersData);
                // The placeholder is added after all players and the sort keeps it last, so the
                // row the board callback protects is always this entry.
                boardView.addItem(0, boardView.getItemCount(0), addPlayersEntry, false);
                SetupFragment.this.sortAvailablePlayers(boardView);
                // Selected players missing from the new results are removed. i-- undoes the index
                // shift after a removal: with [A, B, C] and B gone, B is removed at i = 1, i drops
                // to 0, and the loop then checks C at 1.
                for (int i = 0; i < itemList.size(); i++) {
                    if (!loadedPlayers.contains(itemList.get(i))) {
                        itemList.remove(i);
                        i--;
                    }
                }
                boardView.getAdapter(1).notifyDataSetChanged();
            }
        };
    }

    /**
     * Sorts column 0 in place by name, ignoring case, with any entry whose id is empty placed
     * after the others, then redraws the column.
     */
    public final void sortAvailablePlayers(BoardView boardView) {
        // The placeholder entry (empty id) always goes last
        Collections.sort(boardView.getAdapter(0).getItemList(), new Comparator<GamePlayer>() {
            @Override
            public int compare(GamePlayer gamePlayer, GamePlayer gamePlayer2) {
                if (gamePlayer.getId().equals("")) {
                    return 1;
                }
                if (gamePlayer2.getId().equals("")) {
                    return -1;
                }
                // Case is ignored, so "anna" sorts before "Bob".
                return gamePlayer.getName().compareToIgnoreCase(gamePlayer2.getName());
            }
        });
        boardView.getAdapter(0).notifyDataSetChanged();
    }
}

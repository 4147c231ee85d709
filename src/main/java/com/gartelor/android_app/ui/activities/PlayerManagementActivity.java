/*
 * Shows the stored player profiles in a list kept current by a Couchbase Lite live query: each
 * result row is turned into a GamePlayer by the injected factory and loaded into the adapter.
 * Users add human or AI players through dialogs, and rename or delete players from a long-press
 * context menu. Every save or delete is followed by asking AppState to reload its players, with a
 * PlayersUpdatedListener that rebuilds the drawer on the UI thread. All three dialogs enable their
 * OK button only while validatePlayerName accepts the typed name. The live query runs from
 * onCreate until onDestroy.
 */
package com.gartelor.android_app.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.couchbase.lite.LiveQuery;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.adapters.GamePlayerAdapter;
import com.gartelor.android_app.ui.adapters.IconAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Display all game-players as a list. The player can: add a new player, edit an existing
 * player, or delete a player.
 * <p>
 * When deleting a player, the current game-player is checked,
 * and the current player cannot be deleted.
 */
public class PlayerManagementActivity extends BaseActivity {

    /**
     * Log tag used when deleting a player fails.
     */
    public static final String TAG = "PlayerManagementActvty";

    /**
     * Bound by ButterKnife in onCreate, which must happen before the view is registered for
     * context menus and given the adapter.
     */
    @BindView(R.id.playerManagementListView)
    public ListView playerManagementListView;

    /**
     * Filled by the component injection at the start of onCreate, before the profiles view and
     * live query are requested from it.
     */
    @Inject
    public StatisticsAccessor statisticsAccessor;
    @Inject
    public StorageController storageController;
    /**
     * Turns live-query rows into GamePlayer objects and creates new players; its cached entry for
     * a player id is evicted on delete and rename.
     */
    @Inject
    public GamePlayerFactory playerFactory;

    /**
     * Holds the players shown in the list; its contents are replaced on every live-query change,
     * and context-menu row positions index into it.
     */
    public GamePlayerAdapter playerAdapter;
    /**
     * Started in onCreate and stopped in onDestroy, so its listener feeds the adapter only while
     * the activity exists.
     */
    public LiveQuery liveQuery;

    public PlayerManagementActivity() {
        super(R.layout.content_player_management, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come right after base setup, because the injected accessor is read a few
        // steps later.
        super.onCreate(savedInstanceState);

        ((App) getApplication()).getComponent().inject(this);
        // Binding comes before registerForContextMenu and setAdapter, which both need a non-null
        // list view.
        ButterKnife.bind(this);
        registerForContextMenu(playerManagementListView);
        // The adapter starts empty; the live query fills it once results arrive.
        playerAdapter = new GamePlayerAdapter(this, R.id.playerManagementListView, R.id.playerName, new ArrayList<GamePlayer>());
        com.couchbase.lite.View profilesView = statisticsAccessor.getProfilesView();
        liveQuery = statisticsAccessor.getLiveQuery(this, profilesView, new LiveQueryListener() {
            @Override
            public void OnLiveQueryResultsChange(Iterator<Map<String, Object>> results) {
                // Each change delivers the full result set, so the adapter is cleared and rebuilt
                // rather than patched, and rows keep the query's order.
                playerAdapter.clear();

                while (results.hasNext()) {
                    Map<String, Object> item = results.next();
                    GamePlayer player = playerFactory.createPlayerFromData(item);

                    playerAdapter.add(player);
                }

                // The list is redrawn once, after the whole batch is added.
                playerAdapter.notifyDataSetChanged();
            }
        });

        // The query is started before the adapter is attached; until results arrive the list shows
        // nothing.
        liveQuery.start();
        playerManagementListView.setAdapter(playerAdapter);
    }

    /**
     * Opens the shared player dialog with no preset name or icon and as a human player, so OK
     * starts disabled and the icon comes from the spinner.
     */
    @OnClick(R.id.btn_addPlayer)
    public void onAddPlayer() {
        LayoutInflater layoutInflater = this.getLayoutInflater();

        PlayerManagementActivity.showPlayerDialog(layoutInflater, this, appState,
                getString(R.string.listView_addPlayers), null, null, false, new PlayerNameCallback() {
                    @Override
                    public void onComplete(String name, String icon) {
                        logCustom("playermgm_add", "Add player");
                        String.format("Adding player: %s", name);

                        // create save the player
                        GamePlayer player = playerFactory.create(name);
                        // The icon key chosen in the dialog is stored before the first save.
                        player.setIconName(icon);
                        player.save();

                        // Reloads AppState's players so the drawer shows the new player; the list
                        // on screen is driven by the live query instead.
                        refreshPlayers();
                    }
                });
    }

    /**
     * Builds a dialog whose two sliders set an AI's general and double accuracy. Each slider
     * position p is shown as the level p × 0.25 + 1 and turned into an error of (36 − p) / 100, so
     * p = 14 shows 4.50 and gives 0.22, and p = 32 shows 9.00 and gives 0.04. Three estimate
     * labels are recomputed from both errors whenever a slider or preset button changes them.
     */
    @OnClick(R.id.btn_addAIPlayer)
    public void onAddAIPlayer() {
        LayoutInflater layoutInflater = this.getLayoutInflater();

        final View dialogView = layoutInflater.inflate(R.layout.dialog_add_ai_player, null);

        final EditText nameInput =  dialogView.findViewById(R.id.playerName);
        final TextView generalTextView = dialogView.findViewById(R.id.text_general);
        final TextView doubleTextView = dialogView.findViewById(R.id.text_double);
        final SeekBar generalSeekBar = dialogView.findViewById(R.id.ai_general_level);
        final SeekBar doubleSeekBar = dialogView.findViewById(R.id.ai_double_level);
        final Button easyBtn =        dialogView.findViewById(R.id.btn_easy);
        final Button mediumBtn =      dialogView.findViewById(R.id.btn_medium);
        final Button hardBtn =        dialogView.findViewById(R.id.btn_hard);
        final TextView averageEst =   dialogView.findViewById(R.id.ai_average_estimate);
        final TextView scorerEst =    dialogView.findViewById(R.id.ai_scorer_average_estimate);
        final TextView checkoutEst =  dialogView.findViewById(R.id.ai_checkout_estimate);

        // Numbers are formatted with the device locale, so the decimal separator in the levels
        // matches the user's settings.
        Locale locale = getApplicationContext().getResources().getConfiguration().locale;
        // Each keyboard step moves one unit, which changes the shown level by 0.25.
        generalSeekBar.setKeyProgressIncrement(1);
        doubleSeekBar.setKeyProgressIncrement(1);
        // The initial labels reflect whatever progress the layout gives the sliders.
        generalTextView.setText(String.format(locale,
                getResources().getString(R.string.seek_AI_general) + " %.2f", generalSeekBar.getProgress() * 0.25 + 1));
        doubleTextView.setText(String.format(locale,
                getResources().getString(R.string.seek_AI_double) + " %.2f", doubleSeekBar.getProgress() * 0.25 + 1));
        averageEst.setText(String.format(locale,
                getString(R.string.average_estimate) + " %.0f", averageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
        scorerEst.setText(String.format(locale,
                getString(R.string.scorer_average_estimate) + " %.0f", scorerAverageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
        checkoutEst.setText(String.format(locale,
                getString(R.string.checkout_estimate) + " %.0f%%", checkoutEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));

        // Easy preset puts both sliders at 14 (level 4.50, error 0.22); the checkout estimate is
        // then 100 / (−0.742 + 1.70075 × e^(11.2192 × 0.22) + 1.25889 × 0.22) ≈ 100 / 19.6 ≈ 5%.
        View.OnClickListener easyBtnHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleSeekBar.setProgress(14);
                generalSeekBar.setProgress(14);
                generalTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_general) + " %.2f", generalSeekBar.getProgress() * 0.25 + 1));
                doubleTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_double) + " %.2f", doubleSeekBar.getProgress() * 0.25 + 1));
                averageEst.setText(String.format(locale,
                        getString(R.string.average_estimate) + " %.0f", averageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                scorerEst.setText(String.format(locale,
                        getString(R.string.scorer_average_estimate) + " %.0f", scorerAverageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                checkoutEst.setText(String.format(locale,
                        getString(R.string.checkout_estimate) + " %.0f%%", checkoutEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
            }
        };

        // Medium preset: general at 24 (level 7.00, error 0.12) and double at 21 (level 6.25,
        // error 0.15).
        View.OnClickListener mediumBtnHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleSeekBar.setProgress(21);
                generalSeekBar.setProgress(24);
                generalTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_general) + " %.2f", generalSeekBar.getProgress() * 0.25 + 1));
                doubleTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_double) + " %.2f", doubleSeekBar.getProgress() * 0.25 + 1));
                averageEst.setText(String.format(locale,
                        getString(R.string.average_estimate) + " %.0f", averageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                scorerEst.setText(String.format(locale,
                        getString(R.string.scorer_average_estimate) + " %.0f", scorerAverageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                checkoutEst.setText(String.format(locale,
                        getString(R.string.checkout_estimate) + " %.0f%%", checkoutEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
            }
        };

        // Hard preset: general at 32 (level 9.00, error 0.04) and double at 27 (level 7.75, error
        // 0.09), giving an average of about 91, a scorer average of about 105.5 and about 25%
        // checkout.
        View.OnClickListener hardBtnHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleSeekBar.setProgress(27);
                generalSeekBar.setProgress(32);
                generalTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_general) + " %.2f", generalSeekBar.getProgress() * 0.25 + 1));
                doubleTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_double) + " %.2f", doubleSeekBar.getProgress() * 0.25 + 1));
                averageEst.setText(String.format(locale,
                        getString(R.string.average_estimate) + " %.0f", averageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                scorerEst.setText(String.format(locale,
                        getString(R.string.scorer_average_estimate) + " %.0f", scorerAverageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                checkoutEst.setText(String.format(locale,
                        getString(R.string.checkout_estimate) + " %.0f%%", checkoutEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
            }
        };

        // Both slider listeners ignore the progress argument and redraw all five labels from both
        // sliders' current positions, because every estimate depends on both errors.
        SeekBar.OnSeekBarChangeListener generalSeekHandler = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                generalTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_general) + " %.2f", generalSeekBar.getProgress() * 0.25 + 1));
                doubleTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_double) + " %.2f", doubleSeekBar.getProgress() * 0.25 + 1));
                averageEst.setText(String.format(locale,
                        getString(R.string.average_estimate) + " %.0f", averageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                scorerEst.setText(String.format(locale,
                        getString(R.string.scorer_average_estimate) + " %.0f", scorerAverageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                checkoutEst.setText(String.format(locale,
                        getString(R.string.checkout_estimate) + " %.0f%%", checkoutEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        };

        // Same full redraw as the general slider, so moving either one keeps every label
        // consistent.
        SeekBar.OnSeekBarChangeListener doubleSeekHandler = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                generalTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_general) + " %.2f", generalSeekBar.getProgress() * 0.25 + 1));
                doubleTextView.setText(String.format(locale,
                        getResources().getString(R.string.seek_AI_double) + " %.2f", doubleSeekBar.getProgress() * 0.25 + 1));
                averageEst.setText(String.format(locale,
                        getString(R.string.average_estimate) + " %.0f", averageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                scorerEst.setText(String.format(locale,
                        getString(R.string.scorer_average_estimate) + " %.0f", scorerAverageEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
                checkoutEst.setText(String.format(locale,
                        getString(R.string.checkout_estimate) + " %.0f%%", checkoutEstimate(((36 - generalSeekBar.getProgress()) / 100D), ((36 - doubleSeekBar.getProgress()) / 100D))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        };

        // Listeners are attached only after the initial labels are drawn.
        easyBtn.setOnClickListener(easyBtnHandler);
        mediumBtn.setOnClickListener(mediumBtnHandler);
        hardBtn.setOnClickListener(hardBtnHandler);
        generalSeekBar.setOnSeekBarChangeListener(generalSeekHandler);
        doubleSeekBar.setOnSeekBarChangeListener(doubleSeekHandler);

        // OK creates and saves the AI player; cancel only closes the dialog.
        AlertDialog.Builder b = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.btn_add_ai_player))
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logCustom("playermgm_add_ai", "Add AI player");
                        // OK is enabled only while this same trimmed name passes validation.
                        String newPlayerName = nameInput.getText().toString().trim();
                        String.format("Adding player: %s", newPlayerName);

                        // create save the player
                        double leg = ((36 - generalSeekBar.getProgress()) / 100D);
                        // The general error is used for leg, set and group alike, and only the
                        // two-dart value comes from the double slider; sliders at 24 and 21 give
                        // 0.12 for leg, set and group and 0.15 for two-dart.
                        double set = leg;
                        double twoDart = ((36 - doubleSeekBar.getProgress()) / 100D);
                        double group = leg;

                        GamePlayer player = playerFactory.create(newPlayerName, leg, set, twoDart, group);
                        player.save();

                        // Reloads AppState's players so the drawer includes the new AI.
                        refreshPlayers();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // AlertDialog creates its buttons during show, so the positive button is fetched
        // afterwards and kept disabled until the name validates.
        final AlertDialog dialog = b.show();
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(false);

        // Validates on every edit with no original name, so any existing player's name counts as a
        // duplicate.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String name = nameInput.getText().toString().trim();

                // Zero means valid; each negative code maps to one error message below.
                int result = validatePlayerName(name, null, appState.getPlayers());
                if (result == 0) {
                    button.setEnabled(true);
                    nameInput.setError(null);
                } else {
                    button.setEnabled(false);
                    switch (result) {
                        case -1:
                            nameInput.setError(getString(R.string.toast_playerManagement_empty));
                            break;
                        case -2:
                            nameInput.setError(getString(R.string.toast_playerManagement_nameExists));
                            break;
                        case -3:
                            nameInput.setError(getString(R.string.toast_playerManagement_name_too_short));
                            break;
                        case -4:
                            nameInput.setError(getString(R.string.toast_playerManagement_name_too_long));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Estimated checkout rate in percent: 100 divided by a curve that grows exponentially with the
     * double error and linearly with the general error, capped at 100. With both errors at 0.22
     * the denominator is about 19.6, giving about 5.
     */
    public final double checkoutEstimate(double generalError, double doubleError) {

        double quad = 1.70075;
        double exp = 1.25889;
        double expExp = 11.2192;
        double y0 = -0.742469;

        double estimate = 100 / (y0 + quad * Math.exp(expExp*doubleError) + exp * generalError);
        if (estimate > 100)
            return 100;
        else
            return estimate;
    }

    /**
     * Estimated average: 167 divided by a curve that grows exponentially with the double error and
     * linearly with the general error. With both errors at 0 the denominator is 0.7378 + 0.2357 =
     * 0.9735, giving 171.5, which the cap lowers to 167.
     */
    public final double averageEstimate(double generalError, double doubleError) {

        double quad = 0.235709;
        double exp = 14.8488;
        double expExp = 8.43375;
        double y0 = 0.737833;

        double estimate = 167 / (y0 + quad * Math.exp(expExp*doubleError) + exp * generalError);
        if (estimate > 167)
            return 167;
        else
            return estimate;
    }

    /**
     * Estimated scorer average: here the general error drives the exponential term and the double
     * error only a small linear one. With errors 0.04 and 0.09 the denominator is about 1.583,
     * giving about 105.5; with both at 0 it is 1.0018, giving 166.7, just under the 167 cap.
     */
    public final double scorerAverageEstimate(double generalError, double doubleError) {

        double linear = 0.252835;
        double quad = 32.6598;
        double exp = 0.423562;
        double y0 = -31.658;

        double estimate = 167 / (y0 + quad * Math.exp(exp*generalError) + linear * doubleError);

        if (estimate > 167)
            return 167;
        else
            return estimate;
    }

    /**
     * Hands AppState a PlayersUpdatedListener whose callback rebuilds the drawer on the UI thread;
     * the list on screen comes from the live query.
     */
    public final void refreshPlayers() {
        appState.updatePlayers(new PlayersUpdatedListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the player list gets a menu, and the pressed row's position selects the player
        // named in the header.
        switch (view.getId()) {
            case R.id.playerManagementListView:
                AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
                GamePlayer player = this.playerAdapter.getItem(adapterContextMenuInfo.position);

                contextMenu.setHeaderTitle(player.getName());
                // Menu item ids and order are MenuAction ordinals, which onContextItemSelected
                // maps back through MenuAction.values(), so both sides follow the enum's order.
                contextMenu.add(Menu.NONE, MenuAction.DELETE.ordinal(), MenuAction.DELETE.ordinal(), R.string.context_playerManagement_delete);
                contextMenu.add(Menu.NONE, MenuAction.EDIT.ordinal(), MenuAction.EDIT.ordinal(), R.string.context_playerManagement_edit);
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Item ids are the ordinals set in onCreateContextMenu, so they map straight back to
        // actions.
        MenuAction action = MenuAction.values()[item.getItemId()];
        final GamePlayer player = this.playerAdapter.getItem(info.position);
        switch (action) {
            case DELETE:
                String.format("Deleting player: %s (%s)", player.getName(), player.getId());
                logCustom("playermgm_delete", "Delete player");
                try {
                    // The current player is not deleted; a toast is shown instead.
                    boolean isActivePlayer = player.equals(appState.getCurrentPlayer());
                    if (isActivePlayer) {
                        Toast.makeText(this, R.string.toast_playerManagement, Toast.LENGTH_SHORT).show();
                    } else {
                        // The factory's cached entry is evicted before deletion, as on rename, so
                        // the cache does not keep the deleted player.
                        playerFactory.removeFromCache(player.getId());
                        player.delete();
                        appState.updatePlayers(new PlayersUpdatedListener(this));
                    }
                } catch (Exception e) {
                    // Any failure while deleting is only logged, and the selection still counts as
                    // handled.
                    Log.e(TAG, "Could not delete player!", e);
                }
                break;
            case EDIT:
                LayoutInflater layoutInflater = this.getLayoutInflater();
                // Reuses the add dialog with the current name and icon preset; AI players get no
                // icon choice and receive the key "ai".
                PlayerManagementActivity.showPlayerDialog(layoutInflater, this, appState,
                        getString(R.string.listview_renamePlayer) + " " + player.getName(),
                        player.getName(), player.getIconName(), player.isAI(), new PlayerNameCallback() {
                            @Override
                            public void onComplete(String name, String icon) {
                                logCustom("playermgm_edit", "Edit player");
                                // Store the new name and icon
                                player.setName(name);
                                player.setIconName(icon);
                                player.save();

                                // Remove from cache so the old name and icon are not reused
                                playerFactory.removeFromCache(player.getId());
                                // The drawer refresh picks up the new name and icon.
                                refreshPlayers();
                            }
                        });
                break;
        }
        // Returning true marks every selection as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping the query ends result callbacks into the adapter of an activity being
        // destroyed.
        liveQuery.stop();
    }

    /**
     * Present a modal dialog for adding or editing a player.
     *
     * @param layoutInflater Inflate the layout XML file
     * @param activity       Context of this request
     * @param appState       Used for assessing current game-players
     * @param title          Dialog title
     * @param originalName   If editing a player, the current name of the player
     * @param originalIcon   If editing a player, the current icon of the player
     * @param AI             Whether the player is an AI player; AI players get no icon choice
     * @param playerNameCallback Triggered when the dialog is successfully submitted
     */
    public static void showPlayerDialog(LayoutInflater layoutInflater, final Activity activity,
                                 final AppState appState, String title,
                                 final String originalName, String originalIcon, final boolean AI,
                                 final PlayerNameCallback playerNameCallback) {
        // Serves both adding and renaming; only the callback decides what is done with the trimmed
        // name and icon key.
        View dialogView = layoutInflater.inflate(R.layout.dialog_edit_player, null);
        final EditText nameInput = (EditText) dialogView.findViewById(R.id.playerName);

        // Used for edit player: preset the player's name
        if (originalName != null) {
            nameInput.setText(originalName);
        }

        final Spinner iconSpinner = dialogView.findViewById(R.id.spinner);

        // Human players pick an icon: the spinner starts at the first icon and moves to the
        // original one only when its key is in the list, so an unknown key falls back to the
        // first.
        if (!AI) {

            final IconAdapter adapter = new IconAdapter(activity, R.layout.listitem_icon, R.id.gone, IconAdapter.drawables_key);
            iconSpinner.setAdapter(adapter);
            iconSpinner.setSelection(0);
            if (originalIcon != null) {
                int position = IconAdapter.drawables_key.indexOf(originalIcon);
                if (position != -1) {
                    iconSpinner.setSelection(position);
                }
            }
        } else {
            // AI players get their icon area hidden and are given the key "ai" when OK is pressed.
            dialogView.findViewById(R.id.profileImageWrapper).setVisibility(View.GONE);
        }

        AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String newPlayerName = nameInput.getText().toString().trim();

                        // The spinner position indexes the same key list the adapter was built
                        // from.
                        String iconName = AI ? "ai" : IconAdapter.drawables_key.get(iconSpinner.getSelectedItemPosition());
                        playerNameCallback.onComplete(newPlayerName, iconName);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        final AlertDialog dialog = b.show();
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A rename opens with the original name, which passes because an unchanged name is not a
        // duplicate, so OK starts enabled; an add starts disabled because the watcher runs only
        // once the text changes.
        button.setEnabled(originalName != null);

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String name = nameInput.getText().toString().trim();

                // Passing the original name lets a rename keep it without failing the duplicate
                // check.
                int result = validatePlayerName(name, originalName, appState.getPlayers());
                if (result == 0) {
                    button.setEnabled(true);
                    nameInput.setError(null);
                } else {
                    button.setEnabled(false);
                    switch (result) {
                        case -1:
                            nameInput.setError(activity.getString(R.string.toast_playerManagement_empty));
                            break;
                        case -2:
                            nameInput.setError(activity.getString(R.string.toast_playerManagement_nameExists));
                            break;
                        case -3:
                            nameInput.setError(activity.getString(R.string.toast_playerManagement_name_too_short));
                            break;
                        case -4:
                            nameInput.setError(activity.getString(R.string.toast_playerManagement_name_too_long));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns 0 for a valid name, or else the first failing code in this order: -1 empty, -2 taken
     * by another player, -3 under 2 characters, -4 over 25 characters. An empty name also fails
     * the length check but reports -1. Comparison is case-sensitive, so "ann" is not a duplicate
     * of "Ann". Neither the name nor the list may be null.
     */
    public static int validatePlayerName(String name,
                                  String originalName, List<GamePlayer> players) {
        // The player's name must not be empty
        boolean playerNameEmpty = name.isEmpty();

        // The player's name must be unique
        boolean duplicateName = false;
        for (int i = 0; i < players.size(); i++) {
            // Editing "Ann" and keeping "Ann" matches its own entry without being flagged, while
            // typing "Bob" when a player "Bob" exists gives -2.
            boolean unchangedName = originalName != null && name.equals(originalName);
            if (name.equals(players.get(i).getName()) && !unchangedName) {
                // If editing a player, the original name must be a valid input
                duplicateName = true;
            }
        }

        // Valid lengths are 2 to 25 characters; callers trim the name first.
        boolean minSize = name.length() < 2;
        boolean maxSize = name.length() > 25;

        if (playerNameEmpty)
            return -1;
        else if (duplicateName)
            return -2;
        else if (minSize)
            return -3;
        else if (maxSize)
            return -4;

        return 0;
    }

    /**
     * The user can either delete or edit the target player's name
     */
    public enum MenuAction {
        /**
         * Ordinals serve as context-menu item ids and order: DELETE is 0 and EDIT is 1.
         */
        DELETE, EDIT
    }

    /**
     * Receives the trimmed name and the chosen icon key, or "ai" for AI players, once OK is
     * pressed.
     */
    public interface PlayerNameCallback {
        void onComplete(String name, String icon);
    }
}

/*
 * Runs the setup screen for an Rtc game: three number pickers (mode, field order, legs), a
 * bull-finish switch, and a player board fed by a Couchbase live query over player profiles.
 * buildConfiguration turns the picker indices and the switch into a GameConfiguration.
 * saveConfiguration writes it under preference keys prefixed "default" or "last", and
 * loadConfiguration reads it back; loadCustomLastSettingsFromPrefs maps a loaded configuration
 * back onto the widgets. startGame creates the game through RtcGameFactory, logs an analytics
 * event, stores the game in AppState and opens RtcGameActivity. The static startDefaultGame chain
 * runs the shared pre-check, loads the "default" configuration and, when there are several
 * players, confirms their order before starting.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.couchbase.lite.LiveQuery;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.rtc.RtcFieldSelection;
import com.gartelor.android_app.games.rtc.RtcGame;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.RtcGameActivity;
import com.gartelor.android_app.ui.custom_views.SquareImageView;
import com.woxthebox.draglistview.BoardView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SetupRtcFragment extends SetupFragment {

    public static final String TAG = "SetupRtcFragment";

    /**
     * The id order fixes the index passed to the Action in onCreateView, so np_rtc_fields uses
     * options[0], np_rtc_order uses options[1] and npLegs uses options[2].
     */
    @BindViews({R.id.np_rtc_fields, R.id.np_rtc_order, R.id.npLegs}) public List<NumberPicker> numberPickerList;

    @Inject
    public AppState appState;
    @Inject
    public RtcGameFactory rtcGameFactory;
    @Inject
    public StatisticsAccessor statisticsAccessor;
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    @BindView(R.id.titleRtcMode)         public TextView             titleRtcMode;
    @BindView(R.id.npLegs)               public NumberPicker         npLegs;
    @BindView(R.id.np_rtc_fields)        public NumberPicker         npRtcFields;
    @BindView(R.id.np_rtc_order)         public NumberPicker         npRtcOrder;
    @BindView(R.id.switchBull)           public Switch               bullFinishSwitch;
    @BindView(R.id.playerSelectionBoard) public BoardView            playerSelectionBoard;

    /**
     * Stays true when the fragment has no arguments. If arguments exist without the "create_menu"
     * key, getBoolean yields false. When false, no menu is inflated and every item selection goes
     * straight to the superclass.
     */
    public boolean createMenu = true;
    public LiveQuery liveQuery;
    /**
     * Set by the restore-default action, by the input-method dialog and by
     * loadCustomLastSettingsFromPrefs; buildConfiguration copies it into each GameConfiguration.
     */
    public InputMethod inputMethod;

    // Displayed values of the number pickers, one row per picker index
    public String[][] options = {
            {"Standard", "Double", "Triple", "Rankor", "Shanghai"},
            {"1 - 20", "20 - 1", "Clockwise", "Counter"},
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"},
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"},
    };

    /**
     * Mutable holder passed between building or loading, saving and startGame.
     * continueStartDefaultGame2 replaces its players list in place. The constructor always
     * overwrites the sets default of 1.
     */
    public static class GameConfiguration {
        public int legs;
        public int sets = 1;
        public RtcGameMode gameMode;
        public RtcFieldSelection fieldSelection;
        public InputMethod inputMethod;
        public ArrayList<GamePlayer> players;


        public GameConfiguration(int legs, int sets, RtcGameMode gameMode, RtcFieldSelection fieldSelection, InputMethod inputMethod, ArrayList<GamePlayer> players) {
            this.legs = legs;
            this.sets = sets;
            this.gameMode = gameMode;
            this.fieldSelection = fieldSelection;
            this.inputMethod = inputMethod;
            this.players = players;
        }

    }

    @Override
    public String getGameType() {
        // The same literal that startGame stores in AppState as the game type.
        return "rtc";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);

        // Dependencies are injected just above, before onCreateView reads statisticsAccessor. The
        // menu is requested here but only filled when createMenu is true.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            createMenu = getArguments().getBoolean("create_menu");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (createMenu) {
            // Clearing first drops items already placed in the menu, so only this fragment's setup
            // menu is shown.
            menu.clear();
            inflater.inflate(R.menu.setup_rtc_menu, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (createMenu) {
            switch (item.getItemId()) {
                case R.id.action_restore_default:
                    logCustom("setup_cricket_restore_default", "Restore default settings (Cricket Setup)");
                    // Index 0 on each picker selects "Standard" mode, "1 - 20" order and one leg,
                    // since buildConfiguration adds 1 to the legs index.
                    npLegs.setValue(0);
                    npRtcFields.setValue(0);
                    npRtcOrder.setValue(0);
                    bullFinishSwitch.setChecked(false);
                    // Same device-dependent default as loadConfiguration: REALDB on tablets,
                    // CIRCLE_BUTTON otherwise.
                    inputMethod = SetupFragment.isTablet ? InputMethod.REALDB : InputMethod.CIRCLE_BUTTON;
                    break;
                case R.id.action_save_default:
                    logCustom("setup_cricket_save_default", "Save default game (Cricket)");
                    saveDefaultGame();
                    break;
                case R.id.check_input_method:
                    // The dialog shows four image tiles. Tiles 1 to 3 each set inputMethod and
                    // dismiss; tile 4 only dismisses and leaves inputMethod unchanged.
                    final Dialog dialog = new Dialog(getContext());
                    dialog.setTitle("Choose Input Method");
                    dialog.setContentView(R.layout.input_selection_dialog);
                    SquareImageView selct1 = dialog.findViewById(R.id.im_select_1);
                    selct1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.CIRCLE_BUTTON;
                            dialog.dismiss();
                        }
                    });
                    SquareImageView selct2 = dialog.findViewById(R.id.im_select_2);
                    selct2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.REALDB;
                            dialog.dismiss();
                        }
                    });
                    SquareImageView selct4 = dialog.findViewById(R.id.im_select_4);
                    selct4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    SquareImageView selct3 = dialog.findViewById(R.id.im_select_3);
                    selct3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.BUTTON_INPUT;
                            dialog.dismiss();
                        }
                    });

                    // All tiles are reset to their base colour first, so that only the tile
                    // matching the current method turns orange below.
                    selct1.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
                    selct2.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
                    selct3.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
                    selct4.setBackgroundColor(getResources().getColor(R.color.md_grey_800));

                    // Highlight the currently selected input method
                    switch (inputMethod.ordinal()) {
                        // Ordinals 0 and 1 both light tile 1. An ordinal outside 0, 1, 2 and 4
                        // leaves every tile at its base colour.
                        case 0:
                        case 1:
                            selct1.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                            break;
                        case 2:
                            selct3.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                            break;
                        case 4:
                            selct2.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                            break;
                    }
                    // Glide fills tiles 2, 3 and 1 with preview images, caching them on disk; tile
                    // 4 gets no image here.
                    Glide.with(this).load(R.drawable.virtualdb_preview).diskCacheStrategy(DiskCacheStrategy.ALL).into(selct2);
                    Glide.with(this).load(R.drawable.input_buttons).diskCacheStrategy(DiskCacheStrategy.ALL).into(selct3);
                    Glide.with(this).load(R.drawable.epic_preview).diskCacheStrategy(DiskCacheStrategy.ALL).into(selct1);

                    dialog.show();

                    break;
                default:
                    // Unhandled items delegate at once. Handled ones break out of the switch and
                    // still reach the superclass call below.
                    return super.onOptionsItemSelected(item);
            }
        }
        // Reached after a handled item or when createMenu is false, so the superclass result is
        // returned in both cases.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setup_rtc, container, false);
        // Binding must happen before the board, the pickers and the title below are used.
        ButterKnife.bind(this, v);

        // SetupFragment prepares the board and returns the listener that the live query reports
        // profile results to.
        final LiveQueryListener playerBoardListener = setupPlayerSelectionBoard(playerSelectionBoard);
        com.couchbase.lite.View profileView = statisticsAccessor.getProfilesView();
        liveQuery = statisticsAccessor.getLiveQuery(getActivity(), profileView, playerBoardListener);
        // Started here and again in onResume, and stopped in onStop, so the board only tracks
        // profiles while the screen is active.
        liveQuery.start();

        titleRtcMode.setText(Html.fromHtml(getResources().getString(R.string.setup_rtc_mode)));
        // For each picker, the displayed values are cleared before the range changes and set again
        // afterwards, so the label array and the 0..length-1 range always agree. For example, the
        // order picker gets range 0 to 3 for its four labels.
        ViewCollections.run(numberPickerList, new Action<View>() {
            @Override
            public void apply(@NonNull View picker, int index) {
                ((NumberPicker) picker).setDisplayedValues(null);
                ((NumberPicker) picker).setMinValue(0);
                ((NumberPicker) picker).setMaxValue(options[index].length - 1);
                ((NumberPicker) picker).setWrapSelectorWheel(true);
                ((NumberPicker) picker).setSaveFromParentEnabled(false);
                ((NumberPicker) picker).setFocusable(false);
                ((NumberPicker) picker).setClickable(false);
                ((NumberPicker) picker).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                ((NumberPicker) picker).setDisplayedValues(options[index]);
            }
        });

        return v;
    }

    @OnClick(R.id.setupBack)
    public void onSetupBack() {
        // Both back buttons send a back press to the parent fragment's activity, so this fragment
        // must be hosted inside a parent fragment.
        getParentFragment().getActivity().onBackPressed();
    }

    @OnClick(R.id.setup277_hide)
    public void onSetup501hide() {
        getParentFragment().getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the query that onStop halted.
        liveQuery.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        liveQuery.stop();
    }

    @Override
    public boolean checkInputs(boolean checkPlayers) {
        if (npLegs.getValue() + 1 < 1) {
            return false;
        }
        // Column 1 of the board holds the selected players. When checkPlayers is true, an empty
        // column fails the check.
        if (checkPlayers && (playerSelectionBoard.getItemCount(1) < 1)) {
            return false;
        }
        return true;
    }

    @Override
    public void doStartGame() {
        // The configuration is read from the widgets at the moment the game starts.
        GameConfiguration gameConf = buildConfiguration();

        // refreshGui is false, so the game activity opens on top of the current one.
        startGame(appState, getActivity(), rtcGameFactory, gameConf, false);
    }

    /**
     * Shared by the interactive start and the default-game chain. The caller supplies a fully
     * built configuration, and activity must be a BaseActivity for the logging cast.
     */
    public static void startGame(AppState mainAppState, Activity activity, RtcGameFactory rtcGameFactory, GameConfiguration gameConfig, boolean refreshGui) {
        RtcGame game = rtcGameFactory.createRtcGame(mainAppState.getAchievementManagers(), null, gameConfig.players, gameConfig.sets, gameConfig.legs, gameConfig.gameMode, gameConfig.fieldSelection, gameConfig.inputMethod);


        // Players are split into AI and human for analytics. For example, three players with one
        // AI give num_players 3, num_real 2 and num_ai_players 1.
        int aiPlayers = 0;
        int realPlayers = 0;
        for (GamePlayer pl : gameConfig.players) {
            if (pl.isAI())
                aiPlayers++;
            else realPlayers++;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("num_players", gameConfig.players.size());
        bundle.putInt("num_real", realPlayers);
        bundle.putInt("num_ai_players", aiPlayers);
        bundle.putString("fields", gameConfig.fieldSelection.toString());
        bundle.putInt("sets", gameConfig.sets);
        bundle.putInt("legs", gameConfig.legs);
        bundle.putString("game_mode", gameConfig.gameMode.toString());
        bundle.putString("input_method", gameConfig.inputMethod.toString());

        ((BaseActivity) activity).logCustom("game_rtc_start", "Start Rtc Game", bundle);


        // The game and its type are stored and saved before the game activity is launched.
        mainAppState.setGame(game);
        mainAppState.setGameType("rtc");
        mainAppState.save();


        // With refreshGui true, a task stack is built from RtcGameActivity's declared parent
        // stack. With false, the activity is simply started from the current one; every caller in
        // this class passes false.
        if (refreshGui) {
            Intent intent = new Intent(activity, RtcGameActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
            stackBuilder.addParentStack(RtcGameActivity.class);
            stackBuilder.addNextIntent(intent);
            stackBuilder.startActivities();
        }
        else
            activity.startActivity(new Intent(activity, RtcGameActivity.class));
    }

    @OnClick(R.id.startGame)
    public void onStartGame() {
        String message = String.format("Game: %s", appState.getGame());
        // Hands off to the shared start flow in SetupFragment.
        doStartGameCheck();
    }

    /**
     * confType selects the key prefix. For example, "last" reads "last_game_rtc_legs". The
     * result's players follow the stored set's iteration order.
     */
    public static GameConfiguration loadConfiguration(AppState mainAppState, GamePlayerFactory gamePlayerFactory, SharedPreferences configurationPreferences, String confType) {
        // If no player set is saved, the current player alone becomes the player list.
        Set<String> newPlayerId = new HashSet<>();
        newPlayerId.add(mainAppState.getCurrentPlayer().getId());
        // Ids are stored as a set, so duplicates collapse and the order the players had on the
        // board is not kept.
        Set<String> playerIds = configurationPreferences.getStringSet(confType + "_game_rtc_players", newPlayerId);
        ArrayList<GamePlayer> players = new ArrayList<>();
        for (String id : playerIds) {
            players.add(gamePlayerFactory.findPlayerById(id));
        }

        // Missing keys fall back to 1 set, 1 leg, DEFAULT mode, ONE_THROUGH_TWENTY fields, and the
        // device-dependent input method below.
        int defaultSets = 1;
        int sets = configurationPreferences.getInt(confType + "_game_rtc_sets", defaultSets);
        int defaultLegs = 1;
        int legs = configurationPreferences.getInt(confType + "_game_rtc_legs", defaultLegs);
        RtcGameMode mode = RtcGameMode.createFromString(
                configurationPreferences.getString(confType + "_game_rtc_mode", RtcGameMode.DEFAULT.toString()));
        RtcFieldSelection fields = RtcFieldSelection.createFromString(
                configurationPreferences.getString(confType + "_game_rtc_fields", RtcFieldSelection.ONE_THROUGH_TWENTY.toString()));
        InputMethod defaultInputMethod = SetupFragment.isTablet ? InputMethod.REALDB : InputMethod.CIRCLE_BUTTON;
        // Enum valueOf throws IllegalArgumentException when the stored name matches no InputMethod
        // constant.
        InputMethod inMethod = InputMethod.valueOf(
                configurationPreferences.getString(confType + "_game_rtc_input_method", defaultInputMethod.toString()));

        return new GameConfiguration(legs, sets, mode, fields, inMethod, players);
    }

    @Override
    public void saveCustomDefaults(SharedPreferences.Editor editor) {
        GameConfiguration configuration = buildConfiguration();
        // Stored under the "default" prefix, which the startDefaultGame chain reads.
        saveConfiguration(editor, configuration, "default");
    }

    @Override
    public void saveCustomLastSettings(SharedPreferences.Editor editor) {
        GameConfiguration configuration = buildConfiguration();
        // Stored under the "last" prefix, which loadCustomLastSettingsFromPrefs reads.
        saveConfiguration(editor, configuration, "last");
    }

    @Override
    public void loadCustomLastSettingsFromPrefs(SharedPreferences configurationPreferences) {
        GameConfiguration configuration = loadConfiguration(appState, gamePlayerFactory, configurationPreferences, "last");

        // Legs are stored 1-based and the picker is 0-based, so 3 legs select index 2.
        npLegs.setValue(configuration.legs - 1);
        // Each mode maps to its row position in options[0], the inverse of the switch in
        // buildConfiguration.
        switch (configuration.gameMode) {
            case DEFAULT:
                npRtcFields.setValue(0);
                break;
            case DOUBLE:
                npRtcFields.setValue(1);
                break;
            case TRIPLE:
                npRtcFields.setValue(2);
                break;
            case RANKOR:
                npRtcFields.setValue(3);
                break;
            case SHANGHAI:
                npRtcFields.setValue(4);
                break;
        }
        // The eight field selections fold onto four order indices; each _BULL variant also checks
        // the bull-finish switch.
        switch (configuration.fieldSelection) {
            case ONE_THROUGH_TWENTY:
                npRtcOrder.setValue(0);
                break;
            case ONE_THROUGH_BULL:
                npRtcOrder.setValue(0);
                bullFinishSwitch.setChecked(true);
                break;
            case TWENTY_THROUGH_ONE:
                npRtcOrder.setValue(1);
                break;
            case TWENTY_THROUGH_BULL:
                npRtcOrder.setValue(1);
                bullFinishSwitch.setChecked(true);
                break;
            case CLOCKWISE:
                npRtcOrder.setValue(2);
                break;
            case CLOCKWISE_BULL:
                npRtcOrder.setValue(2);
                bullFinishSwitch.setChecked(true);
                break;
            case COUNTERCLOCKWISE:
                npRtcOrder.setValue(3);
                break;
            case COUNTERCLOCKWISE_BULL:
                npRtcOrder.setValue(3);
                bullFinishSwitch.setChecked(true);
                break;
        }

        // Restores the input method so the next buildConfiguration saves it again.
        inputMethod = configuration.inputMethod;
    }

    @OnClick(R.id.titleRtcMode)
    public void setTitleRtcMode() {
        // Help dialog for the modes; its OK button only closes it.
        AlertDialog alertDialog = new AlertDialog
                .Builder(getActivity())
                .setTitle(R.string.helptext_rtc_modes)
                .setMessage(R.string.helptext_rtc_modes_content)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               return;
                           }
                       }
                )
                .show();
    }

    @NonNull
    public final GameConfiguration buildConfiguration() {
        // Picker indices 0 to 11 give 1 to 12 legs.
        int legs = npLegs.getValue() + 1;
        RtcGameMode gameMode = RtcGameMode.DEFAULT;
        // The indices follow options[0]; the initial DEFAULT value covers any other index.
        switch (npRtcFields.getValue()) {
            case 0:
                gameMode = RtcGameMode.DEFAULT;
                break;
            case 1:
                gameMode = RtcGameMode.DOUBLE;
                break;
            case 2:
                gameMode = RtcGameMode.TRIPLE;
                break;
            case 3:
                gameMode = RtcGameMode.RANKOR;
                break;
            case 4:
                gameMode = RtcGameMode.SHANGHAI;
                break;
        }
        RtcFieldSelection fieldSelection = RtcFieldSelection.ONE_THROUGH_TWENTY;
        // The order index and the switch together choose one of eight selections. For example,
        // index 2 with the switch on gives CLOCKWISE_BULL.
        switch (npRtcOrder.getValue()) {
            case 0:
                fieldSelection = bullFinishSwitch.isChecked() ? RtcFieldSelection.ONE_THROUGH_BULL : RtcFieldSelection.ONE_THROUGH_TWENTY;
                break;
            case 1:
                fieldSelection = bullFinishSwitch.isChecked() ? RtcFieldSelection.TWENTY_THROUGH_BULL : RtcFieldSelection.TWENTY_THROUGH_ONE;
                break;
            case 2:
                fieldSelection = bullFinishSwitch.isChecked() ? RtcFieldSelection.CLOCKWISE_BULL : RtcFieldSelection.CLOCKWISE;
                break;
            case 3:
                fieldSelection = bullFinishSwitch.isChecked() ? RtcFieldSelection.COUNTERCLOCKWISE_BULL : RtcFieldSelection.COUNTERCLOCKWISE;
                break;
        }
        // No widget sets the number of sets, so it is always 1 here.
        int sets = 1;
        ArrayList<GamePlayer> players = new ArrayList<>();
        // Column 1 items are the selected GamePlayer objects, taken in board order.
        for (Object o : playerSelectionBoard.getAdapter(1).getItemList()) {
            players.add((GamePlayer) o);
        }
        String string = String.format("Players: %s", players);
        GameConfiguration gameConf = new GameConfiguration(legs, sets, gameMode, fieldSelection, inputMethod, players);
        return gameConf;
    }

    /**
     * The key names must stay in step with loadConfiguration. Only values are put here; committing
     * the editor is left to the caller.
     */
    public final void saveConfiguration(SharedPreferences.Editor editor, GameConfiguration gameConfig, String confType) {
        Set<String> playerIds = new HashSet<>();
        for (GamePlayer pl : gameConfig.players) {
            playerIds.add(pl.getId());
        }
        editor.putStringSet(confType + "_game_rtc_players", playerIds);
        editor.putInt(confType + "_game_rtc_sets", gameConfig.sets);
        editor.putInt(confType + "_game_rtc_legs", gameConfig.legs);
        editor.putString(confType + "_game_rtc_mode", gameConfig.gameMode.toString());
        editor.putString(confType + "_game_rtc_fields", gameConfig.fieldSelection.toString());
        editor.putString(confType + "_game_rtc_input_method", gameConfig.inputMethod.toString());
    }

    public static void startDefaultGame(final AppState mainAppState, Activity activity, final StatisticsAccessor statisticsAccessor, final GamePlayerFactory gamePlayerFactory, final RtcGameFactory rtcGameFactory) {
        // Reads the app's default SharedPreferences, the store the "default" configuration is
        // expected to be in.
        SharedPreferences configurationPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        startDefaultGameFromPrefs(mainAppState, activity, statisticsAccessor, gamePlayerFactory, rtcGameFactory, configurationPreferences);
    }

    public static void startDefaultGameFromPrefs(final AppState mainAppState, final Activity activity, final StatisticsAccessor statisticsAccessor, final GamePlayerFactory gamePlayerFactory, final RtcGameFactory rtcGameFactory, final SharedPreferences configurationPreferences) {
        doDefaultGameCheck(mainAppState, activity, statisticsAccessor, gamePlayerFactory, rtcGameFactory, configurationPreferences);
    }

    public static void doDefaultGameCheck(final AppState mainAppState, final Activity activity, final StatisticsAccessor statisticsAccessor, final GamePlayerFactory gamePlayerFactory, final RtcGameFactory rtcGameFactory, final SharedPreferences configurationPreferences) {
        // Runs the shared pre-start check in SetupFragment, which continues into the default-game
        // start through the callback.
        SetupFragment.doCheck(mainAppState, activity, statisticsAccessor, new ContinueAction() {
            @Override
            public void doContinue() {
                continueStartDefaultGame1(mainAppState, activity, gamePlayerFactory, rtcGameFactory, configurationPreferences);
            }
        });
    }

    public static void continueStartDefaultGame1(final AppState mainAppState, final Activity activity, GamePlayerFactory gamePlayerFactory, final RtcGameFactory rtcGameFactory, SharedPreferences configurationPreferences) {
        GameConfiguration gameConfig = loadConfiguration(mainAppState, gamePlayerFactory, configurationPreferences, "default");
        // With more than one player, the order is confirmed first. gameConfig is passed as the
        // callback's arg and comes back to continueStartDefaultGame2. A single player starts
        // directly.
        if (gameConfig.players.size() > 1) {
            doConfirmPlayerSequence(activity, gameConfig, gameConfig.players, new SetupFragment.ContinueStartGameAction() {
                @Override
                public void continueStartGame(Object arg, ArrayList<GamePlayer> filteredPlayers) {
                    continueStartDefaultGame2(mainAppState, activity, rtcGameFactory, arg, filteredPlayers);
                }
            });
        } else {
            startGame(mainAppState, activity, rtcGameFactory, gameConfig, false);
        }
    }

    public static void continueStartDefaultGame2(final AppState mainAppState, final Activity activity, RtcGameFactory rtcGameFactory, Object arg, ArrayList<GamePlayer> filteredPlayers) {
        // The cast relies on arg being the GameConfiguration handed to doConfirmPlayerSequence.
        GameConfiguration gameConfig = (GameConfiguration) arg;
        // Only the players are replaced by the confirmed list; sets, legs, mode, fields and input
        // method stay as loaded.
        gameConfig.players = filteredPlayers;
        startGame(mainAppState, activity, rtcGameFactory, gameConfig, false);
    }

}

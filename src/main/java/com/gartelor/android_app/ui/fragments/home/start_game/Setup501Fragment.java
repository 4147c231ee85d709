/*
 * Sets up a 501-style points game from four number pickers and a drag-and-drop player board, then
 * turns the choices into a GameConfiguration and launches Game501Activity. Settings are persisted
 * in SharedPreferences under keys prefixed with "default" or "last", so two separate
 * configurations can be saved and read back. The static chain startDefaultGame →
 * startDefaultGameFromPrefs → doDefaultGameCheck → continueStartDefaultGame1 →
 * continueStartDefaultGame2 → startGame starts a game from the saved "default" keys without
 * showing this screen. The order of rows in pickerValues must match the order of numberPickerList,
 * because picker index i gets row i as its labels.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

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
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.games.points_game.PointsGame;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.custom_views.SquareImageView;
import com.woxthebox.draglistview.BoardView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class Setup501Fragment extends SetupFragment {

    /**
     * Fixed identifier string for this fragment; nothing in this class reads it.
     */
    public final static String TAG = "Setup501Fragment";

    // Displayed values of the checkout, legs, sets and start score pickers
    public final static String[][] pickerValues = {
            new String[]{"Straight", "Double", "Master", "DIDO"},
            new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"},
            new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"},
            new String[]{"Practise", "101", "201", "301", "401", "501", "601", "701", "801", "901", "1001"}
    };

    /**
     * Used by loadConfiguration to turn stored player ids back into GamePlayer objects.
     */
    @Inject public GamePlayerFactory gamePlayerFactory;

    /**
     * Builds the PointsGame in startGame from a finished configuration.
     */
    @Inject public PointsGameFactory pointsGameFactory;

    @BindView(R.id.npCheckout) public NumberPicker npCheckout;
    @BindView(R.id.npLegs)     public NumberPicker npLegs;
    @BindView(R.id.npSets)     public NumberPicker npSets;
    @BindView(R.id.npStartScore) public NumberPicker npStartScore;
    /**
     * All number pickers bound as one list, so they can be set up together with ViewCollections.run.
     */
    @BindViews({R.id.npCheckout, R.id.npLegs, R.id.npSets, R.id.npStartScore})
    public List<NumberPicker> numberPickerList;

    @BindView(R.id.playerSelectionBoard) public BoardView playerSelectionBoard;

    /**
     * Profile query that feeds the player selection board; it is created in onCreateView, started
     * again in onResume and stopped in onStop.
     */
    public LiveQuery liveQuery;

    /**
     * When false, this fragment neither builds nor handles its options menu; it is read from the
     * "create_menu" argument in onCreate.
     */
    public boolean createMenu = true;

    /**
     * Input method the next game will use, set by the input dialog, by restoring defaults or by
     * loading the last settings; buildConfiguration copies it as is.
     */
    public InputMethod inputMethod;
    /**
     * Mirrors the "game_501_audio_feedback_enabled" preference; it is read in onCreate and
     * onCreateOptionsMenu and written when the menu checkbox is toggled.
     */
    public boolean audioFeedbackEnabled = false;

    /**
     * Lets the picker setup in onCreateView take each picker's labels by its index.
     */
    public static String[][] getPickerValues() {
        return pickerValues;
    }

    /**
     * Shared endpoint of both the setup screen and the default-game chain: it builds the game,
     * logs its shape, stores it in AppState and opens the game screen. The activity must be a
     * BaseActivity, because the analytics call casts it.
     */
    public static void startGame(AppState l, Activity activity, PointsGameFactory pointsGameFactory,
                                 GameConfiguration game, boolean spawnNewActivity) {
        // The second argument is passed as null here; sets come before legs in this factory call,
        // unlike the GameConfiguration constructor.
        PointsGame g = pointsGameFactory.createPointsGame(l.getAchievementManagers(), null, game.players, game.sets, game.legs,
                game.points, game.checkoutType, game.inputMethod);

        // Counts AI and human players only for the analytics bundle; for example two humans and
        // one AI give num_real 2 and num_ai_players 1.
        int numRealPlayer = 0, numAi = 0;
        for (GamePlayer p: game.players) {
            if (p.isAI()) numAi++;
            else numRealPlayer++;
        }

        Bundle params = new Bundle();
        params.putInt("num_players", game.players.size());
        params.putInt("num_real", numRealPlayer);
        params.putInt("num_ai_players", numAi);
        params.putInt("points", game.points);
        params.putInt("sets", game.sets);
        params.putInt("legs", game.legs);
        params.putString("checkout_type", game.checkoutType.toString());
        params.putString("input_method", game.inputMethod.toString());

        ((BaseActivity) activity).logCustom("game_501_start", "Start 501 Game", params);

        // The game is stored and saved before the activity starts, so Game501Activity can read it
        // from AppState.
        l.setGame(g);
        l.setGameType("points");
        l.save();

        // With spawnNewActivity, TaskStackBuilder builds the declared parent stack of
        // Game501Activity, so Back leads to its parent instead of the current task. Every caller
        // in this class passes false.
        if (spawnNewActivity) {
            Intent intent = new Intent(activity, Game501Activity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
            stackBuilder.addParentStack(Game501Activity.class);
            stackBuilder.addNextIntent(intent);
            stackBuilder.startActivities();
        }else{
            activity.startActivity(new Intent(activity, Game501Activity.class));
        }
    }

    /**
     * Loads the "default" configuration and asks the user to confirm the throwing order when more
     * than one player is stored. The player ids come from an unordered string set, so their stored
     * order is not kept.
     */
    public static void continueStartDefaultGame1(final AppState l, final Activity activity,
                                                  final GamePlayerFactory gamePlayerFactory,
                                                  final PointsGameFactory pointsGameFactory,
                                                  final SharedPreferences pref){
        GameConfiguration game = loadConfiguration(l, gamePlayerFactory, pref, "default");

        // A single player needs no order, so the game starts at once.
        if (game.players.size() > 1) {
            SetupFragment.doConfirmPlayerSequence(activity, game, game.players,
                    new ContinueStartGameAction() {
                        @Override public void continueStartGame(Object o, ArrayList<GamePlayer> players) {
                            continueStartDefaultGame2(l, activity, pointsGameFactory, o, players);
                        }
                    });
        }else{
            startGame(l, activity, pointsGameFactory, game, false);
        }
    }

    /**
     * Callback half of the confirmation step: the object passed back is the same
     * GameConfiguration, whose player list is replaced by the confirmed order before the game
     * starts.
     */
    public static void continueStartDefaultGame2(AppState l, Activity activity,
                                                     PointsGameFactory pointsGameFactory, Object o, ArrayList<GamePlayer> players){
        GameConfiguration game = (GameConfiguration)o;
        game.players = players;
        startGame(l, activity, pointsGameFactory, game, false);
    }

    /**
     * Runs SetupFragment.doCheck first and goes on to load and start the default game only when
     * that check calls doContinue.
     */
    public static void doDefaultGameCheck(final AppState l, final Activity activity,
                                           final StatisticsAccessor accessor,
                                           final GamePlayerFactory gamePlayerFactory,
                                           final PointsGameFactory pointsGameFactory,
                                           final SharedPreferences pref){
        SetupFragment.doCheck(l, activity, accessor, new ContinueAction() {
            @Override
            public void doContinue() {
                continueStartDefaultGame1(l, activity, gamePlayerFactory, pointsGameFactory, pref);
            }
        });
    }

    /**
     * Entry point for starting the saved default game with the app-wide default SharedPreferences.
     */
    public static void startDefaultGame(AppState l, Activity activity,
                                        StatisticsAccessor accessor,
                                        GamePlayerFactory gamePlayerFactory,
                                        PointsGameFactory pointsGameFactory) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        startDefaultGameFromPrefs(l, activity, accessor, gamePlayerFactory, pointsGameFactory, pref);
    }

    /**
     * Same as startDefaultGame but with a caller-supplied preferences object, so a different store
     * can be used.
     */
    public static void startDefaultGameFromPrefs(final AppState l, final Activity activity,
                                                 final StatisticsAccessor accessor,
                                                 final GamePlayerFactory gamePlayerFactory,
                                                 final PointsGameFactory pointsGameFactory,
                                                 final SharedPreferences pref) {
        doDefaultGameCheck(l, activity, accessor, gamePlayerFactory, pointsGameFactory, pref);
    }

    /**
     * Reads the pickers and the player board into a new GameConfiguration; picker positions are
     * indexes into pickerValues, not the values themselves.
     */
    public final GameConfiguration buildConfiguration(){
        int points, sets, legs;
        CheckoutType checkoutType = CheckoutType.INFINITE_GAME;
        boolean unlimitedGame = false;

        // Start-score index 0 is the "Practise" entry: an endless game of 1 point, 1 leg and 1 set
        // with INFINITE_GAME, whatever the other pickers show.
        if (npStartScore.getValue() == 0) {
            points = 1;
            sets = 1;
            legs = 1;
            checkoutType = CheckoutType.INFINITE_GAME;
            unlimitedGame = true;
        }
        else {
            // Legs and sets pickers are zero-based, so index 2 gives 3 legs; the start score label
            // is parsed, so index 5 gives 501.
            points = Integer.valueOf(pickerValues[3][npStartScore.getValue()]);
            legs = npLegs.getValue() + 1;
            sets = npSets.getValue() + 1;
        }

        // Checkout index maps to the label order Straight, Double, Master, DIDO; an index outside
        // 0–3 falls back to INFINITE_GAME.
        if (!unlimitedGame) {
            switch(npCheckout.getValue()) {
                case 0: checkoutType = CheckoutType.ALL_ALLOWED; break;
                case 1: checkoutType = CheckoutType.DOUBLE_OUT; break;
                case 2: checkoutType = CheckoutType.MASTER_OUT; break;
                case 3: checkoutType = CheckoutType.DOUBLE_IN_DOUBLE_OUT; break;
                default: checkoutType = CheckoutType.INFINITE_GAME;
            }
        }

        // Column 1 of the board holds the chosen players; they are copied into a fresh list so the
        // configuration does not share the adapter's list.
        ArrayList<GamePlayer> players = new ArrayList<>();
        List<GamePlayer> selectedBoardPlayer =
                (List<GamePlayer>)playerSelectionBoard.getAdapter(1).getItemList();

        for (GamePlayer p: selectedBoardPlayer) {
            players.add(p);
        }

        String.format("Players: %s", players);

        return new GameConfiguration(
                points,
                legs,
                sets,
                checkoutType,
                inputMethod,
                players);
    }

    /**
     * Writes the current screen state under the "default" prefix that loadConfiguration reads when
     * the default game is started.
     */
    @Override
    public void saveCustomDefaults(SharedPreferences.Editor pref) {
        saveConfiguration(pref, buildConfiguration(), "default");
    }

    /**
     * Writes the current screen state under the "last" prefix that loadCustomLastSettingsFromPrefs
     * reads back.
     */
    @Override
    public void saveCustomLastSettings(SharedPreferences.Editor pref) {
        saveConfiguration(pref, buildConfiguration(), "last");
    }

    /**
     * Writes one configuration into the editor without committing it; the caller owns the editor
     * and must apply or commit it.
     */
    public final void saveConfiguration(SharedPreferences.Editor pref,
                                          GameConfiguration game,
                                          String preText){
        // Only player ids are stored, as a set, so duplicates collapse and the order is lost.
        HashSet<String> playerSet = new HashSet<>();

        for (GamePlayer p: game.players) {
            playerSet.add(p.getId());
        }
        pref.putStringSet(preText + "_game_players", playerSet);
        pref.putInt(preText + "_game_points", game.points);
        pref.putInt(preText + "_game_sets", game.sets);
        pref.putInt(preText + "_game_legs", game.legs);
        // Both enums are stored with toString and read back with valueOf, so that text must equal
        // the constant name or loading fails.
        pref.putString(preText + "_game_checkout_type",
                game.checkoutType.toString());
        pref.putString(preText + "_game_input_method",
                game.inputMethod.toString());
    }

    /**
     * Rebuilds a configuration from preferences. Keys that are absent fall back to the current
     * player alone, 501 points, one set, one leg and ALL_ALLOWED. The input method falls back to
     * REALDB on tablets and CIRCLE_BUTTON elsewhere.
     */
    public static GameConfiguration loadConfiguration(AppState l, GamePlayerFactory gamePlayerFactory,
                                                       SharedPreferences pref, String preText){
        // Default player set used only when no player key was saved yet.
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(l.getCurrentPlayer().getId());
        Set<String> s = pref.getStringSet(preText + "_game_players",
                hashSet);
        ArrayList<GamePlayer> pList = new ArrayList<>();

        // Each stored id is resolved through the factory; the list order follows the set's
        // iteration order.
        for (String id: s) {
            pList.add(gamePlayerFactory.findPlayerById(id));
        }

        int points = pref.getInt(preText + "_game_points", 501);
        int sets = pref.getInt(preText + "_game_sets", 1);
        int legs = pref.getInt(preText + "_game_legs", 1);
        // valueOf throws IllegalArgumentException if the stored text names no CheckoutType
        // constant.
        CheckoutType checkoutType = CheckoutType.valueOf(pref.getString(
                preText + "_game_checkout_type", CheckoutType.ALL_ALLOWED.toString()));
        InputMethod method = SetupFragment.isTablet ? InputMethod.REALDB : InputMethod.CIRCLE_BUTTON;
        InputMethod inputMethod = InputMethod.valueOf(pref.getString(
                preText + "_game_input_method", method.toString()));

        return new GameConfiguration(points, legs, sets, checkoutType, inputMethod, pList);
    }

    /**
     * Validates the current picker state and optionally the player board before a game may start;
     * it returns false instead of throwing.
     */
    @Override
    public boolean checkInputs(boolean checkPlayersAvailable) {
        int points, sets, legs;
        boolean unlimitedGame = false;

        try {
            // Same index rules as buildConfiguration, so a value passes here exactly as it would
            // be built there.
            if (npStartScore.getValue() == 0) {
                points = 1;
                sets = 1;
                legs = 1;
                unlimitedGame = true;
            } else {
                points = Integer.valueOf(pickerValues[3][npStartScore.getValue()]);
                legs = npLegs.getValue() + 1;
                sets = npSets.getValue() + 1;
            }
        }catch (NumberFormatException e) {
            return false;
        }
        // Requires at least one player in the selected column when the caller asks for that check.
        if (checkPlayersAvailable && playerSelectionBoard.getItemCount(1) < 1) {
            return false;
        }
        // Zero or negative points, legs or sets are rejected.
        if (points < 1 || legs < 1 || sets < 1) {
            return false;
        }
        else {
            // The checkout selection only matters outside of the practise game
            if (unlimitedGame || (npCheckout.getValue() >= 0 && npCheckout.getValue() < pickerValues[0].length)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the configuration from the screen and starts it in the current task, without a
     * synthetic back stack.
     */
    @Override
    public void doStartGame() {
        GameConfiguration game = buildConfiguration();
        startGame(appState, getActivity(), pointsGameFactory, game, false);
    }

    @Override
    public String getGameType() {
        return "points";
    }

    /**
     * Moves saved "last" settings onto the pickers by reversing buildConfiguration. Players are
     * loaded as well but only the picker values and the input method are applied.
     */
    @Override
    public void loadCustomLastSettingsFromPrefs(SharedPreferences pref) {
        GameConfiguration game = loadConfiguration(appState, gamePlayerFactory, pref, "last");
        npLegs.setValue(game.legs - 1);
        npSets.setValue(game.sets - 1);
        // Reverses the start-score labels: (501 − 1) / 100 = 5 is the "501" index, and practise
        // points of 1 give (1 − 1) / 100 = 0.
        npStartScore.setValue((game.points - 1) / 100);

        // In practise mode the checkout picker is left as it is; a CheckoutType without a case,
        // such as INFINITE_GAME, also leaves it unchanged.
        if (npStartScore.getValue() != 0) {
            switch(game.checkoutType) {
                case ALL_ALLOWED: npCheckout.setValue(0); break;
                case DOUBLE_OUT: npCheckout.setValue(1); break;
                case MASTER_OUT: npCheckout.setValue(2); break;
                case DOUBLE_IN_DOUBLE_OUT: npCheckout.setValue(3); break;
            }
        }
        inputMethod = game.inputMethod;
    }

    /**
     * Injects dependencies before anything else uses the factories, then reads the menu flag and
     * the stored audio setting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);

        setHasOptionsMenu(true);

        // Without arguments createMenu keeps its default of true; with arguments but no key,
        // getBoolean gives false.
        if (getArguments() != null) createMenu = getArguments().getBoolean("create_menu");

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        audioFeedbackEnabled = sharedPref.getBoolean("game_501_audio_feedback_enabled", false);
    }

    /**
     * Rebuilds the menu from scratch and syncs the audio checkbox with the stored preference each
     * time the menu is created.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        if (createMenu) {
            menu.clear();
            inflater.inflate(R.menu.setup_game501_menu, menu);
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            audioFeedbackEnabled = sharedPref.getBoolean("game_501_audio_feedback_enabled", false);
            MenuItem item = menu.findItem(R.id.check_audio_feedback);
            if(item != null) item.setChecked(audioFeedbackEnabled);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles this screen's menu actions only when createMenu is set; the superclass always gets
     * the item afterwards as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(createMenu) {
            switch (item.getItemId()) {
                case R.id.action_restore_default:
                    logCustom("setup_501_restore_default", "Restore default settings (501 Setup)");
                    // Restores the defaults: 1 leg, 1 set, start score index 5 ("501"), checkout
                    // index 1 ("Double") and the device-dependent input method.
                    npLegs.setValue(0);
                    npSets.setValue(0);
                    npStartScore.setValue(5);
                    npCheckout.setValue(1);
                    final InputMethod method = SetupFragment.isTablet ? InputMethod.REALDB : InputMethod.CIRCLE_BUTTON;
                    inputMethod = method;
                    break;

                case R.id.action_save_default:
                    logCustom("setup_501_save_default", "Save default game (501)");
                    saveDefaultGame();
                    break;

                // The log text is chosen from the state before toggling, so a checked item logs a
                // disable.
                case R.id.check_audio_feedback:
                    if (item.isChecked()) logCustom("voice_output_disable", "Disable voice output");
                    else logCustom("voice_output_enable", "Enable voice output");

                    final boolean newChecked = !item.isChecked();
                    audioFeedbackEnabled = newChecked;
                    item.setChecked(newChecked);

                    final SharedPreferences defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    final SharedPreferences.Editor sharedPrefEditor = defaultSharedPref.edit();
                    sharedPrefEditor.putBoolean("game_501_audio_feedback_enabled", newChecked);
                    // apply writes the preference in the background; the field and checkbox are
                    // already updated.
                    sharedPrefEditor.apply();
                    break;

                // Shows a dialog with four image choices; tapping one stores its input method and
                // closes the dialog.
                case R.id.check_input_method:
                    final Dialog dialog = new Dialog(getContext());
                    dialog.setTitle("Choose Input Method");

                    dialog.setContentView(R.layout.input_selection_dialog);

                    final ImageView imInputCircle = (SquareImageView) dialog.findViewById(R.id.im_select_1);
                    imInputCircle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.CIRCLE_BUTTON;
                            dialog.dismiss();
                        }
                    });

                    final ImageView imInputREALDB = (SquareImageView) dialog.findViewById(R.id.im_select_2);
                    imInputREALDB.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.REALDB;
                            dialog.dismiss();
                        }
                    });

                    final ImageView imInputKeypad = (SquareImageView) dialog.findViewById(R.id.im_select_4);
                    imInputKeypad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.KEYPAD;
                            dialog.dismiss();
                        }
                    });

                    final ImageView imButtonInput = (SquareImageView) dialog.findViewById(R.id.im_select_3);
                    imButtonInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputMethod = InputMethod.BUTTON_INPUT;
                            dialog.dismiss();
                        }
                    });

                    // All four images are first reset to black so that only the current method
                    // stays highlighted in orange.
                    imInputCircle.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
                    imInputREALDB.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
                    imInputKeypad.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
                    imButtonInput.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));

                    // CRICKET_CIRCLE_BUTTON shares the circle highlight; any other method leaves
                    // all four black.
                    switch (inputMethod) {
                        case CIRCLE_BUTTON:
                        case CRICKET_CIRCLE_BUTTON:
                                imInputCircle.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                                break;

                        case REALDB:
                                imInputREALDB.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                                break;

                        case KEYPAD:
                                imInputKeypad.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                                break;

                        case BUTTON_INPUT:
                                imButtonInput.setBackgroundColor(getResources().getColor(R.color.PrimaryOrange));
                                break;
                    }

                    // Preview images load through Glide with full disk caching so the dialog
                    // reopens without decoding them again.
                    Glide.with(this)
                            .load(R.drawable.virtualdb_preview)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imInputREALDB);
                    Glide.with(this)
                            .load(R.drawable.input_buttons)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imButtonInput);
                    Glide.with(this)
                            .load(R.drawable.epic_preview)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imInputCircle);
                    Glide.with(this)
                            .load(R.drawable.input_keypad)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imInputKeypad);
                    dialog.show();
                    break;

                default: break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the layout, binds the views, starts the live profile query for the player board and
     * configures the pickers before setting their defaults.
     */
    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b)
    {
        View v = i.inflate(R.layout.fragment_setup_501, c, false);
        ButterKnife.bind(this, v);

        // setupPlayerSelectionBoard returns the listener that fills the board from profile query
        // results.
        LiveQueryListener profileQueryListener = setupPlayerSelectionBoard(playerSelectionBoard);
        com.couchbase.lite.View view = statisticsAccessor.getProfilesView();
        liveQuery = statisticsAccessor.getLiveQuery(getActivity(), view, profileQueryListener);
        liveQuery.start();

        ViewCollections.run(numberPickerList, new Action()
        {
            @Override
            public void apply(@NonNull View view, int index) {

                NumberPicker v = (NumberPicker)view;
                // Displayed values are cleared before the range changes, so the new min and max
                // are not checked against an earlier label array of a different length.
                v.setDisplayedValues(null);
                v.setMinValue(0);
                // The maximum is the last index of this picker's label row, so with four pickers
                // the start score picker runs from 0 to 10.
                v.setMaxValue(getPickerValues()[index].length - 1);
                v.setWrapSelectorWheel(true);
                // Saving the state through the parent is disabled, so a restored hierarchy does
                // not overwrite the values set below.
                v.setSaveFromParentEnabled(false);
                v.setFocusable(false);
                v.setClickable(false);
                v.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                v.setDisplayedValues(getPickerValues()[index]);

            }
        });

        /** Disable checkout, legs and sets picker for the practise game and enable them again
         * otherwise, since those settings are meaningless for a game without end */
        npStartScore.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Choosing "Practise" resets checkout, legs and sets to their first entry and
                // locks them; leaving index 0 unlocks them.
                if (newVal == 0) {
                    npCheckout.setValue(0);
                    npLegs.setValue(0);
                    npSets.setValue(0);
                    npCheckout.setEnabled(false);
                    npLegs.setEnabled(false);
                    npSets.setEnabled(false);
                }else if (oldVal == 0) {
                    npCheckout.setEnabled(true);
                    npLegs.setEnabled(true);
                    npSets.setEnabled(true);
                }
            }
        });

        /** Set defaults */
        npStartScore.setValue(5);
        // Checkout index 1 is "Double", matching the restore-defaults menu action together with
        // start score index 5.
        npCheckout.setValue(1);

        return v;
    }

    /**
     * Start button; the checks and the actual start are done by doStartGameCheck.
     */
    @OnClick(R.id.bStartGame) public void onStartGame( ) {
        String.format("Game: %s", appState.getGame());
        doStartGameCheck();
    }

    /**
     * The hide and back buttons both trigger Back on the activity of the parent fragment.
     */
    @OnClick(R.id.setupHide) public void onSetup501hide() {
        this.getParentFragment().getActivity().onBackPressed();
    }

    @OnClick(R.id.setupBack) public void onSetupBack() {
        this.getParentFragment().getActivity().onBackPressed();
    }

    /**
     * Starting the query again after resume relies on onCreateView having already created
     * liveQuery.
     */
    @Override
    public void onResume() {
        super.onResume();
        liveQuery.start();
    }

    /**
     * Stops profile updates while the fragment is not visible; onResume starts them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        liveQuery.stop();
    }

    /**
     * Mutable holder for one game's settings, passed between the builder, the preference code, the
     * order confirmation and startGame.
     */
    public static class GameConfiguration {
        public int points;
        public int legs;
        public int sets;
        public CheckoutType checkoutType;
        public InputMethod inputMethod;
        public ArrayList<GamePlayer> players;

        public GameConfiguration(int points,
                          int legs,
                          int sets,
                          CheckoutType checkoutType,
                          InputMethod inputMethod,
                          ArrayList<GamePlayer> players) {
            this.points = points;
            this.legs = legs;
            this.sets = sets;
            this.checkoutType = checkoutType;
            this.inputMethod = inputMethod;
            this.players = players;
        }
    }
}

package com.gartelor.android_app.x01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.Constants;
import com.gartelor.android_app.DaggerMainComponent;
import com.gartelor.android_app.MainModule;
import com.gartelor.android_app.R;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.ui.Game501PresentationService;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.ViewGame501GameStatisticsActivity;
import com.gartelor.android_app.ui.adapters.DraggableGamePlayerAdapter;
import com.gartelor.android_app.ui.custom_views.AbstractCircleButtonInputView;
import com.gartelor.android_app.ui.custom_views.ButtonInputView;
import com.gartelor.android_app.ui.custom_views.KeypadInputView;
import com.gartelor.android_app.ui.custom_views.VirtualDartBoardInputView;
import com.gartelor.android_app.ui.fragments.game_501.Game501Fragment;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;
import com.gartelor.android_app.ui.presentations.Game501Presentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

@RunWith(RobolectricTestRunner.class)
public class X01GameTest {

    static DaggerMainComponent component() {
        return (DaggerMainComponent) ((App) RuntimeEnvironment.getApplication()).getComponent();
    }

    static GamePlayer player(String name, boolean ai) {
        GamePlayerFactory factory = component().gamePlayerFactoryProvider.get();
        GamePlayer player = ai ? factory.create(name, 0.5, 0.5, 0.5, 0.5) : factory.create(name);
        player.save();
        AppState appState = component().appStateProvider.get();
        appState.updatePlayers();
        if (!ai) {
            appState.setCurrentPlayer(player);
            appState.save();
        }
        return player;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void enter(KeypadInputView keypad, String keys) {
        Button[] digits = { keypad.btn_key0, keypad.btn_key1, keypad.btn_key2, keypad.btn_key3, keypad.btn_key4,
                keypad.btn_key5, keypad.btn_key6, keypad.btn_key7, keypad.btn_key8, keypad.btn_key9 };
        for (char c : keys.toCharArray()) click(digits[c - '0']);
        click(keypad.btnOk);
    }

    /** ButterKnife takes one click per frame. */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickDialog(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    static String text(Game501Activity activity, int id) {
        return ((TextView) activity.pagerAdapter.getGame501Fragment().getView().findViewById(id)).getText().toString();
    }

    /**
     * Home, the X01 setup with a human and an AI, 501 double out over two legs entered on the
     * keypad (with a bust and an undo); the AI plays its visits; the game ends and its
     * statistics open.
     */
    @Test
    public void setUpAndPlayX01AgainstTheAI() throws Exception {
        GamePlayer anna = player("Anna", false);
        player("Bot", true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("last_game_legs", 2).putString("last_game_checkout_type", "DOUBLE_OUT")
                .putString("last_game_input_method", "KEYPAD").commit();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("game", "501")).setup().get();
        Setup501Fragment setup = home.pagerAdapter.getStartGameFragment().game501Fragment;
        waitFor(() -> setup.playerSelectionBoard.getItemCount(0) == 3);
        DraggableGamePlayerAdapter available = (DraggableGamePlayerAdapter) setup.playerSelectionBoard.getAdapter(0);
        available.listener.onPlayerClicked(0);
        available.listener.onPlayerClicked(0);
        click(setup.getView().findViewById(R.id.btnStartGame));

        Intent started = shadowOf(home).getNextStartedActivity();
        Game501Activity game = Robolectric.buildActivity(Game501Activity.class, started).setup().get();
        Game501Fragment fragment = game.pagerAdapter.getGame501Fragment();
        PointsGameState state = (PointsGameState) fragment.game.getState();
        assertEquals(2, ((PointsGameGameStatistics) state.getGameStatistics()).getNumLegsRequired());

        boolean bustAndUndoDone = false;
        while (!state.isFinished()) {
            if (state.getPlayers().get(state.getCurrentPlayer()).isAI()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                continue;
            }
            KeypadInputView keypad = (KeypadInputView) fragment.inputView;
            TextView remaining = fragment.pointsTableFragment.playerViewHolders.get(anna).pointsRemaining;
            int left = 501 - state.getPointsForPlayer(anna);
            // the points table, the ego stats and the checkout suggestion follow the score
            assertEquals(Integer.toString(left), remaining.getText().toString());
            assertEquals(Integer.toString(left), text(game, R.id.pointsRequired));
            assertEquals(left == 141 ? "T20 T19 D12" : "---", text(game, R.id.finish1).trim());
            if (!bustAndUndoDone && left == 321) {
                enter(keypad, "180");
                assertEquals("141", remaining.getText().toString());
                click(keypad.findViewById(R.id.undo));
                assertEquals("321", remaining.getText().toString());
                enter(keypad, "00");
                assertEquals("321", remaining.getText().toString());
                bustAndUndoDone = true;
                continue;
            }
            enter(keypad, Integer.toString(Math.min(left, 180)));
        }
        assertTrue(bustAndUndoDone);
        assertEquals(2, ((PointsGameGameStatistics) state.getGameStatistics()).getWonLegsForPlayer(anna));

        fragment.OnFinish();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent stats = shadowOf(game).getNextStartedActivity();
        assertEquals(ViewGame501GameStatisticsActivity.class.getName(), stats.getComponent().getClassName());
        Robolectric.buildActivity(ViewGame501GameStatisticsActivity.class, stats).setup();
        assertEquals(null, component().appStateProvider.get().getGame());
    }

    /** A running 501 double-out game (the factory takes sets, legs, points) on its screen. */
    static Game501Activity startGame(InputMethod method, int legs, int sets, GamePlayer... players) {
        AppState appState = component().appStateProvider.get();
        appState.setGame(component().pointsGameFactory().createPointsGame(appState.getAchievementManagers(), null,
                new ArrayList<>(Arrays.asList(players)), sets, legs, 501, CheckoutType.DOUBLE_OUT, method));
        appState.setGameType("points");
        appState.save();
        Game501Activity game = Robolectric.buildActivity(Game501Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    static PointsGameGameStatistics statistics() {
        return (PointsGameGameStatistics) component().appStateProvider.get().getGame().getState().getGameStatistics();
    }

    /** A touch on the board image at an angle (degrees) and radius of the 965 px source image. */
    static void touch(ImageView image, double angle, double radius) {
        float x = (float) ((482 + radius * Math.cos(Math.toRadians(angle))) * image.getWidth() / 965);
        float y = (float) ((482 - radius * Math.sin(Math.toRadians(angle))) * image.getHeight() / 965);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A one-leg game is played out with each dart input: T20 T20 T20, T20 T20 T20, T20 T19 D12.
     */
    @Test
    public void everyInputMethodPlaysALeg() {
        GamePlayer anna = player("Anna", false);
        int[][] darts = { {20, 3}, {20, 3}, {20, 3}, {20, 3}, {20, 3}, {20, 3}, {20, 3}, {19, 3}, {12, 2} };
        for (InputMethod method : new InputMethod[] { InputMethod.BUTTON_INPUT, InputMethod.CIRCLE_BUTTON, InputMethod.REALDB }) {
            Game501Activity game = startGame(method, 1, 1, anna);
            Game501Fragment fragment = game.pagerAdapter.getGame501Fragment();
            for (int i = 0; i < darts.length; i++) {
                int number = darts[i][0], modifier = darts[i][1];
                double angle = AI.boardOrder.indexOf(number) * 18;
                if (method == InputMethod.BUTTON_INPUT) {
                    ButtonInputView buttons = (ButtonInputView) fragment.inputView;
                    (modifier == 3 ? buttons.regionTriple : buttons.regionDouble).setChecked(true);
                    click(buttons.numberButtons.get(number - 1));
                    if (i % 3 == 2) click(buttons.btnOk);
                } else if (method == InputMethod.CIRCLE_BUTTON) {
                    AbstractCircleButtonInputView circle = (AbstractCircleButtonInputView) fragment.inputView;
                    touch(circle.imageView, angle, 427);
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(modifier - 1);
                    if (i % 3 == 2) touch(circle.imageView, 0, 0);
                } else {
                    VirtualDartBoardInputView board = (VirtualDartBoardInputView) fragment.inputView;
                    touch(board.imageView, angle, modifier == 3 ? 272 : 415);
                    if (i % 3 == 2) touch(board.imageView, 0, 0);
                }
            }
            assertTrue(method.toString(), fragment.game.getState().isFinished());
            assertEquals(1, fragment.game.getState().getGameStatistics().getWonLegsForPlayer(anna));
        }
    }

    @Test
    public void runningGameIsResumedAfterRestart() {
        GamePlayer anna = player("Anna", false);
        Game501Fragment fragment = startGame(InputMethod.KEYPAD, 1, 1, anna).pagerAdapter.getGame501Fragment();
        fragment.OnThrowDart(20, DartRegion.TRIPLE);
        fragment.OnThrowDart(20, DartRegion.TRIPLE);
        fragment.OnThrowDart(19, DartRegion.TRIPLE);
        fragment.OnOK();

        // a new process builds a new object graph, whose AppState reads the running game back
        App app = (App) RuntimeEnvironment.getApplication();
        app.component = DaggerMainComponent.builder().mainModule(new MainModule(app)).build();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.pagerAdapter.getMainPageFragment().btnResumeGame);
        Intent started = shadowOf(home).getNextStartedActivity();
        Game501Activity game = Robolectric.buildActivity(Game501Activity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(177, ((PointsGameState) game.pagerAdapter.getGame501Fragment().game.getState()).getPointsForPlayer(anna));
        assertEquals("324", text(game, R.id.pointsRequired));
    }

    @Test
    public void defaultGameStartsFromTheMainPage() {
        GamePlayer anna = player("Anna", false), bot = player("Bot", true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("default_game_type", "points")
                .putStringSet("default_game_players", new HashSet<>(Arrays.asList(anna.getId(), bot.getId())))
                .putInt("default_game_points", 301).putInt("default_game_legs", 3).putInt("default_game_sets", 2)
                .putString("default_game_checkout_type", "DOUBLE_OUT").putString("default_game_input_method", "KEYPAD")
                .commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.pagerAdapter.getMainPageFragment().btnDefaultGame);
        // the player order is confirmed first
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        assertEquals(Game501Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(301, statistics().getRequiredPoints());
        assertEquals(3, statistics().getNumLegsRequired());
        assertEquals(2, statistics().getNumSetsRequired());
        assertEquals(2, statistics().getPlayers().size());
    }

    @Test
    public void rematchKeepsLegsAndSets() {
        GamePlayer anna = player("Anna", false), bot = player("Bot", true);
        Game501Activity game = startGame(InputMethod.KEYPAD, 3, 2, anna, bot);
        Object first = component().appStateProvider.get().getGame();
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_finish));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        assertNotSame(first, component().appStateProvider.get().getGame());
        assertEquals(3, statistics().getNumLegsRequired());
        assertEquals(2, statistics().getNumSetsRequired());
        assertEquals(Game501Activity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void castPresentationFollowsTheGame() {
        GamePlayer anna = player("Anna", false);
        Game501Activity game = startGame(InputMethod.KEYPAD, 1, 1, anna);
        component().appStateProvider.get().setNumTokens(1);
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        Intent service = shadowOf(game).getNextStartedService();

        ServiceController<Game501PresentationService> cast =
                Robolectric.buildService(Game501PresentationService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        game.pagerAdapter.getGame501Fragment().OnThrowDart(20, DartRegion.TRIPLE);
        assertEquals("441", ((Game501Presentation) game.getPresentation()).getEgoStatsFragment().pointsRequired.getText().toString());
        cast.destroy();
    }

    static PointsGameState state() {
        return (PointsGameState) component().appStateProvider.get().getGame().getState();
    }

    @Test
    public void circleInputCentreAndQuartersAct() {
        GamePlayer anna = player("Anna", false);
        ImageView board = ((AbstractCircleButtonInputView) startGame(InputMethod.CIRCLE_BUTTON, 1, 1, anna)
                .pagerAdapter.getGame501Fragment().inputView).imageView;
        touch(board, 225, 300); // miss
        touch(board, 315, 300); // bouncer
        touch(board, 45, 300);  // undo
        assertEquals(1, state().getCurrentDart());
        touch(board, 135, 300); // redo
        touch(board, 0, 150);   // single bull
        assertEquals(25, state().getCurrentThrowPoints());
        touch(board, 90, 427);  // the visit is complete: the ring asks nothing
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        touch(board, 0, 0);     // OK
        assertEquals(25, state().getPointsForPlayer(anna));
    }

    @Test
    public void voiceCommandsBecomeThrows() {
        GamePlayer anna = player("Anna", false);
        Game501Activity game = startGame(InputMethod.KEYPAD, 1, 1, anna);
        game.onCommand("double five");
        game.onCommand("single bull");
        game.onCommand("bouncer");
        game.onCommand("okay");
        assertEquals(35, state().getPointsForPlayer(anna));
        game.onCommand("undo");
        assertEquals(0, state().getPointsForPlayer(anna));
        game.onCommand("hello there");
        assertEquals(game.getString(R.string.toast_voice_command_not_understood), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spokenFeedbackFollowsThePreference() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("game_501_audio_feedback_enabled", true).commit();
        GamePlayer anna = player("Anna", false);
        Game501Activity game = startGame(InputMethod.KEYPAD, 1, 1, anna);
        shadowOf(game.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        game.pagerAdapter.getGame501Fragment().OnPerformThrow(100, 3);
        game.pagerAdapter.getGame501Fragment().OnOK();
        assertEquals(Arrays.asList("Leg Number 1 - Anna to throw first. - Game On!", "100"),
                shadowOf(game.textToSpeech).getSpokenTextList());

        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("game_501_audio_feedback_enabled", false).commit();
        game.giveAudioFeedback("not spoken");
        assertEquals("100", shadowOf(game.textToSpeech).getLastSpokenText());
    }

    @Test
    public void castTokensComeFromPurchasesAndPayForAGameOnce() throws Exception {
        BillingClient.setPurchasesForTest(new Purchase("{\"productId\":\"" + Constants.SKU_CAST_TOKENS_PACK_1 + "\",\"token\":\"t1\"}", ""));
        Game501Activity game = startGame(InputMethod.KEYPAD, 1, 1, player("Anna", false));
        AppState appState = component().appStateProvider.get();
        assertEquals(Game501Activity.TOKENS_PACK_1, appState.getNumTokens());

        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        assertEquals(Game501Activity.TOKENS_PACK_1 - 1, appState.getNumTokens());

        // unlimited casting spends no token
        appState.setCurrentGamePaid(false);
        BillingClient.setPurchasesForTest(new Purchase("{\"productId\":\"" + Constants.SKU_CAST_TOKENS_UNLIMITED + "\",\"token\":\"t2\"}", ""));
        game.queryInventoryAsync();
        shadowOf(Looper.getMainLooper()).idle();
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        BillingClient.setPurchasesForTest();
        assertEquals(Game501Activity.TOKENS_PACK_1 - 1, appState.getNumTokens());
        assertEquals(Game501PresentationService.class.getName(), shadowOf(game).getNextStartedService().getComponent().getClassName());
    }
}

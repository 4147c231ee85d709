/*
 * Holds the app-wide session state: the player list, the current player, one achievement manager
 * per player, the running game and its type, a token count, a stored version number and a paid
 * flag. The constructor reads these from the default shared preferences, loads players
 * synchronously from the profiles view, picks the current player and rebuilds any running game
 * from its stored id and type. updatePlayers reloads players either on the calling thread or
 * through an asynchronous query, and save writes the preference-backed fields back under the same
 * keys the constructor reads.
 */
package com.gartelor.android_app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.View;
import com.crashlytics.android.Crashlytics;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.achievements.OfflineAchievementManagerFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.DartsGame;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.cricket.CricketGameState;
import com.gartelor.android_app.games.cricket.CricketGameStateFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.games.points_game.PointsGameStateFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameState;
import com.gartelor.android_app.games.rtc.RtcGameStateFactory;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.ui.CommandSpeechRecognizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Under a scope-aware injector one instance is shared, so these public fields act as state seen by
 * every caller that injects it.
 */
@Singleton
public class AppState {
    public static String TAG = AppState.class.getSimpleName();

    public DartsGame game;
    public String gameType;
    public ArrayList<GamePlayer> players;
    /**
     * Filled by setupAchievementManagers and handed to restored games; lookups rely on
     * GamePlayer's equals and hashCode, and this class only adds entries, never removes them.
     */
    public HashMap<GamePlayer, OfflineAchievementManager> achievementManagers =
            new HashMap<GamePlayer, OfflineAchievementManager>();
    /**
     * loadPlayers swaps this for the freshly loaded player with the same id, so it follows
     * reloaded data.
     */
    public GamePlayer currentPlayer;
    public CommandSpeechRecognizer speechRecognizer;

    public Context context;
    public StatisticsAccessor statisticsAccessor;
    public OfflineAchievementManagerFactory achievementManagerFactory;
    public GamePlayerFactory gamePlayerFactory;
    public int numTokens;
    /**
     * Stays -1 when the key has never been saved.
     */
    public int oldVersion;
    public boolean currentGamePaid;

    /**
     * Order matters: updatePlayers runs first so players is non-null before players.size() is
     * read, and the achievement map is filled before a restored game receives it. During that
     * first load currentPlayer is still null, so loadPlayers does not re-point it.
     */
    @Inject
    public AppState(Context context, StatisticsAccessor statisticsAccessor, OfflineAchievementManagerFactory achievementManagerFactory,
             GamePlayerFactory gamePlayerFactory, PointsGameStateFactory pointsGameStateFactory,
             PointsGameFactory pointsGameFactory, CricketGameStateFactory cricketGameStateFactory,
             CricketGameFactory cricketGameFactory, RtcGameStateFactory rtcGameStateFactory,
             RtcGameFactory rtcGameFactory) {
        this.context = context;
        this.statisticsAccessor = statisticsAccessor;
        this.achievementManagerFactory = achievementManagerFactory;
        this.gamePlayerFactory = gamePlayerFactory;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        // These keys must match the ones save writes, or state will not survive a restart.
        String currentPlayerId = sharedPref.getString("currentPlayerId",null);
        String gameId = sharedPref.getString("runningGameId", null);
        gameType = sharedPref.getString("runningGameType", null);
        oldVersion = sharedPref.getInt("oldVersion", -1);
        numTokens = sharedPref.getInt("num_tokens",0);
        currentGamePaid = sharedPref.getBoolean("current_game_paid", false);

        updatePlayers();
        // A stored id wins; without one the first loaded player is used, and with no players
        // currentPlayer stays null.
        if (currentPlayerId != null)
            currentPlayer = gamePlayerFactory.findPlayerById(currentPlayerId);
        else if (players.size() > 0)
            currentPlayer = players.get(0);

        String.format("gameId: %s, gameType: %s", gameId, gameType);
        // A game is rebuilt only when both id and type were stored; save removes both when no game
        // is set.
        if (gameId != null && gameType != null) {
            try {
                // Each type loads its stored state and builds a game around the shared achievement
                // map. An unknown type throws NotInDatabaseException so it takes the same path as
                // a missing state: a toast, a log entry and a crash report, with game left null
                // while gameType keeps the stored value.
                switch (gameType) {
                    case "points":
                        PointsGameState pointsState = pointsGameStateFactory.findPointsById(gameId);
                        game = pointsGameFactory.createPointsGameFromExistingState(achievementManagers, null, pointsState);
                        break;
                    case "cricket":
                        CricketGameState cricketState = cricketGameStateFactory.findCricketById(gameId);
                        game = cricketGameFactory.createCricketGameFromExistingState(achievementManagers, null, cricketState);
                        break;
                    case "rtc":
                        RtcGameState rtcState = rtcGameStateFactory.findRtcById(gameId);
                        game = rtcGameFactory.createRtcGameFromExistingState(achievementManagers, null, rtcState);
                        break;
                    default:
                        Log.e(TAG, "Invalid gameId or gameType!");
                        throw new NotInDatabaseException();
                }
            } catch (NotInDatabaseException e) {
                Toast.makeText(context, R.string.toast_couldNotRestoreGameState, Toast.LENGTH_LONG).show();
                Log.e(TAG, "Could not restore Game State!", e);
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Creates and saves a manager only for players that have none yet, so a call after a reload
     * leaves existing managers alone. replicate goes straight to save; the synchronous load passes
     * false and the asynchronous one true.
     */
    public void setupAchievementManagers(boolean replicate) {
        for (GamePlayer player: players) {
            if (achievementManagers.get(player) == null) {
                OfflineAchievementManager achievementManager = achievementManagerFactory.create(player.getId());
                achievementManagers.put(player, achievementManager);
                achievementManager.save(replicate);
            }
        }
    }


    /**
     * Replaces the player list with a new one in iteration order. If currentPlayer is set, it is
     * swapped for the new object with the same id: with currentPlayer id p2 and rows p1, p2,
     * currentPlayer becomes the new p2; if no row matches, the old object is kept.
     */
    public final void loadPlayers(Iterator<Map<String, Object>> mapIter) {
        players = new ArrayList<>();
        while (mapIter.hasNext()) {
            Map<String, Object> map = mapIter.next();
            GamePlayer player = gamePlayerFactory.createPlayerFromData(map);
            players.add(player);

            if (currentPlayer != null && player.getId().equals(currentPlayer.getId()))
                currentPlayer = player;
        }
        String.format("Updated players: %s", players);
    }

    public void updatePlayers() {
        updatePlayers(null);
    }

    /**
     * A null listener means a blocking load on the caller's thread; if it throws
     * NotInDatabaseException, a null list becomes empty and any existing list is kept. A non-null
     * listener runs the profiles query asynchronously and is called back after loading.
     */
    public void updatePlayers(@Nullable final OnPlayersUpdatedListener listener) {
        if (listener == null) {
            View view = statisticsAccessor.getProfilesView();
            try {
                loadPlayers(statisticsAccessor.fetchMultiple(view, null));
                setupAchievementManagers(false);
            } catch (NotInDatabaseException e) {
                Crashlytics.logException(e);
                if (players == null)
                    players = new ArrayList<>();
            }
        } else {
            statisticsAccessor.getProfilesView().createQuery().runAsync(new Query.QueryCompleteListener() {
                @Override
                public void completed(QueryEnumerator queryEnumerator, Throwable throwable) {
                    // On a failed query the current players are kept and the listener is still
                    // called.
                    if (throwable != null) {
                        Log.e(TAG, "Could not query profiles!", throwable);
                        Crashlytics.logException(throwable);
                        listener.onPlayersUpdated();
                        return;
                    }
                    // Rows become maps so both modes share the loadPlayers path.
                    Iterator<Map<String, Object>> mapIter = statisticsAccessor.Rows2MapIterator(queryEnumerator);
                    loadPlayers(mapIter);
                    setupAchievementManagers(true);
                    listener.onPlayersUpdated();
                }
            });
        }
    }

    /**
     * Called once per asynchronous update, whether the query succeeded or failed.
     */
    public interface OnPlayersUpdatedListener {
        void onPlayersUpdated();
    }

    /**
     * Writes through apply, which updates the in-memory preferences at once and the disk in the
     * background. With no game the game keys are removed so the next start restores nothing; a
     * null currentPlayer leaves any earlier stored id in place.
     */
    public void save() {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (game != null) {
            String.format("save: %s %s", game.getState().getId(), gameType);
            prefs.putString("runningGameId", game.getState().getId());
            prefs.putString("runningGameType", gameType);
        } else {
            prefs.remove("runningGameId");
            prefs.remove("runningGameType");
        }
        if (currentPlayer != null)
            prefs.putString("currentPlayerId", currentPlayer.getId());
        prefs.putInt("oldVersion", oldVersion);
        prefs.putInt("num_tokens",numTokens);
        prefs.putBoolean("current_game_paid", currentGamePaid);

        prefs.apply();
    }

    public DartsGame getGame() {
        return game;
    }

    public void setGame(DartsGame game) {
        this.game = game;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /**
     * Returns the live list; loadPlayers replaces it rather than editing it, so a held reference
     * can go stale after an update.
     */
    public ArrayList<GamePlayer> getPlayers() {
        return players;
    }

    /**
     * Returns null for a player that has no manager yet.
     */
    public OfflineAchievementManager getAchievementManager(GamePlayer player) {
        return achievementManagers.get(player);
    }

    public Map<GamePlayer, OfflineAchievementManager> getAchievementManagers() {
        return achievementManagers;
    }

    public GamePlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(GamePlayer currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public CommandSpeechRecognizer getSpeechRecognizer() {
        return speechRecognizer;
    }

    public void setSpeechRecognizer(CommandSpeechRecognizer speechRecognizer) {
        this.speechRecognizer = speechRecognizer;
    }

    public int getNumTokens() {
        return numTokens;
    }

    public void setNumTokens(int numTokens) {
        this.numTokens = numTokens;
    }

    public boolean isCurrentGamePaid() {
        return currentGamePaid;
    }

    public void setCurrentGamePaid(boolean currentGamePaid) {
        this.currentGamePaid = currentGamePaid;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(int oldVersion) {
        this.oldVersion = oldVersion;
    }
}

/*
 * Holds the state of a points match: the total of the throw in progress and a running point count
 * per player, on top of the shared game state kept by GameStateImplementation. The per-player
 * counts live in an int array indexed by each player's position in the inherited players list, so
 * that list's order must stay fixed while a state is in use. serialize writes the two extra values
 * under the keys ctp and pp, and update reads them back.
 */
package com.gartelor.android_app.games.points_game;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.primitives.Ints;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.GameStateImplementation;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsData;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;

import java.util.List;
import java.util.Map;

@AutoFactory(
    className = "PointsGameStateFactoryImplementation",
    implementing = PointsGameStateFactory.class
)
public class PointsGameStateImplementation extends GameStateImplementation implements PointsGameState {
  public static final String TAG = "PointsGameState";

  public int currentThrowPoints;

  /**
   * Slot i belongs to players.get(i); its length matches the players list when set by the first
   * constructor or init, and the stored list length after update.
   */
  public int[] playerPoints;

  public PointsGameStateImplementation(@Provided GamePlayerFactory gamePlayerFactory,
      @Provided PointsGameGameStatisticsFactory gameStatisticsFactory,
      @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
      @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
      @Provided StorageController storageController,
      List<GamePlayer> players,
      int points,
      int legCount,
      int setCount,
      CheckoutType checkoutType,
      InputMethod inputMethod) {
    // setCount and checkoutType go into the game statistics data instead of the shared
    // constructor; every player's count starts at zero, not at points.
    super(
        gamePlayerFactory, gameStatisticsFactory, setStatisticsFactory, legStatisticsFactory, storageController,
        players, points, legCount, inputMethod,
        new PointsGameGameStatisticsData(setCount, checkoutType), null);
    String.format(
        "Constructor: %s %d %d %d %s", players, points, legCount, setCount, checkoutType);
    this.currentThrowPoints = 0;
    this.playerPoints = new int[players.size()];
  }

  public PointsGameStateImplementation(@Provided GamePlayerFactory gamePlayerFactory,
      @Provided PointsGameGameStatisticsFactory gameStatisticsFactory,
      @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
      @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
      @Provided StorageController storageController,
      String id) throws NotInDatabaseException {
    super(
        gamePlayerFactory, gameStatisticsFactory, setStatisticsFactory, legStatisticsFactory, storageController, id,
        null);
    String.format("Constructor by id: %s", id);
  }

  public PointsGameStateImplementation(@Provided GamePlayerFactory gamePlayerFactory,
      @Provided PointsGameGameStatisticsFactory gameStatisticsFactory,
      @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
      @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
      @Provided StorageController storageController,
      Map<String, Object> data) throws NotInDatabaseException {
    super(
        gamePlayerFactory, gameStatisticsFactory, setStatisticsFactory, legStatisticsFactory, storageController,
        data, null);
    String.format("Constructor by data: %s", data);
  }

  @Override
  public int getCurrentThrowPoints() {
    return this.currentThrowPoints;
  }

  @Override
  public int getPointsForPlayer(GamePlayer player) {
    // indexOf matches by equals; a player not in the list gives -1 and so an
    // ArrayIndexOutOfBoundsException.
    return this.playerPoints[this.players.indexOf(player)];
  }

  @Override
  public void init(Object data) {
    // Discards any existing counts and starts each player at zero; the data argument is not used.
    this.playerPoints = new int[this.players.size()];
  }

  @Override
  public Map<String, Object> serialize() {
    Map<String, Object> data = super.serialize();
    data.put("type", "gamestate");
    data.put("ctp", this.currentThrowPoints);
    // Ints.asList gives a list view backed by playerPoints, not a copy, so the map reflects later
    // in-place writes to that array.
    data.put("pp", Ints.asList(this.playerPoints));
    return data;
  }

  @Override
  public void setCurrentThrowPoints(int points) {
    String.format("Setting current throw points: %d", points);
    this.currentThrowPoints = points;
  }

  @Override
  public void setPointsForPlayer(GamePlayer player, int points) {
    String.format("Setting points for player: %s %d", player, points);
    this.playerPoints[this.players.indexOf(player)] = points;
  }

  @Override
  public String toString() {
    return String.format("<%s:%s>", PointsGameStateImplementation.TAG, this.id);
  }

  @Override
  public void update(Map<String, Object> data) throws NotInDatabaseException {
    // The superclass reads its own keys first; the keys below are optional and a missing one
    // leaves that field unchanged.
    super.update(data);

    String.format("updateCustom: %s", data);
    if (data.containsKey("ctp")) {
      // The cast unboxes, so the stored value must be an Integer; another number type such as Long
      // throws ClassCastException.
      this.currentThrowPoints = (int) data.get("ctp");
    }
    if (data.containsKey("pp")) {
      List<Integer> pointsList = (List<Integer>) data.get("pp");
      // The array is rebuilt at the stored length, for example [501, 320] gives two slots, even if
      // that differs from the players list size.
      this.playerPoints = new int[pointsList.size()];
      for (int i = 0; i < pointsList.size(); i++) {
        this.playerPoints[i] = pointsList.get(i);
      }
      String.format("pointsMap: %s", this.playerPoints);
    }
  }
}

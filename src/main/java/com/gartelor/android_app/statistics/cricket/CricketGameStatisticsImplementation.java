/*
 * Keeps statistics for one cricket game: the game mode, the list of fields, and per-player scored
 * points, marks and hitting darts. The per-player values live in a
 * CricketCommonStatisticsImplementation, on top of what GameStatisticsImplementation keeps. The
 * object is built from players with a CricketGameStatisticsData object or from a serialized map.
 * serialize and update write and read the "gm" and "f" keys alongside the shared keys. Per-player
 * calls turn a GamePlayer into its position in players before reaching commonStatistics.
 */
package com.gartelor.android_app.statistics.cricket;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.GameStatisticsImplementation;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

@AutoFactory(
    className = "CricketGameStatisticsFactoryImplementation",
    implementing = CricketGameStatisticsFactory.class
)
public class CricketGameStatisticsImplementation extends
    GameStatisticsImplementation implements CricketGameStatistics {
  public static final String TAG = "CricketGameStatistics";
  public CricketGameMode gameMode;
  public List<Integer> fields;
  public CricketCommonStatisticsImplementation commonStatistics;

  /**
   * The last argument must be a CricketGameStatisticsData: any other type fails the cast with
   * ClassCastException, and null fails when its fields are read. The superclass receives null in
   * its place.
   */
  public CricketGameStatisticsImplementation(@Provided StorageController storageController, @Provided GamePlayerFactory gamePlayerFactory,
                                      @Provided CricketSetStatisticsFactory setStatisticsFactory, List<GamePlayer> p,
                                      int ts, int tl, InputMethod im, Object o) {
    super(storageController, gamePlayerFactory, setStatisticsFactory, p, ts, tl, im, null);
    String.format("Constructor: %s", p);
    this.commonStatistics = new CricketCommonStatisticsImplementation(gamePlayerFactory, p);
    CricketGameStatisticsData data = (CricketGameStatisticsData)o;
    this.fields = data.fields;
    this.gameMode = data.gameMode;
  }

  public CricketGameStatisticsImplementation(@Provided StorageController storageController, @Provided GamePlayerFactory gamePlayerFactory,
                                             @Provided CricketSetStatisticsFactory setStatisticsFactory,
                                             Map<String, Object> serializedGame) throws NotInDatabaseException {
    // The same map fills both superclass parameters, and commonStatistics is then built from it.
    super(storageController, gamePlayerFactory, setStatisticsFactory, serializedGame, serializedGame);
    String.format("Constructor by data: %s", serializedGame);
    this.commonStatistics = new CricketCommonStatisticsImplementation(gamePlayerFactory, serializedGame);
  }

  @Override
  public CricketGameMode getGameMode() {
    return this.gameMode;
  }

  @Override
  public List<Integer> getFields() {
    return this.fields;
  }

  @Override
  public void init(Object o) {
    super.init(o);
    // o is expected to be an InitDataWrapper. Its obj, when not null, is cast to a serialized map
    // and replaces commonStatistics. If that throws NotInDatabaseException, the previous
    // commonStatistics stays.
    Object so = ((InitDataWrapper)o).obj;
    if (so != null) {
      Map<String,Object> serializedObject = (Map<String, Object>) so;
      try {
        this.commonStatistics = new CricketCommonStatisticsImplementation(gamePlayerFactory, serializedObject);
      } catch (NotInDatabaseException e) {
      }
    }
  }

  @Override
  public Map<String, Object> serialize() {
    Map<String, Object> data = super.serialize();
    data.put("type", "cricket_game");
    // gameMode must be set before serializing, since toString is called on it. update reads this
    // text back with CricketGameMode.createFromString.
    data.put("gm", this.gameMode.toString());
    data.put("f", this.fields);
    // Added last, so any key from commonStatistics replaces a same-named key written above.
    data.putAll(commonStatistics.serialize());
    return data;
  }

  @Override
  public void update(Map<String, Object> data) throws NotInDatabaseException {
    super.update(data);
    // A missing key leaves the current mode or fields untouched, so a partial map changes only
    // what it holds.
    if (data.containsKey("gm")) {
      this.gameMode = CricketGameMode.createFromString((String) data.get("gm"));
    }
    if (data.containsKey("f")) {
      this.fields = (List<Integer>) data.get("f");
    }
    this.commonStatistics.update(data);
  }

  @Override
  public void setScoredPoints(GamePlayer player, int score) {
    // setupPlayers runs before players is read. indexOf finds the player by equals: B in [A, B]
    // gives 1. A player not in the list gives -1, which is passed on unchanged.
    setupPlayers();
    this.commonStatistics.setScoredPoints(players.indexOf(player), score);
  }

  @Override
  public void setPlayerMarks(GamePlayer player, int count) {
    setupPlayers();
    this.commonStatistics.setPlayerMarks(players.indexOf(player), count);
  }

  @Override
  public void setPlayerHittingDarts(GamePlayer player, int count) {
    setupPlayers();
    this.commonStatistics.setPlayerHittingDarts(players.indexOf(player), count);
  }

  @Override
  public int getScoredPoints(GamePlayer player) {
    setupPlayers();
    return this.commonStatistics.getScoredPoints(players.indexOf(player));
  }

  @Override
  public int getPlayerMarks(GamePlayer player) {
    setupPlayers();
    return this.commonStatistics.getPlayerMarks(players.indexOf(player));
  }

  @Override
  public int getPlayerHittingDarts(GamePlayer player) {
    setupPlayers();
    return this.commonStatistics.getPlayerHittingDarts(players.indexOf(player));
  }

}

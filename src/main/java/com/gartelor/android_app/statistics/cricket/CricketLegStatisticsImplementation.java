/*
 * Keeps statistics for one cricket leg: the LegStatisticsImplementation data plus per-player
 * scored points, marks and hitting darts in a CricketCommonStatisticsImplementation. The object is
 * built from players or from a serialized map. serialize tags the map with type "cricket_leg" and
 * merges the per-player keys, and update feeds a map to both the superclass and commonStatistics.
 * Per-player calls turn a GamePlayer into its index in players first.
 */
package com.gartelor.android_app.statistics.cricket;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.LegStatisticsImplementation;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

@AutoFactory(
    className = "CricketLegStatisticsFactoryImplementation",
    implementing = CricketLegStatisticsFactory.class
)
public class CricketLegStatisticsImplementation extends
LegStatisticsImplementation implements CricketLegStatistics {
  public static final String TAG = "CricketLegStats";
  public CricketCommonStatisticsImplementation commonStatistics;

  public CricketLegStatisticsImplementation(@Provided StorageController storageController, @Provided GamePlayerFactory gamePlayerFactory, @Provided CricketThrowStatisticsFactory throwStatisticsFactory, List<GamePlayer> p) {
    // The superclass gets null as its last argument, and commonStatistics starts from the given
    // player list.
    super(storageController, gamePlayerFactory, throwStatisticsFactory, p, null);
    String.format("Constructor: %s", p);
    this.commonStatistics = new CricketCommonStatisticsImplementation(gamePlayerFactory, p);
  }

  public CricketLegStatisticsImplementation(
      @Provided StorageController storageController,
      @Provided GamePlayerFactory gamePlayerFactory,
      @Provided CricketThrowStatisticsFactory throwFactory,
      Map<String, Object> o) throws NotInDatabaseException {
    // The map fills both superclass parameters. This constructor does not itself assign
    // commonStatistics; init assigns it when its wrapper carries a map.
    super(storageController, gamePlayerFactory, throwFactory, o, o);
    String.format("Constructor by data: %s", o);
  }


  @Override
  public void init(Object o) {
    super.init(o);
    // o must be an InitDataWrapper, and a non-null obj must be a Map or the cast fails. If
    // building from that map throws NotInDatabaseException, the earlier commonStatistics stays in
    // place.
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
    data.put("type", "cricket_leg");
    // Per-player keys are merged last and replace any same-named key from the superclass map.
    data.putAll(commonStatistics.serialize());
    return data;
  }

  @Override
  public void update(Map<String, Object> data) throws NotInDatabaseException {
    super.update(data);
    this.commonStatistics.update(data);
  }

  @Override
  public void setScoredPoints(GamePlayer player, int score) {
    // After setupPlayers, indexOf finds the player by equals: in [A, B, C], C gives 2. An absent
    // player gives -1, passed on as is.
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

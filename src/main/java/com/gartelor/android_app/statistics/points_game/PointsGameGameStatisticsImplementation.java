/*
 * Stores one points-game record: the base game statistics plus required points, checkout type, and
 * per-player scored points and invalid darts. The per-player values sit in a
 * PointsGameCommonStatisticsImplementation indexed by position. The GamePlayer-based methods
 * translate a player into that index with players.indexOf after calling setupPlayers. Building
 * from a list takes the required points and checkout type from a PointsGameGameStatisticsData,
 * while building from a map passes the map to the base class and then loads the common statistics
 * from the same map. serialize merges the base map, these fields and the common statistics.
 */
package com.gartelor.android_app.statistics.points_game;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.GameStatisticsImplementation;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

@AutoFactory(className = "PointsGameGameStatisticsFactoryImplementation", implementing = PointsGameGameStatisticsFactory.class)
public class PointsGameGameStatisticsImplementation extends GameStatisticsImplementation implements PointsGameGameStatistics {
  public CheckoutType checkoutType;
  /**
   * Its arrays are indexed like the players list, so the per-player getters and setters depend on
   * that order matching.
   */
  public PointsGameCommonStatisticsImplementation commonStatistics;
  public int requiredPoints;

  public PointsGameGameStatisticsImplementation(@Provided StorageController storageController,
                                                @Provided GamePlayerFactory gamePlayerFactory, @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
                                                List<GamePlayer> players,
                                                int setAmount, int legAmount, InputMethod inputMethod, Object initData) {
    //constructor, initData is the PointsGameGameStatisticsData class
    super(storageController, gamePlayerFactory, setStatisticsFactory,
          players, setAmount, legAmount, inputMethod, null);
    String.format("Constructor: %s",players);
    // The arrays are sized to players.size() and start at zero.
    commonStatistics=new PointsGameCommonStatisticsImplementation(gamePlayerFactory,players);
    // The cast throws ClassCastException if initData is of any other type.
    PointsGameGameStatisticsData statisticsData=(PointsGameGameStatisticsData) initData;
    requiredPoints=statisticsData.requiredPoints;
    checkoutType=statisticsData.checkoutType;
  }

  public PointsGameGameStatisticsImplementation(@Provided StorageController storageController,
                                                @Provided GamePlayerFactory gamePlayerFactory, @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
                                                Map<String,Object> data) throws NotInDatabaseException {
    //constructor, this is used if the data is fetched from the database or given as raw data
    super(storageController, gamePlayerFactory, setStatisticsFactory, data, data);
    String.format("Constructor by data: %s",data);
    // Assigned after the base constructor returns, so this instance, filled from "sp" and "id", is
    // the one used from here on.
    commonStatistics=new PointsGameCommonStatisticsImplementation(gamePlayerFactory,data);
  }

  @Override
  public CheckoutType getCheckoutType(){return checkoutType;}


  @Override
  public int getInvalidDarts(GamePlayer player){
    // setupPlayers runs before indexOf on every access, and the resulting index selects the array
    // entry; for example, the second player in players reads entry 1.
    setupPlayers();
    return commonStatistics.getInvalidDarts(players.indexOf(player));
  }

  @Override
  public int getRequiredPoints(){return requiredPoints;}

  @Override
  public int getScoredPoints(GamePlayer player){
    setupPlayers();
    return commonStatistics.getScoredPoints(players.indexOf(player));
  }

  /**
   * Resets checkoutType to ALL_ALLOWED and then, when the wrapped object is present, rebuilds
   * commonStatistics from it as a map. A NotInDatabaseException there leaves the previous
   * commonStatistics in place.
   */
  @Override
  public void init(Object initData){
    super.init(initData);
    checkoutType=CheckoutType.ALL_ALLOWED;
    Object obj=((InitDataWrapper)initData).obj;
    if (obj!=null){
      Map<String,Object> data=(Map<String,Object>)obj;
      try{
        commonStatistics=new PointsGameCommonStatisticsImplementation(gamePlayerFactory,data);
      } catch (com.gartelor.android_app.statistics.NotInDatabaseException e) {
      }
    }
  }

  @Override
  public Map<String,Object> serialize(){
    Map<String,Object> data=super.serialize();
    data.put("type","game");
    // rp and ct are always written; ct holds CheckoutType.toString(), which update turns back into
    // a value with createFromString.
    data.put("rp",requiredPoints);
    data.put("ct",checkoutType.toString());
    // Adds the sp and id lists for the per-player arrays.
    data.putAll(commonStatistics.serialize());
    return data;
  }

  @Override
  public void setInvalidDarts(GamePlayer player,int value){
    setupPlayers();
    commonStatistics.setInvalidDarts(players.indexOf(player),value);
  }

  @Override
  public void setScoredPoints(GamePlayer player,int value){
    setupPlayers();
    commonStatistics.setScoredPoints(players.indexOf(player),value);
  }

  @Override
  public String toString(){
    return String.format("<PtsGame:%s>",id);
  }

  @Override
  public void update(Map<String,Object> data) throws NotInDatabaseException {
    // Base fields come first, then rp and ct when present; absent keys keep their current values.
    super.update(data);
    if (data.containsKey("rp")){
      requiredPoints=(int)data.get("rp");
    }
    if (data.containsKey("ct")){
      checkoutType=CheckoutType.createFromString((String)data.get("ct"));
    }
    // Runs last so the per-player arrays are read from the same map; when keys are missing, the
    // rules in PointsGameCommonStatisticsImplementation.update apply.
    commonStatistics.update(data);
  }
}

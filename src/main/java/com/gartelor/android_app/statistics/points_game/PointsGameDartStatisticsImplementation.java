/*
 * Stores one dart of a points game, adding to the base dart record the owner's current score, the
 * gap to the best opponent and three flags. A dart is built from an id, from a raw map or from a
 * fresh throw, and the base class handles the shared fields. update reads the extra values from a
 * map using short keys, and serialize writes them back under the same keys, omitting values equal
 * to their defaults. The AutoFactory annotation names the factory class that builds these darts
 * and the interface that factory implements.
 */
package com.gartelor.android_app.statistics.points_game;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatisticsImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "PointsGameDartStatisticsFactoryImplementation", implementing = PointsGameDartStatisticsFactory.class)
public class PointsGameDartStatisticsImplementation extends DartStatisticsImplementation implements PointsGameDartStatistics {
  /**
   * These fields default to false and 0. serialize leaves those defaults out of the map, and
   * update leaves a field unchanged when its key is missing, so a round trip through a fresh
   * object keeps the values.
   */
  public boolean invalid, noScore, nineDartPossible;
  public int ownCurrentScore, deltaBestOpponent;
  public static final String TAG="PtsDartStatistics";

  public PointsGameDartStatisticsImplementation(@Provided GamePlayerFactory gamePlayerFactory, @Provided StorageController storageController,
                                                String _id) throws NotInDatabaseException {
    //constructor for retrieving data from the database
    super(gamePlayerFactory,storageController,_id,null);
    String.format("Constructor by id: %s",_id);
  }

  public PointsGameDartStatisticsImplementation(@Provided GamePlayerFactory gamePlayerFactory, @Provided StorageController storageController,
                                                Map<String,Object> data) throws NotInDatabaseException {
    //constructor for retrieving data from a raw data
    super(gamePlayerFactory,storageController,data,null);
    String.format("Constructor by data: %s",data);
  }

  public PointsGameDartStatisticsImplementation(@Provided GamePlayerFactory gamePlayerFactory, @Provided StorageController storageController,
                                                GamePlayer owner, List<GamePlayer> players,
                                                int score, DartRegion region) {
    // null is passed as init data; the init override below ignores its argument and only resets
    // the fields.
    super(gamePlayerFactory,storageController,owner,players,score, region,null);
    String.format("Constructor: %s %d %s",players,score,region);
  }

  @Override
  public int getDeltaBestOpponent(){return deltaBestOpponent;}

  @Override
  public int getOwnCurrentScore(){return ownCurrentScore;}

  /**
   * Resets all five extra fields to 0 or false; initData is never read.
   */
  @Override
  public void init(Object initData){
    ownCurrentScore=0;
    deltaBestOpponent=0;
    invalid=false;
    noScore=false;
    nineDartPossible=false;
  }

  @Override
  public boolean is9DartPossible(){return nineDartPossible;}

  @Override
  public boolean isInvalid(){return invalid;}

  @Override
  public boolean isNoScore(){return noScore;}

  @Override
  public void setDeltaBestOpponent(int value){deltaBestOpponent=value;}

  @Override
  public void setIs9DartPossible(boolean value){nineDartPossible=value;}

  @Override
  public void setIsInvalid(boolean value){invalid=value;}

  @Override
  public void setNoScore(boolean value){noScore=value;}

  @Override
  public void setOwnCurrentScore(int value){ownCurrentScore=value;}

  @Override
  public String toString(){
    return String.format("<PtsDart:%%d|%s|%s>",Points,Region,_id);
  }

  @Override
  public void update(Map<String,Object> data) throws NotInDatabaseException {
    //update itself with new values
    String.format("update: %s",data);
    // Base fields are read first, and the points-game keys are applied on top of them.
    super.update(data);
    // Keys used: dt is the delta to the best opponent, ocs the own current score, ns no score, in
    // invalid, and 9d nine-dart possible. Each cast expects an Integer or Boolean in the map; any
    // other type throws ClassCastException.
    if (data.containsKey("dt")){
      deltaBestOpponent=(int)data.get("dt");
    }
    if (data.containsKey("ocs")){
      ownCurrentScore=(int)data.get("ocs");
    }
    if (data.containsKey("ns")){
      noScore=(boolean)data.get("ns");
    }
    if (data.containsKey("in")){
      invalid=(boolean)data.get("in");
    }
    if (data.containsKey("9d")){
      nineDartPossible=(boolean)data.get("9d");
    }
  }

  @Override
  public HashMap<String,Object> serialize(){
    //returns data which can be uploaded to the database
    HashMap<String,Object> data=super.serialize();
    // The type entry marks the map as a dart record.
    data.put("type","dart");
    // Zero and false are left out; for example, a dart with ocs 0 and dt -40 adds only dt=-40 to
    // the base fields, and a fresh object reading that map back keeps ocs at 0.
    if (deltaBestOpponent!=0){
      data.put("dt",deltaBestOpponent);
    }
    if (ownCurrentScore!=0){
      data.put("ocs",ownCurrentScore);
    }
    if (noScore){
      data.put("ns",true);
    }
    if (invalid){
      data.put("in",true);
    }
    if (nineDartPossible){
      data.put("9d",true);
    }
    return data;
  }
}

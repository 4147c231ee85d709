/*
 * Holds per-player scored points and invalid darts in two parallel int arrays indexed by player
 * position. It converts them to and from a map under the keys "sp" and "id". Callers translate a
 * player into an index, so this class only ever deals with indices.
 */
package com.gartelor.android_app.statistics.points_game;

import com.google.common.primitives.Ints;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsGameCommonStatisticsImplementation {
  /**
   * Parallel arrays in which entry i belongs to the player at position i of the owner's player
   * list. When built from a list, both arrays have the player count as their length.
   */
  public int[] scoredPoints, invalidDarts;

  public PointsGameCommonStatisticsImplementation(GamePlayerFactory gamePlayerFactory, List<GamePlayer> players){
    String.format("Constructor: %s", players);
    scoredPoints=new int[players.size()];
    invalidDarts=new int[players.size()];
  }

  public PointsGameCommonStatisticsImplementation(GamePlayerFactory gamePlayerFactory, Map<String,Object> data) throws NotInDatabaseException {
    String.format("Constructor from data: %s", data);
    // The arrays stay null here unless the map carries "sp" or "id", because update allocates an
    // array only for a key that is present.
    update(data);
  }

  public int getInvalidDarts(int i){return invalidDarts[i];}

  public int getScoredPoints(int i){return scoredPoints[i];}

  public Map<String,Object> serialize(){
    Map<String,Object> ret=new HashMap<>();
    // Ints.asList gives a List<Integer> view of the array, which is the same shape update reads
    // back.
    ret.put("sp",Ints.asList(scoredPoints));
    ret.put("id",Ints.asList(invalidDarts));
    return ret;
  }

  public void setInvalidDarts(int i,int value){
    invalidDarts[i]=value;
  }

  public void setScoredPoints(int i,int value){
    scoredPoints[i]=value;
  }

  public void update(Map<String,Object> data) throws NotInDatabaseException {
    if (data.containsKey("sp")){
      // Each present key replaces its array with a new one sized to the stored list; for example,
      // [120, 85] gives an array of length 2.
      List<Integer> scoredPointsList=(List<Integer>)data.get("sp");
      scoredPoints=new int[scoredPointsList.size()];
      for (int i=0;i<scoredPointsList.size();i++){
        scoredPoints[i]=(int)scoredPointsList.get(i);
      }
    }
    if (data.containsKey("id")){
      List<Integer> invalidDartsList=(List<Integer>)data.get("id");
      invalidDarts=new int[invalidDartsList.size()];
      for (int i=0;i<invalidDartsList.size();i++){
        invalidDarts[i]=(int)invalidDartsList.get(i);
      }
    } else if (scoredPoints!=null){
      invalidDarts=new int[scoredPoints.length];
    }
  }
}

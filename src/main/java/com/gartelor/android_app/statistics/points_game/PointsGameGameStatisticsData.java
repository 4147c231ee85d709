/*
 * Carries the required points and checkout type into the game statistics constructor, which casts
 * its initData argument to this class.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.games.points_game.CheckoutType;

public class PointsGameGameStatisticsData {
  public CheckoutType checkoutType;
  public int requiredPoints;

  public PointsGameGameStatisticsData(int _requiredPoints, CheckoutType _checkoutType){
    requiredPoints=_requiredPoints;
    checkoutType=_checkoutType;
  }
}

/*
 * Supplies PointsGameState objects in three ways: rebuilt from a map of stored game data; newly
 * created from players, required points, legs, sets, checkout type and input method; or looked up
 * by game id. The data and id paths can throw NotInDatabaseException.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

public interface PointsGameStateFactory
{
    PointsGameState createPointsFromData(Map<String, Object> wholePointsGame) throws NotInDatabaseException;
    PointsGameState createPoints(List<GamePlayer> players, int pointsRequired, int legsRequired, int setsRequired, CheckoutType checkoutType, InputMethod inputMethod);
    PointsGameState findPointsById(String gameID) throws NotInDatabaseException;
}

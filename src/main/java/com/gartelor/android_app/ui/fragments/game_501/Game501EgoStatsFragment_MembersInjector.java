/*
 * Sets the pointsGameFinishes field of a Game501EgoStatsFragment for Dagger: create wraps a
 * Provider, and injectMembers takes a value from it and passes it to the static setter.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import com.gartelor.android_app.games.points_game.PointsGameFinishes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501EgoStatsFragment_MembersInjector implements MembersInjector<Game501EgoStatsFragment> {
  public final Provider<PointsGameFinishes> pointsGameFinishesProvider;

  public Game501EgoStatsFragment_MembersInjector(
      Provider<PointsGameFinishes> pointsGameFinishesProvider) {
    this.pointsGameFinishesProvider = pointsGameFinishesProvider;
  }

  public static MembersInjector<Game501EgoStatsFragment> create(
      Provider<PointsGameFinishes> pointsGameFinishesProvider) {
    return new Game501EgoStatsFragment_MembersInjector(pointsGameFinishesProvider);
  }

  @Override
  public void injectMembers(Game501EgoStatsFragment instance) {
    // The provider is asked again on each call, so repeated injection may give a fresh or a shared
    // instance.
    injectPointsGameFinishes(instance, pointsGameFinishesProvider.get());
  }

  public static void injectPointsGameFinishes(Game501EgoStatsFragment instance,
      PointsGameFinishes pointsGameFinishes) {
    // The assignment from this class needs the field to be non-private.
    instance.pointsGameFinishes = pointsGameFinishes;
  }
}

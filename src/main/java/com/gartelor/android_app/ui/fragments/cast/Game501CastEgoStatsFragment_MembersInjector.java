/*
 * Sets the PointsGameFinishes field of a Game501CastEgoStatsFragment from a Dagger provider.
 * injectMembers asks the provider once each time it runs and passes the result to the static
 * injectPointsGameFinishes. That method assigns the field directly, so the field must be
 * non-private.
 */
package com.gartelor.android_app.ui.fragments.cast;

import com.gartelor.android_app.games.points_game.PointsGameFinishes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501CastEgoStatsFragment_MembersInjector implements MembersInjector<Game501CastEgoStatsFragment> {
  public final Provider<PointsGameFinishes> pointsGameFinishesProvider;

  public Game501CastEgoStatsFragment_MembersInjector(
      Provider<PointsGameFinishes> pointsGameFinishesProvider) {
    this.pointsGameFinishesProvider = pointsGameFinishesProvider;
  }

  public static MembersInjector<Game501CastEgoStatsFragment> create(
      Provider<PointsGameFinishes> pointsGameFinishesProvider) {
    return new Game501CastEgoStatsFragment_MembersInjector(pointsGameFinishesProvider);
  }

  @Override
  public void injectMembers(Game501CastEgoStatsFragment instance) {
    // Each call fetches from the provider again, so injecting the same fragment twice replaces the
    // earlier value.
    injectPointsGameFinishes(instance, pointsGameFinishesProvider.get());
  }

  public static void injectPointsGameFinishes(Game501CastEgoStatsFragment instance,
      PointsGameFinishes pointsGameFinishes) {
    instance.pointsGameFinishes = pointsGameFinishes;
  }
}

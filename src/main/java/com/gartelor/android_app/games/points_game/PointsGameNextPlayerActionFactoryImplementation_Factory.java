/*
 * Dagger Factory for PointsGameNextPlayerActionFactoryImplementation, which has no dependencies.
 * One shared INSTANCE serves every create() call, while get() and newInstance build a fresh object
 * each time.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;

public final class PointsGameNextPlayerActionFactoryImplementation_Factory implements Factory<PointsGameNextPlayerActionFactoryImplementation> {
  public static final PointsGameNextPlayerActionFactoryImplementation_Factory INSTANCE = new PointsGameNextPlayerActionFactoryImplementation_Factory();

  @Override
  public PointsGameNextPlayerActionFactoryImplementation get() {
    return newInstance();
  }

  public static PointsGameNextPlayerActionFactoryImplementation_Factory create() {
    return INSTANCE;
  }

  public static PointsGameNextPlayerActionFactoryImplementation newInstance() {
    return new PointsGameNextPlayerActionFactoryImplementation();
  }
}

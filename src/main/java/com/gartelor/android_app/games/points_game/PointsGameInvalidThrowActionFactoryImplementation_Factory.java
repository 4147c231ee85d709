/*
 * Dagger Factory for the invalid-throw action factory; it has no dependencies, so one shared
 * INSTANCE serves every caller.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;

public final class PointsGameInvalidThrowActionFactoryImplementation_Factory implements Factory<PointsGameInvalidThrowActionFactoryImplementation> {
  public static final PointsGameInvalidThrowActionFactoryImplementation_Factory INSTANCE = new PointsGameInvalidThrowActionFactoryImplementation_Factory();

  @Override
  public PointsGameInvalidThrowActionFactoryImplementation get() {
    return newInstance();
  }

  public static PointsGameInvalidThrowActionFactoryImplementation_Factory create() {
    // Returns the shared INSTANCE, whereas get still builds a new factory object on each call.
    return INSTANCE;
  }

  public static PointsGameInvalidThrowActionFactoryImplementation newInstance() {
    return new PointsGameInvalidThrowActionFactoryImplementation();
  }
}

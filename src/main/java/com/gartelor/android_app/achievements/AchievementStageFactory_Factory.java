/*
 * Dagger provider for the stateless AchievementStageFactory; create hands out one shared provider
 * instance, while get and newInstance build a new factory on each call.
 */
package com.gartelor.android_app.achievements;

import dagger.internal.Factory;

public final class AchievementStageFactory_Factory implements Factory<AchievementStageFactory> {
  public static final AchievementStageFactory_Factory instance = new AchievementStageFactory_Factory();

  @Override
  public AchievementStageFactory get() {
    return new AchievementStageFactory();
  }

  public static AchievementStageFactory_Factory create() {
    return instance;
  }

  public static AchievementStageFactory newInstance() {
    return new AchievementStageFactory();
  }
}

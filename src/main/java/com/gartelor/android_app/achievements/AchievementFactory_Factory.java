/*
 * Dagger provider of AchievementFactory, built from a single stage-factory provider.
 */
package com.gartelor.android_app.achievements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementFactory_Factory implements Factory<AchievementFactory> {
  public final Provider<AchievementStageFactory> stageFactoryProvider;

  public AchievementFactory_Factory(Provider<AchievementStageFactory> stageFactoryProvider) {
    this.stageFactoryProvider = stageFactoryProvider;
  }

  @Override
  public AchievementFactory get() {
    // The one provider fills both parameters, so fresh and restored achievements get stage
    // factories from the same source; newInstance accepts two distinct providers instead.
    return new AchievementFactory(stageFactoryProvider, stageFactoryProvider);
  }

  /**
   * Builds this provider from the stage-factory provider, storing it without a check.
   */
  public static AchievementFactory_Factory create(Provider<AchievementStageFactory> stageFactoryProvider) {
    return new AchievementFactory_Factory(stageFactoryProvider);
  }

  public static AchievementFactory newInstance(Provider<AchievementStageFactory> stageFactoryProvider, Provider<AchievementStageFactory> savedStageFactoryProvider2) {
    return new AchievementFactory(stageFactoryProvider, savedStageFactoryProvider2);
  }
}

/*
 * Dagger provider for OfflineAchievementManagerFactory that holds the three providers it needs and
 * passes them through unchanged.
 */
package com.gartelor.android_app.achievements;

import com.gartelor.android_app.database.StorageController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineAchievementManagerFactory_Factory implements Factory<OfflineAchievementManagerFactory> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<AchievementFactory> achievementFactoryProvider;

  public final Provider<AchievementStageFactory> stageFactoryProvider;

  /**
   * The providers are stored without a null check; OfflineAchievementManagerFactory's constructor
   * performs that check, so a null provider fails only when get is called.
   */
  public OfflineAchievementManagerFactory_Factory(Provider<StorageController> storageControllerProvider, Provider<AchievementFactory> achievementFactoryProvider2, Provider<AchievementStageFactory> stageFactoryProvider3) {
    this.storageControllerProvider = storageControllerProvider;
    this.achievementFactoryProvider = achievementFactoryProvider2;
    this.stageFactoryProvider = stageFactoryProvider3;
  }

  @Override
  public OfflineAchievementManagerFactory get() {
    // Each call builds a new factory around the same three providers, so managers from different
    // factories still draw dependencies from one source.
    return new OfflineAchievementManagerFactory(storageControllerProvider, achievementFactoryProvider, stageFactoryProvider);
  }

  /**
   * Builds this provider itself from the three dependency providers.
   */
  public static OfflineAchievementManagerFactory_Factory create(Provider<StorageController> storageControllerProvider, Provider<AchievementFactory> achievementFactoryProvider2, Provider<AchievementStageFactory> stageFactoryProvider3) {
    return new OfflineAchievementManagerFactory_Factory(storageControllerProvider, achievementFactoryProvider2, stageFactoryProvider3);
  }

  /**
   * Builds the factory directly, without going through a provider object.
   */
  public static OfflineAchievementManagerFactory newInstance(Provider<StorageController> storageControllerProvider, Provider<AchievementFactory> achievementFactoryProvider2, Provider<AchievementStageFactory> stageFactoryProvider3) {
    return new OfflineAchievementManagerFactory(storageControllerProvider, achievementFactoryProvider2, stageFactoryProvider3);
  }
}

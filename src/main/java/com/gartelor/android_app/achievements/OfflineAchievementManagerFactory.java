/*
 * Injected factory that creates an OfflineAchievementManager for a player id, taking a storage
 * controller and both achievement factories from its providers on each call. The providers are
 * null-checked once here, and the values they supply and the id on every create.
 */
package com.gartelor.android_app.achievements;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OfflineAchievementManagerFactory {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<AchievementFactory> achievementFactoryProvider;

  public final Provider<AchievementStageFactory> stageFactoryProvider;

  @Inject
  public OfflineAchievementManagerFactory(
      Provider<StorageController> storageControllerProvider,
      Provider<AchievementFactory> achievementFactoryProvider2,
      Provider<AchievementStageFactory> stageFactoryProvider3) {
    this.storageControllerProvider = Preconditions.checkNotNull(storageControllerProvider, 1);
    this.achievementFactoryProvider = Preconditions.checkNotNull(achievementFactoryProvider2, 2);
    this.stageFactoryProvider = Preconditions.checkNotNull(stageFactoryProvider3, 3);
  }

  /**
   * Each call builds a new manager, whose constructor reads the player's document from storage.
   */
  public OfflineAchievementManager create(String id) {
    return new OfflineAchievementManager(Preconditions.checkNotNull(storageControllerProvider.get(), 1), Preconditions.checkNotNull(achievementFactoryProvider.get(), 2), Preconditions.checkNotNull(stageFactoryProvider.get(), 3), Preconditions.checkNotNull(id, 4));
  }
}

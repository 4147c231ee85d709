/*
 * Builds Achievement objects by two paths: a fresh one from an id and stage list, taking its stage
 * factory from stageFactoryProvider, or a restored one from stage definitions and a saved map,
 * taking it from savedStageFactoryProvider. Each argument and each provided value is null-checked
 * before use.
 */
package com.gartelor.android_app.achievements;

import com.google.auto.factory.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AchievementFactory {
  public final Provider<AchievementStageFactory> stageFactoryProvider;

  public final Provider<AchievementStageFactory> savedStageFactoryProvider;

  @Inject
  public AchievementFactory(
      Provider<AchievementStageFactory> stageFactoryProvider,
      Provider<AchievementStageFactory> savedStageFactoryProvider2) {
    this.stageFactoryProvider = Preconditions.checkNotNull(stageFactoryProvider, 1);
    this.savedStageFactoryProvider = Preconditions.checkNotNull(savedStageFactoryProvider2, 2);
  }

  public Achievement create(String id, List<AchievementStage> stages) {
    return new Achievement(Preconditions.checkNotNull(stageFactoryProvider.get(), 1), Preconditions.checkNotNull(id, 2), Preconditions.checkNotNull(stages, 3));
  }

  public Achievement create(List<AchievementDatabase.AchievementStageData> stageDataList, Map<java.lang.String, java.lang.Object> serialization) {
    // The restored achievement runs update at once, so serialization must be that achievement's
    // saved map.
    return new Achievement(Preconditions.checkNotNull(savedStageFactoryProvider.get(), 1), Preconditions.checkNotNull(stageDataList, 2), Preconditions.checkNotNull(serialization, 3));
  }
}

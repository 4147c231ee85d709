/*
 * Creates AchievementStage objects, either locked from a definition alone or restored from a
 * definition and its saved map, null-checking each argument first.
 */
package com.gartelor.android_app.achievements;

import com.google.auto.factory.internal.Preconditions;

import java.util.Map;

import javax.inject.Inject;

public final class AchievementStageFactory {
  @Inject
  public AchievementStageFactory() {
  }

  public AchievementStage create(AchievementDatabase.AchievementStageData data) {
    return new AchievementStage(Preconditions.checkNotNull(data, 1));
  }

  /**
   * The saved map is applied at once by the stage's update.
   */
  public AchievementStage create(AchievementDatabase.AchievementStageData data, Map<java.lang.String, java.lang.Object> serialization) {
    return new AchievementStage(Preconditions.checkNotNull(data, 1), Preconditions.checkNotNull(serialization, 2));
  }
}

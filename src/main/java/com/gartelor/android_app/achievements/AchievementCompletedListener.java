/*
 * Callback pair that Achievement calls when a stage unlocks or is relocked, passing the player,
 * the achievement and that stage.
 */
package com.gartelor.android_app.achievements;

import com.gartelor.android_app.statistics.GamePlayer;

public interface AchievementCompletedListener {
    void onAchievementCompleted(GamePlayer achieving_player, Achievement achievement, AchievementStage newStage);
    void onAchievementRemoved(GamePlayer achieving_player, Achievement achievement, AchievementStage oldStage);
}

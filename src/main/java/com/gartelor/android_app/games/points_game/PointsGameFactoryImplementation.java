/*
 * Implements PointsGameFactory by constructing PointsGameImplementation objects from six injected
 * providers plus the caller's arguments. The two interface methods delegate to the matching create
 * overload and return the concrete type. Every create call asks each provider for a reference at
 * that moment, so the factory itself holds only providers, never action factories. Each
 * non-nullable argument passes through Preconditions.checkNotNull with an index, so a null fails
 * at construction time with the position of the offending argument.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameFactoryImplementation implements PointsGameFactory {
  /**
   * Used only by the fresh-game path; a restored game already carries its state, so the other
   * create overload never calls it.
   */
  public final Provider<PointsGameStateFactory> stateFactoryProvider;

  public final Provider<PointsGameThrowDartActionFactory> throwDartActionFactoryProvider;

  public final Provider<PointsGameInvalidThrowActionFactory> invalidThrowActionFactoryProvider;

  public final Provider<PointsGameNextLegActionFactory> nextLegActionFactoryProvider;

  public final Provider<PointsGameNextPlayerActionFactory> nextPlayerActionFactoryProvider;

  public final Provider<PointsGameInputCompleteThrowActionFactory> inputCompleteThrowActionFactoryProvider;

  @Inject
  public PointsGameFactoryImplementation(Provider<PointsGameStateFactory> stateFactoryProvider, Provider<PointsGameThrowDartActionFactory> throwDartActionFactoryProvider, Provider<PointsGameInvalidThrowActionFactory> invalidThrowActionFactoryProvider, Provider<PointsGameNextLegActionFactory> nextLegActionFactoryProvider, Provider<PointsGameNextPlayerActionFactory> nextPlayerActionFactoryProvider, Provider<PointsGameInputCompleteThrowActionFactory> inputCompleteThrowActionFactoryProvider) {
    this.stateFactoryProvider = Preconditions.checkNotNull(stateFactoryProvider, 1);
    this.throwDartActionFactoryProvider = Preconditions.checkNotNull(throwDartActionFactoryProvider, 2);
    this.invalidThrowActionFactoryProvider = Preconditions.checkNotNull(invalidThrowActionFactoryProvider, 3);
    this.nextLegActionFactoryProvider = Preconditions.checkNotNull(nextLegActionFactoryProvider, 4);
    this.nextPlayerActionFactoryProvider = Preconditions.checkNotNull(nextPlayerActionFactoryProvider, 5);
    this.inputCompleteThrowActionFactoryProvider = Preconditions.checkNotNull(inputCompleteThrowActionFactoryProvider, 6);
  }

  @Override
  public PointsGameImplementation createPointsGame(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      AchievementCompletedListener achievementCompletedListener, List<GamePlayer> players,
      int requiredPoints, int requiredLegs, int requiredSets, CheckoutType checkoutType,
      InputMethod inputMethod) {
    return create(achievementManagers, achievementCompletedListener, players, requiredPoints, requiredLegs, requiredSets, checkoutType, inputMethod);
  }

  @Override
  public PointsGameImplementation createPointsGameFromExistingState(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      AchievementCompletedListener achievementCompletedListener, PointsGameState pointsGameState) {
    return create(achievementManagers, achievementCompletedListener, pointsGameState);
  }

  /**
   * Fresh-game path: the state factory builds the initial state inside the
   * PointsGameImplementation constructor. Index numbers follow the target constructor's argument
   * order and skip the nullable listener (8) and the three ints (10 to 12), which are passed
   * unchecked.
   */
  public PointsGameImplementation create(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener,
      List<GamePlayer> players, int requiredPoints, int requiredLegs, int requiredSets,
      CheckoutType checkoutType, InputMethod inputMethod) {
    // Providers are resolved in this order, so a null from an earlier provider stops the call
    // before later ones are asked.
    return new PointsGameImplementation(Preconditions.checkNotNull(stateFactoryProvider.get(), 1), Preconditions.checkNotNull(throwDartActionFactoryProvider.get(), 2), Preconditions.checkNotNull(invalidThrowActionFactoryProvider.get(), 3), Preconditions.checkNotNull(nextLegActionFactoryProvider.get(), 4), Preconditions.checkNotNull(nextPlayerActionFactoryProvider.get(), 5), Preconditions.checkNotNull(inputCompleteThrowActionFactoryProvider.get(), 6), Preconditions.checkNotNull(achievementManagers, 7), achievementCompletedListener, Preconditions.checkNotNull(players, 9), requiredPoints, requiredLegs, requiredSets, Preconditions.checkNotNull(checkoutType, 13), Preconditions.checkNotNull(inputMethod, 14));
  }

  /**
   * Restore path: five action factories, the achievement map and the given state are null-checked,
   * numbered 1 to 8 with 7 left for the nullable listener.
   */
  public PointsGameImplementation create(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener,
      PointsGameState pointsGameState) {
    return new PointsGameImplementation(Preconditions.checkNotNull(throwDartActionFactoryProvider.get(), 1), Preconditions.checkNotNull(invalidThrowActionFactoryProvider.get(), 2), Preconditions.checkNotNull(nextLegActionFactoryProvider.get(), 3), Preconditions.checkNotNull(nextPlayerActionFactoryProvider.get(), 4), Preconditions.checkNotNull(inputCompleteThrowActionFactoryProvider.get(), 5), Preconditions.checkNotNull(achievementManagers, 6), achievementCompletedListener, Preconditions.checkNotNull(pointsGameState, 8));
  }
}

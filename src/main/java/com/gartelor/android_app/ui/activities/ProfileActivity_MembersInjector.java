/*
 * Dagger members injector for ProfileActivity. It holds one provider per dependency, and on
 * injectMembers it assigns the two BaseActivity fields through BaseActivity_MembersInjector before
 * the four fields declared on ProfileActivity. Each static setter is a plain assignment.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields of a ProfileActivity first, then its own four.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  public final Provider<AppState> appStateProvider;

  /**
   * Queried twice per injection, once for the base field and once for gamePlayerFactory2; the two
   * calls return one shared object only if the binding is scoped.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<DataExporter> dataExporterProvider;

  public final Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  /**
   * Stores the providers without calling get(); nothing is resolved until injectMembers runs.
   */
  public ProfileActivity_MembersInjector(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<DataExporter> dataExporterProvider,
      Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.dataExporterProvider = dataExporterProvider;
    this.statsGathererFactoryProvider = statsGathererFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<DataExporter> dataExporterProvider,
      Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider) {
    return new ProfileActivity_MembersInjector(
        appStateProvider, gamePlayerFactoryProvider, dataExporterProvider,
        statsGathererFactoryProvider, statisticsAccessorProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Inherited fields are filled first, then ProfileActivity's own, so every field is set before
    // onCreate continues past inject(this).
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    // This call writes gamePlayerFactory2, which ProfileActivity uses to look up the player it
    // shows.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectDataExporter(instance, dataExporterProvider.get());
    injectStatsGathererFactory(instance, statsGathererFactoryProvider.get());
    // statisticsAccessor is set last. ProfileActivity's query and stats task both need it, so
    // injection has to finish before either of them is built.
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
  }

  /**
   * Writes ProfileActivity's own gamePlayerFactory2, separate from the base-class field.
   */
  public static void injectGamePlayerFactory(ProfileActivity instance,
      GamePlayerFactory gamePlayerFactory2) {
    instance.gamePlayerFactory2 = gamePlayerFactory2;
  }

  /**
   * These setters have no null checks, so whatever a provider returns is stored as it is.
   */
  public static void injectDataExporter(ProfileActivity instance, DataExporter dataExporter) {
    instance.dataExporter = dataExporter;
  }

  public static void injectStatsGathererFactory(ProfileActivity instance,
      PointsGameStatsGathererFactory statsGathererFactory) {
    instance.statsGathererFactory = statsGathererFactory;
  }

  public static void injectStatisticsAccessor(ProfileActivity instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }
}

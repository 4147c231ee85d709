/*
 * Lets Dagger build CricketThrowDartActionFactoryImplementation. It keeps the throw- and
 * dart-statistics factory providers and hands the providers themselves to a new factory on each
 * get(), so the statistics factories are resolved only when a dart action is created. The
 * constructor and create store the providers without checks; the constructor that newInstance
 * calls rejects nulls.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketThrowDartActionFactoryImplementation_Factory implements Factory<CricketThrowDartActionFactoryImplementation> {
  public final Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider;

  public CricketThrowDartActionFactoryImplementation_Factory(
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider) {
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
  }

  @Override
  public CricketThrowDartActionFactoryImplementation get() {
    // No caching: every get() returns a separate factory object.
    return newInstance(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
  }

  public static CricketThrowDartActionFactoryImplementation_Factory create(
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider) {
    return new CricketThrowDartActionFactoryImplementation_Factory(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
  }

  /**
   * Static form of the same construction, callable without a wrapper instance; get() delegates
   * here.
   */
  public static CricketThrowDartActionFactoryImplementation newInstance(
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider) {
    return new CricketThrowDartActionFactoryImplementation(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
  }
}

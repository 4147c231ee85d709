/*
 * Supplies GamePlayerFactory for injection by passing an implementation from implProvider through
 * StatisticsModule.provideGamePlayerFactory. create() builds the factory. Each get() asks
 * implProvider for an implementation and hands it to the static helper, which rejects a null
 * result.
 */
package com.gartelor.android_app.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatisticsModule_ProvideGamePlayerFactoryFactory implements Factory<GamePlayerFactory> {
  public final StatisticsModule module;

  public final Provider<GamePlayerFactoryImplementation> implProvider;

  public StatisticsModule_ProvideGamePlayerFactoryFactory(StatisticsModule module,
      Provider<GamePlayerFactoryImplementation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GamePlayerFactory get() {
    return provideGamePlayerFactory(module, implProvider.get());
  }

  public static StatisticsModule_ProvideGamePlayerFactoryFactory create(StatisticsModule module,
      Provider<GamePlayerFactoryImplementation> implProvider) {
    return new StatisticsModule_ProvideGamePlayerFactoryFactory(module, implProvider);
  }

  public static GamePlayerFactory provideGamePlayerFactory(StatisticsModule module,
      GamePlayerFactoryImplementation impl) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(module.provideGamePlayerFactory(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger provider for CricketGameAIFactory: the provider itself is one shared INSTANCE, but each
 * get() call returns a new factory.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;

public final class CricketGameAIFactory_Factory implements Factory<CricketGameAIFactory> {
  public static final CricketGameAIFactory_Factory INSTANCE = new CricketGameAIFactory_Factory();

  public static CricketGameAIFactory_Factory create() {
    return INSTANCE;
  }

  public static CricketGameAIFactory newInstance() {
    return new CricketGameAIFactory();
  }

  @Override
  public CricketGameAIFactory get() {
    return newInstance();
  }
}

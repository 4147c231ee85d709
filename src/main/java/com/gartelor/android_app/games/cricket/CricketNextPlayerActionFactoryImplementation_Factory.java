/*
 * Supplies CricketNextPlayerActionFactoryImplementation to Dagger. Having no dependencies, it
 * keeps one shared INSTANCE of itself, which create returns, while get builds a new factory
 * implementation on each call.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;

public final class CricketNextPlayerActionFactoryImplementation_Factory implements Factory<CricketNextPlayerActionFactoryImplementation> {
  public static final CricketNextPlayerActionFactoryImplementation_Factory INSTANCE = new CricketNextPlayerActionFactoryImplementation_Factory();

  @Override
  public CricketNextPlayerActionFactoryImplementation get() {
    return newInstance();
  }

  public static CricketNextPlayerActionFactoryImplementation_Factory create() {
    return INSTANCE;
  }

  public static CricketNextPlayerActionFactoryImplementation newInstance() {
    return new CricketNextPlayerActionFactoryImplementation();
  }
}

/*
 * Dagger factory that creates a PointsGameFinishes from the injected Context. Each get() resolves
 * the Context and builds and parses a new instance, leaving any singleton reuse to the component.
 */
package com.gartelor.android_app.games.points_game;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameFinishes_Factory implements Factory<PointsGameFinishes> {
  public final Provider<Context> contextProvider;

  public PointsGameFinishes_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PointsGameFinishes get() {
    return newInstance(contextProvider.get());
  }

  public static PointsGameFinishes_Factory create(Provider<Context> contextProvider) {
    return new PointsGameFinishes_Factory(contextProvider);
  }

  public static PointsGameFinishes newInstance(Context context) {
    return new PointsGameFinishes(context);
  }
}

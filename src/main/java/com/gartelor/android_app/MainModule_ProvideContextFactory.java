/*
 * Factory that supplies the Context binding from its module. get goes through the static method,
 * which calls the module each time and rejects null.
 */
package com.gartelor.android_app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the module's provideContext binding; each get asks the module again.
 */
public final class MainModule_ProvideContextFactory implements Factory<Context> {
  public final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MainModule_ProvideContextFactory create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MainModule instance) {
    // A null from the module ends in a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that supplies the qualified database name string from its module. get goes through the
 * static method, which calls the module on every request and refuses null.
 */
package com.gartelor.android_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the module's providesDatabaseName binding; each get asks the module again.
 */
public final class MainModule_ProvidesDatabaseNameFactory implements Factory<String> {
  public final MainModule module;

  public MainModule_ProvidesDatabaseNameFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesDatabaseName(module);
  }

  public static MainModule_ProvidesDatabaseNameFactory create(MainModule module) {
    return new MainModule_ProvidesDatabaseNameFactory(module);
  }

  public static String providesDatabaseName(MainModule instance) {
    // A null name throws here with this message, so injected database names are never null.
    return Preconditions.checkNotNull(instance.providesDatabaseName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

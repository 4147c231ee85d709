/*
 * Factory that supplies the Application binding from the module it was given. get delegates to the
 * static method, which asks the module anew on every call and refuses a null result.
 */
package com.gartelor.android_app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the module's provideApplication binding; each get asks the module again.
 */
public final class MainModule_ProvideApplicationFactory implements Factory<Application> {
  public final MainModule module;

  public MainModule_ProvideApplicationFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static MainModule_ProvideApplicationFactory create(MainModule module) {
    return new MainModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(MainModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

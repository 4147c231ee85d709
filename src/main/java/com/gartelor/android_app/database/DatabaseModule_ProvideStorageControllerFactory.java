/*
 * Builds a StorageController when get() is called. Each call pulls the Application and the
 * database name from their providers and passes them to DatabaseModule.createStorageController.
 * The static create method wraps a module and two providers into a factory.
 * provideStorageController makes the module call and adds a null check, so a null from the module
 * ends as an exception instead of a null dependency.
 */
package com.gartelor.android_app.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStorageControllerFactory implements Factory<StorageController> {
  public final DatabaseModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<String> databaseNameProvider;

  public DatabaseModule_ProvideStorageControllerFactory(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<String> databaseNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseNameProvider = databaseNameProvider;
  }

  @Override
  public StorageController get() {
    return provideStorageController(module, applicationProvider.get(), databaseNameProvider.get());
  }

  public static DatabaseModule_ProvideStorageControllerFactory create(DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<String> databaseNameProvider) {
    return new DatabaseModule_ProvideStorageControllerFactory(module, applicationProvider, databaseNameProvider);
  }

  public static StorageController provideStorageController(DatabaseModule instance,
      Application application,
      String database_name) {
    // checkNotNull throws with this message if the module returned null, as it does when the
    // StorageController constructor failed to open the database.
    return Preconditions.checkNotNull(instance.createStorageController(application, database_name), "Cannot return null from a non-@Nullable @Provides method");
  }
}

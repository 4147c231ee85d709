/*
 * Module that gives the graph the Application it was built with, hands out that same object again
 * as the Context, and binds a fixed fallback database name under the DatabaseName qualifier.
 */
package com.gartelor.android_app;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the application itself: the Application, its Context and the default
 * database name.
 */
@Module
public class MainModule {
    public final Application application;

    public MainModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public Context provideContext() {
        // The Application itself is returned, so an injected Context lives as long as the process
        // rather than a screen.
        return application;
    }

    /**
     * The default only; StorageController prefers the "db_name" preference.
     */
    @Provides
    @Constants.DatabaseName
    public String providesDatabaseName() {
        // A null here would be rejected by the factory's null check.
        return "db";
    }
}

/*
 * Supplies one application-wide StorageController to the injection graph, built from the
 * Application and the database name qualified by Constants.DatabaseName.
 */
package com.gartelor.android_app.database;

import android.app.Application;
import android.util.Log;

import com.gartelor.android_app.Constants;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    public static final String TAG = "DatabaseModule";

    @Provides
    @Singleton
    public StorageController createStorageController(Application application, @Constants.DatabaseName String database_name) {
        try {
            return new StorageController(application, database_name);
        }
        catch (Exception e) {
            Log.e(TAG, "Could not create StorageController!", e);
            // A constructor failure is logged and becomes null, which the factory's null check
            // then rejects with an exception.
            return null;
        }
    }

}

/*
 * Opens the app's Couchbase Lite database and provides the document-level operations the package
 * builds on: fetch, save, delete, view lookup, compaction and deleting the whole database. The
 * database name comes from the default SharedPreferences key db_name, falling back to the injected
 * name. The database is created on first open with SQLite storage. Saves and deletes can run on
 * the database's async queue, so their failures are only logged and the caller gets no result.
 */
package com.gartelor.android_app.database;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.couchbase.lite.AsyncTask;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseOptions;
import com.couchbase.lite.Document;
import com.couchbase.lite.Manager;
import com.couchbase.lite.UnsavedRevision;
import com.couchbase.lite.View;
import com.couchbase.lite.android.AndroidContext;
import com.couchbase.lite.util.Log;
import com.crashlytics.android.Crashlytics;
import com.gartelor.android_app.Constants;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.Map;

public class StorageController {

    /**
     * Set once by the constructor; every later operation goes through it.
     */
    public Database database;

    public static String TAG = "StorageController";

    public StorageController(Application application, @Constants.DatabaseName String default_database_name)
            throws Exception {
        super();

        Context context = application.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        // A stored db_name preference takes precedence over the injected default name.
        final String dbName = prefs.getString("db_name", default_database_name);
        try {
            // Any failure leaves the constructor as an exception; DatabaseModule turns it into
            // null.
            Manager manager = new Manager(new AndroidContext(context), Manager.DEFAULT_OPTIONS);
            DatabaseOptions options = new DatabaseOptions();
            options.setCreate(true);
            options.setStorageType(Manager.SQLITE_STORAGE);
            this.database = manager.openDatabase(dbName, options);
        } catch (Exception e) {
            throw e;
        }
    }

    public Database getDatabase() {
        return this.database;
    }

    /**
     * Compaction errors are logged and not passed to the caller.
     */
    public void compactDatabase() {
        try {
            getDatabase().compact();
        } catch (CouchbaseLiteException e) {
            Log.e(TAG, "Error compacting DB", e);
        }
    }

    /**
     * Queues the deletion on the database's async executor and returns before it happens. Errors
     * inside the task, including a NullPointerException, are only logged.
     */
    public void delete(final String documentId) throws CouchbaseLiteException {
        Log.d(TAG, "Deleting document with id: %s", documentId);

        database.runAsync(new AsyncTask() {
            @Override
            public void run(Database database) {
                try {
                    Document doc = database.getDocument(documentId);
                    doc.delete();

                    Log.d(TAG, String.format("Successfully deleted document with id %s.", documentId));
                } catch (CouchbaseLiteException | NullPointerException e) {
                    Log.e(TAG, String.format("Could not delete document with id %s!", documentId), e);
                }
            }
        });
    }

    public void deleteDatabase() throws NotInDatabaseException {
        try {
            this.database.delete();
        } catch (CouchbaseLiteException e) {
            throw new NotInDatabaseException();
        }
    }

    /**
     * getExistingDocument returns null for an unknown id instead of creating an empty document,
     * which this method turns into NotInDatabaseException.
     */
    public Map<String, Object> fetch(final String documentId) throws NotInDatabaseException {
        Log.d(TAG, "Fetching document with id: %s", documentId);

        Document doc = database.getExistingDocument(documentId);
        if (doc == null) {
            throw new NotInDatabaseException();
        }

        return doc.getProperties();
    }

    public View getView(String name) {
        return database.getView(name);
    }

    /**
     * Defaults to asynchronous saving.
     */
    public void save(Map<String, Object> properties) {
        save(properties, true);
    }

    /**
     * Writes properties as the document's full content and ignores maps without _id. A document
     * with no current revision gets the properties through putProperties. An existing one gets a
     * new revision whose properties replace the old ones entirely, so fields left out are removed.
     * In async mode the caller cannot learn whether the save succeeded. In both modes a
     * CouchbaseLiteException, such as a conflict, is logged and reported to Crashlytics.
     */
    public void save(final Map<String, Object> properties, boolean async) {
        if (properties.containsKey("_id")) {
            final String documentId = (String) properties.get("_id");

            Log.d(TAG, "Saving document with id %s -> Data: %s", documentId, properties);

            if (async) {
                database.runAsync(new AsyncTask() {
                    @Override
                    public void run(Database database) {
                        try {
                            Document doc = database.getDocument(documentId);

                            if (doc.getCurrentRevision() == null) {
                                doc.putProperties(properties);
                            } else {
                                UnsavedRevision rev = doc.createRevision();
                                rev.setProperties(properties);
                                rev.save();
                            }

                            Log.d(TAG, String.format("Successfully saved document with id %s.", documentId));
                        } catch (CouchbaseLiteException e) {
                            Log.e(TAG, String.format("Could not save document with id %s!", documentId), e);
                            Crashlytics.logException(e);
                        }
                    }
                });
            } else {
                // Same write path as the async branch, run on the caller's thread.
                try {
                    Document doc = database.getDocument(documentId);

                    if (doc.getCurrentRevision() == null) {
                        doc.putProperties(properties);
                    } else {
                        UnsavedRevision rev = doc.createRevision();
                        rev.setProperties(properties);
                        rev.save();
                    }

                    Log.d(TAG, String.format("Successfully saved document with id %s.", documentId));
                } catch (CouchbaseLiteException e) {
                    Log.e(TAG, String.format("Could not save document with id %s!", documentId), e);
                    Crashlytics.logException(e);
                }
            }
        }
    }

}

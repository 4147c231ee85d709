/*
 * Callbacks for reporting sync problems: unauthorized responses, a missing gateway, other HTTP
 * errors, and any other sync failure.
 */
package com.gartelor.android_app.database;

import org.apache.http.client.HttpResponseException;

public interface SyncStateListener {

    void OnUnauthorized(HttpResponseException e);

    void OnHttpError(HttpResponseException e);

    void OnMissingGateway(HttpResponseException e);

    void OnSyncError(Throwable e);

}

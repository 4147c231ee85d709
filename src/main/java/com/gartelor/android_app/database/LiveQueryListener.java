/*
 * Callback that receives each refreshed live-query result as an iterator of document property
 * maps.
 */
package com.gartelor.android_app.database;

import java.util.Iterator;
import java.util.Map;

public interface LiveQueryListener {

    void OnLiveQueryResultsChange(Iterator<Map<String, Object>> results);

}

/*
 * Builds and queries Couchbase Lite map views over the statistics documents held by
 * StorageController, and turns query rows into iterators of document property maps. Each view
 * getter looks up a view by name and installs its map function only when the stored map version
 * differs from the expected string. Queries run through runQuery or runLiveQuery, and their rows
 * pass through Rows2MapIterator. Live queries instead deliver rows through
 * LiveQueryChangeListener. getMapper builds generic filtering mappers from MatchValue criteria
 * plus a MatchType for the emitted key.
 */
package com.gartelor.android_app.database;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseOptions;
import com.couchbase.lite.Document;
import com.couchbase.lite.Emitter;
import com.couchbase.lite.LiveQuery;
import com.couchbase.lite.Manager;
import com.couchbase.lite.Mapper;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.SavedRevision;
import com.couchbase.lite.View;
import com.crashlytics.android.Crashlytics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class StatisticsAccessor {
    /**
     * Source of the database and of every named view used below.
     */
    public StorageController storageController;

    public static String TAG = "StatisticsAccessor";

    @Inject
    public StatisticsAccessor(StorageController storageController) {
        super();
        this.storageController = storageController;
    }

    /**
     * Wraps a row iterator lazily. Each step advances to the next row whose document has a current
     * revision and yields that revision's properties, so rows for deleted documents are skipped.
     * hasNext and next both go through fetchNext, which buffers at most one map. Calling hasNext
     * several times therefore consumes no extra rows. Once rows run out, next reports to
     * Crashlytics and returns null.
     */
    public Iterator<Map<String, Object>> Rows2MapIterator(final Iterator<QueryRow> rows) {
        return new Iterator<Map<String, Object>>() {
            // One-element lookahead buffer; null means nothing is buffered yet.
            public Map<String, Object> currentMap = null;

            public final boolean fetchNext() {
                if (currentMap == null) {
                    Map<String, Object> map = null;
                    // Keeps reading past rows with no current revision, rows with null properties,
                    // and rows whose lookup throws NullPointerException, which is only reported.
                    while (map == null && rows.hasNext()) {
                        Document doc = rows.next().getDocument();
                        try {
                            SavedRevision curRev = doc.getCurrentRevision();
                            if (curRev == null) {
                                continue;
                            }

                            map = curRev.getProperties();
                        } catch (NullPointerException ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    if (map == null) {
                        return false;
                    }

                    currentMap = map;
                }
                return true;
            }

            @Override
            public boolean hasNext() {
                return fetchNext();
            }

            @Override
            public Map<String, Object> next() {
                if (!fetchNext()) {
                    Crashlytics.logException(new RuntimeException("next is null!"));
                }
                Map<String, Object> res = currentMap;
                // Clearing the buffer makes the next hasNext or next fetch a fresh row.
                currentMap = null;
                return res;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Returns false when the view has never had a map version, so a fresh view always gets its
     * mapper installed.
     */
    public final boolean hasMapVersion(View v, String version) {
        return v.getMapVersion() != null && v.getMapVersion().equals((version));
    }

    /**
     * Deletes every document that the AnythingInGames view keys under this game. Keys have the
     * form [gameId, time]. Start key [game, null], end key [game] and prefix match level 1 select
     * all keys whose first element equals the name. For "g1", the keys ["g1", 100] and ["g1", 200]
     * are deleted but ["g2", 50] is not. Deletes run synchronously one at a time, so an exception
     * stops the loop and leaves the earlier deletions in place.
     */
    public void deleteGame(String game_name) throws CouchbaseLiteException {
        String message = "Deleting anything in game " + game_name;
        View aig_view = getAnythingInGamesView();
        Query query = aig_view.createQuery();

        query.setStartKey(Arrays.asList(game_name, null));
        query.setEndKey(Collections.singletonList(game_name));
        query.setPrefixMatchLevel(1);

        QueryEnumerator enumerator = query.run();
        while (enumerator.hasNext()) {
            QueryRow row = enumerator.next();
            row.getDocument().delete();
        }
    }

    /**
     * Runs an unfiltered query over the whole view. If count is given, it receives the
     * enumerator's row count before deleted documents are skipped, so it can exceed the number of
     * maps yielded.
     */
    public Iterator<Map<String, Object>> fetchMultiple(View view, @Nullable MutableInteger count) throws NotInDatabaseException {
        Query query = view.createQuery();
        return Rows2MapIterator(runQuery(query, count));
    }

    /**
     * Same as fetchMultiple but for a query the caller has already configured, for example with
     * keys or a limit.
     */
    public Iterator<Map<String, Object>> fetchMultipleFromQuery(Query query, @Nullable MutableInteger count) throws NotInDatabaseException {
        return Rows2MapIterator(runQuery(query, count));
    }

    /**
     * By-type view named byType/501GameData over the five 501 document types, keyed by n, tm or
     * _id.
     */
    public View get501GameDataView() {
        return getViewByTypes(Arrays.asList("dart", "throw", "leg", "set", "game"), "501GameData");
    }

    /**
     * Covers the same five types as get501GameDataView, but indexed per player or organisation
     * under the separate view name 501GameData.
     */
    public View get501PlayerGameDataView() {
        Set<String> basis = new HashSet<>();
        basis.addAll(Arrays.asList("dart", "throw", "leg", "set", "game"));
        return getPlayerGameDataView("501", basis);
    }

    /**
     * Runs a query over every document in the database; a CouchbaseLiteException is rethrown as
     * NotInDatabaseException.
     */
    public QueryEnumerator getAllDocs() throws NotInDatabaseException {
        Query query = storageController.getDatabase().createAllDocumentsQuery();
        try {
            return query.run();
        } catch (CouchbaseLiteException e) {
            throw new NotInDatabaseException();
        }
    }

    /**
     * Indexes every game document, and every document that carries a gid, under [gameId, time].
     * gameId is the game's own _id or the child's gid; time is tm, or _id when tm is absent.
     * deleteGame depends on this key shape for its prefix match.
     */
    public View getAnythingInGamesView() {
        final View view = storageController.getView("AnythingInGames");

        if (!hasMapVersion(view, "1.7")) {
            Mapper map = new Mapper() {
                @Override
                public void map(Map<String, Object> document, Emitter emitter) {
                    Object type = document.get("type");

                    // Game documents of all three kinds key by their own id; every other document
                    // keys by the game it references in gid.
                    boolean is_game = "game".equals(type) || "cricket_game".equals(type) || "rtc_game".equals(type);
                    Object value = is_game ? document.get("_id") : document.get("gid");

                    Object time = document.get("tm");
                    if (time == null) {
                        time = document.get("_id");
                    }
                    // Documents that are neither a game nor linked to one through gid are left out
                    // of the index.
                    if (document.get("gid") != null || is_game) {
                        emitter.emit(Arrays.asList(value, time), null);
                    }
                }
            };
            // Changing this map function without changing the version string leaves existing
            // indexes with the old keys.
            view.setMap(map, "1.7");
        }
        return view;
    }

    /**
     * Player-level index for the cricket document types, stored as the view CricketGameData.
     */
    public View getCricketPlayerGameDataView() {
        Set<String> basis = new HashSet<>();
        basis.addAll(Arrays.asList("cricket_dart", "cricket_throw", "cricket_leg", "cricket_set", "cricket_game"));
        return getPlayerGameDataView("Cricket", basis);
    }

    /**
     * Lists games of all three kinds, keyed by tm or, when tm is missing, by _id, so results come
     * back ordered by that key.
     */
    public View getGamesView() {
        final View view = storageController.getView("Games");

        if (!hasMapVersion(view, "1.5")) {
            Mapper map = new Mapper() {
                @Override
                public void map(Map<String, Object> document, Emitter emitter) {
                    Object type = document.get("type");
                    if ("game".equals(type) || "cricket_game".equals(type) || "rtc_game".equals(type)) {
                        Object time = document.get("tm");
                        if (time == null) {
                            time = document.get("_id");
                        }
                        emitter.emit(time, null);
                    }
                }
            };
            view.setMap(map, "1.5");
        }
        return view;
    }

    /**
     * Builds a live query over the whole view and attaches a listener that delivers rows as
     * property maps on the activity's UI thread. The query is not started here.
     */
    public LiveQuery getLiveQuery(Activity activity, View view, LiveQueryListener listener) {
        LiveQuery liveQuery = view.createQuery().toLiveQuery();

        LiveQueryChangeListener liveQueryListener = new LiveQueryChangeListener(this, activity, listener);

        liveQuery.addChangeListener(liveQueryListener);

        return liveQuery;
    }

    /**
     * Builds a map function that emits document[fieldName] as key, with a null value, only when
     * every entry of matchValues matches. INT, BOOLEAN and STRING compare by equality,
     * ARRAYLIST_INT and ARRAYLIST_STRING by list equality, and the CONTAINS types by subset. With
     * matchValues {type: STRING "game"} and matchType INT on field "x", the document {type:
     * "game", x: 3} emits 3 and {type: "leg"} emits nothing. Compared and emitted fields are cast
     * to the type their MatchType names, so documents must hold that type.
     */
    public Mapper getMapper(final Map<String, MatchValue> matchValues,
                            final MatchType matchType,
                            final String fieldName) {
        return new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                String.format("Mapper: %s %s", matchValues, document);
                // Any mismatch returns before emitting, so criteria combine with AND; an empty
                // matchValues matches every document.
                for(Map.Entry<String, MatchValue> entry : matchValues.entrySet()) {
                    String key = entry.getKey();
                    MatchValue v = entry.getValue();
                    String.format("Mapper: %s %s", key, v.getMatchType());
                    switch (v.matchType) {
                        case INT: {
                            int to_compare = (int) v.getValue();
                            int doc_value = (int) document.get(key);

                            if (to_compare != doc_value) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }
                        case BOOLEAN: {
                            boolean to_compare = (boolean) v.getValue();
                            boolean doc_value = (boolean) document.get(key);

                            if (to_compare != doc_value) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }
                        case STRING: {
                            String to_compare = (String) v.getValue();
                            String doc_value = (String) document.get(key);

                            if (!to_compare.equals(doc_value)) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }
                        case ARRAYLIST_INT: {
                            ArrayList<Integer> to_compare = (ArrayList<Integer>) v.getValue();
                            ArrayList<Integer> doc_value = (ArrayList<Integer>) document.get(key);

                            if (!to_compare.equals(doc_value)) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }

                        case ARRAYLIST_INT_CONTAINS: {
                            ArrayList<Integer> to_compare = (ArrayList<Integer>) v.getValue();
                            ArrayList<Integer> doc_value = (ArrayList<Integer>) document.get(key);

                            // Subset test. The document's list must contain every required
                            // element, in any order and possibly with extras: required [3, 5]
                            // matches [5, 1, 3] but not [3].
                            if (!doc_value.containsAll(to_compare)) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }

                        case ARRAYLIST_STRING: {
                            ArrayList<String> to_compare = (ArrayList<String>) v.getValue();
                            ArrayList<String> doc_value = (ArrayList<String>) document.get(key);

                            if (!to_compare.equals(doc_value)) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }
                        case ARRAYLIST_STRING_CONTAINS: {
                            ArrayList<String> to_compare = (ArrayList<String>) v.getValue();
                            ArrayList<String> doc_value = (ArrayList<String>) document.get(key);

                            if (!doc_value.containsAll(to_compare)) {
                                String.format("Mapper: %s != %s -> not emitting", to_compare, doc_value);
                                return;
                            }
                            break;
                        }
                    }
                }

                // The key type comes from matchType; the two CONTAINS types fall to the default
                // branch, which logs an error and emits nothing.
                switch (matchType) {
                    case INT: {
                        int value = (int) document.get(fieldName);
                        String.format("Emitting %s", value);
                        emitter.emit(value, null);
                        break;
                    }
                    case STRING: {
                        String value = (String) document.get(fieldName);
                        String.format("Emitting %s", value);
                        emitter.emit(value, null);
                        break;
                    }
                    case ARRAYLIST_INT: {
                        ArrayList<Integer> value = (ArrayList<Integer>) document.get(fieldName);
                        String.format("Emitting %s", value);
                        emitter.emit(value, null);
                        break;
                    }
                    case ARRAYLIST_STRING: {
                        ArrayList<String> value = (ArrayList<String>) document.get(fieldName);
                        String.format("Emitting %s", value);
                        emitter.emit(value, null);
                        break;
                    }
                    case BOOLEAN: {
                        boolean value = (boolean) document.get(fieldName);
                        String.format("Emitting %s", value);
                        emitter.emit(value, null);
                        break;
                    }
                    default: {
                        Log.e(TAG, "Invalid type of field to emit!");
                        break;
                    }
                }
            }
        };
    }

    /**
     * View byType/profile, keyed by the profile's n, else tm, else _id.
     */
    public View getProfilesView() {
        return getViewByTypes("profile");
    }

    /**
     * Player-level index for the rtc document types, stored as the view RtcGameData.
     */
    public View getRtcPlayerGameDataView() {
        Set<String> basis = new HashSet<>();
        basis.addAll(Arrays.asList("rtc_dart", "rtc_throw", "rtc_leg", "rtc_set", "rtc_game"));
        return getPlayerGameDataView("Rtc", basis);
    }

    /**
     * Single-type shortcut that also uses the type as the view name suffix, e.g. "profile" becomes
     * byType/profile.
     */
    public View getViewByTypes(String name) {
        return getViewByTypes(Collections.singletonList(name), name);
    }

    /**
     * Opens a second SQLite-backed database through the same Manager, creating it if absent, named
     * "db" followed by Utils.getDocId(). An open failure becomes NotInDatabaseException.
     */
    public Database openTmpDB() throws NotInDatabaseException {
        Manager manager_tmp = storageController.getDatabase().getManager();
        DatabaseOptions options_tmp = new DatabaseOptions();
        options_tmp.setCreate(true);
        options_tmp.setStorageType(Manager.SQLITE_STORAGE);
        try {
            return manager_tmp.openDatabase("db" + Utils.getDocId(), options_tmp);
        } catch (CouchbaseLiteException e) {
            throw new NotInDatabaseException();
        }
    }

    /**
     * Runs the live query once, synchronously, and wraps its current rows like any other query.
     */
    public Iterator<Map<String, Object>> runLiveQuery(LiveQuery query) throws NotInDatabaseException {
        try {
            QueryEnumerator result = query.run();
            return Rows2MapIterator(result.iterator());
        } catch (CouchbaseLiteException e) {
            Log.e(TAG, "Could not fetch results from the live query!", e);
            throw new NotInDatabaseException();
        }
    }

    public final View getViewByName(String view_name) {
        return storageController.getView(view_name);
    }

    /**
     * Indexes documents whose type is in types under one key: n when present, else tm, else _id.
     * The view name is byType/ plus name, so two calls with the same name share one view.
     */
    public View getViewByTypes(final List<String> types, String name) {
        final View view = getViewByName("byType/" + name);

        if (!hasMapVersion(view, "1.6")) {
            Mapper map = new Mapper() {
                @Override
                public void map(Map<String, Object> document, Emitter emitter) {
                    if (types.contains(document.get("type"))) {
                        Object time = document.get("tm");
                        Object name = document.get("n");

                        Object primary = document.get("_id");
                        // n takes precedence over tm, and tm over _id: {n: "x", tm: 5} keys as
                        // "x", and {tm: 5} keys as 5.
                        if (name != null) {
                            primary = name;
                        }
                        else if (time != null) {
                            primary = time;
                        }
                        emitter.emit(primary, null);
                    }
                }
            };
            view.setMap(map, "1.6");
        }
        return view;
    }

    /**
     * For documents whose type is in types, emits [o, time] once when the organisation field o is
     * set. Otherwise it emits [gp, time] for each entry of the gp list, where time is tm or _id. A
     * prefix match on the first key element therefore returns one player's or one organisation's
     * documents. Matching documents need either o or a gp list.
     */
    public final View getPlayerGameDataView(String prefix, final Set<String> types) {
        final View view = getViewByName(prefix + "GameData");
        if (!hasMapVersion(view, "1.6")) {
            Mapper map = new Mapper() {
                @Override
                public void map(Map<String, Object> document, Emitter emitter) {
                    Object type = document.get("type");
                    if (types.contains(type)) {
                        @SuppressWarnings("unchecked")
                        List<Object> gps = (List<Object>) document.get("gp");

                        Object organisation = document.get("o");
                        Object time = document.get("tm");

                        Object primary = document.get("_id");
                        if (time != null) {
                            primary = time;
                        }

                        if (organisation != null) {
                            emitter.emit(Arrays.asList(organisation, primary), null);
                        } else {
                            // With gp [p1, p2] and tm 100, the document is emitted as [p1, 100]
                            // and [p2, 100], once per player.
                            for (Object gp : gps) {
                                emitter.emit(Arrays.asList(gp, primary), null);
                            }
                        }
                    }
                }
            };
            view.setMap(map, "1.6");
        }
        return view;
    }

    /**
     * Runs the query synchronously and reports the raw row count through count. Failures are
     * logged and rethrown as NotInDatabaseException.
     */
    public final Iterator<QueryRow> runQuery(Query query, @Nullable MutableInteger count) throws NotInDatabaseException {
        QueryEnumerator queryEnumerator;
        try {
            queryEnumerator = query.run();
        } catch (CouchbaseLiteException e) {
            Log.e(TAG, "Could not fetch results from the query!", e);
            throw new NotInDatabaseException();
        }

        if (count != null)
            count.setValue(queryEnumerator.getCount());
        return queryEnumerator.iterator();
    }

    /**
     * Out-parameter holder that lets runQuery return both the rows and a count.
     */
    public final static class MutableInteger {
        public int value;

        public MutableInteger(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * One criterion for getMapper. It holds the expected value plus the MatchType that picks the
     * comparison and the cast applied to both sides.
     */
    public static class MatchValue {
        public MatchType matchType;
        public Object value;

        public MatchValue(MatchType matchType, Object value) {
            this.matchType = matchType;
            this.value = value;
        }

        public MatchType getMatchType() {
            return matchType;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.format("%s [%s]", value, matchType);
        }
    }

    /**
     * Picks the comparison in getMapper's filter loop and the key type in its emit step; the
     * CONTAINS values act only as filters.
     */
    public enum MatchType {
        INT, STRING, ARRAYLIST_STRING, ARRAYLIST_INT, ARRAYLIST_STRING_CONTAINS, ARRAYLIST_INT_CONTAINS, BOOLEAN
    }

}

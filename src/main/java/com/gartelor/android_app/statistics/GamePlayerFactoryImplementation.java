/*
 * Creates GamePlayerImplementation objects and caches them so each id maps to one shared instance.
 * findPlayerById goes through findOrCreateTemp, which, under cacheLock, returns a cached player,
 * loads one from storage, or builds an unsaved placeholder when storage has none. Every result of
 * findOrCreateTemp is cached. The name-based create overloads build players with fresh ids and
 * cache them; create from a map builds a player without caching it. StorageController is taken
 * from the injected Provider on each call.
 */
package com.gartelor.android_app.statistics;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import com.gartelor.android_app.database.StorageController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GamePlayerFactoryImplementation implements GamePlayerFactory {
    /**
     * Keyed by player id. findOrCreateTemp and the name-based create overloads fill it;
     * removeFromCache empties it one id at a time.
     */
    public final ConcurrentHashMap<String, GamePlayerImplementation> playerCache = new ConcurrentHashMap<>();
    /**
     * Makes check, load and put in findOrCreateTemp one step, so concurrent lookups of the same id
     * build at most one player.
     */
    public final Lock cacheLock = new ReentrantLock();
    public final Provider<StorageController> storageProvider;

    @Inject
    public GamePlayerFactoryImplementation(
            Provider<StorageController> storageProvider) {
        this.storageProvider = checkNotNull(storageProvider, 1);
    }

    public GamePlayerImplementation findOrCreateTemp(final String id
    ) {
        GamePlayerImplementation player;
        cacheLock.lock();
        try {
            if (playerCache.containsKey(id)) {
                player = playerCache.get(id);
            } else {
                try {
                    StorageController storageController = checkNotNull(storageProvider.get(), 1);
                    String checkedId = checkNotNull(id, 2);
                    player = new GamePlayerImplementation(
                            storageController,
                            storageController.fetch(checkedId));
                    String.format("Constructor by id: %s", checkedId);
                } catch (NotInDatabaseException e) {
                    // Player is not in database
                    // Create temporary player with default name
                    HashMap<String, Object> playerData = new HashMap<>();
                    playerData.put("_id", id);
                    // The placeholder name uses the last five characters of the id: for example,
                    // "p0000012345" gives "Unknown12345". An id shorter than five characters makes
                    // substring throw. The placeholder is never saved; it exists only in the
                    // cache.
                    playerData.put("n", "Unknown" + id.substring(id.length() - 5));
                    player = new GamePlayerImplementation(
                            checkNotNull(storageProvider.get(), 1),
                            playerData);
                }
                // put player in Map
                playerCache.put(player.getId(), player);
            }
        } finally {
            // Released even if the lookup or the constructor throws.
            cacheLock.unlock();
        }

        return player;
    }

    @Override
    public void removeFromCache(String id) {
        // The lock keeps the check and the remove together with respect to findOrCreateTemp.
        cacheLock.lock();
        if (playerCache.containsKey(id)) playerCache.remove(id);
        cacheLock.unlock();
    }

    @Override
    public GamePlayerImplementation createPlayerFromData(Map<String, Object> data) {
        return create(data);
    }

    @Override
    public GamePlayerImplementation findPlayerById(String id) {
        return findOrCreateTemp(id);
    }

    public GamePlayerImplementation create(
            final Map<String, Object> data) {
        // Not cached, so a later findPlayerById for the same id may return a different instance.
        return new GamePlayerImplementation(
                checkNotNull(storageProvider.get(), 1),
                checkNotNull(data, 2));
    }

    @Override
    public GamePlayerImplementation create(final String name) {
        final GamePlayerImplementation gp = new GamePlayerImplementation(
                storageProvider.get(),
                name,
                true);
        playerCache.put(gp.getId(), gp);
        return gp;
    }

    @Override
    public GamePlayerImplementation create(final String name, final double stdDevInner, final double stdDevOuter, final double stdDevDouble, final double stdDevTriple) {
        final GamePlayerImplementation gp = new GamePlayerImplementation(
                storageProvider.get(),
                name,
                stdDevInner,
                stdDevOuter,
                stdDevDouble,
                stdDevTriple);
        playerCache.put(gp.getId(), gp);
        return gp;
    }
}

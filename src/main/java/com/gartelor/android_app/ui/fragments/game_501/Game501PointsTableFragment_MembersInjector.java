/*
 * Supplies a Game501PointsTableFragment with its GamePlayerFactory for Dagger. The injector keeps
 * a provider, and injectMembers takes one factory from it and assigns it to the fragment's field
 * through the static helper.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501PointsTableFragment_MembersInjector implements MembersInjector<Game501PointsTableFragment> {
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public Game501PointsTableFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    }

    public static MembersInjector<Game501PointsTableFragment> create(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
        return new Game501PointsTableFragment_MembersInjector(gamePlayerFactoryProvider);
    }

    @Override
    public void injectMembers(Game501PointsTableFragment instance) {
        // get() is called once for each injection, so whether fragments share one factory depends
        // on the provider's scope.
        injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    }

    /**
     * Static, so a factory that is already in hand can be assigned without building an injector;
     * it writes the field directly.
     */
    public static void injectGamePlayerFactory(Game501PointsTableFragment instance,
            GamePlayerFactory gamePlayerFactory) {
        instance.gamePlayerFactory = gamePlayerFactory;
    }
}

/*
 * Supplies the gamePlayerFactory field of a CricketGameStateTableFragment from one provider. The
 * provider is only resolved when injectMembers runs, and the field gets whatever instance it
 * returns on that call.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CricketGameStateTableFragment_MembersInjector implements MembersInjector<CricketGameStateTableFragment> {
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public CricketGameStateTableFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    }

    public static MembersInjector<CricketGameStateTableFragment> create(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
        return new CricketGameStateTableFragment_MembersInjector(gamePlayerFactoryProvider);
    }

    @Override
    public void injectMembers(CricketGameStateTableFragment instance) {
        injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    }

    /**
     * Static, so this one field can be set without an injector instance.
     */
    public static void injectGamePlayerFactory(CricketGameStateTableFragment instance,
            GamePlayerFactory gamePlayerFactory) {
        instance.gamePlayerFactory = gamePlayerFactory;
    }
}

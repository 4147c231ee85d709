/*
 * Sets the gamePlayerFactory field of a RtcGameStateTableFragment from a Dagger provider. create
 * wraps the provider in a new injector. Each injectMembers call asks the provider again, so
 * whether two fragments share one factory depends on the provider's scope.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcGameStateTableFragment_MembersInjector implements MembersInjector<RtcGameStateTableFragment> {
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public RtcGameStateTableFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    }

    public static MembersInjector<RtcGameStateTableFragment> create(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
        return new RtcGameStateTableFragment_MembersInjector(gamePlayerFactoryProvider);
    }

    @Override
    public void injectMembers(RtcGameStateTableFragment instance) {
        injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    }

    /**
     * Being static, this can also be called with a factory the caller already has, without going
     * through the provider.
     */
    public static void injectGamePlayerFactory(RtcGameStateTableFragment instance,
            GamePlayerFactory gamePlayerFactory) {
        instance.gamePlayerFactory = gamePlayerFactory;
    }
}

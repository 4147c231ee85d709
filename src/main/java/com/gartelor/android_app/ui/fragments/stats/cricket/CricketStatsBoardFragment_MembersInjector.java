/*
 * Injects the GamePlayerFactory dependency into a CricketStatsBoardFragment. The provider is held
 * from construction, and the factory is written straight into the fragment's public field.
 */
package com.gartelor.android_app.ui.fragments.stats.cricket;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CricketStatsBoardFragment_MembersInjector implements
        MembersInjector<CricketStatsBoardFragment> {
    
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    
    public CricketStatsBoardFragment_MembersInjector(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider
    ) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    }
    
    public static MembersInjector<CricketStatsBoardFragment> create(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider
    ) {
        return new CricketStatsBoardFragment_MembersInjector(gamePlayerFactoryProvider);
    }
    
    @Override
    public void injectMembers(CricketStatsBoardFragment cricketStatsBoardFragment) {
        // Fetches the factory from the provider on every call, so the provider decides whether
        // fragment instances share one factory.
        injectGamePlayerFactory(cricketStatsBoardFragment, gamePlayerFactoryProvider.get());
    }
    
    /**
     * Static, so it can set the field without needing a provider instance. It assigns whatever it
     * is given, null included.
     */
    public static void injectGamePlayerFactory(
            CricketStatsBoardFragment instance,
            GamePlayerFactory gamePlayerFactory
    ) {
        instance.gamePlayerFactory = gamePlayerFactory;
    }
}

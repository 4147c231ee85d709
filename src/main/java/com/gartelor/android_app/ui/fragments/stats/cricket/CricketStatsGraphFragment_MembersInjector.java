/*
 * Injects the GamePlayerFactory dependency into a CricketStatsGraphFragment. The provider is held
 * from construction, and the factory is written straight into the fragment's public field.
 */
package com.gartelor.android_app.ui.fragments.stats.cricket;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CricketStatsGraphFragment_MembersInjector implements
        MembersInjector<CricketStatsGraphFragment> {
    
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    
    public CricketStatsGraphFragment_MembersInjector(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider
    ) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    }
    
    public static MembersInjector<CricketStatsGraphFragment> create(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider
    ) {
        return new CricketStatsGraphFragment_MembersInjector(gamePlayerFactoryProvider);
    }
    
    @Override
    public void injectMembers(CricketStatsGraphFragment cricketStatsGraphFragment) {
        // Fetches the factory from the provider on every call, so the provider decides whether
        // fragment instances share one factory.
        injectGamePlayerFactory(cricketStatsGraphFragment, gamePlayerFactoryProvider.get());
    }
    
    /**
     * Static, so it can set the field without needing a provider instance. It assigns whatever it
     * is given, null included.
     */
    public static void injectGamePlayerFactory(
            CricketStatsGraphFragment instance,
            GamePlayerFactory gamePlayerFactory
    ) {
        instance.gamePlayerFactory = gamePlayerFactory;
    }
}

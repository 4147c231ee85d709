/*
 * Injects the GamePlayerFactory dependency into a RtcTextStatisticsFragment, using a Dagger
 * Provider that is supplied at construction.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class RtcTextStatisticsFragment_MembersInjector implements
        MembersInjector<RtcTextStatisticsFragment> {
    
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    
    public RtcTextStatisticsFragment_MembersInjector(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider
    ) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    }
    
    public static MembersInjector<RtcTextStatisticsFragment> create(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider
    ) {
        return new RtcTextStatisticsFragment_MembersInjector(gamePlayerFactoryProvider);
    }
    
    /**
     * Hands the work to the superclass's injector, because the factory field is declared in
     * TextStatisticsFragment. Provider.get() runs on every call, so the provider decides whether
     * fragments share one factory.
     */
    @Override
    public void injectMembers(RtcTextStatisticsFragment rtcTextStatisticsFragment) {
        TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(
                rtcTextStatisticsFragment,
                gamePlayerFactoryProvider.get()
        );
    }
}

/*
 * Fills a CricketFragment's injected fields from five providers. The constructor and create only
 * store the providers, and nothing is resolved until injectMembers runs on the call that comes
 * from CricketFragment.onCreate. injectMembers first sets the GameModeFragment fields (appState,
 * context, statisticsAccessor) through that class's injector, then this fragment's own appState
 * and its two factories.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import android.content.Context;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.cricket.CricketGameAIFactory;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.ui.fragments.GameModeFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CricketFragment_MembersInjector implements MembersInjector<CricketFragment> {
	/**
	 * Providers are held rather than values, so each get() call asks the component again at
	 * injection time.
	 */
	public final Provider<AppState> appStateProvider;
	public final Provider<Context> contextProvider;
	public final Provider<StatisticsAccessor> statisticsAccessorProvider;
	public final Provider<CricketGameAIFactory> cricketGameAIFactoryProvider;
	public final Provider<CricketGameFactory> cricketGameFactoryProvider;

	public CricketFragment_MembersInjector(Provider<AppState> appStateProvider, Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider, Provider<CricketGameAIFactory> cricketGameAIFactoryProvider, Provider<CricketGameFactory> cricketGameFactoryProvider) {
		this.appStateProvider = appStateProvider;
		this.contextProvider = contextProvider;
		this.statisticsAccessorProvider = statisticsAccessorProvider;
		this.cricketGameAIFactoryProvider = cricketGameAIFactoryProvider;
		this.cricketGameFactoryProvider = cricketGameFactoryProvider;
	}

	public static MembersInjector<CricketFragment> create(Provider<AppState> appStateProvider, Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider, Provider<CricketGameAIFactory> cricketGameAIFactoryProvider, Provider<CricketGameFactory> cricketGameFactoryProvider) {
		return new CricketFragment_MembersInjector(appStateProvider, contextProvider, statisticsAccessorProvider, cricketGameAIFactoryProvider, cricketGameFactoryProvider);
	}

	/**
	 * appStateProvider.get() is called twice, once for the base class field and once for this
	 * class's field, so each write gets whatever that provider returns on that call.
	 */
	@Override
	public void injectMembers(CricketFragment instance) {
		GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
		GameModeFragment_MembersInjector.injectContext(instance, contextProvider.get());
		GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
		injectAppState(instance, appStateProvider.get());
		injectCricketGameAIFactory(instance, cricketGameAIFactoryProvider.get());
		injectCricketGameFactory(instance, cricketGameFactoryProvider.get());
	}

	/**
	 * Static and writing straight to the public field, so a single field can be set without
	 * building an injector.
	 */
	public static void injectAppState(CricketFragment instance, AppState appState) {
		instance.appState = appState;
	}

	public static void injectCricketGameAIFactory(CricketFragment instance, CricketGameAIFactory cricketGameAIFactory) {
		instance.cricketGameAIFactory = cricketGameAIFactory;
	}

	public static void injectCricketGameFactory(CricketFragment instance, CricketGameFactory cricketGameFactory) {
		instance.cricketGameFactory = cricketGameFactory;
	}
}

/*
 * Fills an RtcFragment's injected fields from five stored providers, resolving them only when
 * injectMembers runs on the call that comes from RtcFragment.onCreate. The GameModeFragment fields
 * (appState, context, statisticsAccessor) are set first through that class's injector. Then come
 * this fragment's AI factory, its own appState and its game factory.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import android.content.Context;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.rtc.RtcGameAIFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.ui.fragments.GameModeFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcFragment_MembersInjector implements MembersInjector<RtcFragment> {
	/**
	 * Providers are held rather than values, so each get() asks the component again at injection
	 * time.
	 */
	public final Provider<AppState> appStateProvider;
	public final Provider<Context> contextProvider;
	public final Provider<StatisticsAccessor> statisticsAccessorProvider;
	public final Provider<RtcGameAIFactory> rtcGameAIFactoryProvider;
	public final Provider<RtcGameFactory> rtcGameFactoryProvider;

	public RtcFragment_MembersInjector(Provider<AppState> appStateProvider, Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider, Provider<RtcGameAIFactory> rtcGameAIFactoryProvider, Provider<RtcGameFactory> rtcGameFactoryProvider) {
		this.appStateProvider = appStateProvider;
		this.contextProvider = contextProvider;
		this.statisticsAccessorProvider = statisticsAccessorProvider;
		this.rtcGameAIFactoryProvider = rtcGameAIFactoryProvider;
		this.rtcGameFactoryProvider = rtcGameFactoryProvider;
	}

	public static MembersInjector<RtcFragment> create(Provider<AppState> appStateProvider, Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider, Provider<RtcGameAIFactory> rtcGameAIFactoryProvider, Provider<RtcGameFactory> rtcGameFactoryProvider) {
		return new RtcFragment_MembersInjector(appStateProvider, contextProvider, statisticsAccessorProvider, rtcGameAIFactoryProvider, rtcGameFactoryProvider);
	}

	/**
	 * appStateProvider.get() is called once for the base field and once for this class's field, so
	 * each write receives whatever that provider returns on that call.
	 */
	@Override
	public void injectMembers(RtcFragment instance) {
		GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
		GameModeFragment_MembersInjector.injectContext(instance, contextProvider.get());
		GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
		injectRtcGameAIFactory(instance, rtcGameAIFactoryProvider.get());
		injectAppState(instance, appStateProvider.get());
		injectRtcGameFactory(instance, rtcGameFactoryProvider.get());
	}

	/**
	 * Static setters write straight to the public fields, so one field can be set without an
	 * injector instance.
	 */
	public static void injectAppState(RtcFragment instance, AppState appState) {
		instance.appState = appState;
	}

	public static void injectRtcGameAIFactory(RtcFragment instance, RtcGameAIFactory rtcGameAIFactory) {
		instance.rtcGameAIFactory = rtcGameAIFactory;
	}

	public static void injectRtcGameFactory(RtcFragment instance, RtcGameFactory rtcGameFactory) {
		instance.rtcGameFactory = rtcGameFactory;
	}
}

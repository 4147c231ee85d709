/*
 * Dagger members injector for RtcGameActivity. It stores one provider per dependency. When
 * injectMembers runs, it pulls a value from each provider and writes it into the activity: the
 * BaseActivity and ShareStatsActivity injectors fill the inherited fields first, then
 * RtcGameActivity's own appState is set.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcGameActivity_MembersInjector
		implements MembersInjector<RtcGameActivity>
{
	public final Provider<AppState> appStateProvider;
	public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
	public final Provider<DataExporter> dataExporterProvider;

	public RtcGameActivity_MembersInjector(
			Provider<AppState> appStateProvider,
			Provider<GamePlayerFactory> gamePlayerFactoryProvider,
			Provider<DataExporter> dataExporterProvider
	)
	{
		this.appStateProvider = appStateProvider;
		this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
		this.dataExporterProvider = dataExporterProvider;
	}

	public static MembersInjector<RtcGameActivity> create(
			Provider<AppState> appStateProvider,
			Provider<GamePlayerFactory> gamePlayerFactoryProvider,
			Provider<DataExporter> dataExporterProvider)
	{
		return new RtcGameActivity_MembersInjector(
				appStateProvider,
				gamePlayerFactoryProvider,
				dataExporterProvider
		);
	}

	@Override
	public void injectMembers(RtcGameActivity instance)
	{
		BaseActivity_MembersInjector.injectAppState(
				instance,
				appStateProvider.get()
		);
		BaseActivity_MembersInjector.injectGamePlayerFactory(
				instance,
				gamePlayerFactoryProvider.get()
		);
		ShareStatsActivity_MembersInjector.injectDataExporter(
				instance,
				dataExporterProvider.get()
		);
		// appStateProvider is asked a second time here, so this value comes from a separate get()
		// call from the one given to the base injector. Whether both are the same object depends
		// on the provider.
		injectAppState(instance, appStateProvider.get());
	}

	public static void injectAppState(RtcGameActivity instance, AppState appState)
	{
		instance.appState = appState;
	}
}

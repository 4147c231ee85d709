/*
 * Sets the dependency fields of a Game501Activity from three providers. The providers are stored
 * by the constructor or create, and injectMembers asks each one for a value and passes it to a
 * static setter: those of BaseActivity_MembersInjector and ShareStatsActivity_MembersInjector for
 * inherited fields, and injectAppState for the activity's own field. Every get() happens during
 * injection, so a provider that makes new objects gives a fresh one for each call.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of Game501Activity, base-class fields first.
 */
public final class Game501Activity_MembersInjector
		implements MembersInjector<Game501Activity>
{
	/**
	 * Each provider is kept for the injector's lifetime and asked again on every injectMembers
	 * call.
	 */
	public final Provider<AppState> appStateProvider;
	public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
	public final Provider<DataExporter> dataExporterProvider;

	public Game501Activity_MembersInjector(
			Provider<AppState> appStateProvider,
			Provider<GamePlayerFactory> gamePlayerFactoryProvider,
			Provider<DataExporter> dataExporterProvider
	)
	{
		this.appStateProvider = appStateProvider;
		this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
		this.dataExporterProvider = dataExporterProvider;
	}

	/**
	 * Static equivalent of the constructor; it keeps no state beyond the providers it passes on.
	 */
	public static MembersInjector<Game501Activity> create(
			Provider<AppState> appStateProvider,
			Provider<GamePlayerFactory> gamePlayerFactoryProvider,
			Provider<DataExporter> dataExporterProvider)
	{
		return new Game501Activity_MembersInjector(
				appStateProvider,
				gamePlayerFactoryProvider,
				dataExporterProvider
		);
	}

	@Override
	public void injectMembers(Game501Activity instance)
	{
		// Base-class fields are set before this class's own fields.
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
		// appState is asked for a second time for the field this class declares itself, which
		// hides the base-class field of the same name.
		injectAppState(instance, appStateProvider.get());
	}

	/**
	 * Writes only the appState field declared on Game501Activity and reads no provider, so the
	 * caller chooses the value.
	 */
	public static void injectAppState(Game501Activity instance, AppState appState)
	{
		instance.appState = appState;
	}
}

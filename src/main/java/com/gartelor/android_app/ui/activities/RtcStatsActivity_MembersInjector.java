/*
 * Holds one Dagger provider per dependency of RtcStatsActivity. injectMembers pulls a value from
 * each and writes it through the BaseActivity and ShareStatsActivity injectors, then through this
 * class's static inject methods. Those static methods can also be called alone to set one field.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.calculators.rtc.RtcStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of RtcStatsActivity, base-class fields first.
 */
public final class RtcStatsActivity_MembersInjector
		implements MembersInjector<RtcStatsActivity>
{
	public final Provider<AppState> appStateProvider;
	public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
	public final Provider<DataExporter> dataExporterProvider;
	public final Provider<RtcStatsGathererFactory> statsGathererFactoryProvider;
	public final Provider<StatisticsAccessor> statisticsAccessorProvider;

	public RtcStatsActivity_MembersInjector(
			Provider<AppState> appStateProvider,
			Provider<GamePlayerFactory> gamePlayerFactoryProvider,
			Provider<DataExporter> dataExporterProvider,
			Provider<RtcStatsGathererFactory> statsGathererFactoryProvider,
			Provider<StatisticsAccessor> statisticsAccessorProvider
	)
	{
		// Providers are only stored here; nothing is fetched until injectMembers.
		this.appStateProvider = appStateProvider;
		this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
		this.dataExporterProvider = dataExporterProvider;
		this.statsGathererFactoryProvider = statsGathererFactoryProvider;
		this.statisticsAccessorProvider = statisticsAccessorProvider;
	}

	public static MembersInjector<RtcStatsActivity> create(
			Provider<AppState> appStateProvider,
			Provider<GamePlayerFactory> gamePlayerFactoryProvider,
			Provider<DataExporter> dataExporterProvider,
			Provider<RtcStatsGathererFactory> statsGathererFactoryProvider,
			Provider<StatisticsAccessor> statisticsAccessorProvider)
	{
		return new RtcStatsActivity_MembersInjector(
				appStateProvider,
				gamePlayerFactoryProvider,
				dataExporterProvider,
				statsGathererFactoryProvider,
				statisticsAccessorProvider
		);
	}

	@Override
	public void injectMembers(RtcStatsActivity instance)
	{
		BaseActivity_MembersInjector.injectAppState(
				instance,
				appStateProvider.get()
		);
		BaseActivity_MembersInjector.injectGamePlayerFactory(
				instance,
				gamePlayerFactoryProvider.get()
		);
		// Base-class injections run first, then this class's own fields.
		ShareStatsActivity_MembersInjector.injectDataExporter(
				instance,
				dataExporterProvider.get()
		);
		// Both must be set before RtcStatsActivity.update runs, which happens from onCreate right
		// after injection; RtcStatsTask reads them when it is built.
		injectStatsGathererFactory(instance, statsGathererFactoryProvider.get());
		injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
		// The same GamePlayerFactory provider feeds both the base-class field and
		// gamePlayerFactory3; calling get() twice may or may not return the same instance.
		injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
	}

	/**
	 * The static inject methods only assign fields, with no checks, so whatever a provider
	 * returns, null included, is stored as is.
	 */
	public static void injectStatsGathererFactory(
			RtcStatsActivity instance,
			RtcStatsGathererFactory statsGathererFactory)
	{
		instance.statsGathererFactory = statsGathererFactory;
	}

	public static void injectStatisticsAccessor(
			RtcStatsActivity instance,
			StatisticsAccessor statisticsAccessor)
	{
		instance.statisticsAccessor = statisticsAccessor;
	}

	/**
	 * Writes the field named gamePlayerFactory3 on this class, separate from the base-class field
	 * set earlier.
	 */
	public static void injectGamePlayerFactory(
			RtcStatsActivity instance,
			GamePlayerFactory gamePlayerFactory3)
	{
		instance.gamePlayerFactory3 = gamePlayerFactory3;
	}
}

/*
 * Dagger members injector for SettingsActivity: it holds one Provider per injected field, fetches
 * a value from each when injectMembers is called, and writes it into the activity. The
 * BaseActivity fields are filled through BaseActivity_MembersInjector, and the three fields
 * declared in SettingsActivity through the static helpers below.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity>
{
	public final Provider<AppState> appState;
	public final Provider<GamePlayerFactory> gamePlayerFactory;
	public final Provider<DataExporter> dataExporter;
	public final Provider<StorageController> storageController;
	public final Provider<StatisticsAccessor> statisticsAccessor;

	public SettingsActivity_MembersInjector(Provider<AppState> appState,
	                                        Provider<GamePlayerFactory> gamePlayerFactory,
	                                        Provider<DataExporter> dataExporter,
	                                        Provider<StorageController> storageController,
	                                        Provider<StatisticsAccessor> statisticsAccessor)
	{
		this.appState = appState;
		this.gamePlayerFactory = gamePlayerFactory;
		this.dataExporter = dataExporter;
		this.storageController = storageController;
		this.statisticsAccessor = statisticsAccessor;
	}

	/**
	 * Factory used in place of the constructor; it only stores the providers.
	 */
	public static MembersInjector<SettingsActivity> create(Provider<AppState> appState,
	                                                       Provider<GamePlayerFactory> gamePlayerFactory,
	                                                       Provider<DataExporter> dataExporter,
	                                                       Provider<StorageController> storageController,
	                                                       Provider<StatisticsAccessor> statisticsAccessor)
	{
		return new SettingsActivity_MembersInjector(appState, gamePlayerFactory, dataExporter, storageController, statisticsAccessor);
	}

	@Override
	public void injectMembers(SettingsActivity instance)
	{
		BaseActivity_MembersInjector.injectAppState(instance, appState.get());
		BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactory.get());
		injectDataExporter(instance, dataExporter.get());
		injectStorageController(instance, storageController.get());
		injectStatisticsAccessor(instance, statisticsAccessor.get());
	}

	/**
	 * Static setters let a single field be assigned without going through the providers.
	 */
	public static void injectDataExporter(SettingsActivity instance, DataExporter dataExporter)
	{
		instance.dataExporter = dataExporter;
	}

	public static void injectStorageController(SettingsActivity instance, StorageController storageController)
	{
		instance.storageController = storageController;
	}

	public static void injectStatisticsAccessor(SettingsActivity instance, StatisticsAccessor statisticsAccessor)
	{
		instance.statisticsAccessor = statisticsAccessor;
	}
}

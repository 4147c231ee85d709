/*
 * Fills a ShareStatsActivity's injected fields from three providers, in the form Dagger's
 * MembersInjector expects. injectMembers takes one value from each provider when it is called. It
 * passes the two BaseActivity values to BaseActivity_MembersInjector's static setters, then sets
 * dataExporter itself. The static injectDataExporter is public so that injectors of subclasses can
 * reuse it.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareStatsActivity_MembersInjector implements MembersInjector<ShareStatsActivity> {
    /**
     * Providers are stored rather than values, so nothing is fetched until injectMembers runs.
     */
    public final Provider<AppState> appStateProvider;
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    public final Provider<DataExporter> dataExporterProvider;

    public ShareStatsActivity_MembersInjector(Provider<AppState> appStateProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<DataExporter> dataExporterProvider) {
        this.appStateProvider = appStateProvider;
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
        this.dataExporterProvider = dataExporterProvider;
    }

    public static MembersInjector<ShareStatsActivity> create(Provider<AppState> appStateProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<DataExporter> dataExporterProvider) {
        return new ShareStatsActivity_MembersInjector(appStateProvider, gamePlayerFactoryProvider, dataExporterProvider);
    }

    @Override
    public void injectMembers(ShareStatsActivity instance) {
        // Base-class fields are set first, then this class's own field, following the class chain
        // downward.
        BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
        BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
        injectDataExporter(instance, dataExporterProvider.get());
    }

    /**
     * Plain field write with no null check; the subclass injectors call it to set the same field.
     */
    public static void injectDataExporter(ShareStatsActivity instance, DataExporter dataExporter) {
        instance.dataExporter = dataExporter;
    }
}

/*
 * Dagger members injector for ViewGame501GameStatisticsActivity that fills its injected fields
 * from four providers. injectMembers walks the class chain from BaseActivity through
 * ShareStatsActivity, using their static setters, and then sets gameStatisticsFactory. Each
 * provider is asked for one value only when injectMembers is called.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.ui.DataExporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewGame501GameStatisticsActivity_MembersInjector implements MembersInjector<ViewGame501GameStatisticsActivity> {
    /**
     * The providers are held, not their values, so lookups happen at injection time.
     */
    public final Provider<AppState> appStateProvider;
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    public final Provider<DataExporter> dataExporterProvider;
    public final Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider;

    public ViewGame501GameStatisticsActivity_MembersInjector(Provider<AppState> appStateProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<DataExporter> dataExporterProvider, Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider) {
        this.appStateProvider = appStateProvider;
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
        this.dataExporterProvider = dataExporterProvider;
        this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    }

    /**
     * Equivalent to the constructor, with the arguments in field order.
     */
    public static MembersInjector<ViewGame501GameStatisticsActivity> create(Provider<AppState> p0, Provider<GamePlayerFactory> p1, Provider<DataExporter> p2, Provider<PointsGameGameStatisticsFactory> p3) {
        return new ViewGame501GameStatisticsActivity_MembersInjector(p0, p1, p2, p3);
    }

    @Override
    public void injectMembers(ViewGame501GameStatisticsActivity instance) {
        // Inherited fields are filled first, then the field declared on this activity.
        BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
        BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
        ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporterProvider.get());
        injectGameStatisticsFactory(instance, gameStatisticsFactoryProvider.get());
    }

    /**
     * Writes the public field directly, without a null check.
     */
    public static void injectGameStatisticsFactory(ViewGame501GameStatisticsActivity instance, PointsGameGameStatisticsFactory gameStatisticsFactory) {
        instance.gameStatisticsFactory = gameStatisticsFactory;
    }
}

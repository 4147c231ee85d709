/*
 * Dagger members injector that fills the fragment's injected fields from six providers.
 * injectMembers first sets the members handled by the parent class's injector (app state, context
 * and statistics accessor) and then the fragment's own storage controller, app state, AI factory
 * and game factory. Each field receives its own get() call on its provider.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.content.Context;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.points_game.PointsGameAIFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.ui.fragments.GameModeFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501Fragment_MembersInjector implements MembersInjector<Game501Fragment> {
	public final Provider<AppState> appStateProvider;
	public final Provider<Context> contextProvider;
	public final Provider<StatisticsAccessor> statisticsAccessorProvider;
	public final Provider<StorageController> storageControllerProvider;
	public final Provider<PointsGameAIFactory> pointsGameAIFactoryProvider;
	public final Provider<PointsGameFactory> pointsGameFactoryProvider;

	public Game501Fragment_MembersInjector(Provider<AppState> appStateProvider, Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider, Provider<StorageController> storageControllerProvider, Provider<PointsGameAIFactory> pointsGameAIFactoryProvider, Provider<PointsGameFactory> pointsGameFactoryProvider) {
		this.appStateProvider = appStateProvider;
		this.contextProvider = contextProvider;

		this.statisticsAccessorProvider = statisticsAccessorProvider;

		this.storageControllerProvider = storageControllerProvider;
		this.pointsGameAIFactoryProvider = pointsGameAIFactoryProvider;
		this.pointsGameFactoryProvider = pointsGameFactoryProvider;
	}

	/**
	 * Static factory that Dagger calls in place of the constructor; it only stores the providers.
	 */
	public static MembersInjector<Game501Fragment> create(Provider<AppState> appStateProvider, Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider, Provider<StorageController> storageControllerProvider, Provider<PointsGameAIFactory> pointsGameAIFactoryProvider, Provider<PointsGameFactory> pointsGameFactoryProvider) {
		return new Game501Fragment_MembersInjector(appStateProvider, contextProvider, statisticsAccessorProvider, storageControllerProvider, pointsGameAIFactoryProvider, pointsGameFactoryProvider);
	}

	@Override
	public void injectMembers(Game501Fragment instance) {
		GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
		GameModeFragment_MembersInjector.injectContext(instance, contextProvider.get());
		GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
		injectStorageController(instance, storageControllerProvider.get());
		// Game501Fragment declares its own appState field, so apart from the parent-level
		// injection above, this call sets the subclass field; appStateProvider.get() is called
		// once for each of the two.
		injectAppState(instance, appStateProvider.get());
		injectPointsGameAIFactory(instance, pointsGameAIFactoryProvider.get());
		injectPointsGameFactory(instance, pointsGameFactoryProvider.get());
	}

	/**
	 * Static setters, each assigning one field, which injectMembers calls after the parent-level
	 * injection.
	 */
	public static void injectAppState(Game501Fragment instance, AppState appState) {
		instance.appState = appState;
	}

	public static void injectStorageController(Game501Fragment instance, StorageController storageController) {
		instance.storageController = storageController;
	}

	public static void injectPointsGameAIFactory(Game501Fragment instance, PointsGameAIFactory pointsGameAIFactory) {
		instance.pointsGameAIFactory = pointsGameAIFactory;
	}

	public static void injectPointsGameFactory(Game501Fragment instance, PointsGameFactory pointsGameFactory) {
		instance.pointsGameFactory = pointsGameFactory;
	}
}

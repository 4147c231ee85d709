/*
 * Dagger factory that builds GamePlayerFactoryImplementation from a Provider of StorageController.
 * get and the static newInstance return a new instance on every call, and create wraps the given
 * provider in a new factory.
 */
package com.gartelor.android_app.statistics;

import com.gartelor.android_app.database.StorageController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePlayerFactoryImplementation_Factory implements Factory<GamePlayerFactoryImplementation> {
    public final Provider<StorageController> provider;

    public GamePlayerFactoryImplementation_Factory(Provider<StorageController> provider) {
        this.provider = provider;
    }

    @Override
    public GamePlayerFactoryImplementation get() {
        return newInstance(provider);
    }

    public static GamePlayerFactoryImplementation_Factory create(Provider<StorageController> provider) {
        return new GamePlayerFactoryImplementation_Factory(provider);
    }

    public static GamePlayerFactoryImplementation newInstance(Provider<StorageController> provider) {
        return new GamePlayerFactoryImplementation(provider);
    }
}

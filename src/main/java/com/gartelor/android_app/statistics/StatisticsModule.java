/*
 * Dagger module binding GamePlayerFactory to GamePlayerFactoryImplementation as one shared
 * instance per component.
 */
package com.gartelor.android_app.statistics;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class StatisticsModule
{
    @Provides
    @Singleton
    public GamePlayerFactory provideGamePlayerFactory(GamePlayerFactoryImplementation impl)
    {
        return impl;
    }
}

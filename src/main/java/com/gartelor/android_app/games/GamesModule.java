/*
 * Dagger module for the games package; it declares no bindings.
 */
package com.gartelor.android_app.games;

import dagger.Module;

@Module
public class GamesModule {
}

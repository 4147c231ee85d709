/*
 * Marker type for game actions that record a thrown dart.
 */
package com.gartelor.android_app.games;

public interface ThrowDartAction extends GameAction {}

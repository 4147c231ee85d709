/*
 * Marker type for game actions that pass the turn onward.
 */
package com.gartelor.android_app.games;

public interface NextPlayerAction extends GameAction {}

/*
 * Names three scopes of play as constants: game, set and leg.
 */
package com.gartelor.android_app.calculators;

public enum TimeFrame {
    GAME, SET, LEG
}

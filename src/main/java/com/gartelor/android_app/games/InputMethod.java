/*
 * Ways of entering darts; one is handed to each new game's statistics.
 */
package com.gartelor.android_app.games;

public enum InputMethod {
    CIRCLE_BUTTON,
    CRICKET_CIRCLE_BUTTON,
    BUTTON_INPUT,
    KEYPAD,
    REALDB;
}

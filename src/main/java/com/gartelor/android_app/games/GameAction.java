/*
 * A reversible change to a GameState: reversible applies it and undo reverts it.
 */
package com.gartelor.android_app.games;

public interface GameAction {
    void reversible(GameState gameState);

    void undo(GameState gameState);
}

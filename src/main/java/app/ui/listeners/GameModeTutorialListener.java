/*
 * Reacts to a showcase tutorial closing. Only once the showcase view has fully hidden does it ask
 * the game mode fragment to show its swipe hint and then log that the tutorial is complete. The
 * touch-blocked, show and hide callbacks do nothing.
 */
package app.ui.listeners;

import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.gartelor.android_app.ui.fragments.GameModeFragment;

public class GameModeTutorialListener implements OnShowcaseEventListener {
    public final GameModeFragment gameModeFragment;

    public GameModeTutorialListener(GameModeFragment gameModeFragment) {
        this.gameModeFragment = gameModeFragment;
    }

    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

    }

    @Override
    public void onShowcaseViewShow(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewHide(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        // Running here rather than in onShowcaseViewHide means the hint appears only after the
        // hide has finished.
        GameModeFragment.showSwipeHint(gameModeFragment);
        gameModeFragment.logTutorialComplete();
    }
}

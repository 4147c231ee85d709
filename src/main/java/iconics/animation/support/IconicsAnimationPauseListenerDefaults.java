/*
 * Empty static bodies for the pause and resume defaults of IconicsAnimationPauseListener, so
 * implementers need not override either.
 */
package iconics.animation.support;

import androidx.annotation.RequiresApi;

import com.mikepenz.iconics.animation.IconicsAnimationPauseListener;
import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

public final class IconicsAnimationPauseListenerDefaults {
    /**
     * Marked for API 19 and up, where the animator pause and resume calls that these callbacks
     * mirror exist.
     */
    @RequiresApi(19)
    public static void $default$onAnimationPause(IconicsAnimationPauseListener iconicsAnimationPauseListener, IconicsAnimationProcessor iconicsAnimationProcessor) {
    }

    @RequiresApi(19)
    public static void $default$onAnimationResume(IconicsAnimationPauseListener iconicsAnimationPauseListener, IconicsAnimationProcessor iconicsAnimationProcessor) {
    }
}

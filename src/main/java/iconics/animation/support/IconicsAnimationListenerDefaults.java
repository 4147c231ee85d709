/*
 * Static bodies for the default methods of IconicsAnimationListener, each taking the listener as
 * _this. The overloads with a boolean ignore it and forward to the single-argument form. All other
 * bodies do nothing, so an implementer overrides only the callbacks it needs.
 */
package iconics.animation.support;

import com.mikepenz.iconics.animation.IconicsAnimationListener;
import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

public final class IconicsAnimationListenerDefaults {
    public static void $default$onAnimationCancel(IconicsAnimationListener _this, IconicsAnimationProcessor iconicsAnimationProcessor) {
    }

    /**
     * A listener that overrides only onAnimationEnd(processor) still receives calls made with the
     * boolean flag.
     */
    public static void $default$onAnimationEnd(IconicsAnimationListener _this, IconicsAnimationProcessor iconicsAnimationProcessor, boolean z) {
        _this.onAnimationEnd(iconicsAnimationProcessor);
    }

    public static void $default$onAnimationEnd(IconicsAnimationListener _this, IconicsAnimationProcessor iconicsAnimationProcessor) {
    }

    public static void $default$onAnimationRepeat(IconicsAnimationListener _this, IconicsAnimationProcessor iconicsAnimationProcessor) {
    }

    public static void $default$onAnimationStart(IconicsAnimationListener _this, IconicsAnimationProcessor iconicsAnimationProcessor, boolean z) {
        _this.onAnimationStart(iconicsAnimationProcessor);
    }

    public static void $default$onAnimationStart(IconicsAnimationListener _this, IconicsAnimationProcessor iconicsAnimationProcessor) {
    }
}

/*
 * Bridges a platform Animator's pause and resume events to the pause listeners of an
 * IconicsAnimationProcessor. Each event goes to every listener in the processor's list, in list
 * order. The listeners are given the processor rather than the animator.
 */
package iconics.animation.support;

import android.animation.Animator;

import androidx.core.util.Consumer;

import com.mikepenz.iconics.animation.IconicsAnimationPauseListener;
import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.util.List;

public class IconicsAnimatorPauseAdapter implements Animator.AnimatorPauseListener {
    public final IconicsAnimationProcessor processor;

    public IconicsAnimatorPauseAdapter(IconicsAnimationProcessor iconicsAnimationProcessor) {
        this.processor = iconicsAnimationProcessor;
    }

    public final void notifyPauseListeners(Consumer<IconicsAnimationPauseListener> consumer) {
        // The list is read again on each event, so listeners added after construction are reached.
        // A null list means no listener is notified.
        List<IconicsAnimationPauseListener> list = this.processor.e;
        if (list != null) {
            for (IconicsAnimationPauseListener listener : list) {
                consumer.accept(listener);
            }
        }
    }

    @Override
    public void onAnimationPause(Animator animator) {
        notifyPauseListeners(listener -> listener.onAnimationPause(this.processor));
    }

    @Override
    public void onAnimationResume(Animator animator) {
        notifyPauseListeners(listener -> listener.onAnimationResume(this.processor));
    }
}

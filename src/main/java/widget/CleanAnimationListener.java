/*
 * Update listener for an integer ValueAnimator. On each frame it writes the animated value as a
 * percent into the CleanJunkView's tvSize text. At 100 or more it removes every update listener
 * from the stored animator and runs the completion callback.
 */
package widget;

import android.animation.ValueAnimator;

import androidx.privacysandbox.ads.adservices.java.internal.CompletionRunnable;

import com.lib.base.view.CleanJunkView;

/** Shows the clean animation's percent on CleanJunkView and runs the callback once it reaches 100. */
public final class CleanAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanJunkView view;
    public final CompletionRunnable callback;
    public final ValueAnimator animator;

    public CleanAnimationListener(CleanJunkView view, CompletionRunnable callback, ValueAnimator animator) {
        this.view = view;
        this.callback = callback;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int percent = (Integer) animation.getAnimatedValue();
        view.binding.tvSize.setText(percent + "%");
        // Using >= still finishes if a frame skips past 100. Later frames of the stored animator
        // no longer reach this listener, so the callback runs once.
        if (percent >= 100) {
            animator.removeAllUpdateListeners();
            callback.run();
        }
    }
}

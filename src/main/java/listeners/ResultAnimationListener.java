/*
 * Sets ResultActivity's canExit flag once the result animation ends. Only the end callback is
 * overridden, so starting, cancelling or repeating the animation leaves the flag alone.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lib.base.activity.ResultActivity;

/** Lets ResultActivity be left once its result animation has ended. */
public final class ResultAnimationListener extends AnimatorListenerAdapter {
    public final ResultActivity activity;

    public ResultAnimationListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.canExit = true;
    }
}

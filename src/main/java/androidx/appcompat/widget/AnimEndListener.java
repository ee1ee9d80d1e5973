package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.AnimUpdateListener;
import com.lib.base.view.TaskCompleteAnimView;

/** Merged animator listeners; kind picks which caller's body runs on target. */
public final class AnimEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 10: {
                // The arc has turned: the ring closes while the tick is drawn from 0 to 100.
                TaskCompleteAnimView view = (TaskCompleteAnimView) target;
                // Set before the tick starts, so draws during the tick see it.
                view.started = true;
                ValueAnimator tick = ValueAnimator.ofFloat(0f, 100f);
                tick.setDuration(400);
                tick.setInterpolator(new LinearInterpolator());
                // AnimUpdateListener kind 9 gets values 0 to 100, linearly over 400 ms.
                tick.addUpdateListener(new AnimUpdateListener(view, 9));
                tick.start();
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

package com.airbnb.lottie;

import android.animation.ValueAnimator;

import com.lib.base.view.TaskCompleteAnimView;

/** Merged animator update listeners; kind picks which caller's body runs on target. */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Floats, as from ofFloat. Any other value type makes this cast
        // throw.
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 8: {
                // The 60-degree arc turns round from -90 to 210 degrees.
                TaskCompleteAnimView view = (TaskCompleteAnimView) target;
                view.arcStart = value;
                view.invalidate();
                break;
            }
            case 9: {
                // The tick grows with progress while the arc closes into the full ring.
                TaskCompleteAnimView view = (TaskCompleteAnimView) target;
                view.progress = value;
                // The sweep is 60 at value 0, 210 at 50, and 360 (the full ring) at 100.
                view.arcSweep = 60f + 300f * value / 100f;
                // finished stays false until the value reaches 100.
                view.finished = value >= 100f;
                view.invalidate();
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

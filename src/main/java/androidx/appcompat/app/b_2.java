package androidx.appcompat.app;

import android.view.View;

/** Merged click listeners of the app's screens; kind picks which caller's body runs on target. */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

package androidx.appcompat.widget;

import android.view.View;

/** Merged click listeners with two captured values; kind picks which caller's body runs. */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

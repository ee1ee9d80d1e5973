package androidx.activity;

/** Merged runnables of the app; kind picks which caller's body runs on target. */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

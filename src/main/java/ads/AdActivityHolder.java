package ads;

/**
 * One callback object for the screens that wait on an ad, a permission or a task; kind picks which
 * caller's body runs.
 */
public final class AdActivityHolder {
    public final Object activity;
    public final int kind;

    public AdActivityHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}

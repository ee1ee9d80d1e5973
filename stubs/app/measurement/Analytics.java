package app.measurement;

/**
 * Stand-in for Play services measurement's analytics component (not served); nothing here calls
 * more than its presence.
 */
public final class Analytics extends ServiceAccessor {
    public Analytics(AppContext app) {
        super(app);
    }
}

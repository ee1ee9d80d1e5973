package app.measurement;

/**
 * Stand-in for Play services measurement's service binder implementation (not served): it only
 * carries the AppContext its tasks work on.
 */
public final class AppWrapper {
    public final AppContext context;

    public AppWrapper(AppContext context) {
        this.context = context;
    }
}

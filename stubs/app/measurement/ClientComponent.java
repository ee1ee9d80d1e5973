package app.measurement;

/**
 * Stand-in for Play services measurement's client-side component base (not served).
 */
public abstract class ClientComponent extends ServiceAccessor {
    public ClientComponent(AppContext app) {
        super(app);
    }
}

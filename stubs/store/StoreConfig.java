package store;

// Stand-in for datatransport's EventStoreConfig: how long stored events are kept.
public final class StoreConfig {
    public final long cleanUpAge;

    public StoreConfig(long cleanUpAge) {
        this.cleanUpAge = cleanUpAge;
    }
}

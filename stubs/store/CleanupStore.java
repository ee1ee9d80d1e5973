package store;

// Stand-in for datatransport's EventStore interface, the side that cleans up old events.
public interface CleanupStore {
}

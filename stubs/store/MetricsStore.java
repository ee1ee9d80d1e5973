package store;

// Stand-in for datatransport's ClientHealthMetricsStore, the store's metrics side.
public interface MetricsStore {
}

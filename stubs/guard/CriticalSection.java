package guard;

// Stand-in for datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard.
public interface CriticalSection<T> {
    T execute();
}

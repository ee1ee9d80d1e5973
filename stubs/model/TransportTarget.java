package model;

// Stand-in for datatransport's TransportContext: a backend and priority that events are sent to.
public final class TransportTarget {
    public final String backendName;
    public final int priority;

    public TransportTarget(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}

package transport;

// Stand-in for datatransport's retries.Function: one attempt of a retried call.
public interface TransportFunction<I, R, E extends Throwable> {
    R apply(I input) throws E;
}

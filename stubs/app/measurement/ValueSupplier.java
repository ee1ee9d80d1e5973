package app.measurement;

/**
 * Stand-in for Play services measurement's Supplier interface (not served).
 */
public interface ValueSupplier {
    Object get();
}

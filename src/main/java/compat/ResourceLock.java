package compat;

/** The lock the resource loaders share (read before each lookup, as in ContextCompat). */
public final class ResourceLock {
    public static final Object lock = new Object();
}

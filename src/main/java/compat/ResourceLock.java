package compat;

/** The lock the drawable loader shares (read before each lookup, as in ContextCompat). */
public final class ResourceLock {
    public static final Object lock = new Object();
}

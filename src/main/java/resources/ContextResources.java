package resources;

/** The lock the resource loaders share (read before each lookup, as in ContextCompat). */
public final class ContextResources {
    public static final Object lock = new Object();
}

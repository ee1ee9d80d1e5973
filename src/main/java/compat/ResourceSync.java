package compat;

/** Lock taken around drawable loads. */
public final class ResourceSync {
    public static final Object lock = new Object();
}

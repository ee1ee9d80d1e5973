package com.google.android.gms.internal.measurement;

import app.measurement.ValueSupplier;

/**
 * Stand-in for a Play services measurement flag-group supplier (not served): b.get() loads the
 * group mb, registering its flags.
 */
public final class kb {
    public static final ValueSupplier b = mb::new;
}

package com.google.android.gms.internal.measurement;

import app.measurement.ValueSupplier;

/**
 * Stand-in for a Play services measurement flag-group supplier (not served): b.get() loads the
 * group p9_2, registering its flags.
 */
public final class n9_2 {
    public static final ValueSupplier b = p9_2::new;
}

package com.google.android.gms.internal.measurement;

import app.measurement.ValueSupplier;

/**
 * Stand-in for a Play services measurement flag-group supplier (not served): b.get() loads the
 * group s8_2, registering its flags.
 */
public final class q8_2 {
    public static final ValueSupplier b = s8_2::new;
}

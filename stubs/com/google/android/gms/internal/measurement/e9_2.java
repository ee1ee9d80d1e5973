package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class e9_2 {
    public static final ConfigFlags b = new ConfigFlags("measurement.e9_2.b", Boolean.TRUE);
}

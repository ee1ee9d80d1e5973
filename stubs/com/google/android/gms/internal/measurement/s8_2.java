package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class s8_2 {
    public static final ConfigFlags a = new ConfigFlags("measurement.s8_2.a", Boolean.TRUE);
    public static final ConfigFlags b = new ConfigFlags("measurement.s8_2.b", Boolean.TRUE);
}

package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class r8_2 {
    public static final ConfigFlags a = new ConfigFlags("measurement.r8_2.a", 1000L);
    public static final ConfigFlags O = new ConfigFlags("measurement.r8_2.O", 100L);
    public static final ConfigFlags S = new ConfigFlags("measurement.r8_2.S", 25L);
}

package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class mb {
    public static final ConfigFlags a = new ConfigFlags("measurement.mb.a", Boolean.TRUE);
    public static final ConfigFlags b = new ConfigFlags("measurement.mb.b", Boolean.TRUE);
}

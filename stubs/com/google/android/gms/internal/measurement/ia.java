package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class ia {
    public static final ConfigFlags a = new ConfigFlags("measurement.ia.a", Boolean.TRUE);
    public static final ConfigFlags b = new ConfigFlags("measurement.ia.b", Boolean.TRUE);
}

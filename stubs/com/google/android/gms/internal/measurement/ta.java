package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class ta {
    public static final ConfigFlags a = new ConfigFlags("measurement.ta.a", Boolean.TRUE);
}

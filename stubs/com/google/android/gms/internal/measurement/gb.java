package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

/**
 * Stand-in for a Play services measurement flag group (not served): its flags with their defaults.
 */
public final class gb {
    public static final ConfigFlags a = new ConfigFlags("measurement.gb.a", Boolean.TRUE);
    public static final ConfigFlags b = new ConfigFlags("measurement.gb.b", Boolean.TRUE);
    public static final ConfigFlags c = new ConfigFlags("measurement.gb.c", Boolean.TRUE);
    public static final ConfigFlags e = new ConfigFlags("measurement.gb.e", Boolean.TRUE);
    public static final ConfigFlags f = new ConfigFlags("measurement.gb.f", Boolean.TRUE);
    public static final ConfigFlags j = new ConfigFlags("measurement.gb.j", Boolean.TRUE);
}

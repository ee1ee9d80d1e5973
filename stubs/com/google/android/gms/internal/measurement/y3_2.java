package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play services measurement's event message builder (not served).
 */
public final class y3_2 extends w6_2 {
    y3_2() {
        super(new z3_2());
    }
}

package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Stand-in for Play services measurement's event parameters holder (not served): keeps its own copy
 * of the Bundle; toBundle() returns a fresh copy.
 */
public final class zzbc {
    private final Bundle params;

    public zzbc(Bundle params) {
        this.params = params == null ? new Bundle() : new Bundle(params);
    }

    public Bundle toBundle() {
        return new Bundle(params);
    }
}

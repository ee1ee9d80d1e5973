package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Stand-in for Play services measurement's repeated message field (not served).
 */
public final class f7_2<E> extends ArrayList<E> {
}

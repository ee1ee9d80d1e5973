package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Stand-in for Play services measurement's repeated message field (not served).
 */
public final class RepeatedField<E> extends ArrayList<E> {
}

package com.bumptech.glide;

import android.content.SharedPreferences;

/** The app's shared helpers: its preferences and small static utilities. */
public final class d_2 {
    /** The app's preferences, opened by CellCleaner.onCreate. */
    public static SharedPreferences a;
}

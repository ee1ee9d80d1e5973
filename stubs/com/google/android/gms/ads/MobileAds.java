// Stand-in for Google Mobile Ads' MobileAds: no network, so initialisation has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /**
     * This does nothing here; the real call starts SDK initialisation.
     */
    public static void initialize(Context context) {
    }
}

// Stand-in for the Pangle AdMob mediation adapter (not served): the privacy settings passed to Pangle's init,
// -1 (not set) as the adapter keeps them until the app sets them.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    private static final int gdprConsent = -1;
    private static final int doNotSell = -1;

    private PangleMediationAdapter() {}

    public static int getGDPRConsent() {
        return gdprConsent;
    }

    public static int getDoNotSell() {
        return doNotSell;
    }
}

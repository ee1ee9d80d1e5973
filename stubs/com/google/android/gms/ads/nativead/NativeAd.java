// Stand-in for Google Mobile Ads' NativeAd: a blank ad whose headline reads "Ad".
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * The value is fixed here; the real ad gives the loaded ad's headline.
     */
    public String getHeadline() {
        return "Ad";
    }

    /** A blank ad holds nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

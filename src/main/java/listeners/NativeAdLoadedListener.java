/*
 * The ads SDK calls this when a native ad finishes loading; it hands the ad to the TemplateView
 * given at construction so the view can render it.
 */
package listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lib.base.view.TemplateView;

/** Puts a loaded native ad into its template view. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView templateView;

    public NativeAdLoadedListener(TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        templateView.setNativeAd(nativeAd);
    }
}

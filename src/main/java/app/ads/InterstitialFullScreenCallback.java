/*
 * Handles a shown interstitial's full-screen events. It reaches the shared InterstitialAdHolder
 * through the load callback that created this object.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback
{
    public final InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loadCallback)
    {
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        // remember when an interstitial was last shown
        com.bumptech.glide.AppUtils.prefs.edit().putLong("last time", System.currentTimeMillis()).apply();
    }

    @Override
    public final void onAdImpression()
    {
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        InterstitialAdHolder holder = loadCallback.holder;
        // The ad reference is cleared before the activity is told, so the activity's finished and
        // closed callbacks already see no ad.
        holder.interstitialAd = null;

        holder.dismissAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        // Here the order is reversed: the activity is notified while interstitialAd still holds
        // the ad that failed to show.
        loadCallback.holder.dismissAd();
        loadCallback.holder.interstitialAd = null;
    }

    @Override
    public final void onAdClicked()
    {
    }
}

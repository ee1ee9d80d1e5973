/*
 * Receives the load result for one InterstitialAdHolder. A loaded ad is stored in the holder and
 * given an InterstitialFullScreenCallback that later clears it and notifies the activity. A failed
 * load clears CellCleaner's adDisplayed flag and reports finished to the activity.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lib.base.CellCleaner;
import com.lib.base.activity.BaseInterAdActivity;

import ads.AdActivityHolder;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
    public final InterstitialAdHolder holder;

    public InterstitialLoadCallback(InterstitialAdHolder holder)
    {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        AdActivityHolder adActivityHolder = holder.adActivityHolder;
        // Nothing happens when no activity holder is set. Unlike dismissAd, only finished is
        // reported here, never closed.
        if (adActivityHolder != null)
        {
            CellCleaner.instance.adDisplayed = false;
            ((BaseInterAdActivity) adActivityHolder.activity).onInterAdFinished();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd)
    {
        holder.interstitialAd = interstitialAd;

        // The full-screen callback keeps this object so it can reach the same holder after the ad
        // is shown or dismissed.
        FullScreenContentCallback contentCallback = new InterstitialFullScreenCallback(this);

        // Set the FullScreenContentCallback on the interstitial ad to listen for lifecycle events for that ad.
        holder.interstitialAd.setFullScreenContentCallback(contentCallback);
    }
}

package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lib.base.CellCleaner;
import com.lib.base.activity.BaseInterAdActivity;

import ads.AdActivityHolder;

public final class InterstitialAdHolder
{
    public AdActivityHolder adActivityHolder;

    public InterstitialAd interstitialAd;

    public AppCompatActivity activity;

    /**
     * Does nothing when adActivityHolder is null. The activity must be a BaseInterAdActivity,
     * otherwise the cast throws. adDisplayed is cleared first, then "finished" is reported, then
     * "closed".
     */
    public final void dismissAd()
    {
        if (adActivityHolder != null)
        {
            CellCleaner.instance.adDisplayed = false;

            ((BaseInterAdActivity) adActivityHolder.activity).onInterAdFinished();

            ((BaseInterAdActivity) adActivityHolder.activity).onInterAdClosed();
        }
    }
}

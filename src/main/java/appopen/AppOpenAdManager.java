/*
 * Keeps a single app-open ad together with the time it arrived. loadAd fills it and
 * showAdIfAvailable uses it up. Dismissal, failure to show, or having no fresh ad each end in the
 * ActivityRef's onShowAdComplete. The isLoadingAd and isShowingAd flags stop loads and shows from
 * overlapping.
 */
package appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callback.ActivityRef;

/** Loads one app-open ad at a time and shows it when the app comes back to the foreground. */
public final class AppOpenAdManager {
    /** A loaded ad older than four hours is not shown. */
    public static final long AD_EXPIRY_MILLIS = 4 * 60 * 60 * 1000L;

    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public final void loadAd(Context context) {
        // Skips when a request is already pending or a fresh ad is held, so at most one load runs
        // at a time.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }

    public final boolean isAdAvailable() {
        // The age must be strictly under four hours: an ad loaded 3 h 59 min ago counts, one
        // loaded exactly 4 h ago does not.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_EXPIRY_MILLIS;
    }

    /** Shows the loaded ad over activity; without one, reports completion at once (which loads the next). */
    public final void showAdIfAvailable(Activity activity, ActivityRef onComplete) {
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            onComplete.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the ad means it cannot be shown twice, and it lets the next loadAd get
                // past its guard.
                appOpenAd = null;
                isShowingAd = false;
                onComplete.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                onComplete.onShowAdComplete();
            }
        });
        // Set before show, so a second call arriving while the ad is on screen returns at the
        // isShowingAd check.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}

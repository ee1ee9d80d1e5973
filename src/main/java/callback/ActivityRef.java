package callback;

import appopen.AppOpenAdManager;

/** Holds the screen (or the app-open ad manager) that a background task or an ad reports back to. */
public final class ActivityRef {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }

    /** Called when an app-open ad was shown and closed, or none was ready: a fresh ad is loaded. */
    public final void onShowAdComplete() {
        // Only an AppOpenAdManager holder loads a new ad. For a screen this does nothing.
        if (activity instanceof AppOpenAdManager) {
            ((AppOpenAdManager) activity).loadAd(com.lib.base.CellCleaner.instance);
        }
    }
}

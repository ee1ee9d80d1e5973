// Stand-in for Google Mobile Ads' banner AdView: a blank view of the banner's size; loading always
// succeeds with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.getWidth() * density));
        setMinimumHeight((int) (adSize.getHeight() * density));
    }

    /**
     * The id is ignored here, while the real AdView loads its ads for this unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** The blank view is the loaded banner. */
    public void loadAd(AdRequest request) {
    }
}

package factory;

import android.view.View;
import android.view.ViewGroup;

/** View lookups for the hand-written bindings, and the ad error objects of the mediation adapter. */
public final class AdErrorFactory {

    /** Depth-first search below rootView for the view with this id; null when there is none. */
    public static View findChildView(int id, View rootView) {
        // rootView itself is never matched, only views inside it. A view that is not a group has
        // nothing inside it.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so the first child in order whose subtree
            // holds the id wins.
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** An error raised by the Pangle mediation adapter itself, e.g. 101 for a missing app ID. */
    public static com.google.android.gms.ads.AdError createAdapterError(int code, String message) {
        // The domain keeps adapter errors apart from SDK errors that carry the same code.
        return new com.google.android.gms.ads.AdError(code, message, "com.google.ads.mediation.pangle");
    }

    /** An error reported by the Pangle SDK, with the SDK's own code. */
    public static com.google.android.gms.ads.AdError createSdkError(int code, String message) {
        return new com.google.android.gms.ads.AdError(code, message, "com.pangle.ads");
    }
}

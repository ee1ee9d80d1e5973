// Stand-in for Google Mobile Ads' AdRequest: an empty request (the stand-in makes no network call).
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

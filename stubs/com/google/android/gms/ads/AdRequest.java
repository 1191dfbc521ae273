// Stand-in for the Google Mobile Ads SDK: an ad request, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's AdRequest (not in this build): carries nothing.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

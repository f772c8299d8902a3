// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (not in this build): an ad with no content.
package com.google.android.gms.ads.formats;

/** A native ad; empty in this stand-in. */
public class UnifiedNativeAd {

    public UnifiedNativeAd() {
    }

    /** Called when a native ad has been loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}

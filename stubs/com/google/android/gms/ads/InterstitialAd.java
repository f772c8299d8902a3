// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not in this build): tracks loaded state, displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad; only its loaded state is kept. */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Marks the ad as loaded. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the ad up; nothing is displayed. */
    public void show() {
        loaded = false;
    }
}

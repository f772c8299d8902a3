// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (not in this build).
package com.google.android.gms.ads.initialization;

/** Called once ads initialization has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

// Stand-in for the Google Mobile Ads SDK's InitializationStatus (not in this build): carries nothing.
package com.google.android.gms.ads.initialization;

/** Status handed to an {@link OnInitializationCompleteListener}; empty in this stand-in. */
public interface InitializationStatus {
}

/*
 * Second ad-SDK initialization callback from HomeFragment.onCreateView; it keeps no reference to
 * the fragment and ignores the reported status.
 */
package app.gallery;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InterstitialInitListener implements OnInitializationCompleteListener {

    public InterstitialInitListener(HomeFragment fragment) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

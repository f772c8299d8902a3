/*
 * Completion callback passed to MobileAds.initialize by HomeFragment; its constructor ignores the
 * fragment and its completion handler does nothing.
 */
package app.gallery;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BannerInitListener implements OnInitializationCompleteListener {

    public BannerInitListener(HomeFragment fragment) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

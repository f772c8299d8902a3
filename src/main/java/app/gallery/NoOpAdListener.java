/*
 * Handles the ad SDK's initialization callback by ignoring the status. The fragment argument is
 * not stored.
 */
package app.gallery;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class NoOpAdListener implements OnInitializationCompleteListener {
    public NoOpAdListener(BrowserFragment fragment) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Intentionally ignored.
    }
}

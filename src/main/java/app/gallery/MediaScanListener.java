package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Keeps no reference to the fragment and no state.
     */
    public MediaScanListener(BrowserFragment fragment) {

    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        // Nothing to do once the scan has finished.
    }
}

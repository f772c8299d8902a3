/*
 * Receives the ads SDK initialization callback for the video player and does nothing with it; the
 * activity passed to the constructor is not kept.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.britezo.fbdownloader.activity.VideoPlayerActivity;

public class VideoPlayerListener implements OnInitializationCompleteListener {
    public VideoPlayerListener(VideoPlayerActivity activity) {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}

package app.listeners;

import com.britezo.fbdownloader.activity.VideoPlayerActivity;

public class VideoPlayerListener implements e.d.b.c.a.t.c_2 {
    public VideoPlayerListener(VideoPlayerActivity activeWeb) {}

    /**
     * Receives the callback but takes no action on it.
     */
    @Override
    public void a(e.d.b.c.a.t.b rewardItem) {

    }
}

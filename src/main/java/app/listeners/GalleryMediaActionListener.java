/*
 * Passes the gallery file at the current position to AppUtils.shareToInstagram, with the last
 * argument true when the name contains ".mp4" and false otherwise.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.GalleryFullViewActivity;

import app.util.AppUtils;

public class GalleryMediaActionListener implements View.OnClickListener{
    public final GalleryFullViewActivity activity;
    @Override public void onClick(View v) {

        // This is a substring test, not an extension check: "a.mp4.jpg" counts as video, and
        // "a.MP4" does not.
        if (activity.imageFiles.get(activity.position).getName().contains(".mp4")) {
            AppUtils.shareToInstagram(activity.host,activity.imageFiles.get(activity.position).getPath(),true);
        }
        else {
            AppUtils.shareToInstagram(activity.host,activity.imageFiles.get(activity.position).getPath(),false);
        }

    }

    public GalleryMediaActionListener(GalleryFullViewActivity activity) {
        this.activity = activity;
    }
}

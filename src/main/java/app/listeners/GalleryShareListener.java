/*
 * Shares the gallery file at the current position, sending it through AppUtils.shareVideo when its
 * name contains ".mp4" and through shareImage otherwise.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.GalleryFullViewActivity;

import app.util.AppUtils;

public class GalleryShareListener implements View.OnClickListener{
        public final GalleryFullViewActivity activity;
        @Override public void onClick(View v) {
            // Any name lacking ".mp4", such as "b.png" or "c.MP4", takes the image branch.
            if (activity.imageFiles.get(activity.position).getName().contains(".mp4")) {
                AppUtils.shareVideo(activity.host,activity.imageFiles.get(activity.position).getPath());
            }
            else {
                AppUtils.shareImage(activity.host,activity.imageFiles.get(activity.position).getPath());
            }
        }

    public GalleryShareListener(GalleryFullViewActivity activity) {
        this.activity = activity;

    }
}

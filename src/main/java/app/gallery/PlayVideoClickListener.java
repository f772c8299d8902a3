/*
 * Opens VideoPlayerActivity for the given path and then closes the bottom sheet that held the
 * button.
 */
package app.gallery;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.view.View;

import com.britezo.fbdownloader.activity.VideoPlayerActivity;

public class PlayVideoClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;
    public final BottomSheetDialog dialog;
    public final String path;


    public PlayVideoClickListener(BrowserFragment fragment, String path, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(fragment.activity, VideoPlayerActivity.class);
        i.putExtra("PathVideo", path);
        // The path is passed under the "PathVideo" extra, so the player activity must read that
        // key.
        fragment.activity.startActivity(i);
        dialog.dismiss();
    }
}

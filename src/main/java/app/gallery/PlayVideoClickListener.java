package app.gallery;

import android.content.Intent;
import android.view.View;

import com.britezo.fbdownloader.activity.VideoPlayerActivity;

public class PlayVideoClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;
    public final e.d.b.d.h.d_2 dialog;
    public final String path;


    public PlayVideoClickListener(BrowserFragment fragment, String path, e.d.b.d.h.d_2 dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(fragment.activity, VideoPlayerActivity.class);
        // The path is passed under the "PathVideo" key. The dialog closes only after the start has
        // been requested.
        i.putExtra("PathVideo", path);
        fragment.activity.startActivity(i);
        dialog.dismiss();
    }
}

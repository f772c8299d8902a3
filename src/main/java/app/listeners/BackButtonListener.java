/*
 * Routes a click in the gallery full view to the activity's onBackPressed, so a tap behaves like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.GalleryFullViewActivity;

public final class BackButtonListener implements View.OnClickListener {
  public final GalleryFullViewActivity activity;

  @Override public final void onClick(View v) {
    activity.onBackPressed();
  }

  public BackButtonListener(GalleryFullViewActivity activity) {
    this.activity = activity;
  }
}

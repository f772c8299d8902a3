/*
 * Opens SettingsActivity from the main screen on click; the main activity is not finished, so back
 * from settings returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.SettingsActivity;

public final class OpenSettingsListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    activity.startActivity(new Intent(activity.self, SettingsActivity.class));
  }

  public OpenSettingsListener(MainActivity activity) {
    this.activity = activity;
  }
}

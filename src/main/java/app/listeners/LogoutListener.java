/*
 * Click handler that opens the logout dialog from AppUtils, using the main activity's self
 * context.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

import app.util.AppUtils;

public final class LogoutListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    AppUtils.showLogoutDialog(activity.self);
  }

  public LogoutListener(MainActivity activity) {
    this.activity = activity;
  }
}

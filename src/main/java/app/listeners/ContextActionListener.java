package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

import app.util.AppUtils;

public final class ContextActionListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    // The logout dialog is built from activity.self, not from the clicked view's context.
    AppUtils.showLogoutDialog(activity.self);
  }

  public ContextActionListener(MainActivity activity) {
    this.activity = activity;
  }
}

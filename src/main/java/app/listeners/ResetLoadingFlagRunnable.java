package app.listeners;

import com.britezo.fbdownloader.activity.MainActivity;

public final class ResetLoadingFlagRunnable implements Runnable {
  public final MainActivity activity;

  /**
   * Sets backFlag back to false every time this runs.
   */
  @Override public final void run() {
    activity.backFlag = false;
  }

  public ResetLoadingFlagRunnable(MainActivity activity) {
    this.activity = activity;
  }
}

/*
 * Handles a failed task on the splash screen by printing the exception and then calling
 * continueLaunch, so startup proceeds after the failure.
 */
package app.listeners;

import com.britezo.fbdownloader.activity.SplashScreen;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
  public final SplashScreen splashScreen;

  @Override public final void onFailure(Exception e) {
    e.printStackTrace();
    splashScreen.continueLaunch();
  }

  public SplashFailureListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

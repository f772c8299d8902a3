/*
 * Moves from the splash screen to MainActivity; finishing the splash right after starting the
 * intent removes it from the back stack, so back from MainActivity does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.SplashScreen;

public final class SplashNavigationRunnable implements Runnable {
  public final SplashScreen splashScreen;

  @Override public final void run() {
    splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
    splashScreen.finish();
  }

  public SplashNavigationRunnable(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

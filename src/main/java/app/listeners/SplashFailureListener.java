package app.listeners;

import com.britezo.fbdownloader.activity.SplashScreen;

import e.d.b.e.a.h.a;

public final class SplashFailureListener implements a {
  public final SplashScreen splashScreen;

  /**
   * A failed check is logged and never blocks startup; launch always continues.
   */
  @Override public final void b(Exception e) {
    e.printStackTrace();
    splashScreen.continueLaunch();
  }

  public SplashFailureListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

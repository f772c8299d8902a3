package app.listeners;

import android.content.IntentSender;

import com.britezo.fbdownloader.activity.SplashScreen;

import e.d.b.e.a.a.a;

public final class SplashUpdateListener implements e.d.b.e.a.h.b {
  public final SplashScreen splashScreen;

  @Override public final void a(Object o) {
    a result = (a) o;
    // Acts only when o() returns 3 and never calls continueLaunch; a send failure is just logged.
    if (result.o() == 3) {
      e.d.b.e.a.a.d_2 appUpdateManager = (e.d.b.e.a.a.d_2)splashScreen.appUpdateManager;
      try {
        appUpdateManager.b(result, 1, splashScreen.activity, 101);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  public SplashUpdateListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

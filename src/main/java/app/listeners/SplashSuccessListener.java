package app.listeners;

import android.content.IntentSender;

import com.britezo.fbdownloader.activity.SplashScreen;

import e.d.b.e.a.a.a;

public final class SplashSuccessListener implements e.d.b.e.a.h.b {
  public final SplashScreen splashScreen;

  @Override public final void a(Object o) {
    a result = (a) o;
    // The update flow with arguments 1 and 101 starts only when both checks pass; otherwise
    // continueLaunch runs at once.
    if (result.o() == 2 && (result.b(e.d.b.e.a.a.c_2.c(1)) != null)) {
      try {
        ((e.d.b.e.a.a.d_2) splashScreen.appUpdateManager).b(result, 1, splashScreen.activity, 101);
      } catch (IntentSender.SendIntentException e) {
        // A send failure is only logged; continueLaunch is not called on this path.
        e.printStackTrace();
      }
    } else {
      splashScreen.continueLaunch();
    }
  }

  public SplashSuccessListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

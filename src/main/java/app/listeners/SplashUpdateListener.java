package app.listeners;

import android.content.IntentSender;

import com.britezo.fbdownloader.activity.SplashScreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

public final class SplashUpdateListener implements OnSuccessListener {
  public final SplashScreen splashScreen;

  @Override public final void onSuccess(Object o) {
    AppUpdateInfo result = (AppUpdateInfo) o;
    // Acts only when an update is already in progress (3) and never calls continueLaunch; a send failure is just logged.
    if (result.updateAvailability() == 3) {
      AppUpdateManager appUpdateManager = (AppUpdateManager)splashScreen.appUpdateManager;
      try {
        appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, splashScreen.activity, 101);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  public SplashUpdateListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

package app.listeners;

import android.content.IntentSender;

import com.britezo.fbdownloader.activity.SplashScreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class SplashSuccessListener implements OnSuccessListener<AppUpdateInfo> {
  public final SplashScreen splashScreen;

  @Override public final void onSuccess(AppUpdateInfo result) {
    // The immediate update flow (request code 101) starts only when both checks pass; otherwise
    // continueLaunch runs at once.
    if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
      try {
        splashScreen.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, splashScreen.activity, 101);
      } catch (IntentSender.SendIntentException e) {
        // A send failure is logged and launch goes on.
        e.printStackTrace();
        splashScreen.continueLaunch();
      }
    } else {
      splashScreen.continueLaunch();
    }
  }

  public SplashSuccessListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

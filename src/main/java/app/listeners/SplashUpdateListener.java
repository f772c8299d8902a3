/*
 * Resumes an immediate in-app update that is already underway when the splash screen receives
 * update info, handing the result to appUpdateManager with the splash activity as host.
 */
package app.listeners;

import android.content.IntentSender;

import com.britezo.fbdownloader.activity.SplashScreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class SplashUpdateListener implements OnSuccessListener<AppUpdateInfo> {
  public final SplashScreen splashScreen;

  @Override public final void onSuccess(AppUpdateInfo result) {
    // Acts only when an update is already in progress and never calls continueLaunch; a send failure is just logged.
    if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
      try {
        // Uses the immediate type and request code 101, the same values SplashSuccessListener
        // passes, so both flows report back under one code.
        splashScreen.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, splashScreen.activity, 101);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  public SplashUpdateListener(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}

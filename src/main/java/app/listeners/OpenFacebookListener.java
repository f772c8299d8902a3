/*
 * Launches the installed app with the package name below, or shows a toast when the package
 * manager has no launch intent for it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

import app.util.AppUtils;

public final class OpenFacebookListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    Context self = activity.self;

    try {
      // This returns null when the package is not installed or has no launcher entry; exceptions
      // thrown in the try block are caught and printed.
      Intent launchIntent = self.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
      if (launchIntent != null) {
        self.startActivity(launchIntent);//null pointer check in case package name was not found
      } else {
        AppUtils.showToast(self,"App Not Available.");
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  public OpenFacebookListener(MainActivity activity) {
    this.activity = activity;
  }
}

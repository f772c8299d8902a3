/*
 * On click, opens AppUtils.showLogoutDialog with the settings activity's self context, the same
 * dialog LogoutListener opens from the main screen.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsRateListener implements View.OnClickListener{
        public final SettingsActivity activity;

        public SettingsRateListener(SettingsActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            AppUtils.showLogoutDialog(activity.self);

        }
    }

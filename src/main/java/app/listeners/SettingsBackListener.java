/*
 * Click handler on the settings screen that calls the activity's onBackPressed, so the tap acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.SettingsActivity;

public class SettingsBackListener implements View.OnClickListener{
        public final SettingsActivity activity;

        public SettingsBackListener(SettingsActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.onBackPressed();

        }
    }

/*
 * Switches the settings screen to English and saves the code "en" under the key "en", the same key
 * HindiLanguageListener writes its code to.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.SettingsActivity;

public class EnglishLanguageListener implements View.OnClickListener {
  public final SettingsActivity activity;

  @Override public void onClick(View vw) {
    activity.setLanguage("en");
    activity.preferences.editor.putString("en","en");
    activity.preferences.editor.commit();
  }

  public EnglishLanguageListener(SettingsActivity activity) {
    this.activity = activity;
  }
}

/*
 * Switches the settings screen to Hindi and stores "hi" under the key "en", overwriting whatever
 * EnglishLanguageListener last saved there.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.SettingsActivity;

public class HindiLanguageListener implements View.OnClickListener {
  public final SettingsActivity activity;

  @Override public void onClick(View vw) {
    activity.setLanguage("hi");
    activity.preferences.editor.putString("en", "hi");
    activity.preferences.editor.commit();
  }

  public HindiLanguageListener(SettingsActivity activity) {
    this.activity = activity;
  }
}

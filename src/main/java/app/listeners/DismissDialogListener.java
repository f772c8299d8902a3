package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.SettingsActivity;

public class DismissDialogListener implements View.OnClickListener {
  public final e.d.b.d.h.d_2 dialog;

  /**
   * Dismisses only the dialog passed in; no language is set and nothing is saved.
   */
  @Override public void onClick(View v) {
    dialog.dismiss();
  }

  public DismissDialogListener(SettingsActivity activity , e.d.b.d.h.d_2 dialog) {
    this.dialog = dialog;
  }
}

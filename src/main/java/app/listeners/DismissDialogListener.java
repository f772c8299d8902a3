/*
 * Closes the bottom sheet dialog it was built with when clicked; LanguageDialogListener attaches
 * it to the cancel entry of the language sheet.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

import com.britezo.fbdownloader.activity.SettingsActivity;

public class DismissDialogListener implements View.OnClickListener {
  public final BottomSheetDialog dialog;

  @Override public void onClick(View v) {
    dialog.dismiss();
  }

  public DismissDialogListener(SettingsActivity activity , BottomSheetDialog dialog) {
    this.dialog = dialog;
  }
}

/*
 * Builds and shows a fresh language bottom sheet on each click, then wires its English, Hindi and
 * cancel entries to the matching listeners; only cancel closes the sheet.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.SettingsActivity;

public class LanguageDialogListener implements View.OnClickListener {
  public final SettingsActivity activity;

  @Override public void onClick(View v) {
    BottomSheetDialog dialog = new BottomSheetDialog(activity.self, R.style.SheetDialog);
    // This must come before setContentView, since window features cannot be requested once content
    // is added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_language);
    TextView txtEn = (TextView)dialog.findViewById(R.id.tv_english);
    TextView txtHi = (TextView)dialog.findViewById(R.id.tv_hindi);
    TextView txtCancel = (TextView)dialog.findViewById(R.id.tv_cancel);
    // Listeners are attached after show; the views already exist because setContentView inflated
    // them.
    dialog.show();
    txtEn.setOnClickListener(new EnglishLanguageListener(activity));
    txtHi.setOnClickListener(new HindiLanguageListener(activity));
    txtCancel.setOnClickListener(new DismissDialogListener(activity,dialog));
  }

  public LanguageDialogListener(SettingsActivity activity) {
    this.activity = activity;
  }
}

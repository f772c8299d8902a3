/*
 * Dismisses the bottom sheet given at construction when clicked. The fragment argument is accepted
 * but not stored.
 */
package app.gallery;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BrowserFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}

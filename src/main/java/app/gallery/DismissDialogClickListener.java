package app.gallery;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final e.d.b.d.h.d_2 dialog;

    public DismissDialogClickListener(BrowserFragment fragment, e.d.b.d.h.d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Closes the dialog; the fragment argument is not kept.
        dialog.dismiss();
    }
}

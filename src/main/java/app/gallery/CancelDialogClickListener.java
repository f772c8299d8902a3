/*
 * Closes the fragment's downloadDialog on click. The field is read at click time, so whichever
 * dialog it holds then is the one dismissed.
 */
package app.gallery;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;

    public CancelDialogClickListener(BrowserFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.downloadDialog.dismiss();

    }
}

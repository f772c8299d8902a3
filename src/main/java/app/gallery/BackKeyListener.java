package app.gallery;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {

    public final BrowserFragment fragment;

    public BackKeyListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

        // Navigates only on release of the back key, and only when the web view has history to go
        // back to; every other key goes on to the page and the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_UP)
                && fragment.binding.webView.canGoBack()) {
            fragment.binding.webView.goBack();
            return true;
        }
        return false;
    }
}

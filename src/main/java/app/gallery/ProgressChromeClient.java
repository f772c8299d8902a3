/*
 * Watches page-load progress in the fragment's web view. At each update it hides the view and
 * scrolls it to the top while the current URL contains the stories cursor path. It never makes the
 * view visible again.
 */
package app.gallery;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

    public final BrowserFragment fragment;

    public ProgressChromeClient(BrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int percentage) {

        super.onProgressChanged(view, percentage);
        // Reads the URL from the fragment's web view rather than from the view argument. A null
        // URL, as before a page is loaded, skips the check.
        String url = fragment.binding.webView.getUrl();
        if (url != null && url.contains("/stories.php?aftercursorr")) {
            // INVISIBLE keeps the view's space in the layout while hiding its content.
            fragment.binding.webView.setVisibility(View.INVISIBLE);
            fragment.binding.webView.scrollTo(0, 0);
        }
    }
}

/*
 * Reloads the fragment's web view when the user swipes to refresh. The refresh indicator is not
 * stopped here.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ReloadOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BrowserFragment fragment;

    public ReloadOnRefreshListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.binding.webView.reload();
    }
}

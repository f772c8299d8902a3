/*
 * Reloads the gallery on a swipe-to-refresh and then stops the refresh indicator.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GalleryFragment fragment;

    public RefreshListener(GalleryFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {

        fragment.loadGallery();
        // Runs as soon as loadGallery() returns, so the spinner stops even if loading continues
        // later.
        fragment.binding.swipeRefresh.setRefreshing(false);
    }
}

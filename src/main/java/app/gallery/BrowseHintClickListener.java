/*
 * Handles a tap on the browse hint shown by a BrowserFragment. The fragment's activity and binding
 * are read at tap time, so both must be set before the hint can be tapped.
 */
package app.gallery;

import android.view.View;

import app.util.PrefsHelper;

public final class BrowseHintClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;

    public BrowseHintClickListener(BrowserFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Saves the dismissal first, then swaps the hint layout for the page.
        PrefsHelper.getInstance(fragment.activity).putBoolean("IsShoBrowse", false);
        fragment.binding.swipeRefresh.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hint also stops taking up layout space.
        fragment.binding.browseHintLayout.setVisibility(View.GONE);

    }
}

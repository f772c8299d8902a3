/*
 * Handles a tap that switches MainActivity's pager to page 1 and makes the how-to section of the
 * HomeFragment in that page visible.
 */
package app.gallery;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

import java.util.Objects;

public final class OpenTabClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;

    public OpenTabClickListener(BrowserFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        MainActivity activity = (MainActivity) fragment.getActivity();
        // Throws NullPointerException outside the try when the fragment is not attached to an
        // activity.
        Objects.requireNonNull(activity);
        try {
            // Switch to the home tab and show its how-to section.
            activity.binding.viewPager.setCurrentItem(1);
            ((HomeFragment) activity.tabAdapter.getItem(1)).binding.howTo.rootLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}

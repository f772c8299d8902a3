/*
 * Moves the main view pager to page 2, the highest of the three indexes the tab listeners select.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

public final class MainTabThirdListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    activity.binding.viewPager.setCurrentItem(2);
  }

  public MainTabThirdListener(MainActivity activity) {
    this.activity = activity;
  }
}

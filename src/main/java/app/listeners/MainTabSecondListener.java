/*
 * Moves the main view pager to page 1; unlike MainTabOneListener, it does not touch the home
 * fragment's how-to layout.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

public final class MainTabSecondListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    activity.binding.viewPager.setCurrentItem(1);
  }

  public MainTabSecondListener(MainActivity activity) {
    this.activity = activity;
  }
}

/*
 * Moves the main view pager to page 0 on click; MainTabSecondListener and MainTabThirdListener do
 * the same for pages 1 and 2.
 */
package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

public final class MainTabFirstListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public final void onClick(View v) {
    activity.binding.viewPager.setCurrentItem(0);
  }

  public MainTabFirstListener(MainActivity activity) {
    this.activity = activity;
  }
}

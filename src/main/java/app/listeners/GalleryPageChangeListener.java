/*
 * Keeps GalleryFullViewActivity.position in step with the selected pager page, which the delete,
 * share and media action listeners read to pick their file; scroll callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.britezo.fbdownloader.activity.GalleryFullViewActivity;

public class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
  public final GalleryFullViewActivity activity;

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    activity.position = position;
    // Logs the new index to standard output.
    System.out.println("Current position=="+activity.position);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  public GalleryPageChangeListener(GalleryFullViewActivity activity) {
    this.activity = activity;
  }
}

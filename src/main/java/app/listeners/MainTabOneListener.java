package app.listeners;

import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;

import app.gallery.HomeFragment;

public class MainTabOneListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override public void onClick(View v) {
    activity.binding.viewPager.setCurrentItem(1);
    // Casts the result of getItem(1) to HomeFragment; this throws if it is another type, and binding
    // must already be set.
    HomeFragment mHomeFragment= (HomeFragment) activity.tabAdapter.getItem(1);
    mHomeFragment.binding.howTo.rootLayout.setVisibility(View.VISIBLE);
  }

    public MainTabOneListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Serves a ViewPager from two parallel lists that MainActivity fills. The fragment at an index is
 * that tab's page, and the string at the same index is its title.
 */
package app.downloader.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over the fragments and titles that MainActivity adds in pairs.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    public ArrayList<String> titleList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes only from fragmentList, so this throws if titleList is shorter.
        return titleList.get(position);
    }
}

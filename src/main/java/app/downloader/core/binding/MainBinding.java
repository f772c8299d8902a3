/*
 * Base binding for the main screen. It holds the nested toolbar and drawer bindings and the pager,
 * tabs and ad view as final fields, which ActivityMainBinding fills.
 */
package app.downloader.core.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.DrawerBinding;
import app.binding.PlainBinding;
import app.binding.ToolbarBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the main screen that MainActivity and its listeners read.
 */
public abstract class MainBinding extends PlainBinding {

    /**
     * appBar and drawer are bindings of included layouts, so they are reached as binding objects
     * rather than as views.
     */
    public MainBinding(Object obj, View view, ToolbarBinding appBar, DrawerBinding drawer, ViewPager viewPager, TabLayout tabLayout, AdView adView) {
        super(obj, view, 0);
        this.appBar = appBar;
        this.drawer = drawer;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.adView = adView;
    }

    public final AdView adView;
    public final ToolbarBinding appBar;
    public final DrawerBinding drawer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
}

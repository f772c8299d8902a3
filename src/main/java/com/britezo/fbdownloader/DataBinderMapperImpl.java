/*
 * Connects layout resource ids and root-view tags to the generated binding classes for data
 * binding. layoutIds turns a layout id into a local index from 1 to 12, and getDataBinder(View)
 * switches on that index, checks the root view's tag against the expected string and builds the
 * matching binding. tagLayoutIds serves the reverse lookup from tag to layout id in getLayoutId.
 * collectDependencies hands back the base adapters mapper so its layouts can be resolved as well.
 * Static initializers fill both tables when the class loads, before any method reads them.
 */
package com.britezo.fbdownloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.downloader.core.binding.ActivityMainBinding;
import app.downloader.core.binding.ActivitySettingsBinding;
import app.binding.DrawerBinding;
import app.downloader.core.binding.FacebookFragmentBinding;
import app.downloader.core.binding.FileViewBinding;
import app.downloader.core.binding.GalleryFragmentBinding;
import app.binding.HowToBinding;
import app.downloader.core.binding.LoginBinding;
import app.binding.ToolbarBinding;
import app.downloader.core.binding.UrlDownloadBinding;
import app.downloader.core.binding.WebviewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not one of these
     * layouts" and the local indices start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Each index here must match a case label in getDataBinder. Adding a layout takes a put
        // here, a tag entry in tagLayoutIds and a new case.
        layoutIds.put(R.layout.activity_gallery_full_view, 1);
        layoutIds.put(R.layout.activity_login, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_settings, 4);
        layoutIds.put(R.layout.activity_webview, 5);
        layoutIds.put(R.layout.fragment_facebook, 6);
        layoutIds.put(R.layout.fragment_gallery, 7);
        layoutIds.put(R.layout.fragment_url_download, 8);
        layoutIds.put(R.layout.items_file_view, 9);
        layoutIds.put(R.layout.layout_drawer, 10);
        layoutIds.put(R.layout.layout_header, 11);
        layoutIds.put(R.layout.layout_how_to, 12);
    }

    /**
     * Maps a root view's tag to its layout id, so that DataBindingUtil.bind(view) finds the layout.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(12);

    static {
        // Each tag has the form "layout/<layout name>_0" and must be the same string that
        // getDataBinder compares against. If the two disagree, getLayoutId returns 0 for a view
        // that getDataBinder would accept.
        tagLayoutIds.put("layout/activity_gallery_full_view_0", R.layout.activity_gallery_full_view);
        tagLayoutIds.put("layout/activity_login_0", R.layout.activity_login);
        tagLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
        tagLayoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
        tagLayoutIds.put("layout/activity_webview_0", R.layout.activity_webview);
        tagLayoutIds.put("layout/fragment_facebook_0", R.layout.fragment_facebook);
        tagLayoutIds.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
        tagLayoutIds.put("layout/fragment_url_download_0", R.layout.fragment_url_download);
        tagLayoutIds.put("layout/items_file_view_0", R.layout.items_file_view);
        tagLayoutIds.put("layout/layout_drawer_0", R.layout.layout_drawer);
        tagLayoutIds.put("layout/layout_header_0", R.layout.layout_header);
        tagLayoutIds.put("layout/layout_how_to_0", R.layout.layout_how_to);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id outside this table the lookup gives 0, the switch is skipped and the
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails with an exception rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Every case follows the same rule. For example, activity_main maps to index 3,
                // and its root view must carry "layout/activity_main_0" to get an
                // ActivityMainBinding; any other tag throws IllegalArgumentException naming the
                // layout and the tag received.
                case  1: {
                    if("layout/activity_gallery_full_view_0".equals(tag)) {
                        return new app.downloader.core.binding.ActivityGalleryFullViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery_full_view is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/activity_webview_0".equals(tag)) {
                        return new WebviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_facebook_0".equals(tag)) {
                        return new FacebookFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_facebook is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/fragment_gallery_0".equals(tag)) {
                        return new GalleryFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/fragment_url_download_0".equals(tag)) {
                        return new UrlDownloadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_url_download is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/items_file_view_0".equals(tag)) {
                        return new FileViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/layout_drawer_0".equals(tag)) {
                        return new DrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
                }
                // The layout_header layout is bound with ToolbarBinding.
                case  11: {
                    if("layout/layout_header_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/layout_how_to_0".equals(tag)) {
                        return new HowToBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_how_to is invalid. Received: " + tag);
                }
            }
        }
        // Every index from 1 to 12 has a case that returns or throws, so null is reached only for
        // a layout id missing from layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout this throws if the tag is
            // missing and otherwise falls through, so this overload returns null in every case
            // that does not throw.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for a tag that names none of these layouts, as for an unknown layout above.
        Integer layoutId = tagLayoutIds.get(tag);
        // Checking for null before unboxing avoids a NullPointerException when the tag is not in
        // the map.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables: BR holds only _all.
        return localId == 0 ? "_all" : null;
    }
}

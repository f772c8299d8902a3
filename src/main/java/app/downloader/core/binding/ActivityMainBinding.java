/*
 * Binds the main screen layout. mapBindings walks the view tree into a seven-slot array: the two
 * included layouts become nested drawer and toolbar bindings, and the three ids become views. The
 * private constructor passes them all to MainBinding.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.binding.DrawerBinding;
import app.binding.ToolbarBinding;

import com.britezo.fbdownloader.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class ActivityMainBinding extends MainBinding {

    /**
     * Slot 0 is the root drawer layout, which includes the drawer (slot 2); slot 1 is the content
     * column (tag binding_1), which includes the toolbar (slot 3).
     */
    public static final IncludedLayouts mainIncludes = new IncludedLayouts(7);
    public static final SparseIntArray mainIdMap = new SparseIntArray();

    static {
        mainIncludes.setIncludes(0, new String[]{"layout_drawer"}, new int[]{2}, new int[]{R.layout.layout_drawer});
        mainIncludes.setIncludes(1, new String[]{"layout_header"}, new int[]{3}, new int[]{R.layout.layout_header});
        mainIdMap.put(R.id.viewPager, 4);
        mainIdMap.put(R.id.tabLayout, 5);
        mainIdMap.put(R.id.adView, 6);
    }

    public ActivityMainBinding(DataBindingComponent c, View view) {
        // The seven slots are the root, the content column, the drawer, the toolbar, the pager,
        // the tabs and the ad view. The count must cover the highest slot used in the tables
        // above.
        this(c, view, mapBindings(c, view, 7, mainIncludes, mainIdMap));
    }

    private ActivityMainBinding(DataBindingComponent c, View view, Object[] objArr) {
        super(c, view, (ToolbarBinding) objArr[3], (DrawerBinding) objArr[2], (ViewPager) objArr[4], (TabLayout) objArr[5], (AdView) objArr[6]);
        ((View) objArr[0]).setTag(null);
        ((View) objArr[1]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds the navigation drawer layout to typed view fields. mapBindings fills a 24-slot array from
 * the inflated view using the static id-to-slot table, and the private constructor casts each slot
 * to its widget type and passes them to the base class. The root ScrollView from slot 0 is kept
 * here. Pending work is a single flag: construction and invalidateAll() set it and request a
 * rebind, executeBindings() clears it without binding any values, and hasPendingBindings() reports
 * it. All three flag methods lock on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britezo.fbdownloader.R;

public class DrawerBinding extends DrawerBindingBase {

    /**
     * Each value is a slot in the array built by mapBindings and must match the index cast in the private
     * constructor. Slot 0 is the root ScrollView.
     */
    public static final SparseIntArray drawerIdMap = new SparseIntArray();
    public final ScrollView scrollRoot;
    /**
     * -1 sets every bit. The constructor's call to invalidateAll() then resets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        drawerIdMap.put(R.id.RL_TopHeader, 1);
        drawerIdMap.put(R.id.imDrawerProfile, 2);
        drawerIdMap.put(R.id.linearLayout, 3);
        drawerIdMap.put(R.id.tvDrawerFullName, 4);
        drawerIdMap.put(R.id.tvDrawerUserName, 5);
        drawerIdMap.put(R.id.drawerTopView, 6);
        drawerIdMap.put(R.id.LLHome, 7);
        drawerIdMap.put(R.id.tvHome, 8);
        drawerIdMap.put(R.id.LLDownloadFrom, 9);
        drawerIdMap.put(R.id.tvDownloadFrom, 10);
        drawerIdMap.put(R.id.LLDownloadList, 11);
        drawerIdMap.put(R.id.tvDownloadList, 12);
        drawerIdMap.put(R.id.LLGallery, 13);
        drawerIdMap.put(R.id.tvYourGallery, 14);
        drawerIdMap.put(R.id.LLHelp, 15);
        drawerIdMap.put(R.id.tvHelp, 16);
        drawerIdMap.put(R.id.LLLogoutDrawer, 17);
        drawerIdMap.put(R.id.tvLogout, 18);
        drawerIdMap.put(R.id.tvOtherOption, 19);
        drawerIdMap.put(R.id.LLSettings, 20);
        drawerIdMap.put(R.id.tvSetting, 21);
        drawerIdMap.put(R.id.LLVersionInfo, 22);
        drawerIdMap.put(R.id.tvVersionInfo, 23);
    }

    public DrawerBinding(DataBindingComponent c, View view) {
        // The slot count of 24 is one more than the highest index in drawerIdMap (23), so every
        // mapped id and slot 0 fit in the array.
        this(c, view, ViewDataBinding.mapBindings(c, view, 24, null, drawerIdMap));
    }

    private DrawerBinding(DataBindingComponent c, View view, Object[] objArr) {
        // Each slot is cast to the type its id has in the layout, and the casts are passed in the
        // order the base constructor declares them, not in slot order. A slot whose cast type does
        // not match its view throws ClassCastException here.
        super(c, view, 0, (LinearLayout) objArr[9], (LinearLayout) objArr[11], (LinearLayout) objArr[13], (LinearLayout) objArr[15], (LinearLayout) objArr[7], (LinearLayout) objArr[17], (LinearLayout) objArr[20], (LinearLayout) objArr[22], (RelativeLayout) objArr[1], (View) objArr[6], (ImageView) objArr[2], (RelativeLayout) objArr[3], (TextView) objArr[10], (TextView) objArr[12], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[16], (TextView) objArr[8], (TextView) objArr[18], (TextView) objArr[19], (TextView) objArr[21], (TextView) objArr[23], (TextView) objArr[14]);
        this.scrollRoot = (ScrollView) objArr[0];
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        // Must run after the fields are set, because it requests a rebind of this binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every dirty bit, so hasPendingBindings() reports false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 seen before
            // invalidateAll() runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind() is called, so hasPendingBindings() already reports true by then.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}

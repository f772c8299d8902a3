/*
 * Binds the toolbar layout to typed view fields. mapBindings fills a 4-slot array, with slot 0 as
 * the root RelativeLayout, and the private constructor passes the back image, info image and title
 * to ToolbarBindingBase. invalidateAll() sets the single dirty flag and requests a rebind,
 * executeBindings() clears it, and hasPendingBindings() tests it, all under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britezo.fbdownloader.R;

public class ToolbarBinding extends ToolbarBindingBase {

    public static final SparseIntArray toolbarIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        toolbarIdMap.put(R.id.im_back, 1);
        toolbarIdMap.put(R.id.tv_HeaderTitle, 2);
        toolbarIdMap.put(R.id.imInfo, 3);
    }

    public ToolbarBinding(DataBindingComponent c, View view) {
        // Four slots: the root at 0 plus the three mapped ids at 1 to 3.
        this(c, view, ViewDataBinding.mapBindings(c, view, 4, null, toolbarIdMap));
    }

    private ToolbarBinding(DataBindingComponent c, View view, Object[] objArr) {
        // The info image in slot 3 is passed before the title in slot 2 to match the base
        // constructor's parameter order.
        super(c, view, 0, (RelativeLayout) objArr[0], (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[2]);

        // toolbar is the root assigned in the base constructor from slot 0.
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so a new binding starts with work pending.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}

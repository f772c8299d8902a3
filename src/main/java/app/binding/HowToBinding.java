/*
 * Binds the two-step how-to layout to typed view fields. A 7-slot array is filled by mapBindings
 * from the id table, with slot 0 as the root LinearLayout, and the private constructor hands the
 * cast views to HowToBindingBase. The dirty flag is set by invalidateAll() during construction,
 * cleared by executeBindings() and tested by hasPendingBindings(), each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britezo.fbdownloader.R;

public class HowToBinding extends HowToBindingBase {

    public static final SparseIntArray howToIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        howToIdMap.put(R.id.tvHowToHeadOne, 1);
        howToIdMap.put(R.id.LLHowToOne, 2);
        howToIdMap.put(R.id.tvHowTo1, 3);
        howToIdMap.put(R.id.im_howto1, 4);
        howToIdMap.put(R.id.tvHowTo2, 5);
        howToIdMap.put(R.id.im_howto2, 6);
    }

    public HowToBinding(DataBindingComponent c, View view) {
        // Slots run from 0 to 6, so 7 is the smallest size that holds the highest index in
        // howToIdMap.
        this(c, view, ViewDataBinding.mapBindings(c, view, 7, null, howToIdMap));
    }

    private HowToBinding(DataBindingComponent c, View view, Object[] objArr) {
        // The casts follow the base constructor's parameter order. The text views from slots 3, 5
        // and 1 go last, and the images from slots 4 and 6 come before them.
        super(c, view, 0, (LinearLayout) objArr[0], (LinearLayout) objArr[2], (ImageView) objArr[4], (ImageView) objArr[6], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[1]);
        // rootLayout is assigned by the base constructor, so it already holds slot 0 here.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No values are bound, so clearing the flag is all this method does.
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
            // Same value as 1; hasPendingBindings() only tests for non-zero.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Binds the browser tab's layout. Each id in the map gets a fixed slot, and mapBindings fills a
 * six-slot array with the root in slot 0. The private constructor casts slots 1 to 5 into the base
 * class fields.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FragmentFacebookBinding;

import com.britezo.fbdownloader.R;

public class FacebookFragmentBinding extends FragmentFacebookBinding {

    /**
     * Slot 0 is the root layout; the other slots match the casts in the private constructor.
     */
    public static final SparseIntArray facebookIdMap = new SparseIntArray();

    static {
        facebookIdMap.put(R.id.swipeRefresh, 1);
        facebookIdMap.put(R.id.webView, 2);
        facebookIdMap.put(R.id.LLBrowseHint, 3);
        facebookIdMap.put(R.id.btnBrowseHint, 4);
        facebookIdMap.put(R.id.btnOpenTab, 5);
    }

    public FacebookFragmentBinding(DataBindingComponent c, View view) {
        // The layout has no included layouts, so the includes table is null.
        this(c, view, mapBindings(c, view, 6, null, facebookIdMap));
    }

    private FacebookFragmentBinding(DataBindingComponent c, View view, Object[] objArr) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        super(c, view, (SwipeRefreshLayout) objArr[1], (WebView) objArr[2], (LinearLayout) objArr[3], (Button) objArr[4], (Button) objArr[5]);
        ((View) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

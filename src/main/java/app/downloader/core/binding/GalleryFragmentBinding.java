/*
 * Binds the gallery tab, whose root is the swipe-refresh layout. mapBindings puts the root in slot
 * 0 and the list with id rvGallery in slot 1, and both are kept.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PlainBinding;

import com.britezo.fbdownloader.R;

/**
 * Binding for the gallery tab: the root is the swipe-refresh layout around the file list.
 */
public class GalleryFragmentBinding extends PlainBinding {

    public static final SparseIntArray galleryIdMap = new SparseIntArray();

    static {
        galleryIdMap.put(R.id.rvGallery, 1);
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public GalleryFragmentBinding(DataBindingComponent c, View view) {
        this(c, view, mapBindings(c, view, 2, null, galleryIdMap));
    }

    private GalleryFragmentBinding(DataBindingComponent c, View view, Object[] objArr) {
        super(c, view, 0);
        // The root is read from slot 0 rather than from an id, so the layout's root element must
        // be a SwipeRefreshLayout or this cast throws.
        this.swipeRefresh = (SwipeRefreshLayout) objArr[0];
        this.recyclerView = (RecyclerView) objArr[1];
        this.swipeRefresh.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds the full-screen gallery layout. The id map gives each view a slot, and mapBindings fills a
 * six-slot array with the root in slot 0. The private constructor then casts the slots into the
 * base class fields.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.britezo.fbdownloader.R;

public class ActivityGalleryFullViewBindingImpl extends ActivityGalleryFullViewBinding {

    public static final SparseIntArray galleryFullViewIdMap = new SparseIntArray();

    static {
        galleryFullViewIdMap.put(R.id.vpGallery, 1);
        galleryFullViewIdMap.put(R.id.btnDelete, 2);
        galleryFullViewIdMap.put(R.id.btnShare, 3);
        galleryFullViewIdMap.put(R.id.btnRepost, 4);
        galleryFullViewIdMap.put(R.id.btnBack, 5);
    }

    public ActivityGalleryFullViewBindingImpl(DataBindingComponent c, View view) {
        // The count of 6 covers the root plus the five ids mapped above; an id given a higher slot
        // would fall outside the array.
        this(c, view, mapBindings(c, view, 6, null, galleryFullViewIdMap));
    }

    private ActivityGalleryFullViewBindingImpl(DataBindingComponent c, View view, Object[] objArr) {
        super(c, view, (ViewPager) objArr[1], (Button) objArr[2], (Button) objArr[3], (Button) objArr[4], (Button) objArr[5]);
        ((View) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

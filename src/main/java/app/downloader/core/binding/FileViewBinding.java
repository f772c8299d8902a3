/*
 * Binds one gallery grid cell. The image with id imFile lands in slot 1 of a two-slot array and is
 * kept as the only field.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

import com.britezo.fbdownloader.R;

/**
 * Binding for one row of the gallery list.
 */
public class FileViewBinding extends PlainBinding {

    public static final SparseIntArray fileIdMap = new SparseIntArray();

    static {
        fileIdMap.put(R.id.imFile, 1);
    }

    public final ImageView image;

    public FileViewBinding(DataBindingComponent c, View view) {
        this(c, view, mapBindings(c, view, 2, null, fileIdMap));
    }

    private FileViewBinding(DataBindingComponent c, View view, Object[] objArr) {
        super(c, view, 0);
        this.image = (ImageView) objArr[1];
        ((View) objArr[0]).setTag(null);
        // Tagging the root lets DataBindingUtil find this binding again from the item view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

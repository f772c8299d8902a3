/*
 * Binds the link tab. mapBindings makes the included how-to layout a nested HowToBinding in slot 1
 * and maps the input, both buttons and the ad template into slots 2 to 5. The private constructor
 * passes them on.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import app.binding.FragmentUrlDownloadBinding;
import app.binding.HowToBinding;

import com.britezo.fbdownloader.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class UrlDownloadBinding extends FragmentUrlDownloadBinding {

    /**
     * The how-to section is included straight under the root (slot 0) and bound into slot 1.
     */
    public static final IncludedLayouts urlIncludes = new IncludedLayouts(6);
    public static final SparseIntArray urlIdMap = new SparseIntArray();

    static {
        urlIncludes.setIncludes(0, new String[]{"layout_how_to"}, new int[]{1}, new int[]{R.layout.layout_how_to});
        urlIdMap.put(R.id.etUrl, 2);
        urlIdMap.put(R.id.btnPaste, 3);
        urlIdMap.put(R.id.btnDownload, 4);
        urlIdMap.put(R.id.nativeAdTemplate, 5);
    }

    public UrlDownloadBinding(DataBindingComponent c, View view) {
        // The six slots are the root, the how-to binding and the four mapped ids.
        this(c, view, mapBindings(c, view, 6, urlIncludes, urlIdMap));
    }

    private UrlDownloadBinding(DataBindingComponent c, View view, Object[] objArr) {
        // Slot order here must match both the id map and the base constructor's parameters. A
        // mismatch throws ClassCastException or puts a view in the wrong field.
        super(c, view, (HowToBinding) objArr[1], (EditText) objArr[2], (Button) objArr[3], (Button) objArr[4], (TemplateView) objArr[5]);
        ((View) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

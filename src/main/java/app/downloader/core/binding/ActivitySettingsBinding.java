/*
 * Binds the settings screen. The included header becomes a nested toolbar binding in slot 1, and
 * the language and rate buttons and the ad view come from the id map. The constructor hands all
 * four to SettingsBinding.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.binding.ToolbarBinding;

import com.britezo.fbdownloader.R;
import com.google.android.gms.ads.AdView;

public class ActivitySettingsBinding extends SettingsBinding {

    /**
     * The toolbar is included straight under the root (slot 0) and bound into slot 1.
     */
    public static final IncludedLayouts settingsIncludes = new IncludedLayouts(5);
    public static final SparseIntArray settingsIdMap = new SparseIntArray();

    static {
        settingsIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        settingsIdMap.put(R.id.btnLanguage, 2);
        settingsIdMap.put(R.id.btnRate, 3);
        settingsIdMap.put(R.id.adView, 4);
    }

    public ActivitySettingsBinding(DataBindingComponent c, View view) {
        // Five slots cover the root, the toolbar binding and the three mapped ids.
        this(c, view, mapBindings(c, view, 5, settingsIncludes, settingsIdMap));
    }

    private ActivitySettingsBinding(DataBindingComponent c, View view, Object[] objArr) {
        super(c, view, (ToolbarBinding) objArr[1], (Button) objArr[2], (Button) objArr[3], (AdView) objArr[4]);
        ((View) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll marks the binding dirty and requests a rebind, whose executeBindings only
        // clears the flag.
        invalidateAll();
    }
}

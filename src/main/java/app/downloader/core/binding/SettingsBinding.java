/*
 * Base binding for the settings screen. It keeps the nested toolbar binding, both buttons and the
 * ad view as final fields, which ActivitySettingsBinding fills.
 */
package app.downloader.core.binding;

import android.view.View;
import android.widget.Button;

import app.binding.PlainBinding;
import app.binding.ToolbarBinding;

import com.google.android.gms.ads.AdView;

/**
 * Views of the settings screen that SettingsActivity reads.
 */
public abstract class SettingsBinding extends PlainBinding {

    /**
     * Passes zero observed local fields up to ViewDataBinding.
     */
    public SettingsBinding(Object obj, View view, ToolbarBinding appBar, Button languageButton, Button rateButton, AdView adView) {
        super(obj, view, 0);
        this.appBar = appBar;
        this.languageButton = languageButton;
        this.rateButton = rateButton;
        this.adView = adView;
    }

    public final AdView adView;
    public final ToolbarBinding appBar;
    public final Button languageButton;
    public final Button rateButton;
}

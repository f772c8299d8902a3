// Stand-in for the native-templates library's TemplateView (not in this build): shows only the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** View for a native ad. */
public class TemplateView extends FrameLayout {

    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Uses the style's main background colour as this view's background, when set. */
    public void setStyles(NativeTemplateStyle styles) {
        ColorDrawable background = styles == null ? null : styles.getMainBackgroundColor();
        if (background != null) {
            setBackground(background);
        }
    }

    /** Keeps the ad; there is nothing to display. */
    public void setNativeAd(UnifiedNativeAd ad) {
        this.nativeAd = ad;
    }
}

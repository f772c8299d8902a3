/*
 * Fills HomeFragment's native ad template when an ad loads: it sets the accent color as the
 * template's background, attaches the ad and reveals the template that onCreateView hid.
 */
package app.gallery;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.britezo.fbdownloader.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final HomeFragment fragment;

    public NativeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        ColorDrawable colorDrawable =
                new ColorDrawable(ContextCompat.getColor(fragment.activity, R.color.colorAccent));
            NativeTemplateStyle styles =
                    new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();

        fragment.binding.nativeAdTemplate.setStyles(styles);
        fragment.binding.nativeAdTemplate.setNativeAd(nativeAd);
        fragment.binding.nativeAdTemplate.setVisibility(View.VISIBLE);
    }
}

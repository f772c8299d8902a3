package app.gallery;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.britezo.fbdownloader.R;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final BrowserFragment fragment;

    public NativeAdLoadedListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Show the ad.
        // Background is the accent colour resolved against the activity. The view is made visible
        // only after styles and ad are both set.
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(fragment.activity, R.color.colorAccent));
        NativeTemplateStyle nativeAdStyles =
                new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
        fragment.adTemplate.setStyles(nativeAdStyles);
        fragment.adTemplate.setNativeAd(nativeAd);
        fragment.adTemplate.setVisibility(View.VISIBLE);
    }
}

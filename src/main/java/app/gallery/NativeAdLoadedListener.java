package app.gallery;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.britezo.fbdownloader.R;

public class NativeAdLoadedListener implements e.d.b.c.a.r.j_2.a {

    public final BrowserFragment fragment;

    public NativeAdLoadedListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.d.b.c.a.r.j_2 nativeAd) {
        // Show the ad.
        e.d.b.a.a.a nativeAdStyles = new e.d.b.a.a.a();
        // Background is the accent colour resolved against the activity. The view is made visible
        // only after styles and ad are both set.
        ColorDrawable colorDrawable = new ColorDrawable(d.h.c.a.b(fragment.activity, R.color.colorAccent));
        nativeAdStyles.a = colorDrawable;
        fragment.adView.setStyles(nativeAdStyles);
        fragment.adView.setNativeAd(nativeAd);
        fragment.adView.setVisibility(View.VISIBLE);
    }
}

package app.gallery;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.britezo.fbdownloader.R;

public class NativeAdListener implements e.d.b.c.a.r.j_2.a {
    public final HomeFragment fragment;

    public NativeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.d.b.c.a.r.j_2 nativeAd) {
            e.d.b.a.a.a styles = new e.d.b.a.a.a();
        ColorDrawable colorDrawable =
                new ColorDrawable(ContextCompat.getColor(fragment.activity, R.color.colorAccent));
            styles.a = colorDrawable;

        fragment.binding.nativeAdTemplate.setStyles(styles);
        fragment.binding.nativeAdTemplate.setNativeAd(nativeAd);
        fragment.binding.nativeAdTemplate.setVisibility(View.VISIBLE);
    }
}

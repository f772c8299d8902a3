// Stand-in for the Google Mobile Ads SDK's AdView (not in this build): an empty banner view, no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner ad view; stays empty. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: no ads are served. */
    public void loadAd(AdRequest request) {
    }
}

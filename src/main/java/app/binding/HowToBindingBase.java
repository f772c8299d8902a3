/*
 * Holds the how-to views that callers use: the root layout and the two step images. The second
 * LinearLayout and the three TextViews are accepted by the constructor but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public abstract class HowToBindingBase extends PlainBinding {

    public HowToBindingBase(Object obj, View view, int i2, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        // The first three arguments go unchanged to PlainBinding.
        super(obj, view, i2);
        this.rootLayout = linearLayout;
        this.howTo1Image = imageView;
        this.howTo2Image = imageView2;
    }

    public final ImageView howTo1Image;
    public final ImageView howTo2Image;
    public final LinearLayout rootLayout;
}

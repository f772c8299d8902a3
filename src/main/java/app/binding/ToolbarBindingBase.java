/*
 * Holds the four toolbar views passed in by ToolbarBinding: the root layout, the back and info
 * images and the title text. They are final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


public abstract class ToolbarBindingBase extends PlainBinding {

    public ToolbarBindingBase(Object obj, View view, int i2, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        // The first three arguments go unchanged to PlainBinding.
        super(obj, view, i2);
        this.toolbar = relativeLayout;
        this.backImage = imageView;
        this.infoImage = imageView2;
        this.titleText = textView;
    }

    public final ImageView backImage;
    public final ImageView infoImage;
    public final RelativeLayout toolbar;
    public final TextView titleText;

}

package app.downloader.core.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.binding.PlainBinding;

/**
 * Views of the full-screen gallery that GalleryFullViewActivity reads.
 */
public abstract class ActivityGalleryFullViewBinding extends PlainBinding {

    public ActivityGalleryFullViewBinding(Object obj, View view, ViewPager viewPager, Button deleteButton, Button openButton, Button mediaActionButton, Button backButton) {
        super(obj, view, 0);
        this.viewPager = viewPager;
        this.deleteButton = deleteButton;
        this.openButton = openButton;
        this.mediaActionButton = mediaActionButton;
        this.backButton = backButton;
    }

    public final Button backButton;
    public final Button deleteButton;
    public final Button mediaActionButton;
    public final Button openButton;
    public final ViewPager viewPager;
}

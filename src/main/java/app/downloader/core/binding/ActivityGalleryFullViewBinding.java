/*
 * Base binding for the full-screen gallery. It holds the pager and the delete, share, repost and
 * back buttons as final fields, set once from the subclass's mapped views.
 */
package app.downloader.core.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.binding.PlainBinding;

/**
 * Views of the full-screen gallery that GalleryFullViewActivity reads.
 */
public abstract class ActivityGalleryFullViewBinding extends PlainBinding {

    /**
     * Passes zero observed local fields up; the view arguments are stored in the order given.
     */
    public ActivityGalleryFullViewBinding(Object obj, View view, ViewPager viewPager, Button deleteButton, Button shareButton, Button repostButton, Button backButton) {
        super(obj, view, 0);
        this.viewPager = viewPager;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.repostButton = repostButton;
        this.backButton = backButton;
    }

    public final Button backButton;
    public final Button deleteButton;
    public final Button repostButton;
    public final Button shareButton;
    public final ViewPager viewPager;
}

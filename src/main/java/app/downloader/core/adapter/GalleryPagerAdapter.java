/*
 * Pages a list of files full screen for a ViewPager. Each page is a plain ImageView that Glide
 * fills from the file, and pages are added to and removed from the container directly. Every data
 * change rebuilds all pages. A file whose name contains ".mp4" gets a tap handler that opens
 * VideoPlayerActivity with the file's URI.
 */
package app.downloader.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.britezo.fbdownloader.activity.GalleryFullViewActivity;
import com.britezo.fbdownloader.activity.VideoPlayerActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen page per file; a video's page plays it when tapped.
 */
public class GalleryPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<File> files;

    /**
     * The activity is not kept; the list is shared with it, so its deletions show here.
     */
    public GalleryPagerAdapter(Context context, ArrayList<File> files, GalleryFullViewActivity activity) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return files == null ? 0 : files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object that instantiateItem returns is the ImageView itself, so object identity
        // is the whole test.
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a deleted file's page goes away.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must be below files.size(); the pager asks only for positions under getCount.
        File file = files.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide draws a still image, or a frame for a video, so every file gets a preview.
        Glide.with(context).load(file).into(imageView);
        if (file.getName().contains(".mp4")) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    // The player receives the file's URI as a string under the PathVideo extra.
                    intent.putExtra("PathVideo", Uri.fromFile(file).toString());
                    context.startActivity(intent);
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Full-screen pager over a list of media files passed in the launching intent, opened at a given
 * position. onCreate first applies the saved language to the app resources. It then reads the
 * "ImageDataFile" and "Position" extras, builds a GalleryPagerAdapter and hands this activity to
 * the page-change and button listeners. deleteImage removes one entry from the imageFiles list
 * shared with the adapter, refreshes the pager and closes the screen once the list is empty.
 */
package com.britezo.fbdownloader.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.britezo.fbdownloader.R;

import app.downloader.core.adapter.GalleryPagerAdapter;
import app.downloader.core.binding.ActivityGalleryFullViewBinding;
import app.listeners.BackButtonListener;
import app.listeners.DeleteFileListener;
import app.listeners.GalleryMediaActionListener;
import app.listeners.GalleryPageChangeListener;
import app.listeners.GalleryShareListener;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class GalleryFullViewActivity extends AppCompatActivity {

    /**
     * Reference to this activity that is handed to the adapter, the listeners and the toast
     * helper. onResume assigns it again.
     */
    public GalleryFullViewActivity host;
    public ActivityGalleryFullViewBinding binding;
    public GalleryPagerAdapter pagerAdapter;
    /**
     * Stays 0 when the intent carries no extras or no "Position" value.
     */
    public int position = 0;
    public ArrayList<File> imageFiles;
    public LanguagePrefs preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(GalleryFullViewActivity.this, R.layout.activity_gallery_full_view);
        host = GalleryFullViewActivity.this;
        preferences = new LanguagePrefs(host);
        // The saved language is stored under the "en" key.
        String l = preferences.sharedPreferences.getString("en", null);
        // With nothing stored, the locale falls back to "en".
        l = l == null ? "en" : l;
        Locale locale = new Locale(l);
        Resources resources = this.getResources();
        android.util.DisplayMetrics dm = resources.getDisplayMetrics();
        android.content.res.Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        // This updates the shared resources in place, so strings read after this point use the
        // chosen locale.
        resources.updateConfiguration(conf, dm);


        // With no extras, imageFiles stays null and position stays 0 when the adapter is built.
        if (getIntent().getExtras() != null) {
            // Unchecked cast. The sender must put an ArrayList<File> under "ImageDataFile", or the
            // cast fails at runtime.
            imageFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);

        }

        pagerAdapter = new GalleryPagerAdapter(host, imageFiles, host);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.setOnPageChangeListener(new GalleryPageChangeListener(host));
        binding.deleteButton.setOnClickListener(new DeleteFileListener(host));
        binding.shareButton.setOnClickListener(new GalleryShareListener(host));
        binding.repostButton.setOnClickListener(new GalleryMediaActionListener(host));
        binding.backButton.setOnClickListener(new BackButtonListener(host));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break or return, so the item is also passed to super and its result
        // is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        host = this;
    }
    /**
     * The position must be a valid index, or ArrayList.remove throws IndexOutOfBoundsException.
     * For example, with 3 files, deleting index 1 leaves 2 and the pager redraws; with 1 file the
     * list becomes empty and the screen closes.
     */
    public void deleteImage(int position) {
        imageFiles.remove(position);
        pagerAdapter.notifyDataSetChanged();
        AppUtils.showToast(host, getResources().getString(R.string.file_deleted));
        if(imageFiles.size()==0){
            onBackPressed();
        }
    }
}

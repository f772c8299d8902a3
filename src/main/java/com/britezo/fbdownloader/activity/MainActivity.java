/*
 * Main screen with three tabs and a navigation drawer. onCreate inflates the layout and fills the
 * app bar. It builds the pager through setupViewPager and hands this activity to each drawer
 * listener. On Android 6.0 and later it then asks for whichever storage permissions are not yet
 * granted, and finally makes sure AppUtils.downloadDir exists. onBackPressed asks for a second
 * press, shows a toast and posts a ResetLoadingFlagRunnable, given this activity, to run 2000 ms
 * later. refresh loads an ad into the layout's ad view.
 */
package com.britezo.fbdownloader.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.britezo.fbdownloader.R;

import app.downloader.core.adapter.TabPagerAdapter;
import app.downloader.core.binding.MainBinding;
import app.gallery.BrowserFragment;
import app.gallery.GalleryFragment;
import app.gallery.HomeFragment;
import app.listeners.LogoutListener;
import app.listeners.MainTabFirstListener;
import app.listeners.MainTabOneListener;
import app.listeners.MainTabSecondListener;
import app.listeners.MainTabThirdListener;
import app.listeners.OpenFacebookListener;
import app.listeners.OpenSettingsListener;
import app.listeners.ResetLoadingFlagRunnable;
import app.util.AppUtils;
import app.util.PrefsHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public MainActivity self;
    public MainBinding binding;
    public TabPagerAdapter tabAdapter;
    /**
     * Read and write access to external storage. Only the permissions not yet granted are
     * requested.
     */
    public String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        self = MainActivity.this;
        // Only Resources.NotFoundException is caught, so a missing string or drawable skips the
        // rest of the UI setup but not the permission and folder steps below. Other exceptions
        // still propagate.
        try {
            binding.appBar.titleText.setText(getResources().getString(R.string.app_name));
            binding.appBar.backImage.setImageResource(R.drawable.ic_menu);
            setupViewPager(binding.viewPager);
            binding.appBar.infoImage.setVisibility(View.VISIBLE);

            binding.appBar.infoImage.setOnClickListener(new OpenFacebookListener(self));
            binding.drawer.menuFacebook.setOnClickListener(new MainTabFirstListener(self));
            binding.drawer.menuUrl.setOnClickListener(new MainTabSecondListener(self));
            binding.drawer.menuGallery.setOnClickListener(new MainTabThirdListener(self));
            binding.drawer.menuHome.setOnClickListener(new MainTabOneListener(self));
            binding.drawer.menuSettings.setOnClickListener(new OpenSettingsListener(self));
            binding.drawer.menuLogout.setOnClickListener(new LogoutListener(self));
            // The version label is the localized title followed by a fixed literal, not a value
            // read from the installed package.
            binding.drawer.versionText.setText(self.getResources().getString(R.string.version_title) + " 1.6");
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {

                // Collects only the permissions still missing. If both are already granted, no
                // request dialog appears.
                ArrayList<String> permission_list = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(self,
                            permission) != PackageManager.PERMISSION_GRANTED) {
                permission_list.add(permission);
                        }
                    }
                if (!permission_list.isEmpty()) {
                    // All missing permissions are asked for in one request with request code 0.
                    ActivityCompat.requestPermissions(self, permission_list.toArray
                            (new String[permission_list.size()]), 0);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        try {
            // mkdirs also creates missing parent folders. Its boolean result is not checked, so a
            // failure to create the folder goes unnoticed here.
            if (!AppUtils.downloadDir.exists()) {
                AppUtils.downloadDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fragments and titles are added in matching order, so index 0 pairs BrowserFragment with the
     * Facebook tab title, 1 pairs HomeFragment with the URL tab title and 2 pairs GalleryFragment
     * with the gallery title. Reordering one list without the other mislabels the tabs. Each call
     * also stores true under the "IsShoBrowse" preference.
     */
    public final void setupViewPager(ViewPager viewPager) {
        try {
            PrefsHelper.getInstance(self).putBoolean("IsShoBrowse", true);
            tabAdapter = new TabPagerAdapter(self.getSupportFragmentManager(), 1);
            tabAdapter.fragmentList.add(new BrowserFragment());
            tabAdapter.titleList.add(self.getResources().getString(R.string.facebook_tab));
            tabAdapter.fragmentList.add(new HomeFragment());
            tabAdapter.titleList.add(self.getResources().getString(R.string.url_tab));
            tabAdapter.fragmentList.add(new GalleryFragment());
            tabAdapter.titleList.add(self.getResources().getString(R.string.gallery));
            viewPager.setAdapter(tabAdapter);
            tabAdapter.notifyDataSetChanged();
            // The tabs are built from the pager's adapter, so this must run after setAdapter.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    public boolean backFlag = false;
    @Override
    public void onBackPressed() {
        try {
            // After finishAffinity and finish, execution continues, so the flag is set, the toast
            // is shown and the runnable is posted even on the closing press.
            if (backFlag) {
                finishAffinity();
                finish();
            }
            backFlag = true;
            AppUtils.showToast(self, getResources().getString(R.string.pls_bck_again));
            // A Handler created without a Looper uses the calling thread's Looper, here the main
            // thread, to run the runnable 2 seconds later.
            new Handler().postDelayed(new ResetLoadingFlagRunnable(MainActivity.this), 2000);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    public void refresh() {
        AppUtils.loadAd(self, binding.adView);
    }

}

package com.britezo.fbdownloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.britezo.fbdownloader.R;
import com.google.android.gms.ads.MobileAds;

import app.downloader.core.binding.WebviewBinding;
import app.listeners.VideoPlayerListener;

/**
 * Plays the video whose address comes in the "PathVideo" extra, in a WebView.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    public WebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        MobileAds.initialize(this, new VideoPlayerListener(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Gallery videos come as file:// addresses, which WebView blocks by default from API 30.
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.loadUrl(getIntent().getStringExtra("PathVideo"));
    }
}

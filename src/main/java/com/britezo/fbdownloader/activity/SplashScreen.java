package com.britezo.fbdownloader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.listeners.SplashFailureListener;
import app.listeners.SplashNavigationRunnable;
import app.listeners.SplashSuccessListener;
import app.listeners.SplashUpdateListener;

/**
 * Launcher screen without a layout: checks for an app update, then goes on to MainActivity.
 */
public class SplashScreen extends AppCompatActivity {

    public SplashScreen activity;
    public AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The success listener starts an update or continues; a failed check always continues.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new SplashSuccessListener(this))
                .addOnFailureListener(new SplashFailureListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes an update that is already in progress.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashUpdateListener(this));
    }

    /**
     * Opens MainActivity from the main looper.
     */
    public void continueLaunch() {
        new Handler(Looper.getMainLooper()).post(new SplashNavigationRunnable(this));
    }
}

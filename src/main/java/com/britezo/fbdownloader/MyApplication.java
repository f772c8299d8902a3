/*
 * Application subclass whose onCreate only runs the framework's default start-up.
 */
package com.britezo.fbdownloader;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Settings screen whose language and rate buttons are each handled by a listener object given this
 * activity. onCreate loads an ad and sets the app bar title and back action. setLanguage switches
 * the app resources to the given language and then starts MainActivity in a fresh task, so the UI
 * is rebuilt under the new locale.
 */
package com.britezo.fbdownloader.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.britezo.fbdownloader.R;

import app.downloader.core.binding.SettingsBinding;
import app.listeners.LanguageDialogListener;
import app.listeners.SettingsBackListener;
import app.listeners.SettingsRateListener;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    public SettingsBinding binding;
    public SettingsActivity self;
    public LanguagePrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(SettingsActivity.this, R.layout.activity_settings);
        self = SettingsActivity.this;
        preferences = new LanguagePrefs(self);
        // The ad is requested at creation time, before the app bar and button listeners are set
        // up.
        AppUtils.loadAd(self, binding.adView);
        binding.appBar.titleText.setVisibility(View.VISIBLE);
        binding.appBar.titleText.setText(self.getResources().getString(R.string.setings_title));
        binding.appBar.backImage.setOnClickListener(new SettingsBackListener(self));
        binding.languageButton.setOnClickListener(new LanguageDialogListener(self));
        binding.rateButton.setOnClickListener(new SettingsRateListener(self));
    }

    public void setLanguage(String language) {
        // The argument is used as a language code, for example "en".
        Locale locale = new Locale(language);
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        // The shared resource configuration is changed in place, so any screen created after this
        // reads its strings in the new language.
        resources.updateConfiguration(conf, dm);
        Intent intent = new Intent(self, MainActivity.class);
        // The new MainActivity replaces the task, so back does not return to screens in the old language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

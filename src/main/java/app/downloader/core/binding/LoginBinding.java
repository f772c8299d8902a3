package app.downloader.core.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

import com.britezo.fbdownloader.R;

/**
 * Binding for activity_login; no screen reads any of its views.
 */
public class LoginBinding extends PlainBinding {

    public LoginBinding(DataBindingComponent c, View view) {
        super(c, view, 0);
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

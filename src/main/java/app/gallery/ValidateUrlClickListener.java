/*
 * Checks the home screen's URL field before a download starts. Only text that matches
 * Patterns.WEB_URL reaches HomeFragment.onDownloadClicked(). Empty text and text that does not
 * match each show a toast with a different message.
 */
package app.gallery;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;

import com.britezo.fbdownloader.R;
import app.util.AppUtils;

public final class ValidateUrlClickListener implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public ValidateUrlClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {

        try {
            String url = homeFragment.binding.urlInput.getText().toString();
            Activity activity;
            String message;
            // Empty input and input that fails Patterns.WEB_URL both end in a toast. Only a match
            // reaches onDownloadClicked().
            if (url.equals("")) {
                activity = homeFragment.activity;
                message = homeFragment.getResources().getString(R.string.enter_url);
            } else {
                // WEB_URL does not require a scheme, so "example.com/v" matches as well as a full
                // http link.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    homeFragment.onDownloadClicked();
                    return;
                }
                activity = homeFragment.activity;
                message = homeFragment.getResources().getString(R.string.enter_valid_url);
            }
            // A single toast call serves both failure branches, each of which has set its own
            // message.
            AppUtils.showToast(activity, message);
        } catch (Resources.NotFoundException ex) {
            // Only a missing string resource is caught. Any other exception from
            // onDownloadClicked() goes to the caller.
            ex.printStackTrace();
        }

    }
}

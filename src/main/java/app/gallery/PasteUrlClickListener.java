/*
 * Fills the home screen's URL field from one source. The "CopyIntent" extra of the activity's
 * intent is used when it is non-null and non-empty, and the clipboard's primary clip otherwise. A
 * candidate is kept only if it contains siteKeyword or "fb" anywhere, so text such as "myfbpage"
 * passes. The field is cleared first, so a rejected candidate, or an empty clipboard, leaves it
 * empty.
 */
package app.gallery;

import android.content.ClipData;
import android.view.View;
import android.widget.EditText;

public final class PasteUrlClickListener implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public PasteUrlClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {

        try {
            // Cleared before any check, so every early return below leaves the field empty.
            homeFragment.binding.urlInput.setText("");
            String copiedText = homeFragment.getActivity().getIntent().getStringExtra("CopyIntent");
            EditText urlInput;
            if (copiedText != null && !copiedText.equals("")) {
                // A candidate is accepted only if it contains siteKeyword or "fb". Otherwise the
                // method returns with the field empty.
                if (!copiedText.contains(homeFragment.siteKeyword) && !copiedText.contains("fb")) {
                    return;
                }
                urlInput = homeFragment.binding.urlInput;
            } else {
                // With no intent text and no clip, the field stays empty.
                if (!homeFragment.clipboardManager.hasPrimaryClip()) {
                    return;
                }
                // Plain-text clips are checked and written here, and the method returns without
                // reaching the shared setText below.
                if (homeFragment.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = homeFragment.clipboardManager.getPrimaryClip().getItemAt(0);
                    if (!item.getText().toString().contains(homeFragment.siteKeyword) && !item.getText().toString().contains("fb")) {
                        return;
                    }
                    homeFragment.binding.urlInput.setText(item.getText().toString());
                    return;
                }
                // Other clips use the text of their first item. If that text is null, toString()
                // throws and the exception is caught and printed below.
                if (!homeFragment.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains(homeFragment.siteKeyword)
                        && !homeFragment.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("fb")) {
                    return;
                }
                urlInput = homeFragment.binding.urlInput;
                copiedText = homeFragment.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            }
            // Reached by both the intent path and the non-plain-text clip path, with copiedText
            // already set.
            urlInput.setText(copiedText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}

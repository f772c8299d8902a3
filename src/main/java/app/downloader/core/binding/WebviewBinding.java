/*
 * Binds the player screen. The WebView with id webView is mapped into slot 1 of a two-slot array
 * and kept as the only field.
 */
package app.downloader.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

import com.britezo.fbdownloader.R;

/**
 * Binding for the player screen: one WebView that plays the video.
 */
public class WebviewBinding extends PlainBinding {

    public static final SparseIntArray webviewIdMap = new SparseIntArray();

    static {
        webviewIdMap.put(R.id.webView, 1);
    }

    public final WebView webView;

    public WebviewBinding(DataBindingComponent c, View view) {
        this(c, view, mapBindings(c, view, 2, null, webviewIdMap));
    }

    private WebviewBinding(DataBindingComponent c, View view, Object[] objArr) {
        super(c, view, 0);
        // Slot 0 is the root, so the WebView is read from slot 1, as the id map assigns.
        this.webView = (WebView) objArr[1];
        ((View) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

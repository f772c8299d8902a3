/*
 * Base binding for the browser tab's layout. It holds the refresh wrapper, the WebView, the hint
 * panel and its buttons as final fields, which the layout-specific subclass fills from its mapped
 * views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the browser tab that BrowserFragment and its listeners read.
 */
public abstract class FragmentFacebookBinding extends PlainBinding {

    /**
     * Zero observed local fields goes up to ViewDataBinding, since PlainBinding observes nothing.
     * Each view is stored as passed, in parameter order.
     */
    public FragmentFacebookBinding(Object obj, View view, SwipeRefreshLayout swipeRefresh, WebView webView, LinearLayout browseHintLayout, Button browseHintButton, Button openTabButton) {
        super(obj, view, 0);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
        this.browseHintLayout = browseHintLayout;
        this.browseHintButton = browseHintButton;
        this.openTabButton = openTabButton;
    }

    public final Button browseHintButton;
    public final LinearLayout browseHintLayout;
    public final Button openTabButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;
}

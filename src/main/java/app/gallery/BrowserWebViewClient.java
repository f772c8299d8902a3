package app.gallery;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stops the refresh spinner when a page has loaded and installs the video-reporting script.
 */
public class BrowserWebViewClient extends WebViewClient {

    /**
     * Reports each video the user taps or plays to Android.processVideo(address, id), the id being
     * the element's id or else its address; videos without an address are skipped. Installed once
     * per page.
     */
    public static final String SCRIPT = "(function() {"
            + "if (window.fbdVideoHook) return;"
            + "window.fbdVideoHook = true;"
            + "function report(video) {"
            + "var src = video.currentSrc || video.src;"
            + "if (src) Android.processVideo(src, video.id || src);"
            + "}"
            + "document.addEventListener('play', function(e) {"
            + "if (e.target && e.target.tagName === 'VIDEO') report(e.target);"
            + "}, true);"
            + "document.addEventListener('click', function(e) {"
            + "var video = e.target && e.target.closest ? e.target.closest('video') : null;"
            + "if (video) report(video);"
            + "}, true);"
            + "})();";

    public final BrowserFragment fragment;

    public BrowserWebViewClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.binding.swipeRefresh.setRefreshing(false);
        view.loadUrl("javascript:" + SCRIPT);
    }
}

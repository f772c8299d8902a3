/*
 * Robolectric tests for the browser tab, the fragment at position 0 of MainActivity's tab adapter.
 * Each test starts from a fresh activity built in setUp. Listeners that the views expose no getter
 * for are read back by reflection through field(). The main looper is idled by hand so that work
 * the fragment posted has run before anything is asserted. tapVideo stands in for a tap inside the
 * page by calling the JavaScript interface the fragment registered under "Android" directly. It
 * returns the bottom sheet that call opened, if any, which the download and watch tests then click
 * through.
 */
package app.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.PrefsHelper;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

/** The browser tab: hint, open-tab button, WebView wiring, page-load script, video sheet, download, watch, ad. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    /**
     * Rebuilt before every test, so no test sees another's WebView, dialogs or download thread.
     */
    private MainActivity main;
    private BrowserFragment browser;
    private WebView web;
    private ShadowWebView shadowWeb;

    /**
     * The fragment comes from the tab adapter, and Robolectric's paused main looper runs posted
     * tasks only on idle, so idle() is called before binding.webView is read.
     */
    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = (BrowserFragment) main.tabAdapter.getItem(0);
        idle();
        web = browser.binding.webView;
        shadowWeb = shadowOf(web);
    }

    /**
     * Runs every task queued on the main looper that is due, for example UI updates posted by the
     * fragment or its worker threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField looks only at c itself and not its superclasses, so c must be the class
     * that declares the field. That is why the WebView's listener is read through View.class.
     */
    private static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Reports a tapped video through the page's "Android" interface; returns the sheet. */
    private Dialog tapVideo(String url, String vid) {
        // Taking the latest dialog before the call lets a null return mean that processVideo
        // opened nothing new, rather than returning a sheet left from earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        ((BrowserFragment.VideoJsInterface) shadowWeb.getJavascriptInterface("Android"))
                .processVideo(url, vid);
        // Lets anything processVideo queued on the main thread run before the latest dialog is
        // read.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An identity check, because the same dialog object still being latest means no sheet
        // appeared.
        return sheet == before ? null : sheet;
    }

    /**
     * The hint starts visible and the page hidden. The click swaps them and writes false under
     * "IsShoBrowse", and the read uses true as its default, so the last assertion fails if the key
     * was never stored.
     */
    @Test
    public void hintShowsFirstAndItsButtonShowsThePage() {
        assertEquals(View.VISIBLE, browser.binding.browseHintLayout.getVisibility());
        assertEquals(View.GONE, browser.binding.swipeRefresh.getVisibility());
        browser.binding.browseHintButton.performClick();
        assertEquals(View.GONE, browser.binding.browseHintLayout.getVisibility());
        assertEquals(View.VISIBLE, browser.binding.swipeRefresh.getVisibility());
        assertFalse(PrefsHelper.getInstance(main).preferences.getBoolean("IsShoBrowse", true));
    }

    @Test
    public void openTabButtonShowsLinkTabWithHowTo() {
        // Hidden first, so the final assertion shows that the button itself made the how-to
        // visible on page 1.
        View howTo = ((HomeFragment) main.tabAdapter.getItem(1)).binding.howTo.rootLayout;
        howTo.setVisibility(View.GONE);
        browser.binding.openTabButton.performClick();
        // Page 1 of the view pager holds HomeFragment.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, howTo.getVisibility());
    }

    @Test
    public void webViewLoadsSiteRefreshesGoesBackAndHidesStories() throws Exception {
        // The WebView starts on the mobile site, with JavaScript, zoom and the "Android" bridge
        // all set before any user action.
        assertEquals("https://m.facebook.com/", shadowWeb.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().supportZoom());
        assertNotNull(shadowWeb.getJavascriptInterface("Android"));

        // swipe-down: the listener the app set on the SwipeRefreshLayout
        ((SwipeRefreshLayout.OnRefreshListener) field(browser.binding.swipeRefresh,
                SwipeRefreshLayout.class, "mListener")).onRefresh();
        // onRefresh must trigger exactly one reload.
        assertEquals(1, shadowWeb.getReloadInvocations());

        // With history available, the listener takes its goBack branch.
        shadowWeb.setCanGoBack(true);
        // Robolectric's WebView does not pass keys to its OnKeyListener: take the one the app set
        View.OnKeyListener back = (View.OnKeyListener) field(field(web, View.class, "mListenerInfo"),
                Class.forName("android.view.View$ListenerInfo"), "mOnKeyListener");
        // A key-down alone must not navigate; only the key-up calls goBack, so one press of back
        // goes back one page and not two.
        back.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, shadowWeb.getGoBackInvocations());
        // Returning true on key-up consumes the event, so the activity does not also handle back.
        assertTrue(back.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowWeb.getGoBackInvocations());
        // other keys, and back with no history, go on to the page and the activity
        assertFalse(back.onKey(web, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // With no history, back returns false and passes on to the activity.
        shadowWeb.setCanGoBack(false);
        assertFalse(back.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));

        // Robolectric only records this address. The progress callback is then called by hand, and
        // for a stories page at 50% the chrome client must leave the WebView INVISIBLE.
        web.loadUrl("https://m.facebook.com/stories.php?aftercursorr=1");
        shadowWeb.getWebChromeClient().onProgressChanged(web, 50);
        assertEquals(View.INVISIBLE, web.getVisibility());
    }

    @Test
    public void loadedPageStopsSpinnerAndGetsVideoScript() {
        // Set beforehand so that the assertion shows onPageFinished turned the spinner off.
        browser.binding.swipeRefresh.setRefreshing(true);
        shadowWeb.getWebViewClient().onPageFinished(web, "https://m.facebook.com/");
        assertFalse(browser.binding.swipeRefresh.isRefreshing());
        // The last URL the shadow saw must be the client's SCRIPT run as a javascript: URL,
        // injected after each finished page.
        assertEquals("javascript:" + BrowserWebViewClient.SCRIPT, shadowWeb.getLastLoadedUrl());
    }

    @Test
    public void processVideoShowsSheetOnlyForAnIdAndCancelCloses() {
        // An empty video id opens no sheet.
        assertNull(tapVideo("https://v.test/a.mp4", ""));
        Dialog sheet = tapVideo("https://v.test/a.mp4", "v1");
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.tvDownload));
        assertNotNull(sheet.findViewById(R.id.tvWatch));
        // The HD row stays hidden for videos tapped in the browser.
        assertEquals(View.GONE, sheet.findViewById(R.id.RLHDDownload).getVisibility());
        // Cancel must close the sheet.
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void downloadQueuesFileAndShowsProgressDialog() throws Exception {
        Dialog sheet = tapVideo("https://v.test/a.mp4", "v1");
        sheet.findViewById(R.id.tvDownload).performClick();
        // The toast, one queued request and the open progress dialog together show that a download
        // started.
        assertEquals(main.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager dm = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        // The request is found by the id kept on the fragment's watcher thread; the saved name is
        // fb_ plus digits plus .mp4 inside FBDownloader.
        String dest = shadowOf(dm.getRequest(browser.downloadThread.downloadId)).getDestination().toString();
        assertTrue(dest, dest.matches(".*/FBDownloader/fb_\\d+\\.mp4"));
        assertTrue(browser.downloadDialog.isShowing());
        assertTrue(browser.fileNameView.getText().toString().matches("fb_\\d+\\.mp4"));
        // The sheet closes once the download begins.
        assertFalse(sheet.isShowing());
        // The close view on the progress dialog dismisses it.
        browser.closeDialogView.performClick();
        assertFalse(browser.downloadDialog.isShowing());

        // a second download replaces the first one's watcher
        Thread first = browser.downloadThread;
        tapVideo("https://v.test/b.mp4", "v2").findViewById(R.id.tvDownload).performClick();
        // Each download starts its own watcher thread.
        assertNotSame(first, browser.downloadThread);
        // A bounded join keeps the test from hanging, and the first watcher must have ended once
        // it was replaced.
        first.join(2000);
        assertFalse(first.isAlive());

        // every byte is in while the status still says running: the dialog closes with a toast
        browser.downloadThread.interrupt();
        // The override returns one row with 100 of 100 bytes while the status still reads running,
        // no matter which id is queried.
        browser.downloadManager = new DownloadManager(main) {
            @Override
            public Cursor query(DownloadManager.Query query) {
                MatrixCursor cursor = new MatrixCursor(new String[] {"total_size", "bytes_so_far", "status"});
                cursor.addRow(new Object[] {100, 100, DownloadManager.STATUS_RUNNING});
                return cursor;
            }
        };
        // The id 1 is arbitrary, since the overridden query ignores it.
        Thread watcher = browser.new DownloadWatcherThread(1);
        watcher.start();
        watcher.join(2000);
        // The watcher posts its UI changes to the main thread, so the looper must be idled before
        // the dialog and toast are checked.
        idle();
        assertFalse(browser.downloadDialog.isShowing());
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchPlaysTheVideo() {
        Dialog sheet = tapVideo("https://v.test/a.mp4", "v1");
        sheet.findViewById(R.id.tvWatch).performClick();
        // Watch starts VideoPlayerActivity with the tapped video's address in "PathVideo" and
        // closes the sheet.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://v.test/a.mp4", started.getStringExtra("PathVideo"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void nativeAdShowsOnAccentColour() {
        // The native ad view is visible, and its background is a plain ColorDrawable in the accent
        // colour.
        assertEquals(View.VISIBLE, browser.adTemplate.getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.colorAccent),
                ((ColorDrawable) browser.adTemplate.getBackground()).getColor());
    }
}

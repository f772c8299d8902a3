/*
 * Robolectric tests that run HomeFragment against two local HTTP servers on ports the system
 * picks. One serves JSON video pages, and the other runs LinkService. Before each test, the app's
 * static LinkFetcher.serviceUrl and AppUtils.downloaderUrl are pointed at LinkService; after each
 * test they are set back to null and both servers stop. sheetFor clicks download and then polls
 * while idling the main looper, because links come back over the network, not on the test thread.
 * The other helpers build MainActivity, type a URL and read back the toast or field text.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.api.LinkFetcher;
import app.util.AppUtils;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.VideoPlayerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import linkservice.LinkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The link tab (HomeFragment, MainActivity's page 1): paste, the download button's checks, the
 * sheet filled from the link service or, when it fails, the downloader site (the stand-in
 * LinkService on a local page server), SD/HD downloads, watch, and the how-to shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The page server; its base address is kept in site.
     */
    private HttpServer pages;
    /**
     * The LinkService server; its base address is kept in links.
     */
    private HttpServer service;
    private String site;
    private String links;

    /**
     * Port 0 lets the system choose a free port, so the addresses are built only after each server
     * has started.
     */
    @Before
    public void startServers() throws IOException {
        // A video page; its SD source always, its HD source when the path holds "hd".
        pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // For example, a request for /facebook/hd.html returns
        // {"sd_src":"<site>/sd.mp4","hd_src":"<site>/hd.mp4"}, while /facebook/sd.html returns
        // only sd_src. site is read when a request arrives, after it has been set below.
        pages.createContext("/", ex -> {
            String hd = ex.getRequestURI().getPath().contains("hd") ? ",\"hd_src\":\"" + site + "/hd.mp4\"" : "";
            byte[] body = ("{\"sd_src\":\"" + site + "/sd.mp4\"" + hd + "}").getBytes();
            // The declared length equals the body size, so the client reads exactly this JSON.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the response.
            ex.close();
        });
        pages.start();
        site = "http://127.0.0.1:" + pages.getAddress().getPort();
        service = LinkService.start(0);
        links = "http://127.0.0.1:" + service.getAddress().getPort();
        // Both fields are static and set before any activity is built. AppUtils' constructor keeps
        // a non-null downloaderUrl, so these addresses survive it.
        LinkFetcher.serviceUrl = links + "/links";
        AppUtils.downloaderUrl = links + "/download";
    }

    @After
    public void stopServers() {
        // Null lets later tests go back to their defaults; AppUtils then reloads downloaderUrl
        // from resources.
        LinkFetcher.serviceUrl = null;
        AppUtils.downloaderUrl = null;
        // Stops at once, without waiting for open exchanges.
        pages.stop(0);
        service.stop(0);
    }

    /**
     * The idle lets the tabs finish the work they posted during setup; tests pass null when they
     * need no extras.
     */
    private static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Page 1 of the tab adapter is the link tab.
     */
    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.tabAdapter.getItem(1);
    }

    private static String text(HomeFragment home) {
        return home.binding.urlInput.getText().toString();
    }

    /**
     * The reset keeps an earlier toast from being returned, so a click that shows no toast yields
     * null.
     */
    private static String toastFor(HomeFragment home, String url) {
        ShadowToast.reset();
        home.binding.urlInput.setText(url);
        home.binding.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types url, taps download (the progress dialog shows) and waits up to 10 s for the sheet. */
    private static Dialog sheetFor(HomeFragment home, String url) throws InterruptedException {
        ShadowDialog.reset();
        home.binding.urlInput.setText(url);
        home.binding.downloadButton.performClick();
        // Right after the click, the progress dialog from AppUtils.showProgress must be open.
        assertTrue(AppUtils.dialog.isShowing());
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The progress dialog must be closed once the sheet shows.
        assertFalse(AppUtils.dialog.isShowing());
        return sheet;
    }

    @Test
    public void pasteTakesTheExtraElseTheClipboardOnlyWithTheKeyword() {
        // The "CopyIntent" extra is pasted before the clipboard is looked at.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("CopyIntent", "https://www.facebook.com/watch/?v=1");
        HomeFragment home = home(main(intent));
        home.binding.pasteButton.performClick();
        assertEquals("https://www.facebook.com/watch/?v=1", text(home));

        MainActivity main = main(null);
        home = home(main);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // This clip is accepted as a link and pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://fb.watch/x"));
        home.binding.pasteButton.performClick();
        assertEquals("https://fb.watch/x", text(home));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.com/v"));
        home.binding.pasteButton.performClick();
        // A clip without a recognised link leaves the field empty instead of pasting it.
        assertEquals("", text(home));
    }

    @Test
    public void downloadButtonToastsForBadInputAndNoNetwork() {
        MainActivity main = main(null);
        HomeFragment home = home(main);
        // Empty input gets one message; plain text and a URL that is not a Facebook address both
        // get the invalid-URL message.
        assertEquals(main.getString(R.string.enter_url), toastFor(home, ""));
        assertEquals(main.getString(R.string.enter_valid_url), toastFor(home, "facebook video"));
        assertEquals(main.getString(R.string.enter_valid_url), toastFor(home, "https://example.com/video"));
        // Removing the active network makes the check below fail even for a valid Facebook link.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals("No Internet Connection", toastFor(home, "https://www.facebook.com/video/1"));
        assertFalse(AppUtils.dialog.isShowing()); // else the user is stuck behind the progress dialog
    }

    @Test
    public void fetchedLinksShowTheSheetWithHdOnlyWhenGiven() throws Exception {
        HomeFragment home = home(main(null));
        // A path containing "hd" makes the page server add hd_src, so the HD row shows; the sd
        // path leaves it hidden.
        Dialog sheet = sheetFor(home, site + "/facebook/hd.html");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvDownload).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.RLHDDownload).getVisibility());
        // Closed so that the next sheetFor call waits for a new sheet.
        sheet.dismiss();
        sheet = sheetFor(home, site + "/facebook/sd.html");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvDownload).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.RLHDDownload).getVisibility());
    }

    @Test
    public void failingLinkServiceFallsBackToTheDownloaderSite() throws Exception {
        // This address makes the lookup at the link service fail, so the links must come from the
        // downloader site at links + "/download".
        LinkFetcher.serviceUrl = links + "/nothing";
        MainActivity main = main(null);
        Dialog sheet = sheetFor(home(main), site + "/facebook/hd.html");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.RLHDDownload).getVisibility());
        sheet.findViewById(R.id.tvWatch).performClick();
        // Watch plays the SD source even when an HD source exists.
        assertEquals(site + "/sd.mp4", shadowOf(main).getNextStartedActivity().getStringExtra("PathVideo"));
    }

    @Test
    public void sdAndHdQueueTheDownloadAndShowTheInterstitial() throws Exception {
        MainActivity main = main(null);
        HomeFragment home = home(main);
        ShadowDownloadManager downloads =
                shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // rows[i] and files[i] pair each sheet row with the source it must download.
        int[] rows = {R.id.tvDownload, R.id.tvHDDownload};
        String[] files = {"/sd.mp4", "/hd.mp4"};
        for (int i = 0; i < 2; i++) {
            // Loaded before each round, so the check after the click shows the interstitial was
            // used up by the download.
            home.interstitialAd.loadAd(new AdRequest.Builder().build());
            Dialog sheet = sheetFor(home, site + "/facebook/hd.html");
            sheet.findViewById(rows[i]).performClick();
            // Requests pile up across rounds, so round i expects i + 1 of them in total.
            assertEquals(i + 1, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
            assertEquals(site + files[i], request.getUri().toString());
            // Files from this tab are named sample_fvvideo_ plus digits plus .mp4, unlike the
            // browser tab's fb_ prefix.
            assertTrue(request.getDestination().getPath(),
                    request.getDestination().getPath().matches(".*/FBDownloader/sample_fvvideo_\\d+\\.mp4"));
            assertFalse(home.interstitialAd.isLoaded());
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void watchPlaysTheSdLinkInVideoPlayerActivity() throws Exception {
        MainActivity main = main(null);
        sheetFor(home(main), site + "/facebook/hd.html").findViewById(R.id.tvWatch).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(site + "/sd.mp4", play.getStringExtra("PathVideo"));
        // Starting the player with the same intent shows that it loads the "PathVideo" address
        // into its WebView.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(site + "/sd.mp4", shadowOf(player.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void howToShowsOnlyTheFirstTime() {
        // Preferences stay in place within one test, so the first MainActivity shows the how-to
        // and the second one, built right after, hides it.
        assertEquals(View.VISIBLE, home(main(null)).binding.howTo.rootLayout.getVisibility());
        assertEquals(View.GONE, home(main(null)).binding.howTo.rootLayout.getVisibility());
    }
}

/*
 * Hosts an in-app web browser whose pages can report a video link through a JavaScript bridge,
 * then offers to watch or download that link and shows download progress in a dialog. onCreateView
 * wires up the WebView, its clients and listeners, builds the progress dialog once and requests a
 * native ad. VideoJsInterface receives calls from page scripts off the UI thread and posts a
 * bottom sheet to the UI thread; the sheet's buttons hand the URL to separate listener classes.
 * DownloadWatcherThread polls DownloadManager for one download id and writes progress into the
 * dialog views held in this fragment's fields, and onDestroy interrupts it.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.FragmentFacebookBinding;
import app.util.AppUtils;
import app.util.PrefsHelper;

import com.britezo.fbdownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.britezo.fbdownloader.activity.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;


import java.util.Objects;

public class BrowserFragment extends Fragment {
    public FragmentFacebookBinding binding;
    public Activity activity;
    /**
     * The dialog views are looked up once in onCreateView and shared with DownloadWatcherThread,
     * which updates them through runOnUiThread.
     */
    public TextView fileSizeView;
    public TextView fileNameView;
    public ProgressBar progressBar;
    public DownloadManager downloadManager;
    public TextView closeDialogView;
    /**
     * Null until assigned; onDestroy checks for null before interrupting it.
     */
    public DownloadWatcherThread downloadThread;
    public Dialog downloadDialog;
    public TemplateView adTemplate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_facebook, container, false);
        activity = getActivity();
        // When the stored flag is true, the hint layout replaces the swipe-refresh browser area. A
        // missing key reads as false, so the browser is shown by default.
        boolean show_browser_tab_hint = Boolean.valueOf(PrefsHelper.getInstance(activity).preferences.getBoolean("IsShoBrowse", false));
        if (show_browser_tab_hint == true) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.browseHintLayout.setVisibility(View.VISIBLE);
        } else {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.browseHintLayout.setVisibility(View.GONE);
        }
        binding.browseHintButton.setOnClickListener(new BrowseHintClickListener(this));
        binding.openTabButton.setOnClickListener(new OpenTabClickListener(this));
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDisplayZoomControls(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Registered under the name Android, so page scripts can call Android.processVideo(url,
        // vid); this bridge depends on JavaScript being enabled above.
        binding.webView.addJavascriptInterface(new VideoJsInterface(activity), "Android");
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Both clients are attached before loadUrl, so the first page load already reports through
        // them.
        binding.webView.setWebViewClient(new BrowserWebViewClient(this));
        binding.webView.setWebChromeClient(new ProgressChromeClient(this));
        binding.webView.loadUrl("https://m.facebook.com/"); // initial Link
        binding.swipeRefresh.setOnRefreshListener(new ReloadOnRefreshListener(this));
        binding.webView.setOnKeyListener(new BackKeyListener(this));
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Built once per view creation and reused for every download. Its child views are cached
        // in fields so the watcher thread's UI callbacks can update them without new lookups.
        downloadDialog = new Dialog(activity, R.style.FullWidth_Dialog);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.layout_downloading_dialog);
        progressBar = downloadDialog.findViewById(R.id.progressDownloading);
        closeDialogView = downloadDialog.findViewById(R.id.tvCloseDialog);
        fileNameView = downloadDialog.findViewById(R.id.tvFileName);
        fileSizeView = downloadDialog.findViewById(R.id.tvFileSize);
        adTemplate = downloadDialog.findViewById(R.id.my_template);
        closeDialogView.setOnClickListener(new CancelDialogClickListener(this));
        // The ad template starts hidden, and nothing in this method makes it visible.
        adTemplate.setVisibility(View.GONE);
        MobileAds.initialize(activity, new NoOpAdListener(this));
        // build the native ad loader and request an ad
        String adUnitId = getResources().getString(R.string.admob_native_ad);
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        ((MainActivity) Objects.requireNonNull(getActivity())).refresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the watcher from its sleep. The resulting InterruptedException is
        // caught in run, which then returns without touching the dialog.
        if (this.downloadThread != null) {
            this.downloadThread.interrupt();
        }
    }

    /**
     * WebView calls the bridge methods on a background thread, not the UI thread, so all dialog
     * work here is posted through runOnUiThread.
     */
    public class VideoJsInterface {

        public VideoJsInterface(Context context) {
        }

        @JavascriptInterface
        public void processVideo(String url, String vid) {
            System.out.println("URL " + url);
            System.out.println("vid " + vid);
            // An empty vid means no sheet is shown; otherwise the same url is handed to the
            // download and watch listeners.
            if (!vid.equals("")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.watch_or_download_dialog);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        TextView download =  dialog.findViewById(R.id.tvDownload);
                        TextView watch =  dialog.findViewById(R.id.tvWatch);
                        TextView cancel =  dialog.findViewById(R.id.tv_cancel);
                        RelativeLayout RLHDDownload = dialog.findViewById(R.id.RLHDDownload);
                        ProgressBar HdProgressBar =  dialog.findViewById(R.id.pbHdProgress);
                        dialog.show();
                        // In this sheet the HD row is always disabled and hidden, so only the
                        // download, watch and cancel actions can be reached.
                        RLHDDownload.setEnabled(false);
                        RLHDDownload.setBackgroundResource(R.drawable.round_button_download);
                        RLHDDownload.setVisibility(View.GONE);
                        download.setOnClickListener(new DownloadClickListener(BrowserFragment.this,
                                url, dialog));
                        watch.setOnClickListener(new PlayVideoClickListener(BrowserFragment.this,
                                url, dialog));
                        cancel.setOnClickListener(new DismissDialogClickListener(BrowserFragment.this,dialog));
                    }
                });
            }
        }
    }

    /**
     * Polls one DownloadManager entry every 300 ms until it succeeds, fails, reaches its total
     * size or is interrupted, and mirrors its progress into the shared dialog.
     */
    public class DownloadWatcherThread extends Thread {
        public final long downloadId;
        public final DownloadManager.Query query;
        public int totalSize;
        public Cursor currentCursor;

        /**
         * The query is filtered by id once here and reused on every poll.
         */
        public DownloadWatcherThread(long downloadId) {
            this.downloadId = downloadId;
            this.query = new DownloadManager.Query();
            this.query.setFilterById(downloadId);
        }

        @Override
        public void run() {
            boolean downloading = true;
            while (downloading) {
                try {
                    Thread.sleep(300L);
                    // A fresh cursor is taken on each pass and closed in the finally block, so no
                    // cursor is kept past one iteration.
                    this.currentCursor = BrowserFragment.this.downloadManager.query(this.query);
                    if (this.currentCursor.moveToFirst()) {
                        // The total is read again on each pass until the manager reports a
                        // positive size, and is then kept; until then the progress math below
                        // works with the zero or negative value.
                        if (this.totalSize <= 0) {
                            this.totalSize = this.currentCursor.getInt(this.currentCursor.getColumnIndex("total_size"));
                        }
                        int downloadedSo_far = this.currentCursor.getInt(this.currentCursor.getColumnIndex("bytes_so_far"));
                        int status = this.currentCursor.getInt(this.currentCursor.getColumnIndex("status"));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            downloading = false;
                        }
                        // On failure the dialog is dismissed and break leaves the loop; the code
                        // after the loop then posts a second dismiss.
                        if (status == DownloadManager.STATUS_FAILED) {
                            BrowserFragment.this.activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    BrowserFragment.this.downloadDialog.dismiss();
                                }
                            });
                            break;
                        } else {
                            // A finished download is also detected when the byte count equals a
                            // known positive total, even before the status changes to successful.
                            if (downloadedSo_far == this.totalSize && this.totalSize > 0) {
                                downloading = false;
                            }
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    // Example: 512000 of 2048000 bytes gives 0.25 * 100 = 25, and
                                    // 1023 of 2048 gives 49.95, which is truncated to 49. With
                                    // nothing downloaded and a total of zero, 0/0 is NaN, which
                                    // casts to 0. downloadedSo_far is fixed when the runnable is
                                    // posted, but totalSize is read when it runs.
                                    int progress = (int) ((((double) downloadedSo_far) / ((double) totalSize)) * 100.0d);
                                    // Reaching 100 dismisses the dialog and shows a toast; the
                                    // code after the loop dismisses it again.
                                    if (progress >= 100) {
                                        BrowserFragment.this.downloadDialog.dismiss();
                                        AppUtils.showToast(BrowserFragment.this.activity, "Download Completed");
                                    }
                                    progressBar.setProgress(progress);
                                    fileSizeView.setText(AppUtils.formatFileSize(downloadedSo_far) + "/" + AppUtils.formatFileSize(DownloadWatcherThread.this.totalSize));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including the InterruptedException caused by onDestroy, ends
                    // the thread here without the final dismiss. The finally block still closes
                    // the cursor.
                    return;
                } finally {
                    if (this.currentCursor != null) {
                        this.currentCursor.close();
                    }
                }
            }
            // Reached after success, after the byte count reaches the total, or after the failure
            // break.
            BrowserFragment.this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    BrowserFragment.this.downloadDialog.dismiss();
                }
            });
        }
    }
}

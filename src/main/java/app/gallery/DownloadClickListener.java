/*
 * Starts a DownloadManager download of videoUrl into the public Downloads folder under
 * FBDownloader, shows the fragment's progress dialog with the new file name, and starts a
 * DownloadWatcherThread that is given the id returned by enqueue. The watcher is stored in
 * fragment.downloadThread, so a later click can interrupt it. The handler then asks the media
 * scanner to scan the file and closes the bottom sheet.
 */
package app.gallery;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.DownloadManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.britezo.fbdownloader.R;
import app.util.AppUtils;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;
    public final BottomSheetDialog dialog;
    public final String videoUrl;

    public DownloadClickListener(BrowserFragment fragment, String url, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.videoUrl = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Context context = fragment.activity;
        // The name is built from the current time in milliseconds, so a value of 12345 gives
        // fb_12345.mp4.
        String fileName = "fb_" + System.currentTimeMillis() + ".mp4";
        AppUtils.showToast(context, context.getResources().getString(R.string.download_started));
        Uri uri = Uri.parse(videoUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may use mobile data as well as Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("" + fileName);
        request.setVisibleInDownloadsUi(true);
        // The path is relative to the public Downloads directory, so the file lands in
        // Downloads/FBDownloader.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/FBDownloader/" + fileName);
        fragment.fileNameView.setText(fileName);
        fragment.downloadDialog.show();
        // Replace any running progress watcher with one for the new download.
        Thread previousThread = fragment.downloadThread;
        BrowserFragment.DownloadWatcherThread progressThread;
        // Both branches enqueue the request and build a watcher from the returned id. Only the
        // branch with a previous watcher interrupts it first.
        if (previousThread != null) {
            previousThread.interrupt();
            progressThread = fragment.new DownloadWatcherThread(fragment.downloadManager.enqueue(request));
        } else {
            progressThread = fragment.new DownloadWatcherThread(fragment.downloadManager.enqueue(request));
        }
        fragment.downloadThread = progressThread;
        // Started only after it is stored in the fragment, so the field always refers to the
        // running watcher.
        progressThread.start();
        try {
            MediaScannerConnection.scanFile(context,
                    new String[]{new File(AppUtils.downloadDir, fileName).getAbsolutePath()},
                    null, new MediaScanListener(fragment));
        } catch (Exception ex) {
            // A failure to scan is only printed, and the bottom sheet is still dismissed below.
            ex.printStackTrace();
        }
        dialog.dismiss();

    }
}

/*
 * Static helpers shared by the app's screens, with state kept in static fields rather than per
 * instance. The constructor stores the context and fills downloaderUrl from resources only when
 * nothing has set it yet. showProgress records the dialog it opens in dialog, and hideProgress
 * closes only that one, so the two calls work as a pair. downloadFile hands the transfer to the
 * system DownloadManager, which saves into the same Downloads/FBDownloader folder that downloadDir
 * names. The three share methods all pass through sendFile, which wraps the path in a FileProvider
 * content Uri and sends it through a chooser or straight to one package.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.britezo.fbdownloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;

/**
 * Shared helpers: toasts, the progress dialog, downloads, ads, logout and sharing.
 */
public class AppUtils {

    /**
     * Each new AppUtils instance overwrites this, so it holds the context from the latest
     * construction.
     */
    public static Context context;
    /**
     * Holds only the most recent progress dialog; a second showProgress replaces this reference,
     * and hideProgress can no longer reach the first dialog.
     */
    public static Dialog dialog;
    /**
     * The one download folder of the app, Downloads/FBDownloader; both download paths save here.
     */
    public static File downloadDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FBDownloader");
    /**
     * The downloader site's address; read from R.string.downloader_url unless already set.
     */
    public static String downloaderUrl;

    /**
     * Because of the null check below, a value set before construction survives it; a null value
     * makes the next construction reload it from R.string.downloader_url.
     */
    public AppUtils(Context context) {
        AppUtils.context = context;
        if (downloaderUrl == null) {
            downloaderUrl = context.getString(R.string.downloader_url);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an indeterminate progress dialog that the user cannot cancel.
     */
    public static void showProgress(Activity activity) {
        // The dialog has no message, so the user sees only the spinner.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        // With cancel turned off, back presses and outside taps leave the dialog open; only
        // hideProgress or a direct dismiss closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Stored after show() so that hideProgress can find and dismiss this dialog later.
        dialog = progressDialog;
    }

    public static void hideProgress() {
        // The null check covers a hideProgress call made before any showProgress, and isShowing
        // skips a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Queues a download of url, saved as Downloads/FBDownloader/fileName.
     */
    public static void downloadFile(String url, Context context, String fileName) {
        // Uri.parse does no checking; the Request constructor itself throws
        // IllegalArgumentException for schemes other than http and https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // The notification stays visible after the transfer ends, so the user can open the
        // finished file from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The path is relative to the public Downloads folder, so fileName "fb_123.mp4" lands at
        // Downloads/FBDownloader/fb_123.mp4, inside downloadDir; a fileName holding slashes would
        // create subfolders there.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/FBDownloader/" + fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Formats a size in bytes with one decimal in 1024 steps, e.g. "512 B", "1.5 KB", "2.3 MB".
     */
    public static String formatFileSize(int bytes) {
        // Zero, negative values and anything under 1 KB come back as whole bytes, for example 0
        // gives "0 B" and 1023 gives "1023 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        // The first division always yields KB; the loop then steps up to MB and GB. For example,
        // 5242880 becomes 5120.0, then 5.0 with unit 1, which gives "5.0 MB". The cap of 2 keeps
        // the index inside "KMG", and int input never goes past the G range.
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < 2) {
            size /= 1024;
            unit++;
        }
        // Locale.US fixes the decimal separator as a dot on every device, so 1536 always gives
        // "1.5 KB" and never "1,5 KB".
        return String.format(Locale.US, "%.1f %cB", size, "KMG".charAt(unit));
    }

    public static void loadAd(Context context, AdView adView) {
        // Builds a fresh default request on every call; the context argument plays no part.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asks whether to log out; yes clears the in-app browser's cookies, no closes the dialog.
     */
    public static void showLogoutDialog(Context context) {
        // AlertDialog closes itself after either button is handled, so the yes handler does not
        // need to dismiss it.
        new AlertDialog.Builder(context)
                .setMessage(R.string.logout_question)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null callback ignores the async result; flush then writes the
                        // emptied cookie store to disk, so the logout also holds after a restart.
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                        showToast(context, context.getString(R.string.logged_out));
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void shareVideo(Context context, String path) {
        sendFile(context, path, true, null);
    }

    public static void shareImage(Context context, String path) {
        sendFile(context, path, false, null);
    }

    public static void shareToInstagram(Context context, String path, boolean isVideo) {
        // Targets the Instagram package directly; if it is not installed, the user sees a toast
        // and no activity starts.
        sendFile(context, path, isVideo, "com.instagram.android");
    }

    /**
     * Sends the file's content Uri: through a chooser when packageName is null, else straight to
     * that app.
     */
    private static void sendFile(Context context, String path, boolean isVideo, String packageName) {
        // The authority must match the manifest's provider, which is package name plus
        // ".provider". A file outside the provider's configured paths makes getUriForFile throw
        // IllegalArgumentException, and the catch below does not handle that.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(isVideo ? "video/*" : "image/*");
        // Without this flag the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A null package means the user picks the target app; any other value pins the intent
            // to that app.
            if (packageName == null) {
                context.startActivity(Intent.createChooser(intent, "Share"));
            } else {
                intent.setPackage(packageName);
                // resolveActivity returns null when the package is missing or none of its
                // activities accepts ACTION_SEND with this MIME type. The user then gets a toast
                // instead of a crash.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    showToast(context, "App Not Available.");
                } else {
                    context.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException e) {
            // Covers a target that goes away between resolution and launch, and the chooser path,
            // which has no resolve check.
            showToast(context, "App Not Available.");
        }
    }
}

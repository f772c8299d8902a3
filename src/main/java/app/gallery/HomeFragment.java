/*
 * Lets the user paste a video page link, resolves it to SD and HD file URLs, and offers to watch
 * or download them from a bottom sheet. onDownloadClicked checks the link text and shows progress;
 * requestVideo checks connectivity and asks the shared LinkFetcher, which reports to linkCallback.
 * linkCallback parses a JSON list of links. If parsing fails or the request errors,
 * VideoLinkFetchTask posts the input to a fallback page and scrapes its SD and HD anchors instead.
 * Both paths end in showDownloadDialog, and the interstitial ad loaded in onCreateView is shown
 * around downloads once it is ready.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.LinkFetcher;
import app.binding.FragmentUrlDownloadBinding;
import app.util.AppUtils;
import app.util.PrefsHelper;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.britezo.fbdownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.VideoPlayerActivity;


import io.reactivex.observers.DisposableObserver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.Objects;

public class HomeFragment extends Fragment {
    public FragmentUrlDownloadBinding binding;
    /**
     * Download requests are accepted only when the input contains this word or the substring fb.
     */
    public String siteKeyword = "facebook";
    public static final int defaultCode = 0;
    public InterstitialAd interstitialAd;
    public Activity activity;
    public LinkFetcher linkFetcher;
    public ClipboardManager clipboardManager;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_url_download, container, false);
        activity = getActivity();
        // LinkFetcher is a shared singleton. It is created on first use and is given the current
        // activity through its static field each time this view is created, so it refers to the
        // most recent host.
        if (LinkFetcher.instance == null) {
            LinkFetcher.instance = new LinkFetcher();
        }
        LinkFetcher.activity = (FragmentActivity) activity;
        linkFetcher = LinkFetcher.instance;
        // Hidden until NativeAdListener receives an ad and makes the template visible.
        binding.nativeAdTemplate.setVisibility(View.GONE);



        MobileAds.initialize(activity, new BannerInitListener(this)); // intializing admob

        // build the native ad loader and request an ad
        String adUnitId = getResources().getString(R.string.admob_native_ad);
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new NativeAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        //********************************* Admob intializing  ************************/
        MobileAds.initialize(getActivity(), new InterstitialInitListener(this));

        // The interstitial is loaded once per view creation; showInterstitialAd shows it only
        // after loading has finished.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        //********************************* Admob intializing  ************************/

        try {
            clipboardManager =
                    (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);

            binding.pasteButton.setOnClickListener(new PasteUrlClickListener(HomeFragment.this));

            // This toggle is overridden below by the stored tutorial flag, which decides the final
            // visibility.
            if (binding.howTo.rootLayout.getVisibility() == View.VISIBLE) {
                binding.howTo.rootLayout.setVisibility(View.GONE);
            } else {
                binding.howTo.rootLayout.setVisibility(View.VISIBLE);
            }

            Glide.with(activity).load(R.drawable.fb_v).into(this.binding.howTo.howTo1Image);
            Glide.with(activity).load(R.drawable.fb_v1).into(this.binding.howTo.howTo2Image);

            // On first run the key is missing and reads false, so it is stored as true and the
            // guide is shown; on later runs it reads true and the guide stays hidden.
            boolean has_tutorial_been_show = Boolean.valueOf(PrefsHelper.getInstance(this.activity).preferences.getBoolean("IsShoHowToFB", false));
            if (has_tutorial_been_show == true) {
                binding.howTo.rootLayout.setVisibility(View.GONE);
            } else {
                PrefsHelper.getInstance(this.activity).putBoolean("IsShoHowToFB", true);
                binding.howTo.rootLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Failures in clipboard, guide or image setup are printed and skipped, so the download
            // button below is still wired.
            e.printStackTrace();
        }

        binding.downloadButton.setOnClickListener(new ValidateUrlClickListener(HomeFragment.this));

        ((MainActivity) Objects.requireNonNull(getActivity())).refresh();
        return binding.getRoot();
    }

    /**
     * Receives the LinkFetcher reply. Each entry of links with type mp4 is sorted by its quality;
     * when several entries share a quality the last one wins, and a quality never seen stays an
     * empty string. Example: entries (mp4, SD, a) and (mp4, HD, b) give sdUrl a and hdUrl b.
     */
    public DisposableObserver<JsonObject> linkCallback = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject response) {
            AppUtils.hideProgress();
            String hdUrl = "";
            String sdUrl = "";

            try {

                JsonArray links = response.get("links").getAsJsonArray();

                for (int i = 0; i < links.size(); i++) {

                    String fileType = links.get(i).getAsJsonObject().get("type").getAsString();
                    if (fileType.equalsIgnoreCase("mp4")) {
                        String quality = links.get(i).getAsJsonObject().get("quality").getAsString();

                        if (quality.equalsIgnoreCase("SD"))
                            sdUrl = links.get(i).getAsJsonObject().get("url").getAsString();
                        else if (quality.equalsIgnoreCase("HD"))
                            hdUrl = links.get(i).getAsJsonObject().get("url").getAsString();
                    }

                }
                showDownloadDialog(sdUrl, hdUrl);

            } catch (Exception e) {
                e.printStackTrace();
                // Any missing key or wrong type lands here and switches to the scraping fallback,
                // which reads the current input text rather than the url that was originally
                // requested.
                new VideoLinkFetchTask().execute(binding.urlInput.getText().toString());

            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();

            // Request errors take the same fallback path; the progress indicator stays visible
            // until the task's onPostExecute hides it.
            new VideoLinkFetchTask().execute(binding.urlInput.getText().toString());
        }

        @Override
        public void onComplete() {
            AppUtils.hideProgress();
        }
    };

    /**
     * Sends the url to LinkFetcher only when the active network reports it is connected; otherwise
     * it hides the progress shown by onDownloadClicked and shows a toast.
     */
    public final void requestVideo(String url) {

        try {
            new AppUtils(activity);
            NetworkInfo activeNetworkInfo =
                    ((ConnectivityManager) AppUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
            boolean isConnectionAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();


            if (isConnectionAvailable) {
                if (linkFetcher != null)
                    linkFetcher.fetchLinks(linkCallback, url);
            } else {
                AppUtils.hideProgress();
                AppUtils.showToast(activity, "No Internet Connection");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onDownloadClicked() {
        try {
            // make sure the download folder exists
            try {
                // A failure to create the folder is printed and does not stop the lookup.
                if (!AppUtils.downloadDir.exists()) {
                    AppUtils.downloadDir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String url = binding.urlInput.getText().toString().trim();
//******************************************* When URL is valid *****************************************************************
            if (url.contains(siteKeyword) || url.contains("fb")) {
                AppUtils.showProgress(activity);
                requestVideo(url);
            } else
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Called after download actions. An ad that is missing or not yet loaded is skipped silently,
     * with no retry.
     */
    public static void showInterstitialAd(HomeFragment fragment) {
        if (fragment.interstitialAd != null && fragment.interstitialAd.isLoaded()) {
            fragment.interstitialAd.show();
        }
    }

    /**
     * Both arguments must be non-null because hdUrl is compared with equals. An empty hdUrl hides
     * the HD row; otherwise the row shows its button and hides its spinner.
     */
    public void showDownloadDialog(final String videoUrl, final String hdUrl) {

        AppUtils.hideProgress();
        System.out.println(videoUrl + " - " + hdUrl);


        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_or_download_dialog);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // get the Refferences of views
        TextView downloadSD = (TextView) dialog.findViewById(R.id.tvDownload);
        TextView downloadHD = (TextView) dialog.findViewById(R.id.tvHDDownload);
        TextView watch = (TextView) dialog.findViewById(R.id.tvWatch);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        ProgressBar HdProgressBar = (ProgressBar) dialog.findViewById(R.id.pbHdProgress);
        RelativeLayout RLHDDownload = dialog.findViewById(R.id.RLHDDownload);
        if (hdUrl.equals("")) RLHDDownload.setVisibility(View.GONE);
        else {
            RLHDDownload.setVisibility(View.VISIBLE);
            HdProgressBar.setVisibility(View.GONE);
            downloadHD.setVisibility(View.VISIBLE);
        }
        dialog.show(); // showing the dialog after initializing it

        // now setting the onClickListeners to the buttons
        downloadSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long timeStamp = System.currentTimeMillis();
                AppUtils.downloadFile(videoUrl, activity, "sample_fvvideo_" + timeStamp + ".mp4");

                showInterstitialAd(HomeFragment.this);
                dialog.dismiss();

            }
        });

        // HD download uses the same naming, but shows the ad before calling downloadFile.
        downloadHD.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                long timeStamp = System.currentTimeMillis();
                showInterstitialAd(HomeFragment.this);
                AppUtils.downloadFile(hdUrl, activity, "sample_fvvideo_" + timeStamp + ".mp4");

                dialog.dismiss();
            }
        });

        // Watch passes the SD url to the player as PathVideo and leaves the sheet open.
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, VideoPlayerActivity.class);
                i.putExtra("PathVideo", videoUrl);
                activity.startActivity(i);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fallback lookup: posts the input url as form field URLz to AppUtils.downloaderUrl with a
     * browser-style user agent and a referrer, then parses the returned HTML.
     */
    @SuppressLint("StaticFieldLeak")
    public class VideoLinkFetchTask extends AsyncTask<String, Void, Document> {
        @Override
        protected Document doInBackground(String... params) {
            Document response = null;
            try {
                String url = params[0];
                response = Jsoup.connect(AppUtils.downloaderUrl).data("URLz", url)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Safari/537.36")
                        .referrer("http://www.google.com").post();
            } catch (Exception e) {
                // Network or parse errors leave the Document null, which onPostExecute turns into
                // the invalid-url toast.
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(Document document) {
            AppUtils.hideProgress();
            try {
                // Both anchors must exist. If sdlink or hdlink is missing, first() returns null
                // and the attr call throws, so the catch shows the invalid-url toast even when the
                // other link was found.
                String videoUrl = document.select("a#sdlink").first().attr("href");

                String hdUrl = document.select("a#hdlink").first().attr("href");

                Log.i("videoUrl_text1: ", "text1:null");
                showDownloadDialog(videoUrl, hdUrl);
                showInterstitialAd(HomeFragment.this);
                // The input is cleared only on success, so a failed lookup keeps the text for
                // another try.
                binding.urlInput.setText("");
            } catch (Exception e) {
                AppUtils.hideProgress();
                e.printStackTrace();
                AppUtils.showToast(activity, activity.getString(R.string.enter_valid_url));
            }
        }
    }
}

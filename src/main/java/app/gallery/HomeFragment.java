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
import android.os.RemoteException;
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
import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.VideoPlayerActivity;

import e.d.b.c.h.a.e92;
import e.d.b.c.h.a.l82;
import e.d.b.c.h.a.o9;
import e.d.b.c.h.a.q3;
import e.d.b.c.h.a.t82;
import e.d.b.c.h.a.x82;

import java.util.Objects;

public class HomeFragment extends Fragment {
    public FragmentUrlDownloadBinding binding;
    public String siteKeyword = "facebook";
    public static final int defaultCode = 0;
    public e.d.b.c.a.i_2 interstitialAdd;
    public Activity activity;
    public LinkFetcher linkFetcher;
    public ClipboardManager clipboardManager;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_url_download, container, false);
        activity = getActivity();
        if (LinkFetcher.instance == null) {
            LinkFetcher.instance = new LinkFetcher();
        }
        LinkFetcher.activity = (FragmentActivity) activity;
        linkFetcher = LinkFetcher.instance;
        binding.nativeAdTemplate.setVisibility(View.GONE);



        e.d.b.a.a.b.f(activity, new BannerInitListener(this)); // intializing admob

        // build the native ad loader and request an ad
        String adUnitId = getResources().getString(R.string.admob_native_ad);
        e.d.b.c.c.a.o(activity, "context cannot be null");
        l82 adClientProvider = x82.j.b;
        o9 adapterCreator = new o9();
        e92 adLoaderBuilder = (e92) new t82(adClientProvider, activity, adUnitId, adapterCreator).b(activity, false);
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            adLoaderBuilder.f4(new q3(nativeAdListener));
        } catch (RemoteException exception) {
            e.d.b.c.c.a.F2("Failed to add google native ad listener", exception);
        }
        e.d.b.c.a.c_2 adLoader;
        try {
            adLoader = new e.d.b.c.a.c_2(activity, adLoaderBuilder.S4());
        } catch (RemoteException exception) {
            e.d.b.c.c.a.w2("Failed to build AdLoader.", exception);
            adLoader = null;
        }
        adLoader.a(new e.d.b.c.a.d_2.a().a());

        //********************************* Admob intializing  ************************/
        e.d.b.a.a.b.f(getActivity(), new InterstitialInitListener(this));

        interstitialAdd = new e.d.b.c.a.i_2(getActivity());
        interstitialAdd.c(getResources().getString(R.string.admob_interstitial_ad));
        interstitialAdd.b(new e.d.b.c.a.d_2.a().a());

        //********************************* Admob intializing  ************************/

        try {
            clipboardManager =
                    (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);

            binding.pasteButton.setOnClickListener(new PasteUrlClickListener(HomeFragment.this));

            if (binding.howTo.howToLayout.getVisibility() == View.VISIBLE) {
                binding.howTo.howToLayout.setVisibility(View.GONE);
            } else {
                binding.howTo.howToLayout.setVisibility(View.VISIBLE);
            }

            Glide.with(activity).load(R.drawable.fb_v).into(this.binding.howTo.stepOneImage);
            Glide.with(activity).load(R.drawable.fb_v1).into(this.binding.howTo.stepTwoImage);

            boolean has_tutorial_been_show = Boolean.valueOf(PrefsHelper.getInstance(this.activity).preferences.getBoolean("IsShoHowToFB", false));
            if (has_tutorial_been_show == true) {
                binding.howTo.howToLayout.setVisibility(View.GONE);
            } else {
                PrefsHelper.getInstance(this.activity).putBoolean("IsShoHowToFB", true);
                binding.howTo.howToLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.downloadButton.setOnClickListener(new ValidateUrlClickListener(HomeFragment.this));

        ((MainActivity) Objects.requireNonNull(getActivity())).refresh();
        return binding.getRoot();
    }

    public f.a.n.a<e.d.d.q> linkCallback = new f.a.n.a<e.d.d.q>() {
        @Override
        public void d(e.d.d.q response) {
            e.d.d.q jsonObject = response;
            AppUtils.hideProgress();
            String hdUrl = "";
            String sdUrl = "";

            try {

                e.d.d.k_2 links = jsonObject.k("links").a();

                for (int i = 0; i < links.j.size(); i++) {

                    String fileType = links.k(i).d().k("type").i();
                    if (fileType.equalsIgnoreCase("mp4")) {
                        String quality = links.k(i).d().k("quality").i();

                        if (quality.equalsIgnoreCase("SD"))
                            sdUrl = links.k(i).d().k("url").i();
                        else if (quality.equalsIgnoreCase("HD"))
                            hdUrl = links.k(i).d().k("url").i();
                    }

                }
                showDownloadDialog(sdUrl, hdUrl);

            } catch (Exception e) {
                e.printStackTrace();
                new VideoLinkFetchTask().execute(binding.urlInput.getText().toString());

            }
        }

        @Override
        public void c(Throwable throwable) {
            throwable.printStackTrace();

            new VideoLinkFetchTask().execute(binding.urlInput.getText().toString());
        }

        @Override
        public void a() {
            AppUtils.hideProgress();
        }
    };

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
            } else
                AppUtils.showToast(activity, "No Internet Connection");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onDownloadClicked() {
        try {
            // make sure the download folder exists
            try {
                if (!AppUtils.downloadFolder.exists()) {
                    AppUtils.downloadFolder.mkdirs();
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

    public static void showInterstitialAd(HomeFragment a) {
        if (a.interstitialAdd != null && a.interstitialAdd.a()) {
            a.interstitialAdd.e();
        }
    }

    public void showDownloadDialog(final String videoUrl, final String hdUrl) {

        AppUtils.hideProgress();
        System.out.println(videoUrl + " - " + hdUrl);


        e.d.b.d.h.d_2 dialog = new e.d.b.d.h.d_2(activity, R.style.SheetDialog);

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

        downloadHD.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                long timeStamp = System.currentTimeMillis();
                showInterstitialAd(HomeFragment.this);
                AppUtils.downloadFile(hdUrl, activity, "sample_fvvideo_" + timeStamp + ".mp4");

                dialog.dismiss();
            }
        });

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

    @SuppressLint("StaticFieldLeak")
    public class VideoLinkFetchTask extends AsyncTask<String, Void, k.a.h.g_2> {
        @Override
        protected k.a.h.g_2 doInBackground(String... params) {
            k.a.h.g_2 response = null;
            try {
                k.a.a connection = f.a.o.a.m(AppUtils.downloaderUrl);
                String url = params[0];
                k.a.f.d_2 httpConnection = (k.a.f.d_2) connection;
                k.a.f.d_2.d_3 request = httpConnection.a_4;
                k.a.f.d_2.c_2 keyVal = new k.a.f.d_2.c_2("URLz", url);
                k.a.f.e_2.j(keyVal, "keyval");
                request.i.add(keyVal);
                k.a.f.e_2.j("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Safari/537.36", "userAgent");
                httpConnection.a_4.e("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Safari/537.36");
                k.a.f.e_2.j("http://www.google.com", "referrer");
                httpConnection.a_4.e("Referer", "http://www.google.com");
                response = httpConnection.b();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(k.a.h.g_2 document) {
            AppUtils.hideProgress();
            try {
                String videoUrl = document.Y("a#sdlink").d().d("href");

                String hdUrl = document.Y("a#hdlink").d().d("href");

                Log.i("videoUrl_text1: ", "text1:null");
                showDownloadDialog(videoUrl.toString(), hdUrl.toString());
                showInterstitialAd(HomeFragment.this);
                binding.urlInput.setText("");
            } catch (Exception e) {
                AppUtils.hideProgress();
                e.printStackTrace();
            }
        }
    }
}

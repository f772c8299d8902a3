package app.api;

import androidx.fragment.app.FragmentActivity;

import com.britezo.fbdownloader.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * Asks the link service for the video links of a page.
 */
public class LinkFetcher {

    public static LinkFetcher instance;
    public static FragmentActivity activity;
    /**
     * The link service's address; read from R.string.link_service_url unless already set.
     */
    public static String serviceUrl;

    /**
     * Fetches {@code <serviceUrl>?url=<url>} on an io thread and hands the JSON object to the
     * callback on the main thread; any failure goes to its onError.
     */
    public void fetchLinks(DisposableObserver<JsonObject> callback, String url) {
        if (serviceUrl == null) {
            serviceUrl = activity.getString(R.string.link_service_url);
        }
        final String service = serviceUrl;
        Observable.fromCallable(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                URL address = new URL(service + "?url=" + URLEncoder.encode(url, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) address.openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code < 200 || code > 299) {
                        throw new IOException("Link service answered " + code);
                    }
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        return JsonParser.parseReader(reader).getAsJsonObject();
                    }
                } finally {
                    connection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The callback is called through a fresh observer each time: a DisposableObserver
                // may itself be subscribed only once, and HomeFragment reuses one for every fetch.
                .subscribe(callback::onNext, callback::onError, callback::onComplete);
    }
}

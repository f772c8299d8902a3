/*
 * Checks that each layout inflates into its own binding class and that the mapper rejects a root
 * view with the wrong tag. It also drives SplashScreen's update-check listeners: a failed check,
 * an available update, a flow that cannot start, and an update already in progress. Every
 * SplashScreen test starts from splash(), which has already let the failed update check run and
 * post its navigation.
 */
package com.britezo.fbdownloader;

import static org.junit.Assert.*;
import static com.britezo.fbdownloader.R.layout.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Looper;
import android.view.*;
import androidx.databinding.*;
import app.binding.*;
import app.downloader.core.binding.*;
import app.listeners.*;
import com.britezo.fbdownloader.activity.*;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.lang.reflect.Proxy;

/** Binding layer (layouts into binding classes, tag checks); SplashScreen's update check (the real one fails here). */
@RunWith(RobolectricTestRunner.class)
public class BindingAndLaunchTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // The two arrays are paired by index: layouts[i] must inflate into exactly types[i], so
        // adding a layout means adding its class at the same position and raising the count of 12
        // used below.
        int[] layouts = {activity_gallery_full_view, activity_login, activity_main, activity_settings,
            activity_webview, fragment_facebook, fragment_gallery, fragment_url_download, items_file_view,
            layout_drawer, layout_header, layout_how_to};
        Class<?>[] types = {ActivityGalleryFullViewBindingImpl.class, LoginBinding.class,
            ActivityMainBinding.class, ActivitySettingsBinding.class, WebviewBinding.class,
            FacebookFragmentBinding.class, GalleryFragmentBinding.class, UrlDownloadBinding.class,
            FileViewBinding.class, DrawerBinding.class, ToolbarBinding.class, HowToBinding.class};
        // Inflates under the app theme, because views in these layouts resolve their attributes
        // from the theme of the context.
        var inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewDataBinding[] b = new ViewDataBinding[12];
        for (int i = 0; i < 12; i++) {
            b[i] = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertEquals(types[i], b[i].getClass());
        }
        // Index 2 is activity_main; its appBar and drawer fields hold the bindings of the layouts
        // it includes.
        assertNotNull(((ActivityMainBinding) b[2]).appBar.titleText); // included layouts are bound
        assertNotNull(((ActivityMainBinding) b[2]).drawer.menuHome);
    }

    @Test
    public void wrongRootTagIsRefused() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A root tagged for a different layout than the one requested must be refused rather than
        // bound to the wrong class.
        view.setTag("layout/other_0");
        var mapper = new DataBinderMapperImpl();
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, layout_header));
        // getLayoutId maps a root tag back to its layout id, and an unknown tag gives 0.
        assertEquals(layout_header, mapper.getLayoutId("layout/layout_header_0"));
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
    }

    @Test
    public void failedUpdateCheckOpensMainActivity() {
        // splash() has already idled the looper, so the failure listener has run and MainActivity
        // was started from it.
        var splash = splash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void availableImmediateUpdateStartsTheFlow() {
        var splash = splash();
        // Drains the MainActivity start left by the failed check, so the later assertions see only
        // starts caused by this test.
        shadowOf(splash).getNextStartedActivity();
        var fake = new FakeAppUpdateManager(splash);
        // Makes the fake report an update with version code 17, which the success listener answers
        // with the immediate flow.
        fake.setUpdateAvailable(17);
        splash.appUpdateManager = fake;
        new SplashSuccessListener(splash).onSuccess(fake.getAppUpdateInfo().getResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isImmediateFlowVisible());
        // While the flow is showing, launch must wait, so nothing else has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the flow cannot be started: launch goes on to MainActivity
        splash.appUpdateManager = (AppUpdateManager) Proxy.newProxyInstance(AppUpdateManager.class.getClassLoader(),
            new Class<?>[] {AppUpdateManager.class}, (p, m, a) -> { throw new IntentSender.SendIntentException(); });
        // Every call on this proxy throws SendIntentException, so starting the flow fails and the
        // listener has to continue to MainActivity instead.
        new SplashSuccessListener(splash).onSuccess(fake.getAppUpdateInfo().getResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateInProgressIsResumed() {
        var splash = splash();
        int[] immediate = {0};
        var fake = new FakeAppUpdateManager(splash) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity a, int code) {
                // Each call adds its flow type to the counter, so the sum shows how many immediate
                // flows were started.
                immediate[0] += type;
                return super.startUpdateFlowForResult(info, type, a, code);
            }
        };
        splash.appUpdateManager = fake;
        fake.setUpdateAvailable(17);
        fake.startUpdateFlowForResult(fake.getAppUpdateInfo().getResult(), 1, splash, 101);
        // Accepting and starting the download leaves the fake in the in-progress state that
        // SplashUpdateListener resumes.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        new SplashUpdateListener(splash).onSuccess(fake.getAppUpdateInfo().getResult());
        assertEquals(2, immediate[0]); // IMMEDIATE (1) twice: ours, then the listener's
    }

    private static SplashScreen splash() {
        // setup() runs create, start and resume; idling then runs the update-info listeners and
        // the navigation they post.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }
}

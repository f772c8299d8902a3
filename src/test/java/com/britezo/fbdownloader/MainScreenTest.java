/*
 * Drives MainActivity, its drawer, its info icon and its back key, as well as SettingsActivity,
 * the push service and the result-receiver parcel under Robolectric. Each test builds its own
 * screen, clicks views through the bindings, and then checks toasts, dialogs, started intents,
 * notifications and stored preferences. The helpers at the end start MainActivity, read the next
 * started intent, and check the first posted notification after idling the main looper.
 */
package com.britezo.fbdownloader;

import static org.junit.Assert.*;
import static com.britezo.fbdownloader.R.string.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.gallery.HomeFragment;
import app.receiver.ResultReceiverParcel;
import app.util.*;
import com.britezo.fbdownloader.activity.*;
import com.google.firebase.messaging.RemoteMessage;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Main screen, drawer, info icon, back key, settings, push messages and the result-receiver parcel. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsTitlesVersionAndAsksForStorage() {
        var a = main();
        // The tab texts and the toolbar title are compared with the string resources, so a changed
        // resource only changes which text is expected.
        assertEquals(a.getString(app_name), "" + a.binding.appBar.titleText.getText());
        int[] tabs = {facebook_tab, url_tab, gallery};
        for (int i = 0; i < 3; i++) {
            assertEquals(a.getString(tabs[i]), "" + a.binding.tabLayout.getTabAt(i).getText());
        }
        // The drawer shows the version title followed by the version name, here 1.6.
        assertEquals(a.getString(version_title) + " 1.6", "" + a.binding.drawer.versionText.getText());
        // Starting MainActivity must ask for storage permission and create the download directory.
        assertNotNull(shadowOf(a).getLastRequestedPermission());
        assertTrue(AppUtils.downloadDir.isDirectory());
    }

    @Test
    public void drawerItemsSelectPagesAndOpenScreens() {
        var a = main();
        var d = a.binding.drawer;
        View[] items = {d.menuUrl, d.menuGallery, d.menuFacebook};
        for (int i = 0; i < 3; i++) {
            items[i].performClick();
            // Pages are ordered facebook 0, url 1, gallery 2; so url gives 1, gallery gives 2 and
            // facebook gives (2+1)%3 = 0.
            assertEquals((i + 1) % 3, a.binding.viewPager.getCurrentItem());
        }
        // Home must bring back page 1 and show its how-to layout again after that layout has been
        // hidden.
        var howTo = ((HomeFragment) a.tabAdapter.getItem(1)).binding.howTo.rootLayout;
        howTo.setVisibility(View.GONE);
        d.menuHome.performClick();
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, howTo.getVisibility());
        d.menuSettings.performClick();
        assertStarted(a, SettingsActivity.class);
        CookieManager.getInstance().setCookie("https://facebook.com", "c_user=1");
        d.menuLogout.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CookieManager.getInstance().hasCookies());
        assertEquals(a.getString(logged_out), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoIconOpensFacebookAppElseToasts() throws Exception {
        var a = main();
        a.binding.appBar.infoImage.performClick();
        // With no activity for the package that the icon opens, a toast is shown instead of a
        // start.
        assertEquals("App Not Available.", ShadowToast.getTextOfLatestToast());
        var pm = shadowOf(a.getPackageManager());
        var fb = new ComponentName("com.facebook.katana", "Main");
        pm.addActivityIfNotPresent(fb);
        var f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity for that package, so the second click resolves it and
        // starts it.
        pm.addIntentFilterForActivity(fb, f);
        a.binding.appBar.infoImage.performClick();
        assertEquals(fb, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        var a = main();
        a.onBackPressed();
        assertEquals(a.getString(pls_bck_again), ShadowToast.getTextOfLatestToast());
        // Waiting 2001 ms lets the two-second window expire, so the next press only toasts again;
        // the third press comes within the new window and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        a.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsSwitchLanguageRateAndBack() {
        var s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(s.getString(setings_title), "" + s.binding.appBar.titleText.getText());
        s.binding.languageButton.performClick();
        var d = ShadowDialog.getLatestDialog();
        // Cancel closes the language dialog without choosing anything.
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        String[] codes = {"hi", "en"};
        int[] rows = {R.id.tv_hindi, R.id.tv_english};
        for (int i = 0; i < 2; i++) {
            s.binding.languageButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
            // Each language row stores its code under the key "en" in LanguagePrefs, switches the
            // configuration locale, and restarts MainActivity.
            assertEquals(codes[i], new LanguagePrefs(s).sharedPreferences.getString("en", null));
            assertEquals(codes[i], s.getResources().getConfiguration().locale.getLanguage());
            assertStarted(s, MainActivity.class);
        }
        s.binding.rateButton.performClick();
        TextView question = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The rate button's dialog is checked by its message text, which must match
        // logout_question.
        assertEquals(s.getString(logout_question), "" + question.getText());
        assertNotNull(s.binding.appBar.backImage.getDrawable());
        s.binding.appBar.backImage.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void pushMessagesShowNotificationsOpeningMainActivity() {
        int[] sent = {0};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                sent[0]++;
            }
        }, new IntentFilter("new_notification"));
        var push = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The first message carries its title and message as data.
        push.onMessageReceived(new RemoteMessage.Builder("x@gcm.googleapis.com").addData("title", "T")
                .addData("message", "M").build());
        notification("T", "M");
        var b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "N");
        b.putString("gcm.n.body", "B");
        // The second message is built from a raw bundle holding notification title and body keys
        // instead of data.
        push.onMessageReceived(new RemoteMessage(b));
        notification("N", "B");
        // Both messages post a notification that opens MainActivity, but only the first sends the
        // local "new_notification" broadcast.
        assertEquals(1, sent[0]); // data message only
    }

    @Test
    public void parcelCarriesTheLocalReceiver() throws Exception {
        int[] got = {0};
        var mine = new ResultReceiverParcel(Parcel.obtain()) {
            @Override
            public void onReceiveResult(int code, Bundle data) {
                got[0] = code;
            }
        };
        // Built from an empty Parcel, the object starts with no receiver.
        assertNull(mine.receiver); // no binder, no receiver
        var p = Parcel.obtain();
        mine.writeToParcel(p, 0);
        p.setDataPosition(0);
        var read = ResultReceiverParcel.CREATOR.createFromParcel(p);
        // mine.receiver is read after writeToParcel, so writing must have given it a receiver, and
        // the copy read back must hold that same object.
        assertSame(mine.receiver, read.receiver);
        // Sending code 5 through the copy has to reach mine's onReceiveResult.
        read.receiver.send(5, new Bundle());
        assertEquals(5, got[0]);
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertStarted(Activity a, Class<?> c) {
        assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static void notification(String title, String text) {
        // Idles first, so notifications posted from the main looper exist before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        var n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

/*
 * Robolectric tests that work on real files in AppUtils.downloadDir. emptyFolder runs before and
 * after every test, so each test starts with an empty folder and leaves nothing behind. make
 * creates empty files there. gallery() opens MainActivity on tab 2, and full() starts
 * GalleryFullViewActivity directly with a file list and position 0. answerDelete and assertShared
 * click through the delete dialog and unwrap the chooser intent, so each test reads as user steps
 * followed by checks on files, pager counts, toasts and started intents.
 */
package app.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.GalleryFullViewActivity;
import com.britezo.fbdownloader.activity.MainActivity;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The gallery: the third tab lists the download folder and reloads on swipe-down; a tap
 * opens GalleryFullViewActivity at that file, which swipes, deletes after asking, shares,
 * reposts to Instagram and goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Running both before and after each test means files from a failed test never reach the next
     * one.
     */
    @Before
    @After
    public void emptyFolder() {
        // As on a device, Downloads lies under the storage root that the provider paths name.
        ShadowEnvironment.setExternalStorageDirectory(
                AppUtils.downloadDir.getParentFile().getParentFile().toPath());
        // listFiles returns null for a missing directory, so without mkdirs the loop would throw
        // on the first run.
        AppUtils.downloadDir.mkdirs();
        for (File f : AppUtils.downloadDir.listFiles()) f.delete();
    }

    @Test
    public void tabListsFilesAndReloadsOnSwipeDown() throws Exception {
        // Two files give two rows, whatever their type.
        make("a.mp4");
        make("b.jpg");
        GalleryFragment g = gallery();
        assertEquals(2, g.binding.recyclerView.getAdapter().getItemCount());
        // Added after the list was built, so it shows up only after the refresh below.
        make("c.mp4");
        SwipeRefreshLayout swipe = g.binding.swipeRefresh;
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
        // Set beforehand, so the later assertion shows that the refresh turned the spinner off.
        swipe.setRefreshing(true);
        refresh.onRefresh();
        assertEquals(3, g.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
        // An empty folder must refresh to an empty list, not keep the old rows.
        emptyFolder();
        refresh.onRefresh();
        assertEquals(0, g.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapOpensFullViewAtThatFileAndSwipeMovesPosition() {
        make("a.jpg");
        make("b.mp4");
        make("c.mp4");
        GalleryFragment g = gallery();
        RecyclerView rv = g.binding.recyclerView;
        // 1 << 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 480 by 800. Measure
        // and layout create the view holders that findViewHolderForAdapterPosition needs.
        rv.measure(480 | 1 << 30, 800 | 1 << 30);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = shadowOf(g.getActivity()).getNextStartedActivity();
        assertEquals(GalleryFullViewActivity.class.getName(), i.getComponent().getClassName());
        // The whole file list goes along, together with the tapped index, so the full view can
        // swipe to the other files.
        assertEquals(g.files, i.getSerializableExtra("ImageDataFile"));
        assertEquals(1, i.getIntExtra("Position", -1));
        GalleryFullViewActivity a = Robolectric.buildActivity(GalleryFullViewActivity.class, i).setup().get();
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        // Changing the page must update the activity's position field, which delete and share act
        // on.
        a.binding.viewPager.setCurrentItem(2);
        assertEquals(2, a.position);
    }

    @Test
    public void deleteAsksThenRemovesFileAndPageAndLastLeaves() {
        GalleryFullViewActivity a = full("a.mp4", "b.mp4");
        File first = a.imageFiles.get(0);
        // No keeps both the file and the page.
        answerDelete(a, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        assertEquals(2, a.pagerAdapter.getCount());
        // Yes removes the file from disk and its page from the pager, leaving one.
        answerDelete(a, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(1, a.pagerAdapter.getCount());
        assertEquals(a.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Deleting the last file also closes the screen.
        answerDelete(a, DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareSendsVideoOrImageThroughChooser() {
        GalleryFullViewActivity a = full("a.mp4", "b.jpg");
        a.binding.shareButton.performClick();
        assertShared(a, "video/*");
        a.binding.viewPager.setCurrentItem(1);
        a.binding.shareButton.performClick();
        assertShared(a, "image/*");
    }

    @Test
    public void repostGoesToInstagramOnlyWhenInstalled() throws Exception {
        GalleryFullViewActivity a = full("a.mp4");
        // With no Instagram activity installed, the repost shows a toast and starts nothing.
        a.binding.repostButton.performClick();
        assertEquals("App Not Available.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        ComponentName insta = new ComponentName("com.instagram.android", "com.instagram.Share");
        // An implicit intent resolves only to a filter with the DEFAULT category and a matching
        // action and type, so this filter makes resolveActivity find the component.
        pm.addActivityIfNotPresent(insta);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        pm.addIntentFilterForActivity(insta, filter);
        a.binding.repostButton.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // The sent intent is pinned to the package and not wrapped in a chooser.
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("video/*", sent.getType());
    }

    @Test
    public void backButtonLeavesScreen() {
        GalleryFullViewActivity a = full("a.mp4");
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * createNewFile returns false for an existing name, so a duplicate name fails the test.
     * Checked exceptions become AssertionError, so callers need no throws clause.
     */
    private static File make(String name) {
        File f = new File(AppUtils.downloadDir, name);
        try {
            assertTrue(f.createNewFile());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /**
     * Selecting page 2 and then idling lets the gallery fragment create its view and load the
     * folder before it is returned.
     */
    private static GalleryFragment gallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return (GalleryFragment) main.tabAdapter.getItem(2);
    }

    /**
     * Position 0 opens on the first name given; the ArrayList is passed as a Serializable extra.
     */
    private static GalleryFullViewActivity full(String... names) {
        ArrayList<File> files = new ArrayList<>();
        for (String n : names) files.add(make(n));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GalleryFullViewActivity.class)
                .putExtra("ImageDataFile", files).putExtra("Position", 0);
        return Robolectric.buildActivity(GalleryFullViewActivity.class, i).setup().get();
    }

    /**
     * Checking the title makes sure the button clicked belongs to the delete question and not some
     * other dialog.
     */
    private static void answerDelete(GalleryFullViewActivity a, int button) {
        a.binding.deleteButton.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = d.findViewById(R.id.alertTitle);
        assertEquals(a.getString(R.string.do_u_want_to_dlt), title.getText().toString());
        d.getButton(button).performClick();
        // Runs any work the button queued on the main thread before the caller checks files and
        // pages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes each intent, so repeated calls see each share in turn. The
     * chooser carries the real send intent in EXTRA_INTENT.
     */
    private static void assertShared(GalleryFullViewActivity a, String type) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.britezo.fbdownloader.provider", uri.getAuthority());
    }
}

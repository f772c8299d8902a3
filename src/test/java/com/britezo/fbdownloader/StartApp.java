/*
 * Starts the app as the launcher would: it resolves the package's launch intent, builds
 * SplashScreen from it, and lets its update check fail and navigate. The intent SplashScreen
 * starts is then used to build MainActivity. The launch path, toolbar title and tab texts are
 * printed, and the decor view is drawn into a PNG for a visual check.
 */
package com.britezo.fbdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.britezo.fbdownloader.activity.MainActivity;
import com.britezo.fbdownloader.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, from its launcher entry, under Robolectric: SplashScreen checks
 * for an update, goes on to MainActivity, and the main screen's texts are printed and drawn into
 * target/main-screen.png. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.britezo.fbdownloader");
        // After setup, idling runs the failed update check and the navigation it posts, so the
        // next started intent is MainActivity.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds MainActivity from the intent SplashScreen produced, so any extras it set reach
        // the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Launched: " + launch.getComponent().getShortClassName() + " -> "
                + next.getComponent().getShortClassName());
        System.out.println("Toolbar: " + main.binding.appBar.titleText.getText());
        for (int i = 0; i < main.binding.tabLayout.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + main.binding.tabLayout.getTabAt(i).getText());
        }
        View screen = main.getWindow().getDecorView();
        // The decor view has been laid out by setup(), so its width and height give the size of
        // the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main-screen.png (" + screen.getWidth() + "x" + screen.getHeight() + ")");
    }
}

/*
 * Drives a cold start the way a launcher would. It builds the package's launch activity, accepts
 * the privacy dialog, then follows each activity the app starts in turn, asserting its type and
 * saving a PNG of its window. next() pumps the main looper while sleeping in real time, so replies
 * from ApiServer can arrive. It also consumes the pending start intent, so each call advances
 * exactly one screen. save() finds its output folder through Robolectric's test_config.properties.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calbevik.common.ad.activity.SplashAdShowActivity;
import com.calbevik.common.util.SPUtils;
import com.garletro.assist.Bank;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import standin.ApiServer;

/** Starts the app as a launcher does and saves each screen it reaches under the build folder's screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Stops ApiServer after every test, so a later test begins with no server running.
     */
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Runs the app (real time for the stand-in's replies, the clock for its delays) until it opens a screen; starts it. */
    static Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // At most 100 rounds of a 50 ms sleep plus 100 ms of looper time, which is about 5 s of
        // real time and 10 s of clock time. If nothing started by then, getNextStartedActivity
        // returns null and the next line throws.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started class is built with the same intent so its extras reach it, and setup()
        // takes it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void save(String name, View view) throws Exception {
        Properties config = new Properties();   // its resources.ap_ lies in the build folder (target/)
        config.load(AppStartTest.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        // Screens go into a screens folder beside the file named by android_resource_apk; mkdirs
        // leaves an existing folder as it is.
        File dir = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "screens");
        dir.mkdirs();
        // The NATIVE graphics mode lets the draw produce real pixels. A view with zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsFromTheLauncherToTheHomeTabs() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(welcome instanceof WelcomeActivity);
        // The privacy dialog is shown while the welcome activity is set up. Clicking its agree
        // view is what next() then waits on.
        Dialog privacy = ShadowDialog.getLatestDialog();
        save("1-privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(com.calbevik.common.R.id.tv_agree).performClick();

        Activity splash = next();
        // The welcome screen is saved only after next(), so the picture shows its state after the
        // agreement.
        save("2-welcome", welcome.getWindow().getDecorView());
        assertTrue(welcome.isFinishing());
        assertTrue(splash instanceof SplashAdShowActivity);
        assertEquals("880000001", splash.getIntent().getStringExtra("placementId"));   // the risk call's splash code
        save("3-splash", splash.getWindow().getDecorView());

        Activity main = next();
        assertTrue(main instanceof MainActivity);
        // Bank.await is given the isDownlaodData4 flag, read with false as default. A further
        // second of looper time runs pending main-thread work before the home screen is drawn.
        Bank.await(() -> (boolean) SPUtils.getParam("isDownlaodData4", false));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save("4-main", main.getWindow().getDecorView());
    }
}

/*
 * Starts SplashAdShowActivity with the extras the welcome screen passes, then advances the main
 * looper by 3 seconds to check where it goes next. With isBack false it opens the class named by
 * "path" and finishes; with isBack true it only finishes.
 */
package com.calbevik.common.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class SplashAdShowActivityTest {
    /**
     * Fully qualified class name passed as "path"; the first test compares the started intent's
     * component against it.
     */
    private static final String MAIN = "com.garletro.assist.activity.MainActivity";

    // the extras WelcomeActivity gives after the ad SDK starts
    private SplashAdShowActivity start(boolean isBack) {
        Bundle bundle = new Bundle();
        bundle.putString("placementId", "splash-code");
        bundle.putString("scenarioId", "");
        bundle.putString("path", MAIN);
        bundle.putInt("type", 1);
        bundle.putBoolean("isBack", isBack);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdShowActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSplashThenOpensThePath() {
        SplashAdShowActivity activity = start(false);
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl_content)).getChildCount());
        // Nothing is started while the splash is showing; at this point only one child has been
        // added to fl_content.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Three seconds of main-looper time run what was scheduled during setup. Before this, the
        // next activity has not been started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromBackgroundOnlyCloses() {
        SplashAdShowActivity activity = start(true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // With isBack true no activity is started at all, though the activity still finishes after
        // the same 3 seconds.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}

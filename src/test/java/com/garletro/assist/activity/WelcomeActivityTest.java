/*
 * Checks the consent flow of WelcomeActivity with a local ApiServer running. On the first start
 * the privacy dialog shows and the stored isFirst flag is still false; agreeing stores true, moves
 * to SplashAdShowActivity and finishes. A second start in the same test shows no further dialog
 * and goes straight on.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.calbevik.common.R;
import com.calbevik.common.ad.activity.SplashAdShowActivity;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void firstStartAsksForConsentOnce() throws Exception {
        ApiServer.start();
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyDialog && privacy.isShowing());
        // The flag reads false until the user agrees.
        assertEquals(false, SPUtils.getParam("isFirst", false));

        privacy.findViewById(R.id.tv_agree).performClick();
        assertEquals(true, SPUtils.getParam("isFirst", false));
        // AppStartTest's helper yields the screen launched next, which must be the splash ad
        // screen.
        assertTrue(AppStartTest.next() instanceof SplashAdShowActivity);
        assertTrue(first.isFinishing());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Still only the one dialog from the first start, so consent is not asked again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(AppStartTest.next() instanceof SplashAdShowActivity);
        assertTrue(again.isFinishing());
    }
}

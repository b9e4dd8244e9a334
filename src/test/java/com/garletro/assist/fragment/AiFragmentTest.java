/*
 * Checks that the come button on the AI page opens the AI screen only once both a token and a user
 * id are saved, and otherwise prompts for login with a toast and a login dialog. The fragment sits
 * in a bare AppCompatActivity and the preferences are filled step by step within one test.
 */
package com.garletro.assist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calbevik.common.activity.AIActivity;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.util.SPUtils;
import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiFragmentTest {
    @Test
    public void comeAsksForLoginUntilTokenAndUserIdThenOpensAi() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AiFragment fragment = new AiFragment();
        // commitNow adds the fragment synchronously, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getView().findViewById(R.id.tv_come).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Dismissing here makes the later isShowing check prove that the second tap opened a new
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();

        SPUtils.setParam("token", "t1");   // token without a user id: still login
        fragment.getView().findViewById(R.id.tv_come).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        SPUtils.setParam("userId", 42L);
        fragment.getView().findViewById(R.id.tv_come).performClick();
        // Idling runs any posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AIActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

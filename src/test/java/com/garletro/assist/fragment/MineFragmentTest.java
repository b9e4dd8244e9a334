/*
 * Checks that each entry on the mine page opens its screen and that the agreement and privacy
 * entries pass a title and policy address to the web page. Every tap goes through click(), which
 * also checks that both back flags were set by that tap. The page reuses KeFragmentTest's host
 * activity for its fragment container.
 */
package com.garletro.assist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calbevik.common.activity.WebActivity;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.activity.AboutActivity;
import com.garletro.assist.activity.FeedbackActivity;
import com.garletro.assist.jy.AdJyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set by the test before any click() call; click() reads it directly.
     */
    private KeFragmentTest.Host host;

    private Intent click(int id, Class<?> expected) {
        // Both flags are cleared before the tap so the asserts after it prove this tap set them,
        // not an earlier one.
        JXJLApplication.getInstance().isBack = false;
        AdJyUtils.INSTANCE.setBackFromSec(false);
        host.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity started by this tap.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(JXJLApplication.getInstance().isBack);
        assertTrue(AdJyUtils.INSTANCE.getBackFromSec());
        return next;
    }

    @Test
    public void eachEntryOpensItsPage() {
        host = Robolectric.buildActivity(KeFragmentTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MineFragment()).commitNow();

        Intent agreement = click(R.id.ll_user_agreement, WebActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("http://admin.policy.example/xy/user_policy.html?p=chsqsgjkxzs", agreement.getStringExtra("url"));
        Intent privacy = click(R.id.ll_user_privacy, WebActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("http://admin.policy.example/xy/privacy_policy.html?p=chsqsgjkxzs", privacy.getStringExtra("url"));
        click(R.id.ll_user_feedback, FeedbackActivity.class);
        click(R.id.ll_about, AboutActivity.class);
    }
}

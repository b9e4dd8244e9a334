/*
 * Checks the buttons on PkInfoActivity, the screen after a match. Without VIP, "keep on" first
 * opens VipActivity and sets CApplication's isVipBack; once the reward video flow on the main
 * looper runs, a new PkActivity starts and the screen finishes. With the stored isVip flag the
 * same button goes straight to PkActivity, and the home button just finishes.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.util.SPUtils;
import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PkInfoActivityTest {
    /**
     * Takes the next started intent off the shadow's queue, so each call sees a new one.
     */
    private static String next(PkInfoActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void keepOnOpensVipThenPkAfterRewardVideoOrPkForVip() {
        AdData ads = new AdData();
        // A reward code lets the reward video flow run after the VIP page.
        ads.setReward("reward-code");
        CApplication.getInstance().setAdData(ads);
        PkInfoActivity info = Robolectric.buildActivity(PkInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_keep_on).performClick();
        assertEquals(VipActivity.class.getName(), next(info));
        assertTrue(CApplication.getInstance().isVipBack);
        shadowOf(Looper.getMainLooper()).idle();   // reward video loads, is watched, closes
        assertEquals(PkActivity.class.getName(), next(info));
        assertTrue(info.isFinishing());

        // The stored VIP flag persists for the rest of the test, so both screens built below see
        // it.
        SPUtils.setParam("isVip", true);
        info = Robolectric.buildActivity(PkInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_keep_on).performClick();
        assertEquals(PkActivity.class.getName(), next(info));
        assertTrue(info.isFinishing());

        info = Robolectric.buildActivity(PkInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_to_home).performClick();
        assertTrue(info.isFinishing());
    }
}

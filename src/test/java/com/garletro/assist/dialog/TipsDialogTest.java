/*
 * Checks the tip dialog that the mock exam opens. A VIP tap closes the dialog and the exam goes
 * on. A non-VIP tap loads the reward video, and closing that video before the reward finishes the
 * exam. A second case turns the screen while the video loads: the recreated exam must hold one tip
 * dialog, show nothing for the old load, and ask for the video again on a new tap. Both cases seed
 * the question bank and reward ad code through the app singletons, and drive the main looper by
 * hand so the ad flow runs only when the test lets it.
 */
package com.garletro.assist.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.util.SPUtils;
import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.activity.ExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class TipsDialogTest {

    /** Opens the mock exam, which shows TipsDialog(true), and taps the tip. */
    private ExamActivity openAndTapTip() {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // The dialog is looked up by tag only after idling, because a dialog fragment shown from
        // the activity is committed on a posted task; before that findFragmentByTag returns null
        // and the next line fails.
        shadowOf(Looper.getMainLooper()).idle();
        TipsDialog tips = (TipsDialog) exam.getSupportFragmentManager().findFragmentByTag("TipsDialog");
        tips.requireView().findViewById(R.id.iv).performClick();
        return exam;
    }

    @Test
    public void nonVipMustWatchTheRewardVideoVipGoesStraightOn() throws Exception {
        Bank.save(1, 100, 1);
        AdData ad = new AdData();
        ad.setReward("reward-code");
        CApplication.getInstance().setAdData(ad);

        // The VIP flag is read when the tip is tapped, so it is set before each opening; the
        // second opening reuses the same app state with only this flag flipped.
        SPUtils.setParam("isVip", true);
        ExamActivity exam = openAndTapTip();
        shadowOf(Looper.getMainLooper()).idle();
        // A VIP tap dismisses the dialog without waiting for any ad, so after one idle it is gone
        // and the exam is still running.
        assertNull(exam.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
        assertFalse(exam.isFinishing());

        SPUtils.setParam("isVip", false);
        exam = openAndTapTip();
        // Tasks run one at a time instead of idle(), so the test stops at the first toast rather
        // than draining the whole queue.
        while (ShadowToast.getTextOfLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // until the video has loaded and is being shown
        }
        assertEquals("观看完视频即可开始答题", ShadowToast.getTextOfLatestToast());
        // The listener registered for this load is read from a private field on the shared
        // singleton, so calling onClose acts as the user closing the video; no reward callback
        // runs first, which is why the exam must finish.
        Field listener = RewardVideoAdUtil.class.getDeclaredField("rewardVideoExListener");
        listener.setAccessible(true);
        ((RewardVideoExListener) listener.get(RewardVideoAdUtil.getInstance())).onClose(); // closed before the reward
        assertTrue(exam.isFinishing());
    }

    @Test
    public void theTipComesBackWithARecreatedScreenAndAVideoLoadedForTheOldOneIsNotShown() {
        Bank.save(1, 100, 1);
        AdData ad = new AdData();
        ad.setReward("reward-code");
        CApplication.getInstance().setAdData(ad);
        SPUtils.setParam("isVip", false);
        ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("type", 1)).setup();
        controller.get().getSupportFragmentManager().findFragmentByTag("TipsDialog").requireView().findViewById(R.id.iv).performClick();
        // recreate() destroys the activity while the video request from the first tap may still be
        // pending, then builds a new one from saved state.
        controller.recreate();   // the phone is turned while the video loads
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the video loaded for the destroyed screen was not shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Counting by type catches a duplicate dialog that a tag lookup would hide, since a
        // restored dialog and a fresh one from the new screen would both match the tag.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TipsDialog).count());
        TipsDialog tips = (TipsDialog) controller.get().getSupportFragmentManager().findFragmentByTag("TipsDialog");
        tips.requireView().findViewById(R.id.iv).performClick();   // it still asks for the video
        while (ShadowToast.getTextOfLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("观看完视频即可开始答题", ShadowToast.getTextOfLatestToast());
    }
}

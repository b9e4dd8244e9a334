/*
 * Tests MainActivity's first-start download of the subject 1 and subject 4 question banks from
 * ApiServer into LitePal, and its three bottom tabs. The SPUtils flags isDownlaodData1 and
 * isDownlaodData4 mark a bank as stored. A progress dialog stays up during the download and closes
 * on both success and failure. A set subject 4 flag with no subject 1 data makes the activity
 * fetch subject 4 again. tab() clicks a bar item, idles the looper and returns the single visible
 * fragment.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbevik.common.util.SPUtils;
import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.fragment.KeFragment;
import com.garletro.assist.fragment.MineFragment;
import com.garletro.assist.fragment.PracticeCarFragment;
import com.garletro.assist.fragment.ThirdFragment;
import com.garletro.assist.model.QuestionData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** MainActivity with the question banks already stored (no download). */
    public static MainActivity home() {
        SPUtils.setParam("isDownlaodData1", true);
        SPUtils.setParam("isDownlaodData4", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        // Exactly one top-level fragment must be visible; none or several fail the assert.
        List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static Fragment tab(MainActivity main, int position) {
        // The clickable items are the children of navigationBar's second child, in tab order 0 to
        // 2.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        bar.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main);
    }

    @Test
    public void firstStartDownloadsBothBanksOnce() throws Exception {
        ApiServer.start();
        JXJLApplication.getInstance().initLitePal();   // done by WelcomeActivity
        Robolectric.buildActivity(MainActivity.class).setup();
        // Bank.await is given the subject 4 flag, and the subject 1 flag is then expected to be
        // set as well.
        Bank.await(() -> (boolean) SPUtils.getParam("isDownlaodData4", false));
        assertEquals(true, SPUtils.getParam("isDownlaodData1", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // 获取基础数据中
        int one = LitePal.where("subject = ?", "1").find(QuestionData.class).size();
        int four = LitePal.where("subject = ?", "4").find(QuestionData.class).size();
        assertEquals(100, one);   // the stand-in's banks
        assertEquals(60, four);

        // getShownDialogs counts dialogs from both starts, so a size of 1 means the second start
        // showed none. The question count stays at 100 + 60 = 160.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Half a second of real time plus an idle lets any request the second start made finish
        // before the counting.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(one + four, LitePal.where().find(QuestionData.class).size());
    }

    @Test
    public void eachTabShowsItsPages() {
        MainActivity main = home();
        Fragment first = shown(main);
        assertTrue(first instanceof ThirdFragment);
        List<Fragment> subjects = first.getChildFragmentManager().getFragments();   // 科目一, 科目四
        for (int i = 0; i < 2; i++) {
            // The two child fragments are subject 1 and subject 4; each exam icon starts an
            // activity with type 1 or type 4.
            subjects.get(i).requireView().findViewById(R.id.icon_jx_ks).performClick();
            assertEquals(i == 0 ? 1 : 4, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        }

        Fragment car = tab(main, 1);
        assertTrue(car instanceof PracticeCarFragment);
        List<Fragment> pages = car.getChildFragmentManager().getFragments();
        // The practice tab holds KeFragment pages of type 2 and type 3.
        assertEquals(2, ((KeFragment) pages.get(0)).getType());
        assertEquals(3, ((KeFragment) pages.get(1)).getType());

        assertTrue(tab(main, 2) instanceof MineFragment);
        assertTrue(tab(main, 0) instanceof ThirdFragment);
    }

    @Test
    public void failedFirstDownloadStillClosesTheDialog() throws Exception {
        JXJLApplication.getInstance().initLitePal();
        System.setProperty("api.origin", "http://127.0.0.1:1");   // nothing listens there
        Robolectric.buildActivity(MainActivity.class).setup();
        // Bank.await is given the dialog's closing; the assert after it fails if that never
        // happened.
        Bank.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingFirstBankFetchesTheSecondAgain() throws Exception {
        ApiServer.start();
        Bank.save(4, 3, 1);   // kept from an earlier start
        // The subject 1 flag stays unset, so the app downloads again. The 3 stored subject 4
        // questions end up as ApiServer's 60, not 63.
        SPUtils.setParam("isDownlaodData4", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Bank.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(60, LitePal.where("subject = ?", "4").find(QuestionData.class).size());
    }
}

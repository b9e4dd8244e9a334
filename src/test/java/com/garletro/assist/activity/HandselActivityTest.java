/*
 * Steps HandselActivity through four steps by tapping one button. The looper clock moves 3 s
 * before every tap to get past the debounce. A fifth tap asks for a login through a toast and a
 * LoginDialog. Once isVip is true, the fifth tap says the user is already VIP instead. With ad
 * data set, each step shows a 加载中... wait view that disappears after more clock time.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.util.SPUtils;
import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HandselActivityTest {
    private HandselActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the button debounces 3 s
        activity.findViewById(R.id.btn).performClick();
    }

    @Test
    public void stepsAdvanceWithEachTapThenLoginAndVipIsTold() {
        activity = Robolectric.buildActivity(HandselActivity.class).setup().get();
        // Step, centre title and button label are joined with spaces so one assert checks all
        // three.
        assertEquals("第一步 获取专属福利中 下一步", text(R.id.tv_step) + " " + text(R.id.tv_center_title) + " " + text(R.id.btn));
        tap();
        assertEquals("第二步", text(R.id.tv_step));
        tap();
        assertEquals("第三步", text(R.id.tv_step));
        tap();
        assertEquals("第四步 已获取专属福利 完成", text(R.id.tv_step) + " " + text(R.id.tv_center_title) + " " + text(R.id.btn));
        tap();   // step 5 needs a signed-in user
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // Setting isVip in SPUtils changes the fifth tap's outcome from a login prompt to the VIP
        // toast.
        SPUtils.setParam("isVip", true);
        tap();
        assertEquals("您已是尊贵的VIP", ShadowToast.getTextOfLatestToast());
    }

    /**
     * True only when a view with the text 加载中... exists in the window and is shown; a hidden one
     * counts as no wait.
     */
    private boolean waiting() {
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "加载中...", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void withAdsOnEachStepShowsTheWaitDialogUntilItIsDismissed() {
        // An empty AdData on the application object is enough to bring up the wait view on each
        // step.
        CApplication.getInstance().setAdData(new AdData());
        activity = Robolectric.buildActivity(HandselActivity.class).setup().get();
        tap();
        assertEquals("第二步", text(R.id.tv_step));
        assertTrue(waiting());
        // Six seconds of clock time end the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(waiting());
        // tap() adds another three seconds before clicking.
        tap();
        assertEquals("第三步", text(R.id.tv_step));
    }
}

/*
 * Checks two DialogFragments hosted on a ComActivity built fresh before each test. CDialog must
 * run the caller's confirm action once on confirm and just close on cancel. ResultDialog must show
 * the victory or defeat image for its flag, close and finish the host when its image is tapped,
 * and keep the defeat image when the host is recreated.
 */
package com.garletro.assist.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.garletro.assist.R;
import com.garletro.assist.activity.ComActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CDialogResultDialogTest {
    private ActivityController<ComActivity> controller;
    private ComActivity host;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ComActivity.class).setup();
        host = controller.get();
    }

    @Test
    public void cDialogConfirmRunsTheCallersActionCancelOnlyCloses() {
        // An array so the lambdas can change the count.
        int[] confirmed = {0};
        CDialog dialog = new CDialog();
        // The confirm action is a Kotlin function type, so from Java it must return Unit.INSTANCE.
        dialog.setConfirm(() -> { confirmed[0]++; return kotlin.Unit.INSTANCE; });
        // showNow commits at once, so the dialog's binding exists on the next line.
        dialog.showNow(host.getSupportFragmentManager(), "c");
        dialog.getDialogBinding().cancel.performClick();
        // Runs the posted dismissal before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, confirmed[0]);
        assertFalse(dialog.isAdded());

        // A new dialog under a new tag, since the first one has been removed.
        CDialog again = new CDialog();
        again.setConfirm(() -> { confirmed[0]++; return kotlin.Unit.INSTANCE; });
        again.showNow(host.getSupportFragmentManager(), "c2");
        again.getDialogBinding().confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
        assertFalse(again.isAdded());
    }

    @Test
    public void resultDialogShowsVictoryOrDefeatAndClosesTheScreen() {
        ResultDialog win = new ResultDialog(true);
        win.showNow(host.getSupportFragmentManager(), "w");
        ImageView iv = win.getDialogBinding().iv;
        assertEquals(R.mipmap.icon_c_victory, shadowOf(iv.getDrawable()).getCreatedFromResId());

        ResultDialog lose = new ResultDialog(false);
        lose.showNow(host.getSupportFragmentManager(), "l");
        assertEquals(R.mipmap.icon_c_defeat, shadowOf(lose.getDialogBinding().iv.getDrawable()).getCreatedFromResId());
        // Tapping the image closes the dialog and finishes the host screen.
        lose.getDialogBinding().iv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lose.isAdded());
        assertTrue(host.isFinishing());
    }

    @Test
    public void resultDialogComesBackWithARecreatedScreen() {
        new ResultDialog(false).showNow(host.getSupportFragmentManager(), "r");
        // The restored dialog is a new instance made by the fragment manager, so the defeat image
        // shows only if the dialog keeps its flag across recreation.
        ResultDialog again = (ResultDialog) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("r");
        assertEquals(R.mipmap.icon_c_defeat, shadowOf(again.getDialogBinding().iv.getDrawable()).getCreatedFromResId());
    }
}

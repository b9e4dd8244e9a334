/*
 * Walks the challenge level list against ApiServer. Six levels are listed and a locked level is
 * refused with a toast. Level one is opened with its typeString, won with eight right answers and
 * then lost with a wrong one, after which level two opens. Progress lives in the blankj SPUtils
 * key guan, which the test clears first and reads after the win. level() lays out the RecyclerView
 * before every lookup so the requested view holder exists.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.dialog.ResultDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class ChallengeActivityTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Measuring and laying out at 1000 by 3000 makes the RecyclerView bind its holders. Without
     * it, findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    private static View level(ChallengeActivity challenge, int i) {
        RecyclerView rv = challenge.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void levelsAreListedClearingLevelOneWinsAndUnlocksLevelTwoAWrongAnswerLoses() throws Exception {
        ApiServer.start();
        com.blankj.utilcode.util.SPUtils.getInstance().clear(); // it keeps its instance between tests
        ActivityController<ChallengeActivity> controller = Robolectric.buildActivity(ChallengeActivity.class).setup();
        ChallengeActivity challenge = controller.get();
        assertEquals(6, ((RecyclerView) challenge.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("关卡六", ((TextView) level(challenge, 5).findViewById(R.id.tv_title_1)).getText().toString());
        level(challenge, 1).performClick();
        // Tapping a locked level starts no activity at all.
        assertNull(shadowOf(challenge).getNextStartedActivity());
        assertEquals("请先通过上一关", ShadowToast.getTextOfLatestToast());

        level(challenge, 0).performClick();
        Intent intent = shadowOf(challenge).getNextStartedActivity();
        assertEquals("type_11", intent.getStringExtra("typeString"));
        Pic1Activity level1 = Robolectric.buildActivity(Pic1Activity.class, intent).setup().get();
        Bank.await(() -> !((TextView) level1.findViewById(R.id.tv_question_length)).getText().toString().isEmpty());
        assertEquals("关卡一", ((TextView) level1.findViewById(R.id.tv_title)).getText().toString());
        for (int p = 0; p < 8; p++) {
            Bank.answer(level1, p, true);
        }
        // getInt falls back to 1 when guan is missing; the win stores 2.
        assertEquals(2, com.blankj.utilcode.util.SPUtils.getInstance().getInt("guan", 1));
        ResultDialog result = (ResultDialog) level1.getSupportFragmentManager().findFragmentByTag("ResultDialog");
        assertTrue(result.isVictory());
        result.requireView().findViewById(R.id.iv).performClick();
        assertTrue(level1.isFinishing());

        // A fresh Pic1Activity built from the same intent replays level one. A single wrong answer
        // on the first question is enough for a loss dialog.
        Pic1Activity again = Robolectric.buildActivity(Pic1Activity.class, intent).setup().get();
        Bank.await(() -> !((TextView) again.findViewById(R.id.tv_question_length)).getText().toString().isEmpty());
        Bank.answer(again, 0, false);
        result = (ResultDialog) again.getSupportFragmentManager().findFragmentByTag("ResultDialog");
        assertFalse(result.isVictory());

        // The list goes through pause and resume before level two is tapped. The intent it then
        // starts carries type_12 and level 2.
        controller.pause().resume();
        level(challenge, 1).performClick();
        intent = shadowOf(challenge).getNextStartedActivity();
        assertEquals("type_12", intent.getStringExtra("typeString"));
        assertEquals(2, intent.getIntExtra("level", 0));
    }
}

/*
 * Taps each button on the first subject page of the home screen and checks the screen it starts
 * and the exact extras it passes. The cases table drives one loop: each row names a button, the
 * expected activity, then key and value pairs for the extras.
 */
package com.garletro.assist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garletro.assist.R;
import com.garletro.assist.activity.AnswerActivity;
import com.garletro.assist.activity.GestureActivity;
import com.garletro.assist.activity.MainActivity;
import com.garletro.assist.activity.MainActivityTest;
import com.garletro.assist.activity.PicActivity;
import com.garletro.assist.activity.RealExamActivity;
import com.garletro.assist.activity.RecordActivity;
import com.garletro.assist.activity.StartExamActivity;
import com.garletro.assist.activity.StudyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubjectFragmentTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = MainActivityTest.home();
        View page = main.getSupportFragmentManager().getFragments().get(0)   // 首页, page 科目一
                .getChildFragmentManager().getFragments().get(0).requireView();
        // A row of length 2 means no extras at all; longer rows hold pairs, so a row of length 6
        // expects exactly 2 extras.
        Object[][] cases = {   // button, screen, extras
                {R.id.icon_jx_lx, AnswerActivity.class, "type", 1, "sizeType", 0},
                {R.id.icon_jx_ks, StartExamActivity.class, "type", 1},
                {R.id.icon_jx_zs, RealExamActivity.class, "subject", 1},
                {R.id.icon_jx_5, PicActivity.class, "typeString", "5"},
                {R.id.icon_jx_1, PicActivity.class, "typeString", "13"},
                {R.id.icon_jx_2, RecordActivity.class},
                {R.id.icon_jx_3, PicActivity.class, "typeString", "6"},
                {R.id.icon_jx_4, PicActivity.class, "typeString", "14"},
                {R.id.icon_jx_6, PicActivity.class, "typeString", "3"},
                {R.id.icon_jx_7, StartExamActivity.class, "type", 1},
                {R.id.icon_jx_9, StudyActivity.class, "StudyActivityType", 2},
                {R.id.icon_jx_10, StudyActivity.class, "StudyActivityType", 1},
                {R.id.icon_jx_11, GestureActivity.class, "GestureActivity", 3},
                {R.id.icon_jx_12, GestureActivity.class, "GestureActivity", 2},
                {R.id.icon_jx_13, GestureActivity.class, "GestureActivity", 4},
                {R.id.icon_jx_14, GestureActivity.class, "GestureActivity", 1},
        };
        for (Object[] c : cases) {
            // Buttons are clicked one after another on the same page, and the intent each one
            // started is taken before the next tap.
            page.findViewById((int) c[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            Bundle extras = intent.getExtras();
            // A screen started without extras must have a null bundle, not an empty one.
            if (c.length == 2) {
                assertNull(extras);
                continue;
            }
            // The size check rejects extras the table does not list; for the practice row of 6
            // entries it expects (6 - 2) / 2 = 2.
            assertEquals((c.length - 2) / 2, extras.size());
            for (int k = 2; k < c.length; k += 2) {
                // assertEquals compares with equals, so the boxed type must match as well: an
                // extra put as a long would fail against the Integer in the table.
                assertEquals(c[k + 1], extras.get((String) c[k]));
            }
        }
    }
}

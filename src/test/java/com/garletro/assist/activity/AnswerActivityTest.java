/*
 * Runs practice in AnswerActivity over questions saved by Bank into LitePal, tapping options page
 * by page and reading the counters. It then opens the activity again to check that the results
 * stored in the database come back.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.model.QuestionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class AnswerActivityTest {

    private AnswerActivity start() {
        Intent intent = new Intent().putExtra("type", 1).putExtra("sizeType", 0);
        return Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void practiceMarksAndCountsAnswersAndKeepsThemForTheNextVisit() {
        // Questions 0, 1 and 2 get types 1, 2 and 3 (i % 3 + 1), all with answer A.
        Bank.save(1, 3, 3); // single, judge, multi; answer A
        Bank.save(4, 2, 1);
        AnswerActivity answer = start();
        View screen = answer.getWindow().getDecorView();
        // Five questions are saved but the count shows 3, so the two subject 4 questions are not
        // in this set.
        assertEquals("/3", text(screen, R.id.tv_question_length));

        Bank.tapOption(answer, 0, 0);
        Bank.tapOption(answer, 1, 1);
        // Option 0 (A) is right and turns green; option 1 (B) on the judge page is wrong and turns
        // red.
        assertEquals(0xFF44CE6D, ((TextView) Bank.option(answer, 0, 0).findViewById(R.id.tv_option_text)).getCurrentTextColor());
        assertEquals(0xFFFF0000, ((TextView) Bank.option(answer, 1, 1).findViewById(R.id.tv_option_text)).getCurrentTextColor());
        Bank.tapOption(answer, 2, 1);
        Bank.tapOption(answer, 2, 1); // chosen, then taken back
        assertEquals(0xFF000000, ((TextView) Bank.option(answer, 2, 1).findViewById(R.id.tv_option_text)).getCurrentTextColor());
        Bank.tapOption(answer, 2, 0);
        assertEquals("1", text(screen, R.id.tv_right_size)); // a multiple choice waits for the submit
        Bank.page(answer, 2).findViewById(R.id.btn_enter_answer).performClick();
        // Page 0 and the submitted page 2 are right and page 1 is wrong, giving 2 right and 1
        // error.
        assertEquals("2", text(screen, R.id.tv_right_size));
        assertEquals("1", text(screen, R.id.tv_error_size));

        // The judge question is page 1. Its stored result and chosen answer B are what the second
        // visit restores.
        QuestionData judge = LitePal.where("question = ?", "题目1-1").find(QuestionData.class).get(0);
        assertEquals("错误", judge.getResult());
        assertEquals("B", judge.getAnswerResult());
        // A second activity reads the same database, so the counters and page 1's shown choice
        // come back without any taps.
        AnswerActivity again = start();
        screen = again.getWindow().getDecorView();
        assertEquals("2", text(screen, R.id.tv_right_size));
        assertEquals("1", text(screen, R.id.tv_error_size));
        assertEquals(View.VISIBLE, Bank.page(again, 1).findViewById(R.id.ll_answer).getVisibility());
        assertEquals("B", text(Bank.page(again, 1), R.id.tv_choose_answer));
    }
}

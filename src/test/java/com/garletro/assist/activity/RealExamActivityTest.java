/*
 * Runs a full mock exam: RealExamActivity passes the subject to RealExamAnswerActivity, where each
 * answer is a key click followed by "next". The shared exam field lets the answer helper work on
 * whichever exam screen the test built. The test checks how a judge question looks, that the
 * answer grid grows, the hand-in summary counts, the dialog that appears once ten answers are
 * wrong and the pass dialog after all 100, whose button closes the exam. A second test shows an
 * empty question bank closing the exam with a toast.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.dialog.RealExamDeliverDialog;
import com.garletro.assist.dialog.RealExamDialog;
import com.garletro.assist.dialog.RealExamPassDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class RealExamActivityTest {
    private RealExamAnswerActivity exam;

    /**
     * Picks a choice, presses next and runs the main looper so the following question is on
     * screen.
     */
    private void answer(int key) {
        exam.findViewById(key).performClick();
        exam.findViewById(R.id.iv_next_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysGradeTheQuestionFillTheGridAndHandInShowsTheDialogs() {
        Bank.save(1, 100, 2); // single, judge, ...; answer A
        // The entry screen must forward the subject extra it was started with.
        RealExamActivity entry = Robolectric.buildActivity(RealExamActivity.class, new Intent().putExtra("subject", 1)).setup().get();
        entry.findViewById(R.id.btn_real_exam_confirm).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("subject", 0));
        exam = Robolectric.buildActivity(RealExamAnswerActivity.class, next).setup().get();

        // Question 1 is answered A, which counts as right.
        answer(R.id.real_exam_choice_a);
        assertEquals("操作提醒：判断题", ((TextView) exam.findViewById(R.id.real_exam_question_type)).getText().toString());
        // A judge question offers only two choices, so choice C is hidden.
        assertEquals(View.GONE, exam.findViewById(R.id.real_exam_choice_c).getVisibility());
        // B on the judge question counts as wrong.
        answer(R.id.real_exam_choice_b);
        // One grid cell per answered question.
        assertEquals(2, ((GridLayout) exam.findViewById(R.id.real_exam_grid)).getChildCount());
        exam.findViewById(R.id.iv_deliver_exam).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RealExamDeliverDialog);
        // 1 right, 1 wrong and 98 unanswered add up to the 100 questions of the exam.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_text)).getText().toString().startsWith("你当前考试答对1题，答错1题，未答98题"));
        // Cancelling the hand-in leaves the exam open.
        dialog.findViewById(R.id.iv_cancel_deliver).performClick();

        // Nine more wrong answers bring the wrong count to 10, when the RealExamDialog appears.
        for (int i = 0; i < 9; i++) {
            answer(R.id.real_exam_choice_b);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealExamDialog);
        // 2 + 9 + 89 = 100 answers in all, 90 of them right, which ends the exam with the pass
        // dialog.
        for (int i = 0; i < 89; i++) {
            answer(R.id.real_exam_choice_a);
        }
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RealExamPassDialog);
        dialog.findViewById(R.id.iv_pass_right_btn).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void noStoredQuestionsCloseTheExam() {
        JXJLApplication.getInstance().initLitePal();
        // Subject 4 has no stored questions in this test.
        exam = Robolectric.buildActivity(RealExamAnswerActivity.class, new Intent().putExtra("subject", 4)).setup().get();
        assertTrue(exam.isFinishing());
        assertEquals("未获取到题库，请重新启应用获取", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks ExamScoreActivity's pass line and its answer sheet. start() builds an ExamRecordsData by
 * hand with a score string and two questions, one right and one wrong, serialised by Gson. It
 * passes the record as the data extra. A score of 89 shows a fail and 90 a pass. Clicking the
 * second sheet entry opens ExamQuestionInfoActivity for that question.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.model.ExamRecordsData;
import com.garletro.assist.model.QuestionData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class ExamScoreActivityTest {

    private ExamScoreActivity start(String score) {
        QuestionData right = Bank.question(1, 0, 1);
        right.setResult("正确");
        right.setAnswerResult("A");
        QuestionData wrong = Bank.question(1, 1, 2);
        wrong.setResult("错误");
        wrong.setAnswerResult("B");
        ExamRecordsData data = new ExamRecordsData();
        data.setScore(score);
        // The record carries its questions as one JSON string, the field ExamActivityTest reads
        // back, and the sheet is built from it.
        data.setAnswerResut(new Gson().toJson(Arrays.asList(right, wrong)));
        return Robolectric.buildActivity(ExamScoreActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreShowsPassOrFailAndTheSheetOpensTheQuestion() {
        assertEquals("成绩不合格", text(start("89"), R.id.tv_exam_result));
        ExamScoreActivity score = start("90");
        assertEquals("成绩合格", text(score, R.id.tv_exam_result));
        RecyclerView sheet = score.findViewById(R.id.rv_list);
        sheet.measure(0, 0);
        // Layout creates the holder at position 1 so it can be clicked.
        sheet.layout(0, 0, 1000, 1000);
        assertEquals(2, sheet.getAdapter().getItemCount());
        sheet.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(score).getNextStartedActivity();
        ExamQuestionInfoActivity info = Robolectric.buildActivity(ExamQuestionInfoActivity.class, next).setup().get();
        // The title comes with three leading spaces. For the wrong question, the info screen shows
        // the correct answer A beside the chosen answer B.
        assertEquals("   题目1-1", text(info, R.id.tv_answer_title));
        assertEquals("A", text(info, R.id.tv_question_answer));
        assertEquals("B", text(info, R.id.tv_choose_answer));
    }
}

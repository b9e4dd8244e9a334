/*
 * Covers the exam lobby and the exam itself against a LitePal store seeded by Bank.save and
 * RecordActivityTest.record. The lobby's counters and average come from the stored ExamRecordsData
 * of its type. Its start button passes that type on to ExamActivity, which draws a question set
 * and takes answers. On hand-in it saves a record and a CalendarData row and opens
 * ExamScoreActivity. The second test advances the looper clock to check the stored elapsed
 * seconds.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.model.CalendarData;
import com.garletro.assist.model.ExamRecordsData;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class ExamActivityTest {

    private ExamActivity start(int type) {
        return Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void lobbyStatsThenExamDrawsDistinctQuestionsCountsAndHandsIn() throws Exception {
        Bank.save(1, 120, 1);
        Bank.save(4, 60, 1);
        // There are two subject 1 records, scored 95 and 80, and one subject 4 record scored 100.
        // The type 1 lobby must leave the subject 4 record out.
        RecordActivityTest.record(1, "95");
        RecordActivityTest.record(1, "80");
        RecordActivityTest.record(4, "100");
        StartExamActivity lobby = Robolectric.buildActivity(StartExamActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // ExamScoreActivityTest puts the pass line at 90, so 95 passes and 80 does not. That gives
        // a pass count of 1, an attempt count of 2 and an average of (95 + 80) / 2 = 87.5.
        assertEquals("1", text(lobby, R.id.tv_hegecishu));
        assertEquals("/2", text(lobby, R.id.tv_mokaocishu));
        assertEquals("87.5", text(lobby, R.id.tv_average));
        lobby.findViewById(R.id.btn_start_exam).performClick();
        Intent examIntent = shadowOf(lobby).getNextStartedActivity();
        assertEquals(1, examIntent.getIntExtra("type", 0));

        // Subject 4 shows 50 questions, while subject 1 below shows 100.
        assertEquals("/50", text(start(4), R.id.tv_question_length));
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, examIntent).setup().get();
        assertEquals("/100", text(exam, R.id.tv_question_length));
        Bank.tapOption(exam, 0, 0); // the answer, A
        // Option 1 on question 1 counts as wrong. Two answered questions with one right give a
        // score of 1, 2 done and 1 incorrect.
        Bank.tapOption(exam, 1, 1);
        exam.findViewById(R.id.btn_subject_exam).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();

        // The two seeded type 1 records come first, so the one just handed in is read at index 2.
        ExamRecordsData record = LitePal.where("type = ?", "1").find(ExamRecordsData.class).get(2);
        assertEquals("1", record.getScore());
        assertEquals("2", record.getQuestionsDoneNum());
        assertEquals("1", record.getIncorectQuestionNum());
        JSONArray answers = new JSONArray(record.getAnswerResut());
        Set<String> questions = new HashSet<>();
        // The question texts go into a set, so any repeated question would shrink it below 100.
        // Unanswered questions are stored in answerResut too.
        for (int i = 0; i < answers.length(); i++) {
            questions.add(answers.getJSONObject(i).getString("question"));
        }
        assertEquals(100, questions.size());
        // Handing in also writes one CalendarData row with examination 1.
        assertEquals(1, LitePal.where("examination = ?", "1").find(CalendarData.class).size());
        Intent next = shadowOf(exam).getNextStartedActivity();
        assertEquals(ExamScoreActivity.class.getName(), next.getComponent().getClassName());
        // The score screen receives the saved record as a Serializable extra, matched here by its
        // start time.
        assertEquals(record.getStartTime(), ((ExamRecordsData) next.getSerializableExtra("data")).getStartTime());
    }

    @Test
    public void subjectFourRecordsTheTimeTaken() {
        Bank.save(4, 60, 1);
        ExamActivity exam = start(4);
        // Three seconds of looper clock pass before hand-in, and the record stores its time as the
        // string 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        exam.findViewById(R.id.btn_subject_exam).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertEquals("3", LitePal.where("type = ?", "4").find(ExamRecordsData.class).get(0).getTime());
    }
}

/*
 * Checks the wrong-question book. Rows are written through LitePal with a subject and an isWrong
 * flag, and WrongActivity for subject 1 must list only that subject's rows still marked wrong.
 * Answering through Bank's helper updates the right and wrong counts and removes a row answered
 * right from the stored wrong list. The answer sheet must still jump to a question's original
 * pager position after an earlier one was answered right.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.model.WrongData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class WrongActivityTest {

    /**
     * Builds a row from lenient JSON, which Gson accepts with unquoted names and single quotes,
     * and saves it.
     */
    private static void wrong(String question, int subject, boolean isWrong) {
        new Gson().fromJson("{question:'" + question + "',option1:'甲',option2:'乙',option3:'丙',option4:'丁',answer:'A',"
                + "questionType:1,subject:" + subject + ",isWrong:" + isWrong + "}", WrongData.class).save();
    }

    /**
     * The stored rows of subject 1 still marked wrong.
     */
    private static List<WrongData> wrongRows() {
        return LitePal.where("subject = ? and isWrong = true", "1").find(WrongData.class);
    }

    @Test
    public void listsTheSubjectsWrongQuestionsAndDropsOneAnsweredRight() {
        JXJLApplication.getInstance().initLitePal();
        wrong("错题一", 1, true);
        wrong("错题二", 1, true);
        wrong("已答对", 1, false);
        wrong("科四错题", 4, true);
        WrongActivity book = Robolectric.buildActivity(WrongActivity.class, new Intent().putExtra("subject", 1)).setup().get();
        // Only the two wrong rows of subject 1 count: the row answered right and the subject 4 row
        // are left out.
        assertEquals("/2", ((TextView) book.findViewById(R.id.tv_question_length)).getText().toString());

        Bank.answer(book, 1, false);
        // The first question, 错题一, is answered right here, so its row leaves the wrong list and
        // only 错题二 stays.
        Bank.answer(book, 0, true);
        assertEquals("1", ((TextView) book.findViewById(R.id.tv_right_size)).getText().toString());
        assertEquals("1", ((TextView) book.findViewById(R.id.tv_error_size)).getText().toString());
        assertEquals(1, wrongRows().size());
        assertEquals("错题二", wrongRows().get(0).getQuestion());
    }

    @Test
    public void answerSheetKeepsTheQuestionAnsweredRightInItsPlace() {
        JXJLApplication.getInstance().initLitePal();
        wrong("错题一", 1, true);
        wrong("错题二", 1, true);
        wrong("错题三", 1, true);
        WrongActivity book = Robolectric.buildActivity(WrongActivity.class, new Intent().putExtra("subject", 1)).setup().get();
        Bank.answer(book, 0, true);
        book.findViewById(R.id.ll_show_answer_list).performClick();
        ViewGroup root = (ViewGroup) book.findViewById(R.id.vp_content).getParent();
        RecyclerView sheet = (RecyclerView) root.getChildAt(root.getChildCount() - 1);   // not a page's rv_list
        // A RecyclerView creates no item views until measured and laid out.
        sheet.measure(0, 0);
        sheet.layout(0, 0, 1000, 2000);
        sheet.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The third cell still opens pager item 2 after the first question was answered right.
        assertEquals(2, ((ViewPager) book.findViewById(R.id.vp_content)).getCurrentItem());
    }
}

/*
 * Tests PicActivity practice sets loaded from ApiServer and the PicFragment page they are built
 * from. practise() opens a set by its typeString, expects eight questions and answers each one,
 * the first wrongly if asked. Scores are read from the activity's counters, from the SPUtils keys
 * recentJingxuan and bestJingxuan, and from the blankj SPUtils key curProgress. curProgress adds
 * up across sets. Other tests recreate the activity mid-set, or detach and reattach a single page.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.util.SPUtils;
import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.fragment.PicFragment;
import com.garletro.assist.model.QuestionData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class PicActivityTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static String text(PicActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the set, waits for the stand-in's questions and answers them all, the first one wrong if asked. */
    private static PicActivity practise(String typeString, boolean firstWrong) throws Exception {
        PicActivity set = Robolectric.buildActivity(PicActivity.class, new Intent().putExtra("typeString", typeString)).setup().get();
        Bank.await(() -> !text(set, R.id.tv_question_length).isEmpty());
        // Each set served by ApiServer holds eight questions.
        assertEquals("/8", text(set, R.id.tv_question_length));
        for (int p = 0; p < 8; p++) {
            // p > 0 || !firstWrong is false only at p = 0 with firstWrong set, so exactly one
            // answer goes wrong.
            Bank.answer(set, p, p > 0 || !firstWrong);
        }
        return set;
    }

    @Test
    public void setsShowTheServersQuestionsAndKeepTheirScores() throws Exception {
        ApiServer.start();
        com.blankj.utilcode.util.SPUtils.getInstance().clear(); // it keeps its instance between tests
        PicActivity set = practise("13", false);
        assertEquals("   机动车在高速公路上行驶，最低车速不得低于每小时多少公里？",
                ((TextView) Bank.page(set, 0).findViewById(R.id.tv_answer_title)).getText().toString());
        // All eight answers are right, so tv_right_size reads 8.
        assertEquals("8", text(set, R.id.tv_right_size));

        practise("type_7", false);
        // Set 13 leaves curProgress at 0 and type_7 brings it to 8. The type_2 set with one wrong
        // answer then adds 7, giving 15, while recentJingxuan ends at 1 and bestJingxuan at 8.
        assertEquals(8, com.blankj.utilcode.util.SPUtils.getInstance().getInt("curProgress", 0));

        set = practise("type_2", true);
        assertEquals("1", text(set, R.id.tv_error_size));
        assertEquals(1, SPUtils.getParam("recentJingxuan", 0));
        assertEquals(8, SPUtils.getParam("bestJingxuan", 0));
        assertEquals(15, com.blankj.utilcode.util.SPUtils.getInstance().getInt("curProgress", 0));
    }

    @Test
    public void aRecreatedSetShowsAndCountsItsQuestions() throws Exception {
        ApiServer.start();
        ActivityController<PicActivity> controller = Robolectric.buildActivity(PicActivity.class, new Intent().putExtra("typeString", "13")).setup();
        Bank.await(() -> !text(controller.get(), R.id.tv_question_length).isEmpty());
        Bank.answer(controller.get(), 0, true);
        // The rebuilt activity loads the set again. After one more right answer, tv_right_size
        // reads 1, so the answer given before recreation is not counted.
        PicActivity set = controller.recreate().get();   // e.g. the phone is turned
        Bank.await(() -> !text(set, R.id.tv_question_length).isEmpty());
        assertEquals("   机动车在高速公路上行驶，最低车速不得低于每小时多少公里？",
                ((TextView) Bank.page(set, 0).findViewById(R.id.tv_answer_title)).getText().toString());
        Bank.answer(set, 1, true);
        assertEquals("1", text(set, R.id.tv_right_size));
    }

    @Test
    public void anAnsweredMultipleChoiceWithoutAFourthOptionShowsAgain() {
        // A multiple-choice question, questionType 3 with answer AB, that has only three options.
        QuestionData question = new Gson().fromJson("{question:'多选',option1:'甲',option2:'乙',option3:'丙',answer:'AB',questionType:3}", QuestionData.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The page is hosted directly in a plain AppCompatActivity with an empty result callback
        // and no pager.
        PicFragment page = new PicFragment(question, 0, result -> { });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.requireView().findViewById(R.id.btn_enter_answer).performClick();
        // the page leaves the pager's kept pages and comes back
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // After reattaching, the option list holds 4 items although option4 was never set.
        assertEquals(4, ((RecyclerView) page.requireView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}

package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.calbevik.common.util.SPUtils;
import com.garletro.assist.Bank;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertEquals("/8", text(set, R.id.tv_question_length));
        for (int p = 0; p < 8; p++) {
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
        assertEquals("8", text(set, R.id.tv_right_size));

        practise("type_7", false);
        assertEquals(8, com.blankj.utilcode.util.SPUtils.getInstance().getInt("curProgress", 0));

        set = practise("type_2", true);
        assertEquals("1", text(set, R.id.tv_error_size));
        assertEquals(1, SPUtils.getParam("recentJingxuan", 0));
        assertEquals(8, SPUtils.getParam("bestJingxuan", 0));
        assertEquals(15, com.blankj.utilcode.util.SPUtils.getInstance().getInt("curProgress", 0));
    }
}

/*
 * Drives AiTrainCompanionActivity through a topic. Tapping an entry of rv_list fills rv_list_1
 * with cards once the server reply arrives, and rv_list_2 offers four options for the current
 * card. Each answer appends the choice, a verdict and, where questions remain, the next card. The
 * chat service from AIActivityTest must be running before setup, and the typed-question path
 * streams a reply into the last chat entry.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.activity.AIActivityTest;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AiJkAdapter;
import com.garletro.assist.model.AIJkData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiTrainCompanionActivityTest {
    /**
     * findViewByPosition only finds rows that have been laid out, so the looper is idled first.
     * Without this the lookup can return null and the click throws.
     */
    private static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(position).performClick();
    }

    @Test
    public void topicLoadsQuestionsAnswersAreMarkedAndChatStreams() throws Exception {
        AIActivityTest.chatService();   // also starts the API stand-in
        AiTrainCompanionActivity activity = Robolectric.buildActivity(AiTrainCompanionActivity.class).setup().get();
        List<AIJkData> chat = ((AiJkAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list_1)).getAdapter()).getData();
        RecyclerView abcd = activity.findViewById(R.id.rv_list_2);

        click(activity.findViewById(R.id.rv_list), 0);   // type_4: first a single choice, answer B
        // After the reply there are two entries: the opening message and the first question card
        // (item type 3).
        AIActivityTest.await(() -> chat.size() == 2);
        assertEquals("谁懂？昨天模考碰到这些题真傻眼了", chat.get(0).getContent());
        assertEquals(3, chat.get(1).getItemType());
        assertEquals("雾天行车时，应当怎样做？", chat.get(1).getQuestionData().getQuestion());
        assertEquals(View.VISIBLE, abcd.getVisibility());
        assertEquals(4, abcd.getAdapter().getItemCount());

        click(abcd, 0);   // A: wrong, explanation, next card
        assertEquals("A", chat.get(2).getContent());
        assertFalse(chat.get(2).isRight());
        assertEquals(5, chat.get(3).getItemType());
        assertEquals(3, chat.get(4).getItemType());
        click(abcd, 1);   // B on the next card: right
        assertTrue(chat.get(5).isRight());
        // Idling lays out the updated list so the card at position 5 can be found.
        shadowOf(Looper.getMainLooper()).idle();
        View card = ((RecyclerView) activity.findViewById(R.id.rv_list_1)).getLayoutManager().findViewByPosition(5);
        assertEquals("恭喜你，答对啦", ((TextView) card.findViewById(R.id.tv_answer_result)).getText().toString());

        activity.findViewById(R.id.img_keyboard).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_send_message).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_message)).setText("倒车");
        activity.findViewById(R.id.btn_send_ai_message).performClick();
        // The question is second from last at once, because sending also appends the entry the
        // reply streams into. The await below waits until that last entry holds the whole answer.
        assertEquals("倒车", chat.get(chat.size() - 2).getContent());
        String answer = "关于“倒车”：请以现行道路交通安全法规为准，安全驾驶，文明出行。";
        AIActivityTest.await(() -> answer.equals(chat.get(chat.size() - 1).getContent()));
    }

    @Test
    public void answeringTheLastQuestionOfATopicEndsIt() throws Exception {
        AIActivityTest.chatService();
        AiTrainCompanionActivity activity = Robolectric.buildActivity(AiTrainCompanionActivity.class).setup().get();
        List<AIJkData> chat = ((AiJkAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list_1)).getAdapter()).getData();
        RecyclerView abcd = activity.findViewById(R.id.rv_list_2);
        View enter = activity.findViewById(R.id.btn_enter_question);
        click(activity.findViewById(R.id.rv_list), 0);   // type_4: eight questions, the last a multiple choice
        AIActivityTest.await(() -> chat.size() == 2);
        for (int q = 0; q < 8; q++) {
            // Read before the tap: a visible btn_enter_question marks a multiple choice, whose
            // answer counts only after it is pressed.
            boolean multiple = enter.getVisibility() == View.VISIBLE;
            click(abcd, 1);
            if (multiple) enter.performClick();
        }
        // Once all eight questions are answered, the option list is hidden.
        assertEquals(View.GONE, abcd.getVisibility());
    }
}

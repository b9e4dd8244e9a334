/*
 * Drives AIActivity end to end against a local chat server: chatService starts the server, builds
 * JWebSocketClientService and registers its binder so the activity's bindService call receives it,
 * and await pumps the main looper while replies arrive. ask fills the input and presses send, so
 * each step takes the same click path a user takes. The first test follows the question quota from
 * free questions through the reward dialog and back. The second checks that sending does nothing
 * while the service cannot be bound.
 */
package com.calbevik.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.adapter.AiAdapter;
import com.calbevik.common.dialog.RewardDialog;
import com.calbevik.common.model.AIData;
import com.calbevik.common.service.JWebSocketClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class AIActivityTest {
    /** Frames come on the websocket thread; the broadcasts they make are posted to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with a 50 ms sleep, so a condition gets about 5 seconds. Idling
        // after each sleep runs whatever the websocket thread queued on the main looper in the
        // meantime.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** The chat service, connected to the chat stand-in and handed to bindService. */
    public static JWebSocketClientService chatService() throws Exception {
        // The server is started before the service is built. The method returns only once
        // service.client is open, so the activity never binds to an unconnected client.
        ChatServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.onBind(null));
        await(() -> service.client.isOpen());
        return service;
    }

    private static void ask(AIActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_ai)).setText(text);
        activity.findViewById(R.id.btn_send_ai_message).performClick();
    }

    @Test
    public void typedQuestionsAreShownAndAnsweredAndTheRewardVideoRenewsTheQuota() throws Exception {
        // The service is registered before the activity is set up, because setup is when the
        // activity binds.
        chatService();
        AdData ads = new AdData();
        // A reward code is set before setup, for the reward video that the quota dialog leads to.
        ads.setReward("reward-code");
        CApplication.getInstance().setAdData(ads);
        ActivityController<AIActivity> controller = Robolectric.buildActivity(AIActivity.class).setup();
        AIActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        List<AIData> chat = ((AiAdapter) list.getAdapter()).getData();
        TextView greeting = (TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_ai_content);
        assertTrue(greeting.getText().toString().startsWith("嗨!我是你的专属AI助手"));

        // An empty question is dropped, so the list keeps only its greeting (size 1).
        ask(activity, "");
        assertEquals(1, chat.size());
        ask(activity, "科目一");
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_ai)).getText().toString());
        // Each question adds four entries: 1 + 4 = 5 after the first and 5 + 4 = 9 after the
        // second. Index 5 is therefore the second question itself (item type 2), and index 6
        // starts its answer.
        await(() -> chat.size() == 5);
        ask(activity, "科目四");
        await(() -> chat.size() == 9);
        assertEquals(2, chat.get(5).getItemType());
        assertEquals("科目四", chat.get(5).getContent());
        assertEquals("关于“科目四”：", chat.get(6).getContent());

        // Two questions are already asked and i runs from 2 to FREE_TIMES, which makes FREE_TIMES
        // + 1 questions in all. That is one more than the free count, and it brings up
        // RewardDialog.
        for (int i = 2; i <= ChatServer.FREE_TIMES; i++) ask(activity, "问题" + i);
        await(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // Tapping tv_dialog_cancle leads, through the reward, to the message that questions may go
        // on; one more question is then answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancle).performClick();
        await(() -> "可以继续提问了。".equals(chat.get(chat.size() - 1).getContent()));
        ask(activity, "再问一个");
        await(() -> "安全驾驶，文明出行。".equals(chat.get(chat.size() - 1).getContent()));

        controller.destroy();
        // Destroying the activity unbinds its single connection to the chat service.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void aQuestionTypedBeforeTheChatServiceIsBoundStaysInTheField() {
        // Marking the service unbindable leaves the activity without a chat connection. Sending
        // must then leave the text in edt_ai and the list at its single greeting.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, JWebSocketClientService.class));
        AIActivity activity = Robolectric.buildActivity(AIActivity.class).setup().get();
        ask(activity, "科目一");
        assertEquals("科目一", ((EditText) activity.findViewById(R.id.edt_ai)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}

package com.calbevik.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.R;
import com.calbevik.common.adapter.AiAdapter;
import com.calbevik.common.dialog.RewardDialog;
import com.calbevik.common.service.JWebSocketClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class AIActivityTest {
    /** Frames come on the websocket thread; the broadcasts they make are posted to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The chat service, connected to the chat stand-in and handed to bindService. */
    public static JWebSocketClientService chatService() throws Exception {
        ChatServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.onBind(null));
        await(() -> service.client.isOpen());
        return service;
    }

    @Test
    public void greetsShowsChatFramesAndOffersRewardWhenQuotaIsUsed() throws Exception {
        JWebSocketClientService service = chatService();
        AIActivity activity = Robolectric.buildActivity(AIActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TextView greeting = (TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_ai_content);
        assertTrue(greeting.getText().toString().startsWith("嗨!我是你的专属AI助手"));

        service.sendMsg("科目一");
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("关于“科目一”：", ((AiAdapter) list.getAdapter()).getData().get(1).getContent());

        for (int i = 1; i < ChatServer.FREE_TIMES; i++) service.sendMsg("问题" + i);
        service.sendMsg("还有一个问题");
        await(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
    }
}

/*
 * Sends feedback text from FeedbackActivity to ApiServer, which keeps each accepted text in
 * FEEDBACK. setUp starts the server, clears that list and builds the activity. submit() types the
 * text and taps send. await() alternates 50 ms real sleeps with idling the main looper, up to 100
 * rounds, so the HTTP callback gets to run. The tests cover the local empty check, a refusal by
 * the server and an unreachable port.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garletro.assist.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // FEEDBACK is a static list, so it is emptied before each test.
        ApiServer.FEEDBACK.clear();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private void submit(String text) {
        ((EditText) activity.findViewById(R.id.edt_feedback_content)).setText(text);
        activity.findViewById(R.id.tv_submit_feedback).performClick();
    }

    /** The call runs on okhttp's thread over loopback; its callback is posted to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after about 5 s; the assertions that follow then report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sendsTypedTextToServerAndFinishes() throws Exception {
        submit("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Empty text is stopped before any request is sent.
        assertTrue(ApiServer.FEEDBACK.isEmpty());

        submit("模拟考试的倒计时不准");
        await(activity::isFinishing);
        assertEquals(Collections.singletonList("模拟考试的倒计时不准"), ApiServer.FEEDBACK);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverRefusalIsNoSuccess() throws Exception {
        submit("   ");   // passes the app's empty check; the server answers code 400 with its message
        await(() -> ShadowToast.shownToastCount() > 0);
        // The toast shows the server's message, which reads the same as the app's own empty-text
        // message. FEEDBACK stays empty and the activity stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiServer.FEEDBACK.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerReachesOnError() throws Exception {
        int port;
        // Binding port 0 picks a free port. Closing the socket leaves nothing listening there, so
        // the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // api.origin is set after setUp has built the activity, and it is not cleared afterwards.
        System.setProperty("api.origin", "http://127.0.0.1:" + port);
        submit("题目图片打不开");
        await(() -> ShadowToast.shownToastCount() > 0);
        // The error toast is expected to contain the refused port number; the toast text doubles
        // as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(String.valueOf(port)));
        assertFalse(activity.isFinishing());
    }
}

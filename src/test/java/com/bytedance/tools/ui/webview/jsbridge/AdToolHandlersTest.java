/*
 * Robolectric tests for the web-view bridge handlers. Each test builds a handler, calls a with
 * JSON params, and checks the JSONObject returned or the activity started. The preview test flips
 * a static flag on the ad manager class and resets it before asserting, so other tests see the
 * default.
 */
package com.bytedance.tools.ui.webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdToolHandlersTest {
    /**
     * The Robolectric application context, enough for handlers that read device and manifest data.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void enableFlagIsKeptAndReported() throws Exception {
        // Each step uses a new handler, so the expected values require the enable state to outlive
        // the instance that set it.
        assertNull(new SetAdEnabledHandler().a(new JSONObject().put("enable", true), null));
        assertTrue(new AdEnabledHandler().a(null, null).getBoolean("enable"));
        new SetAdEnabledHandler().a(new JSONObject().put("enable", false), null);
        assertFalse(new AdEnabledHandler().a(null, null).getBoolean("enable"));
    }

    @Test
    public void deviceInfoAnswersFiveGroups() throws Exception {
        JSONArray data = new DeviceInfoHandler(context).a(null, null).getJSONArray("data");
        // Order matters: group i must sit at index i of data.
        String[] groups = {"base_info", "global_config", "privacy_config", "live_config", "permission_config"};
        assertEquals(groups.length, data.length());
        for (int i = 0; i < groups.length; i++) {
            assertTrue(groups[i], data.getJSONObject(i).has(groups[i]));
        }
        assertEquals("android", data.getJSONObject(0).getJSONArray("base_info").getJSONObject(0).getString("os"));
        // the manifest asks for INTERNET
        assertEquals("1", data.getJSONObject(4).getJSONArray("permission_config").getJSONObject(0).getString("internet"));
    }

    @Test
    public void loadPreviewAnswersByParams() throws Exception {
        LoadPreviewHandler handler = new LoadPreviewHandler(context);
        // No params at all gives code 10000, which differs from the success code 1 checked below.
        assertEquals(10000, handler.a(null, null).getInt("code"));

        JSONObject params = new JSONObject().put("rit_id", "103").put("rit_type", "5").put("image_mode", "3").put("preview_extra", "");
        JSONObject answer = handler.a(params, null);
        assertEquals(1, answer.getInt("code"));
        assertEquals("success", answer.getString("msg"));

        // without the SDK's tool Function the bridge thread gets an error answer instead of waiting for good
        TTAdManager.toolFunctionMissing = true;
        JSONObject[] error = new JSONObject[1];
        Thread bridge = new Thread(() -> {
            try {
                error[0] = handler.a(params, null);
            } catch (Exception ignored) {
            }
        });
        // Making the thread a daemon means it cannot keep the test JVM alive if the call stays
        // blocked past the join timeout.
        bridge.setDaemon(true);
        bridge.start();
        // After 5000 ms the test goes on regardless. If the call has not returned, or threw,
        // error[0] is still null and the next assertion fails.
        bridge.join(5000);
        // The flag is reset before asserting, so a failed assertion cannot leave it set for later
        // tests.
        TTAdManager.toolFunctionMissing = false;
        assertEquals(-2, error[0].getInt("code"));
    }

    @Test
    public void openPreviewStartsTheDetailScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(new OpenPreviewHandler(activity).a(new JSONObject().put("rit_id", "103"), null));
        // Robolectric records started intents instead of launching them. This reads the intent the
        // handler issued, which must carry rit_id unchanged.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolsAdPreviewDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("103", started.getStringExtra("rit_id"));
    }
}

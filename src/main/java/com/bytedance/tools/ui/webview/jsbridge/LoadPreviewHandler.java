/*
 * Starts an ad preview from a web request and blocks until the preview reports back, returning a
 * JSON object with "code" and "msg". It reads four string fields from the request and passes them
 * to AdToolsBridge.startPreview along with an anonymous callback. The callback fills the shared
 * result and releases a latch that the calling thread waits on. On success, the returned config is
 * saved through ConfigUtils under the rit id, image mode and extra.
 */
package com.bytedance.tools.ui.webview.jsbridge;

import android.content.Context;

import com.bytedance.sdk.a.a.e;
import com.bytedance.sdk.a.a.f;
import com.bytedance.tools.ui.webview.adbridge.AdToolsBridge;
import com.bytedance.tools.ui.webview.adbridge.PreviewCallback;
import com.bytedance.tools.ui.webview.adbridge.PreviewResult;
import com.bytedance.tools.util.ConfigUtils;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadPreviewHandler extends e<JSONObject,JSONObject> {

    private Context context;

    public LoadPreviewHandler(Context context) {
        this.context = context;
    }

    @Override
    public JSONObject a(JSONObject request, f bridgeContext) throws Exception {
        final JSONObject result = new JSONObject();
        // A null request gets code 10000 without calling the SDK at all.
        if (request == null) {
            result.put("code", 10000);
            result.put("msg", "params is null");
        } else {
            // Count 1 matches the single release each callback path performs, since the
            // null-config success path hands off to onError rather than releasing the latch
            // itself.
            final CountDownLatch latch = new CountDownLatch(1);
            // optString yields an empty string for any missing field, so the preview call always
            // gets non-null strings.
            final String ritId = request.optString("rit_id");
            final String ritType = request.optString("rit_type");
            final String imageMode = request.optString("image_mode");
            final String previewExtra = request.optString("preview_extra");
            AdToolsBridge.startPreview(ritId, ritType, imageMode, previewExtra, new PreviewCallback() {
                @Override
                public void onError(int code, String msg) {
                    try {
                        result.put("code", code);
                        result.put("msg", msg);
                    } catch (JSONException e) {
                        //ignore
                    }
                    // Runs even if the puts fail, so the waiting thread is always released once
                    // onError is called.
                    latch.countDown();
                }

                @Override
                public void onSuccess(PreviewResult previewResult) {
                    // A null result or a null config turns into onError with -3, and that call
                    // does the countdown.
                    if (previewResult != null && previewResult.getConfig() != null) {
                        try {
                            // Code 1 marks success; error codes come from startPreview (-1 or -2)
                            // or from the -3 path below.
                            result.put("code", 1);
                            result.put("msg", "success");
                            ConfigUtils.savePreviewConfig(context, ritId, imageMode, previewExtra, previewResult.getConfig());
                        } catch (JSONException e) {
                            //ignore
                        }
                        latch.countDown();
                    } else {
                        onError(-3, "config is null");
                    }
                }
            });
            // Blocks the calling thread until a callback fires. If startPreview fails at once, for
            // example with -1 when there is no ad manager, the latch is already at zero and this
            // returns immediately.
            latch.await();
        }
        return result;
    }
}

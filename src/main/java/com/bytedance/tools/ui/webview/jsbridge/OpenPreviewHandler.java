/*
 * Opens the ad preview detail activity for the "rit_id" string carried in a JSON request,
 * launching it from the Activity given at construction, and always returns null to the caller.
 */
package com.bytedance.tools.ui.webview.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.a.a.e;
import com.bytedance.sdk.a.a.f;
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;

import org.json.JSONObject;

public class OpenPreviewHandler extends e<JSONObject,JSONObject> {

    private Activity activity;

    public OpenPreviewHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public JSONObject a(JSONObject request, f bridgeContext) throws Exception {
        // A null request, or one without "rit_id", does nothing and raises no error.
        if (request != null && request.has("rit_id")) {
            String ritId = request.getString("rit_id");
            // An empty id or a null activity also skips the launch.
            if (!TextUtils.isEmpty(ritId) && activity != null) {
                Intent intent = new Intent(activity, ToolsAdPreviewDetailActivity.class);
                intent.putExtra("rit_id", ritId);
                activity.startActivity(intent);
            }
        }
        return null;
    }
}

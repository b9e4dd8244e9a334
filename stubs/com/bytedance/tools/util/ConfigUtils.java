// Stand-in for the ad test tool's SDK config view and preview store (not served): the SDK's switches as
// "1"/"0" by the tool's keys, and preview configs kept in SharedPreferences by ad id.
package com.bytedance.tools.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.tools.model.ConfigItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ConfigUtils {
    private static final String PREVIEW = "tt_tools_preview";

    public static Map<Integer, ConfigItem> getConfigItems(Context context) {
        Map<Integer, ConfigItem> items = new HashMap<>();
        items.put(1, new ConfigItem("sdk_init", TTAdSdk.isSdkReady() ? "1" : "0"));
        // privacy switches: nothing is restricted by the app, so the SDK may use them
        int[] allowed = {7, 9, 11, 12, 17, 22};
        for (int key : allowed) {
            items.put(key, new ConfigItem(String.valueOf(key), "1"));
        }
        return items;
    }

    public static void savePreviewConfig(Context context, String ritId, String imageMode, String previewExtra,
                                         String config) throws JSONException {
        JSONObject saved = new JSONObject().put("image_mode", imageMode).put("preview_extra", previewExtra)
                .put("config", config);
        prefs(context).edit().putString(ritId, saved.toString()).apply();
    }

    public static String getPreviewConfig(Context context, String ritId) {
        return prefs(context).getString(ritId, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREVIEW, Context.MODE_PRIVATE);
    }
}

/*
 * Answers any JSON request with a JSON object holding the current enabled flag read from
 * AdToolsBridge; neither argument is read.
 */
package com.bytedance.tools.ui.webview.jsbridge;

import com.bytedance.sdk.a.a.e;
import com.bytedance.sdk.a.a.f;
import com.bytedance.tools.ui.webview.adbridge.AdToolsBridge;

import org.json.JSONObject;

public class AdEnabledHandler extends e<JSONObject,JSONObject> {

    @Override
    public JSONObject a(JSONObject request, f bridgeContext) throws Exception {
        boolean isEnabled = AdToolsBridge.isEnabled();
        JSONObject json = new JSONObject();
        // This key matches the one SetAdEnabledHandler reads when changing the flag.
        json.put("enable", isEnabled);
        return json;
    }
}

/*
 * Sets AdToolsBridge's enabled flag from the request's "enable" value and always returns null.
 */
package com.bytedance.tools.ui.webview.jsbridge;

import com.bytedance.sdk.a.a.e;
import com.bytedance.sdk.a.a.f;
import com.bytedance.tools.ui.webview.adbridge.AdToolsBridge;

import org.json.JSONObject;

public class SetAdEnabledHandler extends e<JSONObject,JSONObject> {

    @Override
    public JSONObject a(JSONObject request, f bridgeContext) throws Exception {
        // A missing key leaves the flag unchanged; a value getBoolean cannot read as a boolean
        // throws a JSONException.
        if (request != null && request.has("enable")) {
            AdToolsBridge.setEnabled(request.getBoolean("enable"));
        }
        return null;
    }
}

// Stand-in for the ByteDance ad SDK's manager (not served): hands out the stand-in TTAdNative, and as
// getExtra(Function.class, ...) the SDK's tool Function, answering AdToolsBridge's operation codes:
// 10001 sets the tool flag (key 1), 10002 reports it, 10004 answers the preview callback (key 0) with success.
// A test may set toolFunctionMissing, for an SDK build without that Function.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Function;

public class TTAdManager {
    public static boolean toolFunctionMissing;
    private boolean toolEnabled;

    private final Function<SparseArray<Object>, Object> toolFunction = args -> {
        Object op = args.get(-99999987);
        if (Integer.valueOf(10001).equals(op)) {
            toolEnabled = Boolean.TRUE.equals(args.get(1));
        } else if (Integer.valueOf(10002).equals(op)) {
            return toolEnabled;
        } else if (Integer.valueOf(10004).equals(op) && args.get(0) instanceof Function) {
            // the preview config for the requested ad: the values asked for
            JSONObject config = new JSONObject();
            try {
                config.put("ad_type", args.get(1)).put("media_id", args.get(2))
                        .put("ad_config_key", args.get(3)).put("ex_param", args.get(4));
            } catch (JSONException ignored) {
            }
            SparseArray<Object> result = new SparseArray<>();
            result.put(0, 0);
            result.put(1, "success");
            result.put(2, config.toString());
            return ((Function<SparseArray<Object>, Object>) args.get(0)).apply(result);
        }
        return null;
    };

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * A fixed text in this stub; the SDK's own getSDKVersion returns its version number.
     */
    public String getSDKVersion() {
        return "stand-in";
    }

    public <T> T getExtra(Class<T> type, Bundle bundle) {
        if (!toolFunctionMissing && type == Function.class && bundle != null && bundle.getInt("action") == 4) {
            return type.cast(toolFunction);
        }
        return null;
    }
}

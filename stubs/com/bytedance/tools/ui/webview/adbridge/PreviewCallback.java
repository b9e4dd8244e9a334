// Stand-in for the ad test tool's preview callback (not served). The SDK answers it as a Function with
// key 0 = code (0 = success), 1 = message, 2 = the preview config.
package com.bytedance.tools.ui.webview.adbridge;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class PreviewCallback implements Function<SparseArray<Object>, Object> {
    public abstract void onError(int code, String msg);

    public abstract void onSuccess(PreviewResult result);

    @Override
    public Object apply(SparseArray<Object> result) {
        int code = (Integer) result.get(0);
        if (code == 0) {
            onSuccess(new PreviewResult((String) result.get(2)));
        } else {
            onError(code, (String) result.get(1));
        }
        return null;
    }
}

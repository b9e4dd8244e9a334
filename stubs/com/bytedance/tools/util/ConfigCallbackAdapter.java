// Stand-in for the ad test tool's callback adapter (not served): the SDK answers it as a Function
// (key 0 = code, 0 = success; 1 = message; 2 = config) and it passes the answer on.
package com.bytedance.tools.util;

import android.util.SparseArray;

import java.util.function.Function;

public class ConfigCallbackAdapter implements Function<SparseArray<Object>, Object> {
    private final IGetAdConfigCallback callback;

    public ConfigCallbackAdapter(IGetAdConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(SparseArray<Object> result) {
        int code = (Integer) result.get(0);
        if (code == 0) {
            callback.onSuccess((String) result.get(2));
        } else {
            callback.onError(code, (String) result.get(1));
        }
        return null;
    }
}

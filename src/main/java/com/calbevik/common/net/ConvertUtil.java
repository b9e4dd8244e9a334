/*
 * Unwraps a ResultBase.
 */
package com.calbevik.common.net;

import android.content.Context;
import android.widget.Toast;

/**
 * 取出返回数据：code 为 200 时返回 data，否则提示 msg 并返回 null
 */
public class ConvertUtil<T> {
    private final Context context;

    public ConvertUtil(Context context) {
        this.context = context;
    }

    /**
     * A null response yields null silently. Code 200 yields data, which may itself be null. Any
     * other code shows msg as a toast when present and yields null. Callers therefore cannot tell
     * failure from empty data.
     */
    public <D> D convert(ResultBase<D> response) {
        if (response != null && response.getCode() == 200) {
            return response.getData();
        }
        if (response != null && response.getMsg() != null) {
            Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}

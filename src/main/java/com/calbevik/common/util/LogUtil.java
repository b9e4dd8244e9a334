package com.calbevik.common.util;

import android.util.Log;

/**
 * User event log (app start, ad shows). The log server of the original is not known, so the
 * events are written to the Android log.
 */
public class LogUtil {
    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void uploadUserLog(String event, String value, String extra) {
        Log.i("UserLog", event + " " + value + " " + extra);
    }
}

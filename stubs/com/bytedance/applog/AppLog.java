// Stand-in for ByteDance AppLog, the conversion-event SDK (not served): keeps its config and logs events
// locally; nothing is sent.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void onEventV3(String event) {
        Log.d("AppLog", event + (config == null ? " (AppLog not initialised)" : " app " + config.getAid()));
    }
}

/*
 * Starts AppLog conversion tracking with the given conversion app id and channel, passing the
 * application context rather than the activity.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

//穿山甲投放转化(AppLog)初始化：adsId 为转化应用ID，channel 为渠道
public class CsjAdSparkUtil {

    public static void initCSJTF(String adsId, String channel, Activity activity) {
        AppLog.init(activity.getApplicationContext(), new InitConfig(adsId, channel));
    }
}

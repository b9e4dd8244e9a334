// Stand-in for the ad test tool's app/device info (not served): in order sdk_version, app_name, app_id,
// device_id, os_version, manufacturer, imei, oaid, environment, androidId. The ids an app may not
// read (imei, oaid) are empty.
package com.bytedance.tools.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.tools.model.ConfigItem;

import java.util.ArrayList;
import java.util.List;

public class AppInfoUtils {
    public static List<ConfigItem> getInfoItems(Context context) {
        TTAdConfig config = TTAdSdk.getConfig();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        List<ConfigItem> items = new ArrayList<>();
        items.add(new ConfigItem("sdk_version", TTAdSdk.getAdManager().getSDKVersion()));
        items.add(new ConfigItem("app_name", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()))));
        items.add(new ConfigItem("app_id", config == null ? "" : config.getAppId()));
        items.add(new ConfigItem("device_id", androidId));
        items.add(new ConfigItem("os_version", Build.VERSION.RELEASE));
        items.add(new ConfigItem("manufacturer", Build.MANUFACTURER));
        items.add(new ConfigItem("imei", ""));
        items.add(new ConfigItem("oaid", ""));
        items.add(new ConfigItem("environment", "online"));
        items.add(new ConfigItem("androidId", androidId));
        return items;
    }
}

/*
 * Returns the ad SDK's shared manager on every call, without caching it here.
 */
package com.calbevik.common.ad.util;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

//穿山甲(聚合)SDK入口；初始化见 CApplication.initAdSDK
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}

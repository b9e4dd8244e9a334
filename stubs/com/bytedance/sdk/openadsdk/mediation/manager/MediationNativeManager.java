// Stand-in for the ByteDance ad SDK's native-ad mediation manager (not served): its ads are self-rendered.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public boolean isExpress() {
        return false;
    }
}

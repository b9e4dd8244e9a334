// Stand-in for the ByteDance ad SDK's mediation manager (not served): the shown ad's eCPM is "0".
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo("0");
    }

    public void destroy() {
    }
}

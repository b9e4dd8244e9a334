// Stand-in for ByteDance AppLog's init configuration (not served).
package com.bytedance.applog;

public class InitConfig {
    private final String aid;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }
}

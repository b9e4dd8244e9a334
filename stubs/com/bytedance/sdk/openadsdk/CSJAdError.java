// Stand-in for the ByteDance ad SDK's error (not served); the stand-in loads never fail.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

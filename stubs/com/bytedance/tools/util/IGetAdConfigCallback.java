// Stand-in for the ad test tool's ad-config callback (not served).
package com.bytedance.tools.util;

public interface IGetAdConfigCallback {
    void onSuccess(String config);

    void onError(int code, String msg);
}

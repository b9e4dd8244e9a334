/*
 * Runs a rewarded video for a BaseActivity and reports the result through AdJyListener. VIP users,
 * or a closed SDK, get watched at once. Otherwise a progress dialog covers loading, the ad is
 * shown when it loads, and watched fires on a failure or when the ad closes after a verified
 * reward.
 */
package com.garletro.assist.util;

import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.base.BaseActivity;

/**
 * 激励视频: 看完(或VIP、广告关闭、加载失败)后回调 watched
 */
public class NewAdJyUtils {

    public interface AdJyListener {
        void watched();
    }

    public static void showReward(BaseActivity activity, AdJyListener listener) {
        if (CApplication.getInstance().getIsVip() || !CApplication.getInstance().isSDKOpen()) {
            listener.watched();
            return;
        }
        // A one-element array lets the anonymous listener change the flag from inside its
        // callbacks.
        final boolean[] isReward = {false};
        activity.showDialog("提示", "资源获取中...");
        RewardVideoAdUtil.getInstance().loadAd("激励视频", activity, new RewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                activity.dismissProgressDialog();
                RewardVideoAdUtil.getInstance().showAd(activity);
            }

            @Override
            public void onReward(boolean verify) {
                isReward[0] = verify;
            }

            @Override
            public void onRewardFailed(String msg) {
                activity.dismissProgressDialog();
                listener.watched();
            }

            @Override
            public void onClose() {
                // Closing without a verified reward calls nothing, so the caller's follow-up never
                // runs.
                if (isReward[0]) {
                    listener.watched();
                }
            }
        });
    }
}

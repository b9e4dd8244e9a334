/*
 * Callbacks a reward video reports through: load, reward result, failure, close.
 */
package com.calbevik.common.ad.myinterface;

public interface RewardVideoExListener {

    void onRewardedVideoAdLoaded();

    void onReward(boolean verify);

    void onRewardFailed(String msg);

    void onClose();
}

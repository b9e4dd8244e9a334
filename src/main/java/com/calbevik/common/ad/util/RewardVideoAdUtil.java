/*
 * Loads a rewarded video ad for a named position and shows it on request, using one shared
 * instance. loadAd builds a muted mediated request and starts it. The load callbacks store the ad,
 * tell the caller's RewardVideoExListener that it is ready and attach the interaction listener.
 * showAd plays the stored ad. Reward delivery is passed on with its validity flag and triggers an
 * eCPM upload. Closing notifies the caller and drops the ad, so another load is needed before the
 * next show.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdUtil {
    private static final String TAG = "RewardVideoAdUtil";
    private static RewardVideoAdUtil instance;
    /**
     * Replaced on each loadAd, so callbacks from any request report to the most recent caller.
     */
    private RewardVideoExListener rewardVideoExListener;

    public static RewardVideoAdUtil getInstance(){
        if (instance == null){
            instance = new RewardVideoAdUtil();
        }
        return instance;
    }

    private String placementId;
    private String scenarioId;

    private Activity context;

    /**
     * Every call starts a new request, and the placement is resolved from the position name each
     * time.
     */
    public void loadAd(String positionName, Activity context, RewardVideoExListener rewardVideoExListener){
        scenarioId = "";
        this.placementId = CApplication.getInstance().getPlacementId(positionName);
        this.rewardVideoExListener = rewardVideoExListener;
        this.context = context;

        // Each setExtraObject pairs a mediated network key with a fixed custom data string sent
        // along with the request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.placementId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot
                        .Builder()//聚合广告平台相关配置
                        .setMuted(true)//广告静音 true 静音，false 有声
                        .setVolume(0.7f)//音量大小  0-1
                        .setBidNotify(true)//是否对接广告收益回传
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();

        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // Listeners are rebuilt for each load and read the instance fields when they fire.
        initListeners();
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    public void showAd(Activity activity){
        // Null until a load callback stores an ad, and again after a close; in those cases only a
        // log line results.
        if (null == mTTRewardVideoAd) {
            Log.i("rewardAd", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //在获取到广告后展示
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }



    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private TTRewardVideoAd mTTRewardVideoAd;

    private void initListeners(){
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + msg);
                // The SDK's message is passed to the caller; the code is only logged.
                rewardVideoExListener.onRewardFailed( msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward load success" );
                // The ad is stored at load, but the caller is told and the interaction listener
                // attached only in the cached callback below.
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success" );
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "reward cached success 2" );
                mTTRewardVideoAd = ad;
                rewardVideoExListener.onRewardedVideoAdLoaded();
                // Attaching here ties the close and reward callbacks below to each newly cached
                // ad.
                mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
            }

        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show" );
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click" );
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close" );
                // The caller is notified first; then destroyAd releases the mediation manager and
                // clears the field.
                rewardVideoExListener.onClose();
                destroyAd();
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete" );
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError" );
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only logs; the reward reaches the caller through onRewardArrived.
                Log.i(TAG, "reward onRewardVerify" );
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived" );
                // isRewardValid is passed through unchanged, and the eCPM upload follows while the
                // ad is still stored.
                rewardVideoExListener.onReward(isRewardValid);

                printShowInfo();
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo" );
            }
        };
    }

    public void printShowInfo(){
        // Reached from onRewardArrived, before a close clears the field.
        MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                Map<String,String> data = new HashMap<>();
                data.put("ecpm", showEcpm.getEcpm());
                // Sends {"ecpm":"..."} under the event name ad_show_reward when the SDK supplies
                // an eCPM.
                LogUtil.getInstance().uploadUserLog("ad_show_reward" , "1" , new Gson().toJson(data));
            }
        }
    }

    /**
     * With no ad stored, this does nothing, so repeated calls have no further effect.
     */
    public void destroyAd(){
        if (mTTRewardVideoAd != null) {
            if (mTTRewardVideoAd.getMediationManager() != null) {
                mTTRewardVideoAd.getMediationManager().destroy();
            }
            mTTRewardVideoAd = null;
        }
    }
}

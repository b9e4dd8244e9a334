/*
 * Loads and shows one full-screen video ad through the ad SDK, using a single shared instance.
 * Callers drive it with repeated loadAd calls. The first call starts a request, a later call after
 * the ad is cached shows it, and a call made while a request is running is ignored. The SDK
 * callbacks built in initListeners move the isLoading, isShow and isUse flags and the stored ad
 * between these states. They report adLoaded, adLoadFail and adClose to the caller's listener, and
 * on each show they upload the eCPM when the SDK reports one.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdUtil {
    /**
     * Created on the first getInstance call and never reset here, so the flags and the stored ad
     * below persist across activities and callers.
     */
    private static InterstitialAdUtil instance;
    /**
     * Replaced on every loadAd, even when the SDK is off, so callbacks from an earlier request
     * report to the most recent caller.
     */
    private InterstitialAdListener interstitialAdListener;
    /**
     * True from the start of a request until the ad is cached, the request fails or the ad closes;
     * while it is true, loadAd returns at once.
     */
    private boolean isLoading = false;
    /**
     * Set by onAdClose; while it is true, loadAd starts a new request instead of showing the
     * stored ad. It is cleared when a request starts or an ad is cached.
     */
    private boolean isShow = false;
    /**
     * Marks the stored ad as already handed to showInterstitialFullAd, so another loadAd before
     * the close falls through to a new request. It is cleared when a fresh ad is cached or the
     * shown one closes.
     */
    private boolean isUse = false;
    /**
     * Counts completed groups of showTimes shows; with showTimes at 1 it rises by one on every
     * onAdShow.
     */
    private int position = 0;

    /**
     * adShowTimes counts up to showTimes, then wraps to zero as position advances. For example,
     * with showTimes 2 the first show leaves adShowTimes at 1, and the second resets it to 0 and
     * adds one to position.
     */
    private int showTimes = 1;
    private int adShowTimes = 0;

    public static InterstitialAdUtil getInstance(){
        if (instance == null){
            instance = new InterstitialAdUtil();
        }
        return instance;
    }

    //是否为数字
    public boolean isNumeric(String str){
        if (str == null) {
            return false;
        }
        // Accepts an optional minus sign, one or more digits and an optional fraction of at least
        // one digit: "-12" and "3.5" match, while "3.", ".5", "+1" and "1e3" do not.
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    public void loadAd(Activity context, String positionName, InterstitialAdListener interstitialAdListener){
        this.interstitialAdListener = interstitialAdListener;
        // With the SDK off, only the listener is stored and the caller gets no callback.
        if (!CApplication.getInstance().isSDKOpen()){
            return;
        }

        scenarioId = "";
        this.context = context;
        // The new placement only matters if this call reaches the request branch; the show branch
        // uses whatever ad is stored.
        this.placementId = CApplication.getInstance().getPlacementId(positionName);

        // Branch order matters: a running request wins, then an unshown stored ad, else a new
        // request. After onFullScreenVideoCached all three flags are false and the ad is set, so
        // the next call shows it. After onAdClose isShow is true, so the following call loads
        // again.
        if (isLoading){//正在加载，不处理
            Log.e("interstitial","正在加载，返回");
            return;
        }else if(!isShow && mTTFullScreenVideoAd!=null && !isUse){//加载完成，可以展示
            // Set before showing, so a repeat loadAd while this ad is on screen does not show it a
            // second time.
            isUse = true;
            Log.e("interstitial","调用展示");
            showInterstitialFullAd();
        }else{//可以加载
            Log.e("interstitial","开始加载");
            // Cleared so that once the new ad is cached, a later loadAd can take the show branch.
            isShow = false;
            isLoading = true;

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(this.placementId)
                    .setOrientation(1)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setMuted(true)
                            .setVolume(0.7f)
                            .setBidNotify(true)
                            .build())
                    .build();

            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            // Listeners are rebuilt for each request and read the instance fields when they fire,
            // so they see the listener and activity from the latest loadAd.
            initListeners();
            mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
        }
    }

    private String placementId;
    private String scenarioId;

    private Activity context;

    public void showInterstitialFullAd() {
        if (null == mTTFullScreenVideoAd) {
            Log.d("interstitialFullAd", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached just before each show, so onAdShow and onAdClose
        // reach this instance.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(context);
    }


    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    private void initListeners(){
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Clearing isLoading lets the next loadAd retry.
                isLoading = false;
                isShow = false;
                Log.d("interstitialFullAd", "InterstitialFull onError code = "+code+" msg = "+message);
                interstitialAdListener.adLoadFail();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("interstitialFullAd", "InterstitialFull onFullScreenVideoLoaded");
                // The ad is stored here, but isLoading stays true until the cached callback, so
                // loadAd cannot show it before then.
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("interstitialFullAd", "InterstitialFull onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Only this callback clears all three flags and reports adLoaded, which makes the
                // ad eligible for loadAd's show branch.
                isLoading = false;
                isShow = false;
                isUse = false;
                Log.d("interstitialFullAd", "InterstitialFull onFullScreenVideoCached2");
                mTTFullScreenVideoAd = ad;
                interstitialAdListener.adLoaded();
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                printShowInfo();
                Log.e("interstitial1","onInterstitialAdShow");

                adShowTimes++;
                if (adShowTimes == showTimes){
                    adShowTimes = 0;
                    position++;
                }

                Log.d("interstitialFullAd", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("interstitialFullAd", "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                // The ad reference is kept and isShow is left true, so the next loadAd skips the
                // show branch and requests a fresh ad.
                isUse = false;
                isShow = true;
                isLoading = false;
                Log.d("interstitialFullAd", "InterstitialFull onAdClose");
                interstitialAdListener.adClose();
                // Runs after the caller's adClose and releases the mediation manager of the ad
                // just shown.
                destroy();
            }

            @Override
            public void onVideoComplete() {
                Log.d("interstitialFullAd", "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("interstitialFullAd", "InterstitialFull onSkippedVideo");
            }
        };
    }

    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    public void printShowInfo(){
        // Reached from onAdShow, after showInterstitialFullAd has checked that an ad is stored.
        MediationBaseManager mediationManager = mTTFullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                Map<String,String> data = new HashMap<>();
                data.put("ecpm", showEcpm.getEcpm());
                // Sends a one-key JSON object such as {"ecpm":"..."} under the event name
                // ad_show_int_1. Nothing is sent when the manager or the eCPM is missing.
                LogUtil.getInstance().uploadUserLog("ad_show_int_1" , "1" , new Gson().toJson(data));
            }
        }
    }

    /**
     * Releases only the mediation manager; the ad field stays set, and loadAd's isShow check
     * handles that after a close.
     */
    public void destroy(){
        if (null != mTTFullScreenVideoAd) {
            if(mTTFullScreenVideoAd.getMediationManager()!=null){
                mTTFullScreenVideoAd.getMediationManager().destroy();
            }
        }
    }
}

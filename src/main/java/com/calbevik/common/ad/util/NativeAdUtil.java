/*
 * Fetches one feed ad for a named position and places it in a FrameLayout that the caller
 * supplies, using a single shared instance. loadNativeAd hides the container when the SDK is off.
 * Otherwise it makes the container visible and starts a request, whose callback keeps the first
 * returned ad and calls showFeedAd. That method uses either express rendering, where the view
 * arrives in onRenderSuccess, or self-rendering through FeedAdUtils, and both paths replace the
 * container's contents. Only the express path's onAdShow uploads the eCPM.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdUtil {
    private static final String TAG = "NativeAdUtil";
    private static NativeAdUtil instance;
    /**
     * The latest loaded ad; it is replaced on each successful load and read by showFeedAd, the
     * render callback, printShowInfo and destroyAd.
     */
    private TTFeedAd mTTFeedAd;
    private FrameLayout mFeedContainer;
    /**
     * loadNativeAd overwrites this before it calls loadFeedAd, so this class never sends a request
     * with the initial value.
     */
    public String mMediaId = "YOUR_AD_CODE_ID";
    private Activity activity;

    public static NativeAdUtil getInstance(){
        if (instance == null){
            instance = new NativeAdUtil();
        }
        return instance;
    }

    public void loadNativeAd(Activity activity, String positionName, FrameLayout mFeedContainer){
        // The container and activity are stored before the SDK check, so both the hide branch and
        // later callbacks work on the latest caller's layout.
        this.mFeedContainer = mFeedContainer;
        this.activity = activity;
        if (!CApplication.getInstance().isSDKOpen()){
            // With the SDK off, the container is hidden and no request is made.
            mFeedContainer.setVisibility(View.GONE);
            return;
        }
        mFeedContainer.setVisibility(View.VISIBLE);
        mMediaId = CApplication.getInstance().getPlacementId(positionName);
        loadFeedAd();
    }

    /**
     * Asks for exactly one ad, with an accepted image size of the screen width in pixels by 340 dp
     * converted through UIUtils.
     */
    private void loadFeedAd() {
        //创建信息流广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 340))
                .setAdCount(1)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity );
        // Listeners are rebuilt per request and read the instance fields when they fire.
        initListeners();
        mTTAdNative.loadFeedAd(adSlot, mFeedAdListener);

    }

    private void showFeedAd() {

        // onFeedAdLoad stores the ad before calling here.
        if (null == mTTFeedAd) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");

        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        // With no mediation manager, nothing is rendered and the container keeps its previous
        // contents.
        if (manager != null) {
            if (manager.isExpress()) {
                //模板渲染
                mTTFeedAd.setExpressRenderListener(mExpressRenderListener);
                // The view is not added here; onRenderSuccess adds it once rendering succeeds.
                mTTFeedAd.render();
            } else {
                //自渲染
                View adView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, activity,null,mAdInteractionListener);
                if (adView != null) {
                    // An Android view may have only one parent, so the ad view is detached first,
                    // and removeAllViews leaves this ad as the container's only child.
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }
            }
        }
    }

    private TTAdNative.FeedAdListener mFeedAdListener;
    private MediationExpressRenderListener mExpressRenderListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;

    private void initListeners(){
        mFeedAdListener = new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failure is only logged; the container stays visible with whatever it held.
                Log.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + message );

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Only the first ad is used, which matches setAdCount(1); a null or empty list is
                // logged and nothing is shown.
                if (ads != null && ads.size() > 0) {
                    Log.d(TAG, "feed load success");
                    mTTFeedAd = ads.get(0);
                    showFeedAd();

                } else {
                    Log.d(TAG, "feed load success, but list is null");

                }
            }

        };

        mExpressRenderListener = new MediationExpressRenderListener() {

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "feed express show");
                // The eCPM upload happens only for express-rendered shows.
                printShowInfo();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d(TAG, "feed express render success");

                // The view is taken from the stored ad rather than from the callback's view
                // argument, then swapped into the container.
                if (null != mTTFeedAd) {
                    View adView = mTTFeedAd.getAdView();
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }
            }

        };

        // Used by the self-render path; it only logs, so those shows upload no eCPM.
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d(TAG, "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d(TAG, "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d(TAG, "feed show");
            }

        };
    }

    public void printShowInfo(){
        // Reached from the express onAdShow, which follows rendering of the stored ad.
        MediationBaseManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                Map<String,String> data = new HashMap<>();
                data.put("ecpm", showEcpm.getEcpm());
                // Sends {"ecpm":"..."} under the event name ad_show_native when the SDK supplies
                // an eCPM.
                LogUtil.getInstance().uploadUserLog("ad_show_native" , "1" , new Gson().toJson(data));
            }
        }
    }

    /**
     * Releases the ad through the SDK if one was loaded; the field keeps the reference until the
     * next successful load replaces it.
     */
    public void destroyAd(){
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
        }
    }
}

/*
 * Shows a full-screen splash ad and then leaves the screen. setData reads the intent extras and
 * calls loadAndShowSplashAd, which builds the ad slot, creates the listeners and starts a load
 * with a timeout. On render success the ad view is put into the container. A load or render
 * failure calls toNext at once. The close listener uses times and isSecond to decide whether to
 * move on or to load a second ad for a placement looked up by position name. After the second
 * close it sets a flag on the application and moves on.
 */
package com.calbevik.common.ad.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.util.UIUtils;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashAdShowActivity extends BaseActivity {
    private static final String TAG = "SplashAdShowActivity";

    /**
     * Overwritten in setData from the intent, and again by loadSecondSplashAd before the second
     * load.
     */
    private String placementId = "YOUR_SPLASH_CODE_ID";
    private String scenarioId;
    private String path;
    private boolean isBack;
    /**
     * Taken from the "type" extra, default 1. A value of 1 shows one ad and 2 shows two in a row.
     * Other values match neither branch in onSplashAdClose, so the first close does not navigate.
     */
    private int times;
    /**
     * Set on the first close, so the next close is handled as the second.
     */
    private boolean isSecond;

    private FrameLayout mSplashContainer;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_splash_ad_show;
    }

    @Override
    protected void setData() {
        placementId = getIntent().getStringExtra("placementId");
        scenarioId = getIntent().getStringExtra("scenarioId");
        isBack = getIntent().getBooleanExtra("isBack", false);
        // Used by toNext only when isBack is false.
        path = getIntent().getStringExtra("path");
        times = getIntent().getIntExtra("type",1);

        // Must be looked up before loading, because the render callback adds the ad view to this
        // container.
        mSplashContainer = findViewById(R.id.fl_content);
        loadAndShowSplashAd();
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    /**
     * Builds a slot for the current placementId, sized to the full screen with muted mediation. It
     * runs once per ad, so a second call loads the second splash.
     */
    private void loadAndShowSplashAd(){
        //加载开屏广告配置
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(SplashAdShowActivity.this);
        // Must run before loadSplashAd, because the field is passed as the callback. Each call
        // replaces both listeners with new instances.
        initListeners();
        // The last argument is the load timeout in milliseconds: 3500, or 3.5 seconds.
        mTTAdNative.loadSplashAd(adSlot,mCSJSplashAdListener,3500);
    }

    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash render success");

                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View view = csjSplashAd.getSplashView();

                //开屏广告视图添加到容器
                UIUtils.removeFromParent(view);
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Any load failure moves on, so the user is never left on a blank screen.
                toNext();
                Log.d(TAG, "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                toNext();
                Log.d(TAG, "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash show");
                printShowInfo(csjSplashAd);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Log.d(TAG, "splash close");

                if (!isSecond){
                    //第一次关闭：跳转或加载第二个开屏
                    isSecond = true;
                    if (times==1){
                        toNext();
                    }
                    if (times==2){
                        loadSecondSplashAd("开屏");
                    }
                }else{
                    //第二次关闭后跳转
                    if (isSecond && times == 2){
                        CApplication.getInstance().isBackWelcome = true;
                    }
                    toNext();
                }
            }
        };
    }

    /**
     * Looks up the placement for the position name on the application, then reuses the normal load
     * path and listeners.
     */
    private void loadSecondSplashAd(String positionName){
        //加载开屏广告配置
        placementId = CApplication.getInstance().getPlacementId(positionName);
        loadAndShowSplashAd();
    }

    /**
     * Uploads a log event only when the mediation manager and its shown-ecpm info are both
     * present. The payload is JSON such as {"ecpm":"12.5"}.
     */
    public void printShowInfo(CSJSplashAd csjSplashAd) {
        MediationBaseManager mediationManager = csjSplashAd.getMediationManager();

        //上报展示的 ecpm
        if (mediationManager != null) {
            MediationAdEcpmInfo mediationAdEcpmInfo = mediationManager.getShowEcpm();
            if (mediationAdEcpmInfo == null) {
                return;
            }
            Map<String,String> map = new HashMap<String,String>();
            map.put("ecpm",mediationAdEcpmInfo.getEcpm());
            LogUtil.getInstance().uploadUserLog("ad_show_splash_1","1",new Gson().toJson(map));
        }
    }

    private void toNext(){
        // When isBack is set, finishing just returns to the previous screen. Otherwise the
        // activity opens path first, then finishes.
        if (isBack){
            finish();
        }else{
            toClass(path);
            finish();
        }
    }
}

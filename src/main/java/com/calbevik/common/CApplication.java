package com.calbevik.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.PromoteWebData;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application base of the module: device data, the ad configuration from the risk call (AdData),
 * SDK start-up and the login / VIP / payment state shared by the screens.
 */
public class CApplication extends Application {
    /**
     * Set in onCreate; getInstance() returns null before the Application has been created.
     */
    private static CApplication instance;

    /**
     * Filled in by other code; ssoaid() falls back from oaid to devid.
     */
    public String oaid, devid, PKG, ver, BRAND, model, osv, SSOAID;
    /** Distribution channel (reported with logins, payments and to Umeng). */
    public String channel = "official";
    public String versionName = "";
    public double vipMoney;
    public boolean isWXPaySuccess;
    public boolean isVipBack;
    public boolean isBackWelcome;
    public boolean isLogin;
    public LoginListener loginListener;
    /** Set when the screen now starting brings the app back from the background (BaseActivity's splash). */
    public boolean backFromBackground;
    /**
     * Count of activities that have started and not yet stopped; zero means none is visible.
     */
    private int startedCount;
    private boolean inBackground;

    private AdData adData;
    private PromoteWebData promoteWebData;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String version = PackageUtils.getVersionName(this);
        // getVersionName can return null when the manifest has no versionName, so an empty string
        // is kept instead.
        versionName = version == null ? "" : version;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // True only for the first start after a real trip to the background. Example:
                // pressing home and then reopening gives startedCount 0 and inBackground true.
                backFromBackground = startedCount++ == 0 && inBackground;
                inBackground = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // A rotation or a finishing last screen also drops the count to zero; they are
                // excluded so they never trigger the back-from-background splash.
                if (--startedCount == 0 && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void initUmeng() {
        // Not called from onCreate and reports the current channel, so set channel before calling.
        UMConfigure.init(this, getString(R.string.umeng_key), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /** Starts the CSJ (GroMore) ad SDK; the callback tells whether it started. */
    public void initAdSDK(TTAdSdk.Callback callback) {
        // init must come before start; start reports success or failure through the callback.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId(getString(R.string.csj_app_id))
                .appName(getString(R.string.my_app_name))
                .useMediation(true)
                .build());
        TTAdSdk.start(callback);
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    /** Ads are on when the configuration came back and the app is neither in review nor a risk hit. */
    public boolean isSDKOpen() {
        return adData != null && !adData.isAudit() && !adData.isRiskHit();
    }

    /** Ad code id of a position: 开屏, 插屏, 激励视频, 原生. */
    public String getPlacementId(String name) {
        // A missing configuration or name yields "", which isShowAd treats as no ad.
        if (adData == null || name == null) {
            return "";
        }
        String id;
        switch (name) {
            case "开屏":
                id = adData.getSplash();
                break;
            case "插屏":
                id = adData.getInterstitial();
                break;
            case "激励视频":
                id = adData.getReward();
                break;
            case "原生":
                id = adData.getNat();
                break;
            default:
                id = null;
        }
        // Unknown names and ids absent from the configuration both map to "".
        return id == null ? "" : id;
    }

    /** Scenario id of a position (the configuration carries none). */
    public String getSceneId(String name) {
        return "";
    }

    public boolean isShowAd(String name) {
        // Needs ads switched on and a non-empty code id for this position.
        return isSDKOpen() && !TextUtils.isEmpty(getPlacementId(name));
    }

    public PromoteWebData getPromoteWebData() {
        return promoteWebData;
    }

    public String ssoaid() {
        // Uses devid when oaid is null or empty.
        return TextUtils.isEmpty(oaid) ? devid : oaid;
    }

    public boolean getIsVip() {
        // Stored under the key isVip; false until it has been saved.
        return (boolean) SPUtils.getParam("isVip", false);
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }
}

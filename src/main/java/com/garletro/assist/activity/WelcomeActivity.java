/*
 * Runs the launch flow. On first launch a privacy dialog must be accepted before init runs, and
 * the acceptance is saved to shared preferences; later launches go straight to init. init starts a
 * ticking progress bar, sets up LitePal, stores a device number and asks for the OAID. The OAID
 * callback fills app-wide device fields and logs the start. It then either starts the ad SDK
 * directly or, first, posts a map of device-status flags to a risk endpoint and applies the
 * returned ad configuration. Each branch after that callback ends on the main screen, opened
 * directly, through the splash ad screen, or after toMain's delay.
 */
package com.garletro.assist.activity;

import android.content.ContentResolver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.activity.SplashAdShowActivity;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.ad.model.AdModel;
import com.calbevik.common.ad.util.CsjAdSparkUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.DeviceIdUtil;
import com.calbevik.common.util.LogUtil;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.SystemUtil;
import com.calbevik.common.util.ToastUtil;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {

    private NumberProgressBar npb;
    /**
     * Rises by one on each 100 ms tick of runnable.
     */
    private int progress = 0;
    /**
     * handler and runnable are created in init only, so both stay null until the privacy dialog is
     * accepted or skipped.
     */
    private Handler handler;
    private Runnable runnable;
    private TextView tvSsoaid;


    @Override
    protected void setView() {
        npb = (NumberProgressBar) fvbi(R.id.npb_welcome);
        tvSsoaid = (TextView) fvbi(R.id.tv_ssoaid);
    }

    @Override
    protected void setData() {
        // The key holds true once the dialog has been accepted. A missing key reads as false, so a
        // fresh install shows the dialog.
        boolean isFirst = (boolean) SPUtils.getParam("isFirst", false);
        if (!isFirst) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(mContext, new PrivacyPolicyInterface() {
                @Override
                public void onPrivacyPolicy() {
                    // Saved before init so the next launch skips the dialog.
                    SPUtils.setParam("isFirst", true);
                    init();
                }
            });
            dialog.show();
        } else {
            init();
        }
    }

    private void init() {
        handler = new Handler();
        // The runnable reposts itself every 100 ms and adds one each time, so progress is about 15
        // after 1.5 s. It runs until onDestroy removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                progress = progress + 1;
                npb.setProgress(progress);
                handler.postDelayed(runnable, 100);
            }
        };
        handler.postDelayed(runnable, 100);
        JXJLApplication.getInstance().initLitePal();
        // Keeps the first 11 characters of the device id. substring(0, 11) throws
        // StringIndexOutOfBoundsException if the id is shorter.
        JXJLApplication.getInstance().setDeviceNo(DeviceIdUtil.getDeviceId(mContext).substring(0, 11));
        setOaid();
    }

    private void setOaid() {
        // setSsoaid wraps its view update in runOnUiThread, so the text is set on the UI thread
        // whichever thread delivers this callback.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                CApplication.getInstance().oaid = oaid;
                CApplication.getInstance().devid = DeviceIdUtil.getDeviceId(mContext).substring(0, 11);
                CApplication.getInstance().PKG = PackageUtils.getPackageName(mContext);
                CApplication.getInstance().ver = PackageUtils.getVersionName(mContext);
                CApplication.getInstance().BRAND = SystemUtil.getDeviceBrand();
                CApplication.getInstance().model = SystemUtil.getSystemModel();
                CApplication.getInstance().osv = SystemUtil.getSystemVersion();
                // ssoaid() is called once to store the value and once more to display it.
                CApplication.getInstance().SSOAID = CApplication.getInstance().ssoaid();
                setSsoaid(CApplication.getInstance().ssoaid());
                LogUtil.getInstance().uploadUserLog("app_start", "0", "");

                // A version name containing "G" skips the risk request and the ad-config
                // conversion. SDK success opens MainActivity at once, while failure goes through
                // the delayed toMain.
                if (CApplication.getInstance().versionName.contains("G")){
                    CApplication.getInstance().initAdSDK(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            toClass(MainActivity.class);
                            finish();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            toMain();
                        }
                    });
                }else {
                    getAdInfo();
                }
            }
        });
    }

    /**
     * Posts the text change with runOnUiThread so it is safe to call from the OAID callback.
     */
    protected void setSsoaid(final String ssoaid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvSsoaid.setText(ssoaid);
            }
        });
    }

    /**
     * Stops the progress ticks. handler is null when init never ran, for example when the dialog
     * was never accepted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setClick() {

    }

    /**
     * This screen shows no ad of its own: both ids are null and isShowAd returns false.
     */
    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    private void getIsWeChatPaySwitch() {
    }

    /**
     * Collects device-status flags as string values, mostly "0" or "1", serializes them to JSON
     * with Gson and posts them. The response decides which ad SDK path runs.
     */
    private void getAdInfo() {
        Map<String, String> map = new HashMap<>();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // A ready SIM maps to "0". Charging, adb and root below use the opposite pattern, where
        // "1" means the condition is present.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            //SIM卡就绪
            map.put("simStatus", "0");
        } else {
            map.put("simStatus", "1");
        }
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume >= 0 && currentVolume <= 100) {
            map.put("volumeStatus", "0");
        } else {
            map.put("volumeStatus", "1");
        }
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        int chargeStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
        if (chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            //正在充电
            map.put("chargeStatus", "1");
        } else {
            //未在充电
            map.put("chargeStatus", "0");
        }
        // This value is the 0/1 status from getScreenBrightness, not a brightness level.
        int brightness = getScreenBrightness();
        map.put("brightnessStatus", brightness + "");

        // Any stored adb setting greater than zero counts as on. When the setting is missing, the
        // default of 0 reads as off.
        int dStatus = Settings.Secure.getInt(
                getContentResolver(),
                Settings.Global.ADB_ENABLED, 0);
        boolean p = dStatus > 0;
        if (p) {
            //开启状态
            map.put("developerStatus", "1");
        } else {
            //未开启状态
            map.put("developerStatus", "0");
        }
        // usbStatus, electricityStatus and the two privacy-agreement fields are always sent as
        // "0".
        map.put("usbStatus", "0");
        if (isDeviceRooted()) {
            map.put("rootStatus", "1");
        } else {
            map.put("rootStatus", "0");
        }
        map.put("electricityStatus", "0");
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        //加速度传感器
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The presence of an accelerometer is reported under the key gyroscopeStatus, with "0"
        // when one is found.
        if (accelerometer != null) {
            //正常
            map.put("gyroscopeStatus", "0");
        } else {
            //异常
            map.put("gyroscopeStatus", "1");
        }


        if (isVirtualDevice()) {
            //模拟器
            map.put("emulatorStatus", "1");
        } else {
            //真机
            map.put("emulatorStatus", "0");
        }
        map.put("privacyAgreementOpenStatus", "0");
        map.put("privacyAgreementBottomStatus", "0");
        // The body is the map as JSON, for example {"simStatus":"0",...}, and the reply is parsed
        // into AdModel.
        HttpBuilder.postStringBuilder("https://api.exampleco.example/api/risk/rt")
                .content(new Gson().toJson(map))
                .build()
                .execute(new GenericsCallback<AdModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or parse error, a short toast is shown and the main screen
                        // opens after toMain's delay.
                        ToastUtil.showShortToast("失败");
                        toMain();
                    }

                    @Override
                    public void onResponse(AdModel response, int id) {
                        // A null conversion result skips all SDK setup and goes to the main
                        // screen.
                        AdData adData = new ConvertUtil<>(mContext).convert(response);
                        if (adData != null) {
                            CApplication.getInstance().setAdData(adData);
                            if (CApplication.getInstance().isSDKOpen()) {
                                CApplication.getInstance().initUmeng();
                                CsjAdSparkUtil.initCSJTF(adData.getAdsId(), CApplication.getInstance().channel, WelcomeActivity.this);
                                CApplication.getInstance().initAdSDK(new TTAdSdk.Callback() {
                                    @Override
                                    public void success() {
                                        // isSDKOpen is checked again once the SDK is up. When it
                                        // is still open, launch continues through the splash ad
                                        // screen, which gets the placement id, an empty scenario
                                        // id, and MainActivity's class name built from the package
                                        // name plus ".activity.MainActivity".
                                        if (CApplication.getInstance().isSDKOpen()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("placementId", CApplication.getInstance().getPlacementId("开屏"));
                                            bundle.putString("scenarioId", "");
                                            bundle.putString("path", PackageUtils.getPackageName(mContext) + ".activity.MainActivity");
                                            bundle.putInt("type", 1);
                                            bundle.putBoolean("isBack", false);
                                            toClass(SplashAdShowActivity.class, bundle);
                                            finish();
                                        } else {
                                            toMain();
                                        }


                                    }

                                    @Override
                                    public void fail(int code, String msg) {
                                        toMain();
                                    }
                                });
                            } else {
                                toMain();
                            }
                        } else {
                            toMain();
                        }
                    }
                });

    }


    /**
     * Returns a status rather than the level: 0 when the brightness setting can be read, and 1
     * when SettingNotFoundException is thrown. The value that is read is discarded.
     */
    public int getScreenBrightness() {
        ContentResolver contentResolver = getContentResolver();
        try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 1;
        }
        return 0;
    }


    /**
     * 判断当前设备是否是模拟器
     *
     * @return true：虚拟机   false：真机
     */
    public boolean isVirtualDevice() {
        // True only when Build.HARDWARE contains "goldfish"; any other hardware name counts as a
        // real device.
        return Build.HARDWARE.contains("goldfish");
    }

    public static boolean isDeviceRooted() {
        return checkSuExists();
    }

    /**
     * Appends "su" to each of eight directories, each ending in a slash, and returns true on the
     * first file that exists, for example /system/xbin/su.
     */
    private static boolean checkSuExists() {
        String[] filePaths = {
                "/system/bin/",
                "/system/xbin/",
                "/sbin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/data/local/"
        };

        for (String path : filePaths) {
            File file = new File(path + "su");
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits 1500 ms on a new Handler before opening MainActivity and finishing. This handler is
     * separate from the progress handler, so onDestroy does not cancel it.
     */
    private void toMain() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toClass(MainActivity.class);
                finish();
            }
        }, 1500);
    }

}

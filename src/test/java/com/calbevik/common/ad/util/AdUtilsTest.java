/*
 * Exercises the three ad helpers against the codes set in setUp, recording each callback in calls
 * so the asserts check both which callbacks fire and their order. The interstitial and reward
 * helpers are reached through getInstance, so what one loadAd leaves behind is seen by the next
 * call on the same helper. NativeAdUtil is built fresh for each call. Callbacks are checked only
 * after the main looper has been idled.
 */
package com.calbevik.common.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class AdUtilsTest {
    /**
     * Callback log in call order. JUnit builds a new instance per test, so each test starts with
     * an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AdData adData = new AdData();
        adData.setInterstitial("int-code");
        adData.setReward("reward-code");
        adData.setNat("native-code");
        // Codes for all three ad kinds are set before any helper runs; the native test later sets
        // null to take them away.
        CApplication.getInstance().setAdData(adData);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        InterstitialAdUtil.getInstance().loadAd(activity, "插屏", new InterstitialAdListener() {
            public void adLoaded() {
                calls.add("loaded");
                // Showing from inside adLoaded produces the loaded-then-close order asserted
                // below.
                InterstitialAdUtil.getInstance().showInterstitialFullAd();
            }

            public void adLoadFail() {
                calls.add("fail");
            }

            public void adClose() {
                calls.add("close");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "close"), calls);

        // an ad loaded but not shown at once is shown by the next loadAd
        calls.clear();
        InterstitialAdListener keep = new InterstitialAdListener() {
            public void adLoaded() {
                calls.add("loaded");
            }

            public void adLoadFail() {
                calls.add("fail");
            }

            public void adClose() {
                calls.add("close");
            }
        };
        // This listener never shows the ad, so the first loadAd records only "loaded".
        InterstitialAdUtil.getInstance().loadAd(activity, "插屏", keep);
        shadowOf(Looper.getMainLooper()).idle();
        // The second loadAd shows the ad kept from the first call and records "close" without a
        // second "loaded". After both calls the log is exactly loaded, close.
        InterstitialAdUtil.getInstance().loadAd(activity, "插屏", keep);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "close"), calls);
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        RewardVideoAdUtil.getInstance().loadAd("激励视频", activity, new RewardVideoExListener() {
            public void onRewardedVideoAdLoaded() {
                calls.add("loaded");
                RewardVideoAdUtil.getInstance().showAd(activity);
            }

            public void onReward(boolean verify) {
                calls.add("reward " + verify);
            }

            public void onRewardFailed(String msg) {
                calls.add("fail");
            }

            public void onClose() {
                calls.add("close");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The reward is reported as verified (true) between loading and closing.
        assertEquals(List.of("loaded", "reward true", "close"), calls);
    }

    @Test
    public void nativeAdFillsTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        new NativeAdUtil().loadNativeAd(activity, "原生", container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView title = container.findViewById(R.id.tv_listitem_ad_title);
        assertNotNull(title);
        assertEquals("广告", title.getText().toString());

        // With no ad data the container is hidden straight away, with no looper idle in between.
        CApplication.getInstance().setAdData(null);
        new NativeAdUtil().loadNativeAd(activity, "原生", container);
        assertEquals(View.GONE, container.getVisibility());
    }
}

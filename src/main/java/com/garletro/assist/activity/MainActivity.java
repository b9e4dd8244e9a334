/*
 * Hosts the three-tab home screen and makes sure the local question bank is filled before practice
 * starts. On start, setData may clear saved questions, then getBaseData1 fetches set "1" and
 * always hands over to getBaseData4 for set "2". The two download flags in SPUtils decide whether
 * each request runs. The progress dialog opened by getBaseData1 is closed on every exit path of
 * getBaseData4. onResume handles returns from secondary screens: it either posts an EventType on
 * the EventBus or loads an interstitial ad.
 */
package com.garletro.assist.activity;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.garletro.assist.R;
import com.garletro.assist.fragment.MineFragment;
import com.garletro.assist.fragment.PracticeCarFragment;
import com.garletro.assist.fragment.ThirdFragment;
import com.garletro.assist.jy.AdJyUtils;
import com.garletro.assist.model.EventType;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.model.QuestionModel;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.WebAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class MainActivity extends BaseActivity {

    private EasyNavigationBar navigationBar;
    //底部标签栏文本
    private final String[] tabText = {"首页", "练车", "我的"};
    //未选中icon
    private final int[] normalIcon = {R.mipmap.icon_study_normal, R.mipmap.icon_car_normal, R.mipmap.icon_mine_normal};
    //选中时icon
    private final int[] selectIcon = {R.mipmap.icon_study_select, R.mipmap.icon_car_select, R.mipmap.icon_mine_select};
    /**
     * Order must match tabText and the icon arrays: index 0 is the home tab, 1 practice car, 2
     * mine. changeTabToPracticeCar relies on index 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private long mExitTime = 0L;

    @Override
    protected void setView() {
        // fvbi is the base class view lookup; webView and imgWebView, declared further down, are
        // assigned here before setData and onResume read them.
        navigationBar = (EasyNavigationBar) fvbi(R.id.navigationBar);
        webView = (WebView) fvbi(R.id.webview);
        imgWebView = (ImageView) fvbi(R.id.img_start_webView);
    }

    @Override
    protected void setData() {

        AdJyUtils.INSTANCE.showInsert(this,"插屏");

        // When set 1 is not marked as downloaded, every stored QuestionData row is wiped and the
        // set 4 flag is cleared, so both sets are fetched again. This keeps the two sets from
        // mixing old and new rows.
        if (!(boolean) SPUtils.getParam("isDownlaodData1", false)){
            LitePal.deleteAll(QuestionData.class);
            SPUtils.setParam("isDownlaodData4", false);
        }

        // Starts the download chain; getBaseData1 always ends by calling getBaseData4, whether it
        // downloaded, failed or skipped.
        getBaseData1("1");

        // Promotion entry image shows only when promote data exists and its entrance switch is
        // exactly 1; with no promote data the image keeps its layout visibility.
        if (CApplication.getInstance().getPromoteWebData() != null) {
            //WEB配置
            if (CApplication.getInstance().getPromoteWebData().getEntranceSwitch() == 1) {
                ImageLoaderManager.loadImage(mContext, CApplication.getInstance().getPromoteWebData().getPhoto(), imgWebView);
                imgWebView.setVisibility(View.VISIBLE);
            } else {
                imgWebView.setVisibility(View.GONE);
            }
        }

        fragments.add(new ThirdFragment());
        fragments.add(new PracticeCarFragment());
        fragments.add(new MineFragment());

        navigationBar.setBackgroundColor(Color.WHITE);
        // The bar owns the fragment switching through the support FragmentManager; scrolling
        // between tabs is disabled, so pages change only by tab taps or selectTab.
        navigationBar.titleItems(tabText)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .selectIconItems(selectIcon)
                .normalIconItems(normalIcon)
                .canScroll(false)
                .msgPointLeft(-10)
                .msgPointTop(-10)
                .msgPointTextSize(9)
                .msgPointSize(18)
                .setMsgPointColor(Color.parseColor("#FF8787"))
                .mode(0)
                .selectTextColor(Color.BLACK)
                .normalTextColor(Color.parseColor("#CBCACF"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Every tab change, including the first programmatic one, asks AdJyUtils
                        // for an interstitial.
                        AdJyUtils.INSTANCE.showInsert(MainActivity.this,"插屏");
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .build();

    }

    @Override
    public void onBackPressed() {
        // Back never closes directly; exitWithTips from the base class decides.
        exitWithTips();
    }

    /**
     * Fetches the question set for type through a JSON POST body like {"type":"1"}. It shows the
     * progress dialog only when a download is needed. Each path then continues with
     * getBaseData4("2"), which owns closing the dialog.
     */
    private void getBaseData1(String type) {
        if (!(boolean) SPUtils.getParam("isDownlaodData1", false)) {
            showDialog("提示", "获取基础数据中，请稍后...");
            Map map = new HashMap<>();
            map.put("type", type);
            HttpBuilder.postStringBuilder("https://api.drivequiz.example/api/driving/getQuestion").content(new Gson().toJson(map)).build().execute(new GenericsCallback<QuestionModel>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showShortToast("获取题库失败");
                    getBaseData4("2");
                }

                @Override
                public void onResponse(QuestionModel response, int id) {
                    // The flag is set only when conversion yields at least one question, so an
                    // empty or null result leaves it false and the next launch retries (and wipes
                    // the table again in setData).
                    List<QuestionData> list = new ConvertUtil<>(mContext).convert(response);
                    if (list != null && list.size() > 0) {

                        SPUtils.setParam("isDownlaodData1", true);

                        // Rows are saved one by one after the flag is written; a crash mid loop
                        // would leave the flag true with a partial set.
                        for (QuestionData item : list) {
                            item.save();
                        }
                    }
                    getBaseData4("2");

                }
            });
        } else {
            getBaseData4("2");
        }
    }



    /**
     * Second link of the download chain, same request shape as getBaseData1. Every branch,
     * including error, success, empty result and already downloaded, calls dismissProgressDialog.
     * When getBaseData1 skipped its download, no dialog was shown, and the dismiss call is still
     * made.
     */
    private void getBaseData4(String type) {
        if (!(boolean) SPUtils.getParam("isDownlaodData4", false)) {
            Map map = new HashMap<>();
            map.put("type", type);
            HttpBuilder.postStringBuilder("https://api.drivequiz.example/api/driving/getQuestion").content(new Gson().toJson(map)).build().execute(new GenericsCallback<QuestionModel>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    ToastUtil.showShortToast("获取题库失败");
                }

                @Override
                public void onResponse(QuestionModel response, int id) {
                    List<QuestionData> list = new ConvertUtil<>(mContext).convert(response);
                    if (list != null && list.size() > 0) {

                        SPUtils.setParam("isDownlaodData4", true);

                        for (QuestionData item : list) {
                            item.save();
                        }

                    }
                    dismissProgressDialog();
                }
            });
        } else {
            dismissProgressDialog();
        }

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected int setLayout() {

        return R.layout.activity_main;
    }

    @Override
    protected String getPlacementId() {
        // The three overrides feed the base activity's ad setup with the 开屏 placement's ids and
        // its on or off switch from CApplication.
        return CApplication.getInstance().getPlacementId("开屏");
    }

    @Override
    protected String getScenarioId() {

        return CApplication.getInstance().getSceneId("开屏");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("开屏");
    }

    public void changeTabToPracticeCar() {
        // Selects index 1 of fragments, the PracticeCarFragment, with true passed to the bar as
        // the second argument.
        navigationBar.selectTab(1, true);
    }

    private WebView webView;
    private ImageView imgWebView;


    @Override
    public void onResume() {
        super.onResume();

        // Web content is loaded on each resume, only when promote data exists and its media switch
        // is exactly 1.
        if (CApplication.getInstance().getPromoteWebData() != null) {
            if (CApplication.getInstance().getPromoteWebData().getMediaSwitch() == 1) {
                WebAdUtil.getInstance().initWebView(webView, mContext, new DisplayMetrics(), CApplication.getInstance().getPromoteWebData().getPutLink(), getString(R.string.app_name), CApplication.getInstance().channel, getString(R.string.link));
            }
        }

        // The back-from-secondary flag is cleared first, so a later resume without a new secondary
        // visit takes the else branch.
        if (AdJyUtils.INSTANCE.getBackFromSec()) {
            Log.e("jy", "二级界面回来,包括从VIP界面回来");
            AdJyUtils.INSTANCE.setBackFromSec(false);
            //判断是否开通了vip
            if (CApplication.getInstance().getIsVip()) {
                Log.e("jy", "开通了vip");
                //开通了VIP,如果看了激励视频,跳转对应界面
                if (CApplication.getInstance().isVipBack) {
                    Log.e("jy", "如果看了激励视频,跳转对应界面");
                    CApplication.getInstance().isVipBack = false;
                    EventBus.getDefault().post(new EventType());
                }
            } else {
                Log.e("jy", "没开,归为从二级界面返回弹插屏");

                // Non-VIP users get the same event path when isVipBack is set; only without it
                // does the interstitial load.
                if (CApplication.getInstance().isVipBack) {
                    Log.e("jy", "如果看了激励视频,跳转对应界面");
                    CApplication.getInstance().isVipBack = false;
                    EventBus.getDefault().post(new EventType());
                } else {
                    Log.e("jy", "弹插屏");
                    //没有开通VIP,从二级界面返回来后弹个插屏
                    InterstitialAdUtil.getInstance().loadAd(this, "插屏", new InterstitialAdListener() {
                        @Override
                        public void adClose() {
                            LogUtils.e("adClose:");
                            Log.e("jy", "弹插屏 adClose");
                        }
                        @Override
                        public void adLoaded() {
                            Log.e("interstitial2", "3");
                            // The ad is shown only once loading succeeds; a load failure just logs
                            // and shows nothing.
                            InterstitialAdUtil.getInstance().showInterstitialFullAd();
                            AdJyUtils.INSTANCE.setBackFromSec(false);
                            LogUtils.e("adLoaded:");
                            Log.e("jy", "弹插屏 adLoaded");
                        }

                        @Override
                        public void adLoadFail() {
                            LogUtils.e("adLoadFail:");
                            Log.e("jy", "弹插屏 adLoadFail");
                        }
                    });


                }
            }
        } else {
            //正常情况,不是二级界面返回来
            Log.e("jy", "不是二级界面回来");
        }


    }


}

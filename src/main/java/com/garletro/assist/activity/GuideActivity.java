/*
 * Guide page: an interstitial is requested in setData. The next button stores isGuide = true,
 * starts MainActivity, and then leaves this page through the back handler. The flag is saved
 * before the navigation, so it is already stored when the main page opens.
 */
package com.garletro.assist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.garletro.assist.R;
import com.garletro.assist.jy.AdJyUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;

public class GuideActivity extends BaseActivity {
    private Button btnNext;
    private FrameLayout fl;
    private int position = 0;
    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setView() {
        btnNext = (Button) fvbi(R.id.btn_guide_next);
        fl = (FrameLayout) fvbi(R.id.fl);
    }

    @Override
    protected void setData() {
        AdJyUtils.INSTANCE.showInsert(this,"插屏");
    }

    @Override
    protected void setClick() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setParam("isGuide",true);
                toClass(MainActivity.class);
                // Called after toClass, so this guide page closes once MainActivity has been
                // started.
                onBackPressed();
            }
        });
    }

    /**
     * Ad settings come from CApplication under the "开屏" key.
     */
    @Override
    protected String getPlacementId() {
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
}

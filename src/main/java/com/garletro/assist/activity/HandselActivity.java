/*
 * Shows a HandselFragment inside this activity's layout, putting it into the fl_content container
 * from setData, with a back control and an empty title. All three ad lookups ask CApplication with
 * the same key.
 */
package com.garletro.assist.activity;

import androidx.fragment.app.FragmentTransaction;

import com.garletro.assist.R;
import com.garletro.assist.fragment.HandselFragment;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;

public class HandselActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_handsel;
    }

    @Override
    protected void setView() {
        setBack();
        setTitle("");
    }

    @Override
    protected void setData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fl_content already holds rather than stacking another
        // fragment, and commit applies the change asynchronously.
        transaction.replace(R.id.fl_content,new HandselFragment()).commit();
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected String getPlacementId() {
        // The placement, scene and show-flag lookups share one key, so changing one means changing
        // all three.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lists six challenge levels and opens the question screen for one the player has unlocked. Each
 * time the screen resumes, the count of cleared levels is read from SPUtils under "guan" and the
 * whole list is rebuilt, so progress shows on return. A click on a locked level only shows a
 * toast; an unlocked one sends its type string, level and num to Pic1Activity.
 */
package com.garletro.assist.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.ChallengeAdapter;
import com.garletro.assist.model.ChallengeData;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战高分：六个关卡，通关上一关（SP "guan"）后解锁下一关，进入 Pic1Activity 答20题
 */
public class ChallengeActivity extends BaseActivity {
    private static final String[] TITLES = {"关卡一", "关卡二", "关卡三", "关卡四", "关卡五", "关卡六"};
    /**
     * All four arrays are read by the same index and must keep six entries in the same order; a
     * click's position picks from TYPES directly.
     */
    private static final String[] TYPES = {"type_11", "type_12", "type_13", "type_14", "type_7", "type_9"};
    private static final int[] BGS = {R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6};
    private static final int[] PICS = {R.mipmap.c1, R.mipmap.c2, R.mipmap.c3, R.mipmap.c4, R.mipmap.c5, R.mipmap.c6};
    private RecyclerView rv;
    private ChallengeAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_challenge;
    }

    @Override
    protected void setView() {
        setBack();
        setTitle("挑战高分");
        rv = (RecyclerView) fvbi(R.id.rv);
    }

    @Override
    protected void setData() {
        adapter = new ChallengeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
    }

    @Override
    protected void setClick() {
        adapter.setOnItemClickListener((a, view, position) -> {
            ChallengeData data = adapter.getItem(position);
            // Locked levels stop here, so Pic1Activity never opens for them.
            if (!data.isUnLock()) {
                ToastUtil.showShortToast("请先通过上一关");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("typeString", TYPES[position]);
            bundle.putInt("level", data.getLevel());
            bundle.putInt("num", data.getNum());
            toClass(Pic1Activity.class, bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //已通关的关卡数由 Pic1Activity 写入
        int guan = com.blankj.utilcode.util.SPUtils.getInstance().getInt("guan", 1);
        // With guan 3, levels 1 and 2 are unlocked with num 20, level 3 is unlocked with num 0,
        // and levels 4 to 6 stay locked; a missing value counts as 1, leaving only level 1 open.
        List<ChallengeData> list = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            int level = i + 1;
            list.add(new ChallengeData(BGS[i], PICS[i], TITLES[i], level <= guan ? "已解锁" : "未解锁", "",
                    false, level <= guan, level, level < guan ? 20 : 0));
        }
        adapter.setList(list);
    }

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

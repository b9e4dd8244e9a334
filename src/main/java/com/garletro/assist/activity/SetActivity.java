/*
 * Shows a settings list of five entries, each an icon, a title and a web address, and opens the
 * shared web page screen for whichever entry is tapped. setData uses rvList, which setView looks
 * up, so setView has to run first. The three ad hooks all read the same key from CApplication, so
 * this screen shares its ad settings with any other screen that uses that key.
 */
package com.garletro.assist.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.SetAdapter;
import com.garletro.assist.model.SetData;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity {


    private RecyclerView rvList;


    @Override
    protected void setView() {
        setBack();
        setTitle("应用设置");
        setTitleBg(0xFF0994F3);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
    }

    @Override
    protected void setData() {
        // Declared final so the click listener below can read it. The adapter is built from this
        // same list and nothing changes it afterwards, so an adapter position is also an index
        // into this list.
        final List<SetData> setDataList = new ArrayList<>();
        setDataList.add(new SetData(R.mipmap.icon_set_1_bg, "隐私政策", "http://admin.exampleco.example/xy/privacy_policy.html?p=YOUR_APP_CODE"));
        setDataList.add(new SetData(R.mipmap.icon_set_2_bg, "用户协议", "http://admin.exampleco.example/xy/user_policy.html?p=YOUR_APP_CODE"));
        setDataList.add(new SetData(R.mipmap.icon_set_3_bg, "第三方SDK清单", "http://privacy-04.policyhost.example/prod-api/privacy/index/0308"));
        setDataList.add(new SetData(R.mipmap.icon_set_4_bg, "个人信息收集清单", "http://privacy-05.policyhost.example/prod-api/privacy/index/0309"));
        setDataList.add(new SetData(R.mipmap.icon_set_5_bg, "权限列表", "http://privacy-06.policyhost.example/prod-api/privacy/index/0310"));
        SetAdapter adapter = new SetAdapter(setDataList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position 2, for example, gives the third entry, and its name and address go to
                // WebActivity under the keys "title" and "url".
                bundle.putString("title", setDataList.get(position).getName());
                bundle.putString("url", setDataList.get(position).getPath());
                toClass(WebActivity.class, bundle);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_set;
    }

    /**
     * Left empty because taps are handled by the adapter listener that setData installs.
     */
    @Override
    protected void setClick() {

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

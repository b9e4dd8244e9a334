/*
 * Traffic sign list screen: the category number comes from the intent extra "GestureActivity" and
 * sets both the title and the request. getDataList posts that number as JSON, and a non-null
 * converted list is shown in a two-column grid. An interstitial is requested when data setup
 * starts.
 */
package com.garletro.assist.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.GestureAdapter;
import com.garletro.assist.jy.AdJyUtils;
import com.garletro.assist.model.SignData;
import com.garletro.assist.model.SignModel;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 标志标线
 * 1 禁止标志 2 标志标线 3 交警手势 4 警告标识
 */

public class GestureActivity extends BaseActivity {
    private RecyclerView rvList;
    /**
     * Category code matching the class comment, 1 to 4. It is replaced by the intent extra in
     * setData.
     */
    private int type = 2;
    @Override
    protected int setLayout() {
        return R.layout.activity_gesture;
    }

    @Override
    protected void setView() {
        setBack();
        rvList = (RecyclerView) fvbi(R.id.rv_list);
    }

    @Override
    protected void setData() {

        AdJyUtils.INSTANCE.showInsert(this,"插屏");
        // A missing extra falls back to 2, giving "标志标线". A value outside 1–4 leaves the title
        // unset but is still sent to the server.
        type = getIntent().getIntExtra("GestureActivity",2);

        if(type ==1){
            setTitle("禁止标志");
        }else if(type ==2){
            setTitle("标志标线");
        } else if(type ==3){
            setTitle("交警手势");
        }else if(type ==4){
            setTitle("警告标识");
        }

        getDataList(type);
    }

    @Override
    protected void setClick() {

    }

    private void getDataList(int type) {
        Map map = new HashMap();
        // The body is a single-key object, e.g. type 3 gives {"type":3}.
        map.put("type",type);
        Gson gson = new Gson();
        String requestBody = gson.toJson(map);
        HttpBuilder
                .postStringBuilder("https://api.service.example/api/driving/getTrafficSign")
                .content(requestBody)
                .build()
                .execute(new GenericsCallback<SignModel>(new JsonGenericsSerializator()){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown. The list keeps no adapter, so it stays
                        // empty.
                        ToastUtil.showShortToast("获取失败");
                    }

                    @Override
                    public void onResponse(SignModel baseResponse, int id) {
                        // When ConvertUtil returns null, the adapter is never set and the screen
                        // shows nothing.
                        List<SignData> list = new ConvertUtil<>(mContext).convert(baseResponse);
                        if(list!=null){
                            initAdapter(list);
                        }
                    }
                });
    }

    private void initAdapter(List<SignData> list) {
        GestureAdapter gestureAdapter = new GestureAdapter(list);
        // The layout manager is attached together with the adapter, so the grid has no layout
        // manager until data arrives.
        rvList.setLayoutManager(new GridLayoutManager(mContext,2));
        rvList.setAdapter(gestureAdapter);
    }

    /**
     * The ad settings use the "开屏" key of CApplication, the same as the guide and help pages.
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

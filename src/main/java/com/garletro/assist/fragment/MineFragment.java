/*
 * Builds the "mine" page. It loads a native ad into the fl_content container and wires four rows:
 * the user agreement and the privacy policy open in WebActivity with a title and URL, and the
 * other two rows open the feedback screen and the about screen. Each row click sets
 * JXJLApplication's isBack to true before starting its screen and calls
 * AdJyUtils.setBackFromSec(true) after it, so the same two app-wide flags are raised on every path
 * away from this page. The fragment registers with the default EventBus in onCreate and
 * unregisters in onDestroy. Its single subscriber method has an empty body.
 */
package com.garletro.assist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.activity.AboutActivity;
import com.garletro.assist.activity.FeedbackActivity;
import com.garletro.assist.jy.AdJyUtils;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.model.EventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    private FrameLayout frameLayout;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        frameLayout = fvbi(R.id.fl_content);
    }

    @Override
    protected void initData() {

        //加载信息流广告
        NativeAdUtil nativeAdUtil = new NativeAdUtil();
        // The activity, an ad slot name and the container are passed together; the loaded ad view
        // is placed inside frameLayout, which initView must have found first.
        nativeAdUtil.loadNativeAd(getActivity(),"原生", frameLayout);

    }

    @Override
    protected void initClick() {
        // Each handler sets isBack before starting its screen and calls setBackFromSec afterwards,
        // so the app-wide flags are raised on every path away from this page.
        fvbi(R.id.ll_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack = true;
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                // WebActivity reads the page from the "title" and "url" bundle keys, so both keys
                // must keep these exact names.
                bundle.putString("url", "http://admin.policy.example/xy/user_policy.html?p=chsqsgjkxzs");
                toClass(WebActivity.class, bundle);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_user_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack = true;
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "http://admin.policy.example/xy/privacy_policy.html?p=chsqsgjkxzs");
                toClass(WebActivity.class, bundle);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_user_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack = true;
                // The feedback screen needs no extras, so the plain toClass overload is used.
                toClass(FeedbackActivity.class);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack = true;
                // This row starts its activity with an explicit Intent instead of toClass;
                // requireActivity throws IllegalStateException if the fragment is not attached at
                // click time.
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the bus stops holding this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventData eventData) {
    }

}

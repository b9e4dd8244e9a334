/*
 * Shows two tabbed pages of ExamRecordsFragment, created with arguments 1 and 4, in a ViewPager
 * linked to a TabLayout, plus a native ad in a frame. Selecting a tab requests an interstitial ad
 * through AdJyUtils, and the back image finishes the host activity.
 */
package com.garletro.assist.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garletro.assist.R;
import com.garletro.assist.jy.AdJyUtils;
import com.google.android.material.tabs.TabLayout;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.adapter.FragmentAdapter;
import com.calbevik.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {

    private TabLayout tlTitle;
    private ViewPager vpContent;

    private FrameLayout atNativeAdView;

    @Override
    protected void initView() {
        tlTitle=fvbi(R.id.tl_title);
        vpContent=fvbi(R.id.vp_content);
        atNativeAdView=fvbi(R.id.native_ad_view);
    }

    @Override
    protected void initData() {
        // Page order here fixes the tab order, so the titles list below must stay index-aligned
        // with it.
        List<Fragment> fragmentList=new ArrayList<>();
        ExamRecordsFragment subjectOneRecordsFragment=new ExamRecordsFragment(1);
        ExamRecordsFragment subjectFourRecordsFragment=new ExamRecordsFragment(4);
        fragmentList.add(subjectOneRecordsFragment);
        fragmentList.add(subjectFourRecordsFragment);

        List<String> tabList=new ArrayList<>();
        tabList.add("科一");
        tabList.add("科四");

        // The child fragment manager keeps the pages owned by this fragment. The adapter is set on
        // the pager before setupWithViewPager because the tabs are built from the pager's adapter.
        FragmentAdapter fragmentAdapter=new FragmentAdapter(getChildFragmentManager(),fragmentList,tabList);
        vpContent.setAdapter(fragmentAdapter);
        tlTitle.setupWithViewPager(vpContent);
        // Added after setup, so it reacts to tab changes from this point on. Each selection,
        // whether by tapping or by swiping the pager, calls showInsert.
        tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AdJyUtils.INSTANCE.showInsert(requireActivity(),"插屏");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        NativeAdUtil nativeAdUtil=new NativeAdUtil();
        // Loads into the frame found in initView, so initView has to have run first.
        nativeAdUtil.loadNativeAd(getActivity(),"原生",atNativeAdView);
    }

    @Override
    protected void initClick() {
        fvbi(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                requireActivity().finish();
            }
        });

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_second;
    }
}

/*
 * Help screen with two swipeable tabs. setData rebuilds a list of two CardFragments, each holding
 * one image resource. A state pager adapter serves them, with page titles taken from titles by the
 * same index, and the sliding tab layout is then linked to the pager.
 */
package com.garletro.assist.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garletro.assist.R;
import com.garletro.assist.fragment.CardFragment;
import com.garletro.assist.jy.AdJyUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 帮助页
 */

public class HelpActivity extends BaseActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Read by getPageTitle with the same index as fragments, so this array must have at least as
     * many entries as there are fragments and keep the same order.
     */
    private String[] titles = {"手机查询", "如何约考"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void setView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected void setData() {

        AdJyUtils.INSTANCE.showInsert(this,"插屏");

        // Clearing first keeps the list at exactly two pages if setData runs again.
        fragments.clear();
        fragments.add(new CardFragment(R.mipmap.icon_card_1));
        fragments.add(new CardFragment(R.mipmap.icon_card_2));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. The state
        // adapter may destroy pages that are off screen and restore them from saved state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Linked after setAdapter because the tab layout builds its tabs from the adapter's count
        // and page titles.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    protected void setClick() {
        // The custom back icon uses the same path as the system back button.
        fvbi(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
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

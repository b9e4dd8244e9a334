/*
 * Shows two tabbed pages, each a RegularFragment built from the integer extra "TYPE" of the
 * launching intent (default 0), with the second page using type + 1. setView looks up the tab
 * strip and pager that setData later fills, so setData relies on setView having run first. The ad
 * placement, scenario and visibility lookups all use the same key.
 */
package com.garletro.assist.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garletro.assist.R;
import com.garletro.assist.fragment.RegularFragment;
import com.garletro.assist.jy.AdJyUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;

import java.util.ArrayList;

public class RegularActivity extends BaseActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * getPageTitle indexes this array by pager position, so it must hold one title per fragment; a
     * third page without a third title would throw an index error.
     */
    private String[] titles = new String[]{"考试规则", "考试标准"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int type = 0;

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

    @Override
    protected int setLayout() {
        return R.layout.activity_regular;
    }

    @Override
    protected void setView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void setData() {
        AdJyUtils.INSTANCE.showInsert(RegularActivity.this,"插屏");
        type = getIntent().getIntExtra("TYPE", 0);
        // Clearing first keeps pages from doubling if setData runs again.
        fragments.clear();
        fragments.add(new RegularFragment(type));
        // Example: TYPE 2 yields pages of type 2 and type 3.
        fragments.add(new RegularFragment(type + 1));
        // With this behavior only the visible page is resumed, and off-screen pages stop at
        // started.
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
        // Tabs are built from the adapter's count and titles, so this call comes after setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon acts the same as the system back action.
                onBackPressed();
            }
        });
    }

}

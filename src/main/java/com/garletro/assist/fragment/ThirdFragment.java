/*
 * Hosts two SubjectFragment pages, for subjects 1 and 4, in a ViewPager with a sliding tab strip.
 * The adapter takes pages from `data` and tab titles from `titles` by the same index. Every page
 * selection calls `AdJyUtils.INSTANCE.showInsert`. The tab strip is bound only after the adapter
 * is set.
 */
package com.garletro.assist.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garletro.assist.R;
import com.garletro.assist.jy.AdJyUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calbevik.common.base.BaseFragment;

import java.util.ArrayList;

public class ThirdFragment extends BaseFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * `data` and `titles` are read in parallel by position, so both must have the same length, or
     * getPageTitle goes out of bounds.
     */
    private ArrayList<Fragment> data = new ArrayList<>();
    private String[] titles = {"科目一", "科目四"};

    @Override
    protected void initView() {
        tabLayout = fvbi(R.id.tabLayout);
        viewPager = fvbi(R.id.viewPager);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from adding duplicate pages.
        data.clear();
        data.add(new SubjectFragment(1));
        data.add(new SubjectFragment(4));

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return data.get(position);
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This runs on every tab change, in both directions.
                AdJyUtils.INSTANCE.showInsert(requireActivity(), "插屏");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binding after setAdapter lets the tab strip read the page count and titles.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_third;
    }

}

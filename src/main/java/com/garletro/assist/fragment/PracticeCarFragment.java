/*
 * Hosts two tabbed pages: a ViewPager holds KeFragment(2) and KeFragment(3) under the titles in
 * titles, and a SlidingTabLayout is linked to it. The pages live in the child FragmentManager, and
 * each page selection shows an interstitial ad through AdJyUtils.showInsert.
 */
package com.garletro.assist.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garletro.assist.R;
import com.garletro.assist.jy.AdJyUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calbevik.common.base.BaseFragment;

import java.util.ArrayList;

public class PracticeCarFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * fragments and titles are matched by index, so getPageTitle needs titles to have at least as
     * many entries as fragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"科目二","科目三"};

    @Override
    protected int setLayout() {
        return R.layout.fragment_practice_car;
    }

    @Override
    protected void initView() {
        tabLayout = fvbi(R.id.tabLayout);
        viewPager = fvbi(R.id.viewPager);
    }

    @Override
    protected void initData() {
        // The list is cleared so that calling initData again does not append a second pair of
        // pages.
        fragments.clear();
        fragments.add(new KeFragment(2));
        fragments.add(new KeFragment(3));

        // With this behaviour only the visible page is resumed, and the other is held at STARTED;
        // the child manager keeps the pages tied to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
                //切换的插屏
                AdJyUtils.INSTANCE.showInsert(requireActivity(), "插屏");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This call comes after setAdapter because the tab layout builds its tabs from the
        // adapter's count and page titles.
        tabLayout.setViewPager(viewPager);
    }




    @Override
    protected void initClick() {

    }



}

/*
 * Serves a fixed fragment list to a ViewPager, optionally with page titles at the same positions.
 */
package com.calbevik.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager. It keeps the setUserVisibleHint calls (the one-argument constructor):
 * the question pages refresh themselves there.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private List<String> titles;

    /**
     * The one-argument super constructor keeps the legacy behavior, in which setUserVisibleHint is
     * called on page changes.
     */
    @SuppressWarnings("deprecation")
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }

    @NonNull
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
        // Without titles every page has a null title. With titles, the list must be at least as
        // long as fragments, or get throws IndexOutOfBoundsException.
        return titles == null ? null : titles.get(position);
    }
}

// Replacement of EasyNavigationBar (com.next.easynavigation, not served): the members MainActivity calls.
// A bottom bar of tabs (icon and text) under a container that shows the chosen tab's fragment.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private String[] titles = new String[0];
    private int[] selectIcons, normalIcons;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int selectTextColor, normalTextColor;
    private OnTabClickListener listener;
    private final FrameLayout container;
    private final LinearLayout bar;
    private final List<View> tabs = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) { this.fragments = fragments; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager manager) { this.fragmentManager = manager; return this; }

    public EasyNavigationBar selectIconItems(int[] icons) { this.selectIcons = icons; return this; }

    public EasyNavigationBar normalIconItems(int[] icons) { this.normalIcons = icons; return this; }

    /**
     * canScroll, the msgPoint settings, setMsgPointColor and mode are accepted but ignored in this
     * stub, whereas EasyNavigationBar applies them to page swiping, the message badges and the bar
     * layout.
     */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }

    public EasyNavigationBar msgPointLeft(int left) { return this; }

    public EasyNavigationBar msgPointTop(int top) { return this; }

    public EasyNavigationBar msgPointTextSize(int size) { return this; }

    public EasyNavigationBar msgPointSize(int size) { return this; }

    public EasyNavigationBar setMsgPointColor(int color) { return this; }

    public EasyNavigationBar mode(int mode) { return this; }

    public EasyNavigationBar selectTextColor(int color) { this.selectTextColor = color; return this; }

    public EasyNavigationBar normalTextColor(int color) { this.normalTextColor = color; return this; }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) { this.listener = listener; return this; }

    public EasyNavigationBar build() {
        bar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setGravity(Gravity.CENTER);
            tab.addView(text);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) listener.onTabReSelectEvent(v, position);
                } else if (listener == null || !listener.onTabSelectEvent(v, position)) {
                    selectTab(position, true);
                }
            });
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        selectTab(0, false);
        return this;
    }

    public void selectTab(int position, boolean showClickAnim) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) transaction.add(container.getId(), fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == position ? selectIcons[i] : normalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
    }
}

/*
 * Checks the two tabbed info screens. RegularActivity, started with TYPE 3, shows a rules page and
 * a standards page whose lists hold images from one remote folder; switching tabs must swap the
 * page's adapter data. HelpActivity shows two image cards, one per tab, and the first card must
 * still be there after the activity is recreated. Both screens are read through the pager's
 * current fragment.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garletro.assist.R;
import com.garletro.assist.adapter.RegularAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegularHelpActivityTest {
    /**
     * Base folder URL of the rule images; the test compares full image URLs built from it.
     */
    private static final String IMG = "https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/";

    @Test
    public void regularShowsTheRulesAndStandardsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegularActivity.class).putExtra("TYPE", 3);
        RegularActivity activity = Robolectric.buildActivity(RegularActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("考试规则", tabs.getTitleView(0).getText().toString());
        assertEquals("考试标准", tabs.getTitleView(1).getText().toString());
        // The first image of the rules page must come from this folder.
        assertEquals(IMG + "%E8%80%83%E8%AF%95%E8%A7%84%E5%88%99.png", pageImages(pager).getData().get(0).getUrl());
        // Switching tabs moves the pager; the idle lets the new page's view and list appear.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, pageImages(pager).getData().size());   // type 4: standards 1..12
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The view of the pager's current page (the adapter hands out the screen's own fragments). */
    private static View page(ViewPager pager) {
        // requireView throws if the fragment has no view, so this only works once the page has
        // been created.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    private static RegularAdapter pageImages(ViewPager pager) {
        // The page's list uses RegularAdapter, whose data holds the image entries.
        return (RegularAdapter) ((RecyclerView) page(pager).findViewById(R.id.rv)).getAdapter();
    }

    @Test
    public void helpPagesItsTwoCards() {
        // The controller is kept so the activity can be recreated later.
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        HelpActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("手机查询", tabs.getTitleView(0).getText().toString());
        assertEquals("如何约考", tabs.getTitleView(1).getText().toString());
        assertEquals(R.mipmap.icon_card_1, card(pager));
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_card_2, card(pager));

        controller.recreate();   // e.g. the phone is turned: the cards come back
        // findViewById on the pager returns the first matching descendant, so this reads the first
        // page's card in the new activity.
        ImageView shown = controller.get().findViewById(R.id.viewPager).findViewById(R.id.iv_ttt);
        assertEquals(R.mipmap.icon_card_1, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    private static int card(ViewPager pager) {
        // Reports which resource the current page's card image was created from.
        return shadowOf(((ImageView) page(pager).findViewById(R.id.iv_ttt)).getDrawable()).getCreatedFromResId();
    }
}

/*
 * Checks that GuideActivity's next button stores isGuide as true, starts MainActivity and finishes
 * the guide.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calbevik.common.util.SPUtils;
import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void buttonStoresTheGuideAndOpensHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_guide_next).performClick();
        // getParam defaults to false, so the stored value must really be true, not just present.
        assertEquals(true, SPUtils.getParam("isGuide", false));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}

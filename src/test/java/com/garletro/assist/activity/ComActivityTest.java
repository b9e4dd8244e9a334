/*
 * Checks that clicking the back view finishes ComActivity.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertTrue;

import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComActivityTest {
    @Test
    public void backClosesThePage() {
        ComActivity activity = Robolectric.buildActivity(ComActivity.class).setup().get();
        // setup() has already taken the activity to resumed, so the click reaches a live view.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Opens StudyActivity with the StudyActivityType extra and checks that type 1 shows the letters
 * page and type 2 the icons page, each with its own title, and that the back button finishes the
 * screen. The title is read from the bar holding the back button.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {
    /**
     * Builds the screen for the given type and idles the main looper so its page is set up.
     */
    private static StudyActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class).putExtra("StudyActivityType", type);
        StudyActivity activity = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(StudyActivity activity) {
        // The title has no id of its own here, so it is taken as the second child of the back
        // button's parent.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.img_back).getParent();
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    @Test
    public void showsTheLettersOrIconsPageForItsType() {
        StudyActivity letters = open(1);
        assertEquals("字母速记", title(letters));
        assertEquals(View.VISIBLE, letters.findViewById(R.id.letter).getVisibility());
        assertEquals(View.GONE, letters.findViewById(R.id.pic).getVisibility());

        StudyActivity icons = open(2);
        assertEquals("图标速记", title(icons));
        assertEquals(View.GONE, icons.findViewById(R.id.letter).getVisibility());
        assertEquals(View.VISIBLE, icons.findViewById(R.id.pic).getVisibility());
        icons.findViewById(R.id.img_back).performClick();
        assertTrue(icons.isFinishing());
    }
}

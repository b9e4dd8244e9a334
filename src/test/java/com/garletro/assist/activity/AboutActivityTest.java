/*
 * Opens AboutActivity and checks two things: the first text view of its layout and its
 * getVersionDes() value both read the version label followed by the bei_an string from the common
 * module.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionAndFilingNumber() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Idling first lets anything queued during setup reach the text view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView version = (TextView) root.getChildAt(0);
        String filing = activity.getString(com.calbevik.common.R.string.bei_an);
        assertEquals("版本号: VM1.0 " + filing, version.getText().toString());
        assertEquals("版本号: VM1.0 " + filing, activity.getVersionDes().getValue());
    }
}

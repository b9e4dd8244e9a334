/*
 * Draws the ring progress bar into a 200 by 200 bitmap with native graphics, then reads pixels to
 * check that the progress arc starts at the top and runs clockwise over the background ring.
 */
package com.garletro.assist.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingProgressBarTest {

    @Test
    public void drawsTheProgressArcClockwiseFromTheTopOverTheRing() {
        RingProgressBar bar = new RingProgressBar(RuntimeEnvironment.getApplication());
        bar.setBgRing(0xFF0000FF, 10);
        bar.setProgressRing(0xFFFF0000, 10);
        bar.setMax(200);
        // 50 of a max of 200 is a quarter, so the arc should cover 90 degrees.
        bar.setProgress(50);
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));

        // A pixel half a stroke in from the right edge, inside the ring band; if dip2px(10)
        // returns 10, ring is 200 - 5 - 1 = 194, and 200 - ring gives 6 on the left.
        int ring = 200 - bar.dip2px(10) / 2 - 1;
        assertEquals(0xFFFF0000, bitmap.getPixel(ring, 100));      // a quarter: from 12 to 3 o'clock
        assertEquals(0xFF0000FF, bitmap.getPixel(200 - ring, 100)); // 9 o'clock: background ring only
        assertEquals(0xFF0000FF, bitmap.getPixel(100, ring));       // 6 o'clock: background ring only
    }
}

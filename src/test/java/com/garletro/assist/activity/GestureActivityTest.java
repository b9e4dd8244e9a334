/*
 * Opens GestureActivity for each of its four types, chosen by the GestureActivity extra. For each
 * it checks the title, the first entry's name and its image URL built on the ApiServer origin.
 * await() alternates real sleeps with main looper idles until the adapter appears, because the
 * list is filled from an HTTP reply. A closed port leads instead to a 获取失败 toast and no adapter.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.GestureAdapter;
import com.garletro.assist.model.SignData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static GestureActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class).putExtra("GestureActivity", type);
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeListsTheServersTitlesAndPictures() throws Exception {
        String origin = ApiServer.start();
        // Each row holds the title, the first sign name and the image path for types 1 to 4 in
        // order; expected[type - 1] picks the row for a type.
        String[][] expected = {{"禁止标志", "禁止通行", "/img/jz_1.png"}, {"标志标线", "人行横道线", "/img/bx_1.png"},
                {"交警手势", "停止信号", "/img/ss_1.png"}, {"警告标识", "注意行人", "/img/jg_1.png"}};
        for (int type = 1; type <= 4; type++) {
            GestureActivity activity = open(type);
            RecyclerView rv = activity.findViewById(R.id.rv_list);
            await(() -> rv.getAdapter() != null);
            assertEquals(expected[type - 1][0], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            SignData first = ((GestureAdapter) rv.getAdapter()).getData().get(0);
            // The image URL is the origin returned by ApiServer.start followed by the path, for
            // example origin + /img/ss_1.png for type 3.
            assertEquals(origin + expected[type - 1][2], first.getImageUrl());
            // Exact 1080 by 1920 specs lay the list out so that child 0 is the first bound row.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            TextView name = rv.getChildAt(0).findViewById(R.id.tv_sign_name);
            assertEquals(expected[type - 1][1], name.getText().toString());
        }
    }

    @Test
    public void failedRequestShowsItsToast() throws Exception {
        // The socket closes at the end of the try block, leaving the chosen port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.origin", "http://127.0.0.1:" + closed.getLocalPort());
        }
        GestureActivity activity = open(3);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        // A failed request leaves the list with no adapter at all.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter());
    }
}

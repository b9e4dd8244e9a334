/*
 * Pages through a subject's pictures in SRActivity while a local ApiServer serves them. The
 * activity and its list are kept in fields so the page and current helpers can read them. Each
 * arrow click is followed by clearing any earlier ad dialog, then two seconds of clock for the
 * scroll, before the newly offered ad dialog, if any, is looked up by tag. A second test points
 * the API origin at a closed port and checks the arrows do nothing before pictures load.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.dialog.RewardAdDialogInsert;
import com.garletro.assist.R;
import com.garletro.assist.adapter.SRAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SRActivityTest {
    private SRActivity activity;
    private RecyclerView rv;

    @After
    public void tearDown() {
        // Stops the local server after each test so the next can start its own.
        ApiServer.stop();
    }

    /** Clicks last/next and lets the scroll settle; returns the ad dialog offered meanwhile, if any. */
    private Fragment page(int button) {
        // Dismisses any ad dialog from the previous click, so only a dialog offered for this click
        // is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RewardAdDialogInsert) ((RewardAdDialogInsert) f).dismissAllowingStateLoss();
        }
        // Lets the dismissal finish before the arrow is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Null when this click offered no ad.
        return activity.getSupportFragmentManager().findFragmentByTag("adDialogInsert");
    }

    private int current() {
        // The first fully visible item is the page on screen.
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Test
    public void pagesThroughTheSubjectsPicturesOfferingTheAdEveryThirdPage() throws Exception {
        // Starts the local server and returns its origin, which the picture URLs must use.
        String origin = ApiServer.start();
        AdData ads = new AdData();
        ads.setInterstitial("int-code");
        CApplication.getInstance().setAdData(ads);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SRActivity.class).putExtra("subject", 5);
        activity = Robolectric.buildActivity(SRActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.rv_list);
        // Waits, through GestureActivityTest's helper, until the list has an adapter.
        GestureActivityTest.await(() -> rv.getAdapter() != null);
        assertEquals("科目二", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(origin + "/img/k2_1.png", ((SRAdapter) rv.getAdapter()).getData().get(0).getPictureAddr());
        // The server provides three pictures for subject 5.
        assertEquals(3, rv.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();

        // The first click moves from page 0 to 1; whether it offers an ad is not checked.
        page(R.id.next);
        assertEquals(1, current());
        assertNull(page(R.id.next));   // pages 1 and 2 offer nothing
        assertEquals(2, current());
        assertNull(page(R.id.last));
        assertEquals(1, current());
        // The fourth click, back onto page 0, is the one that shows the ad dialog.
        assertNotNull(page(R.id.last));   // back on page 0
        assertEquals(0, current());
    }

    @Test
    public void arrowsBeforeAnyPictureDoNothing() {
        // No server listens on port 1, so the picture load cannot succeed and the list keeps no
        // adapter.
        System.setProperty("api.origin", "http://127.0.0.1:1");   // nothing listens there
        activity = Robolectric.buildActivity(SRActivity.class).setup().get();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.last).performClick();
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter());
    }
}

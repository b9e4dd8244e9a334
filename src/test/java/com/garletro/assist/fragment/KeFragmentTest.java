/*
 * Checks the subject page fragment built with subject 2 or 3: which parts it shows, that a
 * recreated screen keeps its subject, and where its entries lead. The Host activity is a minimal
 * BaseActivity whose layout provides the fragment container. host(type) attaches a KeFragment
 * synchronously so views can be read at once. The entry tests follow the started intent into the
 * next screen, building that screen from the same intent to check its title, pictures or video.
 */
package com.garletro.assist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.base.BaseActivity;
import com.garletro.assist.R;
import com.garletro.assist.activity.CommonActivity;
import com.garletro.assist.activity.VideoDetailActivity;
import com.garletro.assist.activity.VideoDetailActivity1;
import com.garletro.assist.adapter.RegularAdapter;
import com.garletro.assist.jy.AdJyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeFragmentTest {
    /** Stands for MainActivity's 练车 tab: a BaseActivity page holding the fragment. */
    public static class Host extends BaseActivity {
        /**
         * activity_common is used because it contains R.id.fragment_container, which host() and
         * the other tests add into.
         */
        protected int setLayout() { return R.layout.activity_common; }
        protected void setView() { }
        protected void setData() { }
        protected void setClick() { }
        protected String getPlacementId() { return ""; }
        protected String getScenarioId() { return ""; }
        protected boolean isShowAd() { return false; }
    }

    private static Host host(int type) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow rather than commit, so the fragment's views exist when the caller looks them
        // up; the fragment gets its subject only from the constructor argument.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new KeFragment(type)).commitNow();
        return host;
    }

    @Test
    public void eachSubjectShowsItsOwnParts() {
        View two = host(2).findViewById(R.id.fragment_container);
        View three = host(3).findViewById(R.id.fragment_container);
        // Each id must be visible on the subject 2 page and gone on the subject 3 page, and the
        // next loop checks the reverse set, so the two subjects show disjoint groups.
        for (int id : new int[]{R.id.ll_ke_2_1, R.id.ll_ke_2_4, R.id.fl1, R.id.fl2}) {
            assertEquals(View.VISIBLE, two.findViewById(id).getVisibility());
            assertEquals(View.GONE, three.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.ll_ke_3_1, R.id.ll_ke_3_2, R.id.fl3, R.id.fl4}) {
            assertEquals(View.GONE, two.findViewById(id).getVisibility());
            assertEquals(View.VISIBLE, three.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aRecreatedPageKeepsItsSubject() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        // The fragment is added by hand instead of through host() because recreate needs the
        // controller, which host() does not return.
        controller.get().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new KeFragment(3)).commitNow();
        // Passes only if the subject given to the constructor survives the fragment manager's
        // re-creation of the fragment; fl4 belongs to subject 3 and fl1 to subject 2, as checked
        // above.
        View page = controller.recreate().get().findViewById(R.id.fragment_container);   // e.g. the phone is turned
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl4).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.fl1).getVisibility());
    }

    @Test
    public void knowledgeCardGoesThroughTheRewardAdToItsPictures() {
        AdData ads = new AdData();
        ads.setReward("reward-code");
        CApplication.getInstance().setAdData(ads);
        // The flag is cleared first so the assertion after the click proves the tap set it.
        AdJyUtils.INSTANCE.setBackFromSec(false);
        Host host = host(2);
        host.findViewById(R.id.tv21).performClick();
        // Idling lets the reward ad flow finish before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        // 21 is the TYPE extra for this card; the CommonActivity built from the same intent turns
        // it into the title and the single picture checked below.
        assertEquals(21, next.getIntExtra("TYPE", 0));
        assertTrue(AdJyUtils.INSTANCE.getBackFromSec());

        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        assertEquals("安全带", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RegularAdapter pictures = (RegularAdapter) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        assertEquals(1, pictures.getData().size());
        // Only the tail of the URL is checked, the percent-encoded file name, so the base address
        // is not pinned by this test.
        assertTrue(pictures.getData().get(0).getUrl().endsWith("/%E5%AE%89%E5%85%A8%E5%B8%A6.png"));
    }

    @Test
    public void fullCourseVideoOpensWithItsTitleAndAddress() {
        Host host = host(3);
        host.findViewById(R.id.fl4).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoDetailActivity1.class.getName(), next.getComponent().getClassName());

        VideoDetailActivity1 video = Robolectric.buildActivity(VideoDetailActivity1.class, next).setup().get();
        assertEquals("科目三自动挡", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        VideoView view = video.findViewById(R.id.video_track);
        // The video address is read through the VideoView shadow, which records the URI set on the
        // view.
        assertEquals("https://media.example/jkres/sp/k3.mp4", shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
    }

    @Test
    public void courseDetailHoldsOnePictureListAfterRecreation() {
        // The DATA extra is a JSON-like string with single quotes; only its title is given.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("DATA", "{title:'倒车入库'}");
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, it).setup().recreate().get();
        // One child after recreate means the picture list was not added a second time on top of
        // the one the fragment manager restored.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.fragment_container)).getChildCount());
    }
}

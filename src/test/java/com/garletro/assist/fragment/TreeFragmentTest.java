/*
 * Checks the tree page. A tap shakes the tree with its leaf sound; after four seconds an apple has
 * fallen and faded and one bubble is shown. Tapping that bubble opens its picture set, and
 * removing the fragment must release both media players. POPS and SETS are parallel arrays, so the
 * bubble at index i opens SETS[i].
 */
package com.garletro.assist.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calbevik.common.util.SPUtils;
import com.garletro.assist.R;
import com.garletro.assist.activity.PicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TreeFragmentTest {
    private static final int[] POPS = {R.id.pop_speed, R.id.pop_jingxuan, R.id.pop_tubiao, R.id.pop_jiaxiao, R.id.pop_500};
    /**
     * Same order as POPS: index 2 is the pop_tubiao bubble and opens type_8.
     */
    private static final String[] SETS = {"type_7", "type_2", "type_8", "type_4", "type_1"};

    /**
     * Returns indexes into ids rather than the ids themselves, so a result can index POPS and SETS
     * directly; with only pop_tubiao visible it gives [2].
     */
    private static List<Integer> shown(View root, int... ids) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (root.findViewById(ids[i]).getVisibility() == View.VISIBLE) out.add(i);
        }
        return out;
    }

    @Test
    public void tapDropsAnAppleThenABubbleOpensItsSet() {
        SPUtils.setParam("isVip", true);   // for a VIP every apple brings a bubble
        // Giving every source empty media info lets the shadow media player prepare and play the
        // raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());   // the raw sounds
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TreeFragment fragment = new TreeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        assertEquals(0, shown(root, POPS).size());

        root.findViewById(R.id.tree).performClick();   // the tree shakes with its leaf sound
        assertEquals(State.STARTED, shadowOf(fragment.getMediaPlayerLeaf()).getState());
        // idleFor advances the looper clock by four seconds, running every delayed step of the
        // fall and fade in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // an apple fell with its sound, faded away and a bubble came out
        assertEquals(State.PAUSED, shadowOf(fragment.getMediaPlayerFall()).getState());
        assertEquals(0, shown(root, R.id.apple_1, R.id.apple_2, R.id.apple_3).size());
        List<Integer> pops = shown(root, POPS);
        assertEquals(1, pops.size());

        // Whichever bubble appeared, its index picks the set the started intent must carry.
        int pop = pops.get(0);
        root.findViewById(POPS[pop]).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SETS[pop], next.getStringExtra("typeString"));
        assertEquals(0, shown(root, POPS).size());

        // The players are read before removal because they are released with the fragment;
        // State.END is the shadow's state after release.
        MediaPlayer leaf = fragment.getMediaPlayerLeaf();
        MediaPlayer fall = fragment.getMediaPlayerFall();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();   // the page is closed
        assertEquals(State.END, shadowOf(leaf).getState());
        assertEquals(State.END, shadowOf(fall).getState());
    }
}

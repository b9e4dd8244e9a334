/*
 * Drives PkActivity, a ten-question match against a robot, under Robolectric. Each test registers
 * fake audio with ShadowMediaPlayer, stores questions through LitePal, builds the activity and
 * advances the main looper's clock. A start dialog must show first and close once the intro sound
 * ends or fails. Questions then appear one at a time; the robot scores on its own as time passes,
 * and the player moves on by clicking options. The full match finishes the activity and starts
 * PkInfoActivity, which is built from that intent to check the totals and the win image.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdData;
import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.dialog.PkDialog;
import com.garletro.assist.model.QuestionData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PkActivityTest {
    /**
     * Intro sound URL, registered with the shadow player in every test so the start dialog's music
     * can play.
     */
    private static final String INTRO = "https://media.example/2024/11/5840f27a1bd2468cadc1d926b2eeb648.MP3";

    /**
     * MediaInfo(3000, 100) gives the source 3000 ms of playback after a 100 ms preparation delay,
     * so the intro ends about 3100 ms after it is started.
     */
    private static void media(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 100));
    }

    /**
     * LitePal must be initialised before the first save; the JSON uses unquoted names and single
     * quotes, which Gson's default lenient parsing accepts.
     */
    private static void save(int n) {
        JXJLApplication.getInstance().initLitePal();
        for (int i = 1; i <= n; i++) {   // single choice, answer A
            new Gson().fromJson("{subject:1,questionType:1,questionNum:" + i + ",question:'Q" + i
                    + "',option1:'a',option2:'b',option3:'c',option4:'d',answer:'A'}", QuestionData.class).save();
        }
    }

    /**
     * Reads the current text of a TextView on the activity by its id.
     */
    private static String text(PkActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void matchScoresPlayerAndRobotThenShowsResult() {
        media(INTRO);
        // Every audio URL the match may play is registered before the activity starts, with the
        // same 3000 ms length.
        media("https://media.example/2024/11/d9f68d74f102471da450492c97dc6180.mp3");
        save(12);
        PkActivity pk = Robolectric.buildActivity(PkActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PkDialog);
        // 3200 ms covers the 100 ms preparation plus the 3000 ms of playback, with 100 ms to
        // spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));   // intro music ends
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("第1题/共10题", text(pk, R.id.tv_answer_question_num));
        RecyclerView options = pk.findViewById(R.id.rv_list);
        assertEquals(4, options.getAdapter().getItemCount());
        // Option rows show the letter and the option text, so option1 'a' becomes "A.a".
        assertEquals("A.a", ((TextView) options.getChildAt(0)).getText().toString());

        // the robot answers question 1 within 9 s
        for (int s = 0; s < 10 && text(pk, R.id.tv_robot_score).equals("0"); s++) {
            // Moves the clock one second per step and stops as soon as the robot's score leaves
            // "0", after at most ten steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The robot's right answer to question 1 is worth 10 and also moves the match to question
        // 2.
        assertEquals("10", text(pk, R.id.tv_robot_score));
        assertEquals("第2题/共10题", text(pk, R.id.tv_answer_question_num));

        for (int q = 2; q <= 10; q++) {   // the player: B (wrong) once, then A
            options = pk.findViewById(R.id.rv_list);
            // Child 1 is option B, wrong for every stored question; child 0 is option A, always
            // right.
            options.getChildAt(q == 2 ? 1 : 0).performClick();
            // Runs the work the click posted, so the next question is shown before the label is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // After question 10 the activity finishes, so there is no eleventh label to check.
            if (q < 10) assertEquals("第" + (q + 1) + "题/共10题", text(pk, R.id.tv_answer_question_num));
        }
        // Nine player answers, eight right and one wrong, are expected to total 70.
        assertEquals("70", text(pk, R.id.tv_user_score));
        assertTrue(pk.isFinishing());

        Intent result = shadowOf(pk).getNextStartedActivity();
        assertEquals(PkInfoActivity.class.getName(), result.getComponent().getClassName());
        // Building PkInfoActivity from the captured intent checks that the scores and counts
        // travel in it.
        PkInfoActivity info = Robolectric.buildActivity(PkInfoActivity.class, result).setup().get();
        assertEquals("70", ((TextView) info.findViewById(R.id.tv_user_score)).getText().toString());
        assertEquals("10", ((TextView) info.findViewById(R.id.tv_robot_score)).getText().toString());
        // Questions 2 to 10 are the player's: eight right, one wrong; the robot answered only
        // question 1.
        assertEquals("答对8题错1题", ((TextView) info.findViewById(R.id.tv_user_right_size)).getText().toString());
        assertEquals("答对1题错0题", ((TextView) info.findViewById(R.id.tv_robot_right_size)).getText().toString());
        ImageView won = info.findViewById(R.id.img_pk_result);
        // With 70 against 10 the result image must be the one created from icon_pk_sccusse_bg.
        assertEquals(R.mipmap.icon_pk_sccusse_bg, shadowOf(won.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tenQuestionsAreEnoughForAMatch() {
        media(INTRO);
        // Exactly ten stored questions, the length of one match, still let the start dialog
        // appear.
        save(10);
        Robolectric.buildActivity(PkActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PkDialog);
    }

    @Test
    public void adThatFailsToLoadStillStartsTheMatch() {
        media(INTRO);
        save(12);
        AdData ads = new AdData();
        // An interstitial code makes the activity try to load an ad before the match.
        ads.setInterstitial("int-code");
        CApplication.getInstance().setAdData(ads);
        // Static switch that makes the full-screen video load fail; the finally block resets it so
        // later tests in the same JVM load normally.
        TTAdNative.failFullScreenVideo = true;
        try {
            Robolectric.buildActivity(PkActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof PkDialog);
        } finally {
            TTAdNative.failFullScreenVideo = false;
        }
    }

    @Test
    public void introMusicThatFailsStillStartsTheQuestions() {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(3000, 100);
        // The error fires 10 ms into playback, long before the 3000 ms end, so only the error path
        // can close the dialog.
        broken.scheduleErrorAtOffset(10, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(INTRO), broken);
        save(12);
        PkActivity pk = Robolectric.buildActivity(PkActivity.class).setup().get();
        // 500 ms covers the 100 ms preparation and the 10 ms error offset but not the full sound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("第1题/共10题", text(pk, R.id.tv_answer_question_num));
    }
}

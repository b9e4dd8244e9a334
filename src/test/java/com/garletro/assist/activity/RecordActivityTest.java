/*
 * Checks the exam record screen: rows saved through LitePal are shown per subject on pages of a
 * ViewPager inside the fragment placed in fragment_container. The subject 1 page must show the
 * pass rate and counts and list the records, a click on a row must start an activity carrying that
 * record, and the subject 4 page, which has no records, must show the empty text.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.model.ExamRecordsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = JXJLApplication.class)
public class RecordActivityTest {

    /**
     * Package-visible helper that stores one record row of the given type and score string.
     */
    static void record(int type, String score) {
        ExamRecordsData data = new ExamRecordsData();
        data.setType(type);
        data.setScore(score);
        data.save();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOfEachSubjectWithPassRateAndAnEmptyView() {
        JXJLApplication.getInstance().initLitePal();
        record(1, "95");
        record(1, "80");
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Lets the fragment and its pager pages attach before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = records.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // positions 0 and 1 are the two subject pages.
        View subject1 = second.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0").requireView();
        View subject4 = second.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":1").requireView();
        // Of the scores 95 and 80 one counts as passed: 1 of 2 gives "50".
        assertEquals("50", text(subject1, R.id.tv_passing_rate));
        assertEquals("2", text(subject1, R.id.tv_exam_times));
        assertEquals("1", text(subject1, R.id.tv_exam_success_times));

        RecyclerView list = subject1.findViewById(R.id.rv_list);
        // A RecyclerView creates no item views until measured and laid out, so the test does both
        // by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("95", text(list.getChildAt(0), R.id.tv_exam_score));
        list.getChildAt(1).performClick();
        // The second row's click must put its own record, score "80", into the started intent's
        // "data" extra.
        assertEquals("80", ((ExamRecordsData) shadowOf(records).getNextStartedActivity().getSerializableExtra("data")).getScore());

        RecyclerView empty = subject4.findViewById(R.id.rv_list);
        empty.measure(0, 0);
        empty.layout(0, 0, 1000, 2000);
        View emptyView = ((ViewGroup) empty.getChildAt(0)).getChildAt(0); // the adapter's empty-view frame holds it
        assertEquals("暂无考试记录", ((TextView) emptyView).getText().toString());
    }
}

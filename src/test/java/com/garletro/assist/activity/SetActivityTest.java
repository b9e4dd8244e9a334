/*
 * Checks that the settings screen lists its five document entries in order and that a click on
 * each starts WebActivity with that entry's title and URL. The names and URLs sit in two arrays
 * read by the same index, and each clicked row's intent is taken off the queue before the next row
 * is clicked.
 */
package com.garletro.assist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.activity.WebActivity;
import com.garletro.assist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    @Test
    public void listsItsEntriesAndOpensEachDocument() {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("应用设置", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        String[] names = {"隐私政策", "用户协议", "第三方SDK清单", "个人信息收集清单", "权限列表"};
        // Same order as names, so urls[i] belongs to names[i].
        String[] urls = {"http://admin.exampleco.example/xy/privacy_policy.html?p=YOUR_APP_CODE",
                "http://admin.exampleco.example/xy/user_policy.html?p=YOUR_APP_CODE",
                "http://privacy-04.policyhost.example/prod-api/privacy/index/0308",
                "http://privacy-05.policyhost.example/prod-api/privacy/index/0309",
                "http://privacy-06.policyhost.example/prod-api/privacy/index/0310"};
        // One row per entry, with none extra.
        assertEquals(names.length, rv.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            rv.getChildAt(i).performClick();
            // Taking the intent off the queue each time keeps one row's intent from being read for
            // the next.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("title"));
            assertEquals(urls[i], next.getStringExtra("url"));
        }
    }
}

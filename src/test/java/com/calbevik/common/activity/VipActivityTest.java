/*
 * Sets up VipActivity once and checks that it is already finishing right after setup, while its
 * nickname and payment-notice texts are still filled in.
 */
package com.calbevik.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calbevik.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    @Test
    public void closesAtOnceAsSetDataBeginsWithFinish() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // isFinishing is true straight after setup, yet the asserts below still see the texts set
        // on its views.
        assertTrue(vip.isFinishing());
        assertEquals("未登录", ((TextView) vip.findViewById(R.id.tv_user_nickname)).getText().toString());
        assertEquals("支付即同意", ((TextView) vip.findViewById(R.id.tv_content)).getText().toString());
    }
}

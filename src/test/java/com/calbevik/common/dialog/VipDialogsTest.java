/*
 * Shows each purchase-related dialog on a plain Activity, taps its buttons and records the
 * listener callbacks in one string. The final assert therefore checks both which callbacks fired
 * and in what order. Each dialog is also checked to be dismissed after its tap.
 */
package com.calbevik.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevik.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipDialogsTest {
    /**
     * Field initialisers run per test instance, so each test gets its own host activity and an
     * empty log.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void discountCountsPriceDownAndCallsBuyOrNotBuy() {
        // With a price of 68 and a discount of 20, iv_view_1 shows 20.0 right after show. After
        // 1.5 seconds of looper time, tv_price has counted down to 68 − 20 = 48.0.
        DiscountDialog dialog = new DiscountDialog(host, 68, 20);
        dialog.setListener(new DiscountDialog.DiscountListener() {
            @Override
            public void notBuy() {
                calls.append("notBuy ");
            }

            @Override
            public void buy() {
                calls.append("buy ");
            }
        });
        dialog.show();
        assertEquals("20.0", ((TextView) dialog.findViewById(R.id.iv_view_1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("48.0", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("09", ((TextView) dialog.findViewById(R.id.tv_m)).getText().toString());

        dialog.findViewById(R.id.tv_buy).performClick();
        assertFalse(dialog.isShowing());
        // The same dialog is shown again after buy dismissed it, so one listener logs both buy and
        // notBuy.
        dialog.show();
        dialog.findViewById(R.id.tv_leave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("buy notBuy ", calls.toString());
    }

    @Test
    public void retentAndRewardAdDialogsShowTheirCaseAndCallListeners() {
        RetentionDialog.RetentionListener retention = new RetentionDialog.RetentionListener() {
            @Override
            public void confirm() {
                calls.append("confirm ");
            }

            @Override
            public void cancel() {
                calls.append("cancel ");
            }
        };
        // The boolean picks the confirm image: true gives icon_jxgm and false gives icon_hyxq.
        // Both instances share one listener.
        RetentionDialog vip = new RetentionDialog(host, true, retention);
        vip.show();
        ImageView confirm = vip.findViewById(R.id.tv_confirm);
        // getCreatedFromResId names the resource the drawable was built from, which is how the two
        // images are told apart.
        assertEquals(R.mipmap.icon_jxgm, shadowOf(confirm.getDrawable()).getCreatedFromResId());
        confirm.performClick();
        assertFalse(vip.isShowing());
        RetentionDialog notVip = new RetentionDialog(host, false, retention);
        notVip.show();
        ImageView other = notVip.findViewById(R.id.tv_confirm);
        assertEquals(R.mipmap.icon_hyxq, shadowOf(other.getDrawable()).getCreatedFromResId());
        notVip.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(notVip.isShowing());

        RewardAdDialog.IConfirm reward = new RewardAdDialog.IConfirm() {
            @Override
            public void confirm() {
                calls.append("watch ");
            }

            @Override
            public void cancel() {
                calls.append("close ");
            }
        };
        RewardAdDialog ad = new RewardAdDialog(host, reward);
        ad.show();
        ad.findViewById(R.id.btn_update).performClick();
        assertFalse(ad.isShowing());
        // A new RewardAdDialog is built for the close path rather than reshowing the first one.
        ad = new RewardAdDialog(host, reward);
        ad.show();
        ad.findViewById(R.id.img_close_dialog).performClick();
        assertFalse(ad.isShowing());
        // The log order follows the taps: retention confirm and cancel, then the reward dialog's
        // confirm (watch) and cancel (close).
        assertEquals("confirm cancel watch close ", calls.toString());
    }
}

/*
 * Checks how the pay result page handles a pay response. errCode 0 saves the VIP flag, sets the
 * app's pay success flag and logs a growth event through AppLog, while -2 grants nothing; the page
 * finishes in both cases.
 */
package com.garletro.assist.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbevik.common.CApplication;
import com.calbevik.common.util.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private static boolean isVip() {
        // The cast unboxes the stored Boolean; false is returned when nothing is saved.
        return (boolean) SPUtils.getParam("isVip", false);
    }

    @Test
    public void paidResponseMakesVipAndReportsItFailedOneDoesNot() {
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertFalse(isVip());   // opening it without a response grants nothing
        PayResp failed = new PayResp();
        failed.errCode = -2;
        pay.onResp(failed);
        assertFalse(isVip());
        assertFalse(CApplication.getInstance().isWXPaySuccess);
        assertTrue(pay.isFinishing());

        // A fresh page is built because the first one is already finishing.
        pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        pay.onResp(paid);
        assertTrue(isVip());
        assertTrue(CApplication.getInstance().isWXPaySuccess);
        // AppLog writes each event to the log under the AppLog tag with the event name first, so
        // the message prefix shows the event was sent.
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.startsWith("growth_zhuce")));
        assertTrue(pay.isFinishing());
    }
}

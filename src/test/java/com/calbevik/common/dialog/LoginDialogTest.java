/*
 * Walks LoginDialog through three outcomes. A login tap before the privacy image is tapped shows a
 * toast and keeps the dialog open. The ll_login_qq row ends in the login-failed toast once the
 * main looper runs. ll_login after agreement hands a request to the SDK and dismisses the dialog.
 */
package com.calbevik.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calbevik.common.R;
import com.calbevik.common.myinterface.LoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    @Test
    public void refusesUntilAgreedThenQqAnswersAndWechatSendsAuth() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginDialog dialog = new LoginDialog(host, new LoginListener() {
            @Override
            public void LoginSuccess() {
            }

            @Override
            public void LoginFail() {
            }
        });
        dialog.show();

        dialog.findViewById(R.id.ll_login).performClick();
        // Without agreement the tap only raises this toast; the dialog stays up.
        assertEquals("请阅读并同意用户协议与用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Tapping img_privacy is what lets the later login taps go through.
        dialog.findViewById(R.id.img_privacy).performClick();
        dialog.findViewById(R.id.ll_login_qq).performClick();   // QQ stand-in answers onError
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // Clearing the log first means the match below can only come from this tap's request.
        ShadowLog.clear();
        dialog.findViewById(R.id.ll_login).performClick();
        // the SDK takes the SendAuth request; with no WeChat app installed it refuses to hand it on
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(dialog.isShowing());
    }
}

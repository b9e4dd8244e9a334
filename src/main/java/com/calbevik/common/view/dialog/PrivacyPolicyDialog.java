/*
 * First-start consent dialog. It builds a sentence with two tappable agreement links, each opening
 * WebActivity. Agree dismisses the dialog and calls onPrivacyPolicy. Disagree dismisses it and
 * finishes the host activity.
 */
package com.calbevik.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;

/** First-start privacy consent: agree goes on (onPrivacyPolicy), disagree leaves the screen. */
public class PrivacyPolicyDialog extends Dialog {
    public PrivacyPolicyDialog(Context context, PrivacyPolicyInterface listener) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_privacy_policy_layout);
        // Back and outside taps cannot close it, so one of the two buttons must be chosen.
        setCancelable(false);
        TextView tvContent = findViewById(R.id.tv_content);
        // Without LinkMovementMethod, the ClickableSpans never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // setText comes first and the spans are appended after it, so each link keeps its
        // ClickableSpan inside the final text.
        tvContent.setText("欢迎使用" + context.getString(R.string.my_app_name)
                + "！我们依据相关法律制定了");
        tvContent.append(span("《用户协议》", "http://docs.example/xy/user_policy.html?p=chsqsgjkxzs"));
        tvContent.append("和");
        tvContent.append(span("《隐私政策》", "http://docs.example/xy/privacy_policy.html?p=chsqsgjkxzs"));
        tvContent.append("，请您仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述协议。");
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Dismissed before the callback, so the listener can show other screens with this
            // dialog already gone.
            dismiss();
            listener.onPrivacyPolicy();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // If context is not an activity, disagree only closes the dialog.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * The span covers the whole label. A tap opens WebActivity with the url and with the label
     * itself as the title, for example 《用户协议》.
     */
    private SpannableString span(String name, String url) {
        SpannableString spannable = new SpannableString(name);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("url", url).putExtra("title", name));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The hex value is ARGB with an opaque alpha. The link's color comes from it, and
                // the default underline is turned off.
                ds.setColor(0xff7c96ef);
                ds.setUnderlineText(false);
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}

/*
 * Both cancel paths are turned off, so the dialog ends only through its two buttons. Each button
 * dismisses before calling the listener. The listener must be non-null, because it is called
 * without a check.
 */
package com.garletro.assist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.garletro.assist.R;
import com.garletro.assist.myinterface.BindPhoneListener;

/**
 * 绑定手机号弹窗：填写手机号和验证码后提交，关闭即取消
 */
public class BindPhoneDialog extends Dialog {

    public BindPhoneDialog(@NonNull Context context, BindPhoneListener listener) {
        super(context);
        setContentView(R.layout.dialog_bind_phone_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        EditText edtPhone = findViewById(R.id.edt_phone);
        EditText edtCode = findViewById(R.id.edt_code);
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // If either field is empty the tap does nothing and the dialog stays open. Only the
            // lengths are checked, not the content.
            if (edtPhone.length() > 0 && edtCode.length() > 0) {
                dismiss();
                listener.bindPhone();
            }
        });
    }
}

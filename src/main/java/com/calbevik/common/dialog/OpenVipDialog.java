package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.calbevik.common.R;
import com.calbevik.common.myinterface.UpdateListener;

/** Not a VIP: watch a video to go on (update); it cannot be closed otherwise. */
public class OpenVipDialog extends Dialog {
    public OpenVipDialog(Context context, UpdateListener listener) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_open_vip_layout);
        setCancelable(false);
        findViewById(R.id.btn_open_ad).setOnClickListener(v -> {
            dismiss();
            listener.update();
        });
    }
}

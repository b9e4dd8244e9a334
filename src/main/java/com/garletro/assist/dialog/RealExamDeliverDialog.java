/*
 * A non-cancellable dialog with two buttons. Both dismiss it, and only iv_deliver also finishes
 * the owner activity.
 */
package com.garletro.assist.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garletro.assist.R;

/**
 * 全真模拟考试交卷弹窗：确认交卷结束考试 / 继续考试；提示文字 tv_text 由考试页设置
 */
public class RealExamDeliverDialog extends Dialog {

    public RealExamDeliverDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_real_exam_deliver_layout);
        setCancelable(false);
        findViewById(R.id.iv_deliver).setOnClickListener(v -> {
            dismiss();
            // getOwnerActivity must return an activity here, otherwise this call throws
            // NullPointerException.
            getOwnerActivity().finish();
        });
        findViewById(R.id.iv_cancel_deliver).setOnClickListener(v -> dismiss());
    }
}

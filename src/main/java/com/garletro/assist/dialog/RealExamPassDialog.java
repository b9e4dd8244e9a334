/*
 * A non-cancellable pass dialog. iv_pass_left_btn only dismisses, while iv_pass_right_btn
 * dismisses and then finishes the owner activity.
 */
package com.garletro.assist.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garletro.assist.R;

/**
 * 全真模拟考试合格弹窗：继续 / 结束考试
 */
public class RealExamPassDialog extends Dialog {

    public RealExamPassDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_real_exam_result_pass_layout);
        setCancelable(false);
        findViewById(R.id.iv_pass_left_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_pass_right_btn).setOnClickListener(v -> {
            dismiss();
            // Requires an owner activity to be set, otherwise getOwnerActivity returns null and
            // this call throws.
            getOwnerActivity().finish();
        });
    }
}

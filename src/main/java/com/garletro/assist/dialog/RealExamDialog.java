/*
 * A non-cancellable result dialog. iv_left_btn only dismisses, while iv_right_btn dismisses and
 * then finishes the owner activity.
 */
package com.garletro.assist.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garletro.assist.R;

/**
 * 全真模拟考试不合格弹窗：继续考试 / 结束考试
 */
public class RealExamDialog extends Dialog {

    public RealExamDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_real_exam_result_layout);
        setCancelable(false);
        findViewById(R.id.iv_left_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_right_btn).setOnClickListener(v -> {
            dismiss();
            // Dismisses first so the dialog window is no longer showing when its owner activity
            // finishes.
            getOwnerActivity().finish();
        });
    }
}

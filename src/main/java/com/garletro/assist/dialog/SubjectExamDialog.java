/*
 * Fills the dialog's four labels from an ExamRecordsData and connects its two buttons to a
 * SubjectExamListener. Each button dismisses the dialog first and then notifies the listener.
 * setCancelable(false) stops back presses and outside taps from closing the dialog without one of
 * the buttons.
 */
package com.garletro.assist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garletro.assist.R;
import com.garletro.assist.model.ExamRecordsData;
import com.garletro.assist.myinterface.SubjectExamListener;

/**
 * 模拟考试交卷确认弹窗：显示得分、已答、答错、未答
 */
public class SubjectExamDialog extends Dialog {

    public SubjectExamDialog(@NonNull Context context, ExamRecordsData data, SubjectExamListener listener) {
        super(context);
        setContentView(R.layout.dialog_subject_exam_layout);
        setCancelable(false);
        // The done and total counts must be integer strings, or parseInt throws. Unanswered is
        // total minus done: with 100 total and 93 done, the label shows 未答7题.
        int done = Integer.parseInt(data.getQuestionsDoneNum());
        ((TextView) findViewById(R.id.tv_score)).setText(data.getScore() + "分");
        ((TextView) findViewById(R.id.tv_answer_question_size)).setText("已答" + done + "题");
        ((TextView) findViewById(R.id.tv_wrong_size)).setText("答错" + data.getIncorectQuestionNum() + "题");
        ((TextView) findViewById(R.id.tv_unanswer_question_size)).setText("未答" + (Integer.parseInt(data.getTotalQuestionNum()) - done) + "题");
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.cancelListener();
        });
        findViewById(R.id.btn_enter).setOnClickListener(v -> {
            dismiss();
            listener.enterListener();
        });
    }
}

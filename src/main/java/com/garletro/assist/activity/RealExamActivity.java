/*
 * Shows the start prompt of a driving exam for the subject number given in the launching intent,
 * then passes that same number to RealExamAnswerActivity when confirm is tapped. setData writes
 * into the views bound in setView, so binding has to happen before the data step.
 */
package com.garletro.assist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garletro.assist.R;
import com.calbevik.common.base.BaseActivity;

public class RealExamActivity extends BaseActivity {

    private Button btnConfirm;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRedContent;
    /**
     * Holds the subject taken from the intent. It stays 0 when no extras arrive.
     */
    private int subject;

    @Override
    protected void setView() {
        btnConfirm = (Button) fvbi(R.id.btn_real_exam_confirm);
        ivBack = (ImageView) fvbi(R.id.real_exam_back_icon);
        tvTitle = (TextView) fvbi(R.id.tv_real_exam_title);
        tvRedContent = (TextView) fvbi(R.id.tv_red_content);
    }

    @Override
    protected void setData() {
        Intent intent = getIntent();
        // getIntExtra also falls back to 0 if extras exist but lack the "subject" key.
        if (intent.getExtras() != null) {
            subject = intent.getIntExtra("subject", 0);
        }

        // Only 1 and 4 replace the title and prompt. Any other value, such as 0, leaves the
        // layout's own texts showing.
        if (subject == 1) {
            tvTitle.setText("驾驶人科目一考试系统");
            tvRedContent.setText("身份证号：1306209091019205050\n" +
                    "考生姓名：重生之我在科目一练车\n" +
                    "点击“确认”按钮开始考试");
        } else if (subject == 4) {
            tvTitle.setText("驾驶人科目四考试系统");
            tvRedContent.setText("身份证号：1306209091019205050\n" +
                    "考生姓名：重生之我在科目四练车\n" +
                    "点击“确认”按钮开始考试");
        }
    }

    @Override
    protected void setClick() {

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The value is forwarded unchanged, so a 0 here reaches the answer screen as 0.
                bundle.putInt("subject", subject);
                toClass(RealExamAnswerActivity.class, bundle);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_real_exam;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        // With ads off, the null placement and scenario ids above go unused.
        return false;
    }
}

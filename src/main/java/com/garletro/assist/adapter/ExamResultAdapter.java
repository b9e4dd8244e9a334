/*
 * Shows each result string as a numbered cell: empty strings get black text on the normal
 * background, others white text on a right or error background.
 */
package com.garletro.assist.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;

import java.util.List;

public class ExamResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExamResultAdapter(@Nullable List<String> data) {
        super(R.layout.item_answer_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // With one header, layout position 1 displays "1"; adding "" turns the count into text.
        helper.setText(R.id.tv_result, helper.getLayoutPosition()-getHeaderLayoutCount()+1+"");
        if(item.isEmpty()){
            helper.setTextColor(R.id.tv_result, Color.BLACK);
            helper.setBackgroundResource(R.id.tv_result,R.drawable.tv_answer_result_normal_bg);
        }else{
            // Only an exact "正确" match gets the right background; any other non-empty string gets
            // the error one.
            if(item.equals("正确")){
                helper.setTextColor(R.id.tv_result, Color.WHITE);
                helper.setBackgroundResource(R.id.tv_result,R.drawable.tv_answer_result_right_bg);
            }else{
                helper.setTextColor(R.id.tv_result, Color.WHITE);
                helper.setBackgroundResource(R.id.tv_result,R.drawable.tv_answer_result_error_bg);
            }
        }
    }
}

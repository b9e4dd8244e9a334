/*
 * Draws one numbered cell per question for a grid of answer results, coloured by each question's
 * stored result string.
 */
package com.garletro.assist.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.QuestionData;

import java.util.List;

public class AnswerResultAdapter extends BaseQuickAdapter<QuestionData, BaseViewHolder> {


    public AnswerResultAdapter(List<QuestionData>  data) {
        super(R.layout.item_answer_result_layout, data);
    }
    /**
     * Creates an empty adapter whose data is supplied later through setList, as WrongActivity
     * does.
     */
    public AnswerResultAdapter() {
        super(R.layout.item_answer_result_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionData item) {
        // The label is the 1-based list position, so the third item shows 3.
        holder.setText(R.id.tv_result,""+(getItemPosition(item)+1));
        // A null or empty result means unanswered and gets the neutral style. The correct-result
        // string gets the right style, and any other non-empty value gets the error style.
        if(item.getResult()!=null&&!item.getResult().isEmpty()){
            if(item.getResult().equals("正确")){
                holder.setTextColor(R.id.tv_result, Color.WHITE);
                holder.setBackgroundResource(R.id.tv_result,R.drawable.tv_answer_result_right_bg);
            }else {
                holder.setTextColor(R.id.tv_result, Color.WHITE);
                holder.setBackgroundResource(R.id.tv_result,R.drawable.tv_answer_result_error_bg);
            }
        }else {
            holder.setTextColor(R.id.tv_result,Color.BLACK);
            holder.setBackgroundResource(R.id.tv_result,R.drawable.tv_answer_result_normal_bg);
        }
    }
}

/*
 * Shows a list of question strings as rows, each built from the item_ai_question_layout layout.
 */
package com.garletro.assist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;

import java.util.List;

public class AiQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AiQuestionAdapter(List<String>  data) {
        super(R.layout.item_ai_question_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Runs for each bound row, so a reused row's old text is replaced by this item's string.
        holder.setText(R.id.tv_question,item);
    }
}

/*
 * Renders the answer choices for a quiz question, each with its option letter and text, coloured
 * by whether it is selected and how it was graded. An option whose isSelect string is empty is
 * drawn in black with no background; any non-empty isSelect hands the choice to the isResult
 * string.
 */
package com.garletro.assist.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.Option;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {
    public OptionAdapter(@Nullable List<Option> data) {
        super(R.layout.item_option_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Option item) {
        helper.setText(R.id.tv_option, item.getOption());
        helper.setText(R.id.tv_option_text, item.getOptionMessage());
        if(item.getIsSelect().isEmpty()){
            helper.setTextColor(R.id.tv_option,0xFF000000);
            helper.setTextColor(R.id.tv_option_text,0xFF000000);
            // Resource 0 clears the background, so a reused row loses any earlier highlight.
            helper.setBackgroundResource(R.id.ll,0);
        }else{
            // "正确" ("correct") gives green text on shape_zq, "错误" ("wrong") gives red text on
            // shape_cw, and any other result, for example an empty string, gives light blue text
            // on shape_normal.
            if(item.getIsResult().equals("正确")){
                helper.setTextColor(R.id.tv_option, 0xFF44CE6D);
                helper.setTextColor(R.id.tv_option_text,0xFF44CE6D);
                helper.setBackgroundResource(R.id.ll,R.drawable.shape_zq);
            }else if(item.getIsResult().equals("错误")) {
                helper.setTextColor(R.id.tv_option,0xFFFF0000);
                helper.setTextColor(R.id.tv_option_text,0xFFFF0000);
                helper.setBackgroundResource(R.id.ll,R.drawable.shape_cw);
            }else{
                helper.setTextColor(R.id.tv_option,0xFF4ECCFC);
                helper.setTextColor(R.id.tv_option_text,0xFF4ECCFC);
                helper.setBackgroundResource(R.id.ll,R.drawable.shape_normal);
            }
        }
    }
}

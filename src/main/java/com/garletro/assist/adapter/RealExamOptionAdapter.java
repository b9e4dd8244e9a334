/*
 * Binds exam options to rows of label and message, setting their text colours from each option's
 * selection and result strings.
 */
package com.garletro.assist.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.Option;

import java.util.List;

public class RealExamOptionAdapter extends BaseQuickAdapter<Option,BaseViewHolder> {
    public RealExamOptionAdapter(@Nullable List<Option> data) {
        super(R.layout.item_option_layout, data);
    }

    /**
     * Colours are set on every bind so a recycled row never keeps the colours of the item it
     * showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, Option item) {
        helper.setText(R.id.tv_option,item.getOption());
        helper.setText(R.id.tv_option_text,item.getOptionMessage());
        // getIsSelect() must not return null, since calling isEmpty on it would throw; an empty
        // string takes this branch.
        if(item.getIsSelect().isEmpty()){
            if(item.getIsSelect().isEmpty()){
                helper.setTextColor(R.id.tv_option,Color.BLACK);
                helper.setTextColor(R.id.tv_option_text,Color.parseColor("#787878"));
            } else{
                helper.setTextColor(R.id.tv_option,Color.BLACK);
                helper.setTextColor(R.id.tv_option_text,Color.parseColor("#787878"));
            }
        }else{
            // Only reached when the selection string is non-empty; results other than "正确" or "错误"
            // fall to the last branch, and getIsResult() must be non-null.
            if(item.getIsResult().equals("正确")){
                helper.setTextColor(R.id.tv_option, Color.BLACK);
                helper.setTextColor(R.id.tv_option_text,Color.parseColor("#787878"));
            }else if(item.getIsResult().equals("错误")) {
                helper.setTextColor(R.id.tv_option,Color.BLACK);
                helper.setTextColor(R.id.tv_option_text,Color.parseColor("#787878"));
            }else{
                helper.setTextColor(R.id.tv_option,Color.BLACK);
                helper.setTextColor(R.id.tv_option_text,Color.parseColor("#787878"));
            }
        }
    }
}

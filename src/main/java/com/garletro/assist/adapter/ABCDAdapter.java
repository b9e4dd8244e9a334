/*
 * Binds option cells for a list of ABCDData. A non-empty name is drawn as a letter whose colours
 * follow its check flag, while an empty name becomes an invisible placeholder. setABCD and setAB
 * replace the contents with four unchecked cells. setAB keeps the four-slot shape by placing
 * blanks before A and after B.
 */
package com.garletro.assist.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.ABCDData;

import java.util.List;

public class ABCDAdapter extends BaseQuickAdapter<ABCDData, BaseViewHolder> {
    public ABCDAdapter(List<ABCDData> data) {
        super(R.layout.item_abcd_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ABCDData item) {
        holder.setText(R.id.tv_abcd,item.getName());
        if(!item.getName().isEmpty()){
            if(item.isCheck()){
                holder.setTextColor(R.id.tv_abcd, Color.WHITE);
                holder.setBackgroundResource(R.id.tv_abcd,R.drawable.ai_abcd_check_bg);
            }else {
                holder.setTextColor(R.id.tv_abcd, Color.BLACK);
                holder.setBackgroundResource(R.id.tv_abcd,R.drawable.ai_abcd_normal_bg);
            }
        }else {
            // Transparent text and background 0 clear whatever styling a recycled holder carried,
            // so the cell takes up space but shows nothing.
            holder.setTextColor(R.id.tv_abcd,Color.TRANSPARENT);
            holder.setBackgroundResource(R.id.tv_abcd,0);
        }

    }

    /**
     * Clears and refills the list in place, then refreshes every cell, so any check state is lost.
     */
    public void setABCD(){
        getData().clear();
        getData().add(new ABCDData("A",false));
        getData().add(new ABCDData("B",false));
        getData().add(new ABCDData("C",false));
        getData().add(new ABCDData("D",false));
        notifyDataSetChanged();
    }
    public void setAB(){
        getData().clear();
        getData().add(new ABCDData("",false));
        getData().add(new ABCDData("A",false));
        getData().add(new ABCDData("B",false));
        getData().add(new ABCDData("",false));
        notifyDataSetChanged();
    }
}

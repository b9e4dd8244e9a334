/*
 * Binds one calendar day per cell and highlights the days whose examination flag is 1.
 */
package com.garletro.assist.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.CalendarData;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarData, BaseViewHolder> {
    public CalendarAdapter(List<CalendarData> dataList) {
        super(R.layout.item_calendar_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarData item) {
        holder.setText(R.id.tv_date,item.getDay());
        // Only 1 highlights. Any other value gets black text, and background 0 clears a highlight
        // left on a recycled holder.
        if(item.getExamination()==1){
            holder.setBackgroundResource(R.id.tv_date, R.drawable.calendar_have_data_bg);
            holder.setTextColor(R.id.tv_date, Color.WHITE);
        }else {
            holder.setBackgroundResource(R.id.tv_date,0);
            holder.setTextColor(R.id.tv_date,Color.BLACK);
        }
    }
}

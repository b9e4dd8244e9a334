/*
 * Binds exam history rows in a list: each row shows the score, the start and submission times
 * formatted to the minute, and a pass or fail badge with a matching score colour. The base adapter
 * calls convert once for each row that becomes visible, passing that row's record.
 */
package com.garletro.assist.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.ExamRecordsData;

import java.util.List;

public class ExamRecordsAdapter extends BaseQuickAdapter<ExamRecordsData,BaseViewHolder> {

    public ExamRecordsAdapter(@Nullable List<ExamRecordsData> data) {
        super(R.layout.item_exam_records_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRecordsData item) {
        helper.setText(R.id.tv_exam_score,item.getScore());
        helper.setText(R.id.time_1, "考试时间:"+ TimeUtils.millis2String(item.getStartTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.time_2, "交卷时间:"+TimeUtils.millis2String(item.getEndTime(), "yyyy-MM-dd HH:mm"));
        // The score string is parsed as an integer and 90 is the pass line, so a score of 90 gets
        // the pass icon and blue text while 89 gets the fail icon and red text; a non-numeric
        // score makes parseInt throw NumberFormatException.
        if(Integer.parseInt(item.getScore())>=90){
            helper.setImageResource(R.id.iv_pass,R.mipmap.icon_record_pass);
            helper.setTextColor(R.id.tv_exam_score,0xFF3888FF);
        }else{
            helper.setImageResource(R.id.iv_pass,R.mipmap.icon_record_unpass);
            helper.setTextColor(R.id.tv_exam_score,0xFFF25E5E);
        }
    }
}

/*
 * Fills ranking rows from MemberInfo: rank number, nickname and grade go into text views, and the
 * avatar is loaded round into an ImageView through the shared image loader.
 */
package com.garletro.assist.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.MemberInfo;
import com.calbevik.common.util.ImageLoaderManager;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<MemberInfo,BaseViewHolder> {

    public RankAdapter(@Nullable List<MemberInfo> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        ImageView imgHead=helper.getView(R.id.avatar);
        // Appending "" turns the values into strings so they show as text, here and for the score.
        helper.setText(R.id.tv_rank,item.getNum()+"");
        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_score,item.getMemberGrade()+"");
        ImageLoaderManager.loadCircleImage(getContext(),item.getAvator(),imgHead);
    }
}

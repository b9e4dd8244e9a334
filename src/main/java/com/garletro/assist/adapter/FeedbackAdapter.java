/*
 * Shows a grid of feedback photos where a non-empty string is an image path loaded with rounded
 * corners and an empty string is drawn as an upload placeholder tile. setImages replaces the whole
 * list and then adds that placeholder.
 */
package com.garletro.assist.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.calbevik.common.util.ImageLoaderManager;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackAdapter(@Nullable List<String> data) {
        super(R.layout.item_feedback_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgPhoto=helper.getView(R.id.img_1);
        if(item.isEmpty()){
            imgPhoto.setImageResource(R.mipmap.icon_upload_photo_bg);
        }else{
            ImageLoaderManager.loadRoundImage(getContext(),item,imgPhoto,10);
        }
    }

    public void setImages(List<String> imgs){
        getData().clear();
        getData().addAll(imgs);
        // With six or more photos no placeholder is added; with five, one empty entry is appended
        // at the end, giving six tiles.
        if(getData().size()<6){
            getData().add("");
        }
        notifyDataSetChanged();

    }
}

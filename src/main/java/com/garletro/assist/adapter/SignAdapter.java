/*
 * Lists sign images with captions: each SignData row shows its picture name and the image loaded
 * from its pictureAddr. The base adapter reuses row views and calls convert with each item as it
 * scrolls into view.
 */
package com.garletro.assist.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.SignData;
import com.calbevik.common.util.ImageLoaderManager;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<SignData, BaseViewHolder> {


    public SignAdapter(@Nullable List<SignData> data) {
        super(R.layout.item_sign_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignData item) {
        ImageView imgSign=helper.getView(R.id.img_sign);
        helper.setText(R.id.tv_sign_name,item.getPictureName());
        ImageLoaderManager.loadImage(getContext(),item.getPictureAddr(),imgSign);
    }
}

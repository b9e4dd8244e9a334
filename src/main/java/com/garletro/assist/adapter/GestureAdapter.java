/*
 * Binds each SignData item to a row that shows its title as the label and loads the image from its
 * imageUrl into img_sign.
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

public class GestureAdapter extends BaseQuickAdapter<SignData,BaseViewHolder> {

    public GestureAdapter(@Nullable List<SignData> data) {
        super(R.layout.item_gesture_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignData item) {
        ImageView imgSign=helper.getView(R.id.img_sign);
        helper.setText(R.id.tv_sign_name,item.getTitle());
        // Reads imageUrl, while SRAdapter and SignAdapter load pictureAddr from the same SignData
        // type.
        ImageLoaderManager.loadImage(getContext(),item.getImageUrl(),imgSign);
    }
}

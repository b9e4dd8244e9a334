/*
 * Displays each SignData item as an image only, loading its pictureAddr into img_sign with no
 * caption. It uses the same model as SignAdapter but the item_sr_layout row.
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

public class SRAdapter extends BaseQuickAdapter<SignData,BaseViewHolder> {


    public SRAdapter(@Nullable List<SignData> data) {
        super(R.layout.item_sr_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignData item) {
        ImageView imgSign=helper.getView(R.id.img_sign);
        ImageLoaderManager.loadImage(getContext(),item.getPictureAddr(),imgSign);
    }
}

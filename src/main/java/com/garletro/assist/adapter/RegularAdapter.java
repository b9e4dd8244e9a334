/*
 * Shows a list of images in which each VideoItemData supplies either a bundled drawable or a
 * remote URL, and its type decides which is used.
 */
package com.garletro.assist.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.VideoItemData;
import com.calbevik.common.util.ImageLoaderManager;

import java.util.List;

public class RegularAdapter extends BaseQuickAdapter<VideoItemData,BaseViewHolder> {

    public RegularAdapter(@Nullable List<VideoItemData> data) {
        super(R.layout.item_regular, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoItemData item) {
        ImageView imgRegular=helper.getView(R.id.iv_regular);
        // Type 0 sets the drawable id from getRes directly; any other type passes getUrl to the
        // image loader's original-size method.
        if(item.getType()==0){
            imgRegular.setImageResource(item.getRes());
        }else{
            ImageLoaderManager.loadOriginalSizeImage(getContext(),item.getUrl(),imgRegular);
        }

    }
}

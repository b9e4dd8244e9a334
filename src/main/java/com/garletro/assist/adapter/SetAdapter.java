/*
 * Builds a settings list in which each SetData row shows a drawable icon from its resource id and
 * its name. convert only sets these two views, with no per-item state.
 */
package com.garletro.assist.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.SetData;

import java.util.List;

public class SetAdapter extends BaseQuickAdapter<SetData, BaseViewHolder> {
    public SetAdapter(@Nullable List<SetData> data) {
        super(R.layout.item_set_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetData item) {
        helper.setImageResource(R.id.img_icon,item.getIconId());
        helper.setText(R.id.tv_name,item.getName());
    }
}

/*
 * Lists PK options, each row showing the option label and its message joined by a dot in a single
 * text view.
 */
package com.garletro.assist.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.Option;

import java.util.List;

public class PkAdapter extends BaseQuickAdapter<Option,BaseViewHolder> {


    public PkAdapter(@Nullable List<Option> data) {
        super(R.layout.item_pk_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Option item) {
        // Concatenation renders a null field as "null" rather than failing.
        helper.setText(R.id.tv_option_text,item.getOption()+"."+ item.getOptionMessage());
    }
}

/*
 * Binds each VIP package to a row: name, price, struck-through original price, and a background
 * chosen by its check flag.
 */
package com.calbevik.common.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.model.vip.VipData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** VIP packages of VipActivity; the chosen one is highlighted. */
public class VipAdapter extends BaseQuickAdapter<VipData, BaseViewHolder> {
    public VipAdapter(List<VipData> data) {
        super(R.layout.item_vip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipData item) {
        holder.setText(R.id.tv_vip_name, item.getProductName());
        // Prices are doubles joined to "¥", so 19.9 shows as "¥19.9" and 20 as "¥20.0".
        holder.setText(R.id.tv_price, "¥" + item.getProductPrice());
        TextView oldPrice = holder.getView(R.id.tv_old_price);
        oldPrice.setText("¥" + item.getOriginalPrice());
        // setFlags replaces all paint flags, which is why anti-aliasing is set again together with
        // the strike-through.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The highlight follows isCheck only. Changing the selection needs setCheck on the items
        // and a refresh of the adapter.
        holder.setBackgroundResource(R.id.ll_item_bg, item.isCheck() ? R.drawable.item_vip_check_bg : R.drawable.item_vip_normal_bg);
    }
}

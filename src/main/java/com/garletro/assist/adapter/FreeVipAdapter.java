/*
 * Lists free-membership applications. Each row pairs the current user's nickname and circular
 * avatar, read from the SPUtils preference keys rather than from the item, with the item's
 * creation time, two rounded screenshots and a status badge. Every row therefore shows the same
 * user identity beside different application data.
 */
package com.garletro.assist.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.calbevik.common.model.FreeVipData;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;

import java.util.List;

public class FreeVipAdapter extends BaseQuickAdapter<FreeVipData, BaseViewHolder> {
    public FreeVipAdapter(@Nullable List<FreeVipData> data) {
        super(R.layout.item_free_vip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeVipData item) {
        ImageView imgPortrait = helper.getView(R.id.img_user_photo);
        helper.setText(R.id.tv_user_nickname, SPUtils.getParam("nickname", "").toString());
        helper.setText(R.id.tv_date, item.getCreateTime());
        ImageView imageView1 = helper.getView(R.id.img_1);
        ImageView imageView2 = helper.getView(R.id.img_2);
        ImageView imageView3 = helper.getView(R.id.img_3);
        ImageLoaderManager.loadCircleImage(getContext(), SPUtils.getParam("headimgurl", "").toString(), imgPortrait);
        // The first image is the item's goods screenshot and the second its user info image, both
        // with corner radius 10.
        ImageLoaderManager.loadRoundImage(getContext(), item.getGoodScreenshot(), imageView1, 10);
        ImageLoaderManager.loadRoundImage(getContext(), item.getUserInfoUrl(), imageView2, 10);
        // Status "1", "2" and "3" each set their own badge icon on img_3; any other value leaves
        // that image as it already was.
        switch (item.getStatus()) {
            case "1":
                imageView3.setImageResource(R.mipmap.icon_daishenhe);
                break;
            case "2":
                imageView3.setImageResource(R.mipmap.icon_tongg);
                break;
            case "3":
                imageView3.setImageResource(R.mipmap.icon_jujue);
                break;

        }
    }
}

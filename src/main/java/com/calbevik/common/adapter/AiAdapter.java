/*
 * Chat list adapter. AIData.getItemType picks the bubble layout: 1 for AI text, anything else for
 * user text with an avatar. setAiData appends an AI answer to the end of the list.
 */
package com.calbevik.common.adapter;

import android.widget.ImageView;

import com.calbevik.common.R;
import com.calbevik.common.model.AIData;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Chat of AIActivity: AI bubbles (type 1) and user bubbles (type 2). */
public class AiAdapter extends BaseMultiItemQuickAdapter<AIData, BaseViewHolder> {
    public AiAdapter(List<AIData> data) {
        super(data);
        // Maps item type to layout. convert only tells type 1 apart from the rest.
        addItemType(1, R.layout.item_ai_layout);
        addItemType(2, R.layout.item_ai_user_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, AIData item) {
        if (item.getItemType() == 1) {
            holder.setText(R.id.tv_ai_content, item.getContent());
        } else {
            holder.setText(R.id.tv_user_content, item.getContent());
            // The stored "headimgurl" value "1" selects the bundled logo, any other non-empty
            // value is loaded as an image address, and an empty value loads nothing.
            String head = SPUtils.getParam("headimgurl", "").toString();
            ImageView imgUser = holder.getView(R.id.img_user);
            if (head.equals("1")) {
                ImageLoaderManager.loadCircleImage(getContext(), R.mipmap.icon_logo_bg, imgUser);
            } else if (!head.isEmpty()) {
                ImageLoaderManager.loadCircleImage(getContext(), head, imgUser);
            }
        }
    }

    /** Adds an answer of the AI at the end of the chat. */
    public void setAiData(String content) {
        AIData data = new AIData();
        // Type 1 makes convert render it in the AI bubble. addData appends the item and notifies
        // the list.
        data.setType(1);
        data.setContent(content);
        addData(data);
    }
}

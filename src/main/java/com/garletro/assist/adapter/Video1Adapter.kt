/*
 * Binds each VideoData to an item_video_1 row: the title goes to a text view, the picture loads
 * into the cover with rounded corners, and a tap on the row passes that item to clickItem.
 */
package com.garletro.assist.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garletro.assist.R
import com.garletro.assist.jy.ext.onClick
import com.garletro.assist.model.VideoData
import com.calbevik.common.util.ImageLoaderManager

class Video1Adapter : BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.item_video_1) {
    /**
     * The owner sets this callback; while it is null, taps on rows do nothing.
     */
    var clickItem: ((VideoData) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: VideoData) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        ImageLoaderManager.loadRoundImage(context,item.picture,holder.getView<ImageView>(R.id.iv_cover),10)
        holder.itemView.onClick(false){
            clickItem?.invoke(item)
        }
    }
}

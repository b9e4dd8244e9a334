/*
 * Fills each item_video row from a VideoData with the title, tong and bo texts and a rounded cover
 * picture; a tap on the row hands that item to clickItem.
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

class VideoAdapter : BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.item_video) {
    var clickItem: ((VideoData) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: VideoData) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<TextView>(R.id.tv_tong).text = item.tong
        holder.getView<TextView>(R.id.tv_bo).text = item.bo
        ImageLoaderManager.loadRoundImage(context,item.picture,holder.getView<ImageView>(R.id.iv_cover),15)
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows, not one it showed earlier.
        holder.itemView.onClick(false){
            clickItem?.invoke(item)
        }
    }
}

/*
 * Binds each ChallengeData row into item_challenge: background, picture, two title lines, and a
 * count shown both as "num/20" text and as the progress bar value.
 */
package com.garletro.assist.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garletro.assist.R
import com.garletro.assist.model.ChallengeData

class ChallengeAdapter : BaseQuickAdapter<ChallengeData, BaseViewHolder>(R.layout.item_challenge) {
    override fun convert(holder: BaseViewHolder, item: ChallengeData) {
        holder.getView<LinearLayout>(R.id.ll).setBackgroundResource(item.bgRes)
        holder.getView<ImageView>(R.id.iv_3).setImageResource(item.pic)
        holder.getView<TextView>(R.id.tv_title_1).text = item.title
        holder.getView<TextView>(R.id.tv_title_2).text = item.title1
        // The label and the bar both read item.num, so they always show the same count; the bar's
        // fill depends on its own maximum, not on the 20 here.
        holder.getView<TextView>(R.id.tv_6).text = "${item.num}/20"
        holder.getView<RoundCornerProgressBar>(R.id.progressBar).progress = item.num.toFloat()
    }
}

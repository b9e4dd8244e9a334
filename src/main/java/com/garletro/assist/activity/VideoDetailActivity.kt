/*
 * Course video detail screen. It parses the VideoData JSON passed in the DATA extra, shows its
 * title in tv_title, and places a RegularFragment built from that data into fragment_container.
 * The back icon closes the screen, and the three ad hooks return the shared application settings
 * for the 开屏 slot.
 */
package com.garletro.assist.activity

import android.widget.TextView
import com.garletro.assist.R
import com.garletro.assist.fragment.RegularFragment
import com.garletro.assist.model.VideoData
import com.google.gson.Gson
import com.calbevik.common.CApplication
import com.calbevik.common.base.BaseActivity

/**
 * 课程视频详情: DATA 为 VideoData 的 JSON, 显示其标题并列出其图片
 */
class VideoDetailActivity : BaseActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_video_detail
    }

    override fun setView() {
    }

    override fun setData() {
        // If there is no DATA extra, fromJson returns null, and reading videoData.title on the
        // next line then throws.
        val videoData = Gson().fromJson(intent.getStringExtra("DATA"), VideoData::class.java)
        (fvbi(R.id.tv_title) as TextView).text = videoData.title
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RegularFragment(0, videoData))
            .commit()
    }

    override fun setClick() {
        fvbi(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("开屏")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("开屏")
    }

    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("开屏")
    }
}

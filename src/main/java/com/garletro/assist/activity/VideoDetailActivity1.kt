/*
 * Plays one course video with standard playback controls and a back icon that closes the screen.
 */
package com.garletro.assist.activity

import android.net.Uri
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.garletro.assist.R
import com.calbevik.common.CApplication
import com.calbevik.common.base.BaseActivity

/**
 * 整套课程视频: 标题 ADD, 视频地址 URL
 */
class VideoDetailActivity1 : BaseActivity() {
    /**
     * Set in setView, so setView must run before setData, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoView: VideoView

    override fun setLayout(): Int {
        return R.layout.activity_video_detail_1
    }

    override fun setView() {
        videoView = fvbi(R.id.video_track) as VideoView
    }

    override fun setData() {
        (fvbi(R.id.tv_title) as TextView).text = intent.getStringExtra("ADD")
        videoView.setMediaController(MediaController(this))
        // Playback starts as soon as the data is set, with no wait for the user.
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("URL")))
        videoView.start()
    }

    override fun setClick() {
        fvbi(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * All three ad hooks pass the same placement key that ChallengeActivity uses.
     */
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

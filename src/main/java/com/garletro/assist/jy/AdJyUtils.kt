/*
 * Because this is an object, backFromSec is a single value shared across the process. showInsert
 * loads an interstitial through the shared InterstitialAdUtil and shows it as soon as loading
 * finishes. It does nothing when loading fails or the ad closes.
 */
package com.garletro.assist.jy

import android.app.Activity
import com.calbevik.common.CApplication
import com.calbevik.common.ad.myinterface.InterstitialAdListener
import com.calbevik.common.ad.util.InterstitialAdUtil

/**
 * 插屏广告与二级界面返回标记
 */
object AdJyUtils {

    /** 从二级界面返回(MainActivity.onResume 据此弹插屏) */
    var backFromSec = false

    /** 非VIP且该广告位开启时加载并展示插屏 */
    fun showInsert(activity: Activity, name: String) {
        // If either check fails, nothing is loaded, so no listener callback fires.
        if (CApplication.getInstance().isVip || !CApplication.getInstance().isShowAd(name)) return
        InterstitialAdUtil.getInstance().loadAd(activity, name, object : InterstitialAdListener {
            override fun adLoaded() {
                InterstitialAdUtil.getInstance().showInterstitialFullAd()
            }

            override fun adLoadFail() {
            }

            override fun adClose() {
            }
        })
    }
}

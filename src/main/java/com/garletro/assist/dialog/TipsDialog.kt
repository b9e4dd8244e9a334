/*
 * Shows a tip that the user closes by tapping its image, optionally after a rewarded video. When
 * isShowReward is set and the user is neither VIP nor has the ad SDK closed, the tap loads an ad
 * behind a progress dialog. The ad listener then shows the ad and records whether the reward was
 * verified. On close it either just dismisses or also finishes the host activity.
 */
package com.garletro.assist.dialog

import android.app.Activity
import android.os.Bundle

import com.garletro.assist.R
import com.garletro.assist.databinding.DialogTipsBinding
import com.garletro.assist.jy.base.BaseDialog
import com.garletro.assist.jy.ext.onClick
import com.calbevik.common.CApplication
import com.calbevik.common.ad.myinterface.RewardVideoExListener
import com.calbevik.common.ad.util.RewardVideoAdUtil
import com.calbevik.common.dialog.PublicProgressDialog
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil

class TipsDialog() : BaseDialog<DialogTipsBinding>() {
    /**
     * Held only in a field, not in arguments; restored instances dismiss themselves in onCreate,
     * so it never has to survive recreation.
     */
    private var isShowReward:Boolean = false

    constructor(isShowReward:Boolean =false, activity :Activity) : this() {
        this.isShowReward = isShowReward
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //系统重建的提示不再显示，由宿主重新弹出的代替
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }
    private var dialog: PublicProgressDialog?=null
    /**
     * Set by onReward and read in onClose, so the close decision depends on the ad reporting its
     * reward before it closes.
     */
    var isReward = false
    override fun initData() {
        dialogBinding.iv.onClick(false){
            if (isShowReward){
                showReward()
            }else{
                dismissAllowingStateLoss()
            }
        }
    }
    /**
     * Hides any progress dialog still open so it does not outlive this dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
    }
    private fun showReward() {
        if (!(SPUtils.getParam("isVip", false) as Boolean)) {
            if (CApplication.getInstance().isSDKOpen) {
                // Reset for each attempt so that a reward from an earlier video does not count.
                isReward = false
                showDialog("提示", "资源获取中...")
                RewardVideoAdUtil.getInstance()
                    .loadAd("激励视频", requireActivity(), object : RewardVideoExListener {
                        // On a failed load only the progress dialog goes away; the tip stays open,
                        // so the user can tap again.
                        override fun onRewardFailed(msg: String) {
                            dismissProgressDialog()
                        }

                        override fun onRewardedVideoAdLoaded() {
                            dismissProgressDialog()
                            // Returns without showing the ad if the fragment is no longer
                            // attached.
                            RewardVideoAdUtil.getInstance().showAd(activity ?: return)
                            ToastUtil.showShortToast("观看完视频即可开始答题")
                        }

                        override fun onReward(verify: Boolean) {
                            isReward = verify
                        }

                        override fun onClose() {
                            if (isReward) {
                                dismissAllowingStateLoss()
                            } else {
                                ToastUtil.showShortToast("观看完视频即可开始答题")
                                dismissAllowingStateLoss()
                                requireActivity().finish()
                            }
                        }
                    })
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    fun showDialog(title: String?, message: String?) {
        // A progress dialog that is still showing is closed before it is replaced, so at most one
        // from this dialog stays on screen.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }

        dialog = PublicProgressDialog(requireContext(), title, message)
        dialog?.show()
    }

    fun dismissProgressDialog() {
        if (dialog != null) {
            dialog?.dismiss()
        }
    }
    override fun initVB() {
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_tips
    }
}

/*
 * A reward-ad prompt whose three buttons each run a caller-supplied callback and then dismiss.
 * Confirm runs clickConfirm. Cancel and close both run clickCancel.
 */
package com.calbevik.common.dialog

import com.calbevik.common.R
import com.calbevik.common.databinding.DialogRewardAdInsertBinding

/**
 * 弹窗
 */
class RewardAdDialogInsert : BaseDialog<DialogRewardAdInsertBinding>() {

    /**
     * These default to no-ops, so assign them before a button is clicked.
     */
    var clickConfirm: () -> Unit = {}
    var clickCancel: () -> Unit = {}

    override fun layoutResId(): Int {
        return R.layout.dialog_reward_ad_insert
    }

    override fun initVB() {
    }

    override fun initData() {
        dialogBinding.confirm.setOnClickListener {
            clickConfirm.invoke()
            dismissAllowingStateLoss()

        }
        dialogBinding.cancel.setOnClickListener {
            clickCancel.invoke()
            dismissAllowingStateLoss()
        }
        dialogBinding.close.setOnClickListener {
            clickCancel.invoke()
            dismissAllowingStateLoss()
        }
    }

}

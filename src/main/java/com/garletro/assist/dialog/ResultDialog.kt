/*
 * Shows a victory or defeat image chosen by a flag kept in the fragment arguments; tapping the
 * image closes the dialog and finishes the host activity.
 */
package com.garletro.assist.dialog

import android.os.Bundle
import com.garletro.assist.R
import com.garletro.assist.databinding.DialogResultBinding
import com.garletro.assist.jy.base.BaseDialog
import com.garletro.assist.jy.ext.onClick

class ResultDialog() :
    BaseDialog<DialogResultBinding>() {

    /**
     * Keeping the flag in arguments rather than a field lets it survive when the system recreates
     * the dialog through the no-argument constructor.
     */
    constructor(isVictory : Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isVictory", isVictory) }
    }

    /**
     * requireArguments throws if the dialog was built without the Boolean constructor.
     */
    val isVictory : Boolean get() = requireArguments().getBoolean("isVictory")

    override fun initData() {
        if (isVictory){
            dialogBinding.iv.setImageResource(R.mipmap.icon_c_victory)
        }else{
            dialogBinding.iv.setImageResource(R.mipmap.icon_c_defeat)
        }

        dialogBinding.iv.onClick(false){
            dismissAllowingStateLoss()
            requireActivity().finish()
        }

    }

    override fun initVB() {
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_result
    }
}

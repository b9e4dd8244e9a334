package com.garletro.assist.dialog

import com.garletro.assist.R
import com.garletro.assist.databinding.DialogResultBinding
import com.garletro.assist.jy.base.BaseDialog
import com.garletro.assist.jy.ext.onClick

class ResultDialog(val isVictory : Boolean) :
    BaseDialog<DialogResultBinding>() {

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

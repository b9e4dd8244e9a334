/*
 * Two-button dialog built from dialog_c: confirm runs the confirm callback and then closes the
 * dialog, while cancel only closes it.
 */
package com.garletro.assist.dialog

import com.garletro.assist.R
import com.garletro.assist.databinding.DialogCBinding
import com.garletro.assist.jy.base.BaseDialog
import com.garletro.assist.jy.ext.onClick

class CDialog : BaseDialog<DialogCBinding>() {
    /**
     * Defaults to a no-op, so confirming before this is set just closes the dialog.
     */
    var confirm :()-> Unit  = {}
    override fun initData() {
        dialogBinding.confirm.onClick(false){
            confirm()
            dismissAllowingStateLoss()
        }
        dialogBinding.cancel.onClick(false){
            dismissAllowingStateLoss()
        }
    }

    override fun initVB() {

    }

    override fun layoutResId(): Int {
        return R.layout.dialog_c
    }
}

/*
 * Base DialogFragment that inflates a subclass layout through DataBinding. It then calls initVB,
 * makes the fragment the binding's lifecycle owner and calls initData, in that order. onCreate
 * applies BaseDialogStyle and turns cancelling off. onStart sets the window to full width and
 * content height.
 */
package com.garletro.assist.jy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garletro.assist.R

/**
 * DataBinding 弹窗基类: 不可点外部或返回键关闭
 */
abstract class BaseDialog<VB : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogBinding: VB

    protected abstract fun layoutResId(): Int

    protected abstract fun initVB()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogBinding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVB()
        // The owner is the dialog fragment itself, not its view lifecycle, and initVB runs before
        // it is set.
        dialogBinding.lifecycleOwner = this
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // A resumed dialog is already showing, so a repeated showNow returns instead of adding the
        // fragment twice. show() has no such guard.
        if (isResumed) return
        super.showNow(manager, tag)
    }
}

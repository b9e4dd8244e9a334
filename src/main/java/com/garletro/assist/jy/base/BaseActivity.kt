/*
 * Base for data-binding screens. onCreate optionally sets a light status bar, inflates
 * getLayoutIds through DataBindingUtil, makes the activity the binding's lifecycle owner, and then
 * runs the subclass hooks. mBinding is only usable after that setContentView call; reading it
 * earlier casts null.
 */
package com.garletro.assist.jy.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * DataBinding 页面基类: setContentView 后依次 initVB、initData、initEvent
 */
abstract class BaseActivity<VB : ViewDataBinding?, VM : BaseViewModel?> : AppCompatActivity() {

    private var binding: ViewDataBinding? = null

    @Suppress("UNCHECKED_CAST")
    val mBinding: VB
        get() = binding as VB

    abstract fun getMViewModel(): VM

    abstract fun initVB()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun getLayoutIds(): Int

    abstract fun initEvent()

    abstract fun isStatusBarLight(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarLight()) {
            // This assigns systemUiVisibility, so it replaces every other system UI flag instead
            // of adding this one.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutIds())
        binding!!.lifecycleOwner = this
        initVB()
        initData(savedInstanceState)
        initEvent()
    }
}

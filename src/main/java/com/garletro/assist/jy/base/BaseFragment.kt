/*
 * Base fragment that inflates getLayoutIds() with DataBinding and ties the binding to the view
 * lifecycle. It then runs initVB and initData from onViewCreated. getMViewModel is declared for
 * subclasses but not called here.
 */
package com.garletro.assist.jy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * DataBinding 碎片基类: 视图创建后依次 initVB、initData
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mBinding: VB

    abstract fun initVB()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun getMViewModel(): VM?

    abstract fun getLayoutIds(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutIds(), container, false)
        // Uses viewLifecycleOwner so observers stop when the view is destroyed, even if the
        // fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVB()
        initData(savedInstanceState)
    }
}

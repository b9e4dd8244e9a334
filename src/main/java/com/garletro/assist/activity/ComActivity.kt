/*
 * Shows a simple page with a back control that closes the activity. It has no view model, because
 * getMViewModel always returns the null field.
 */
package com.garletro.assist.activity

import android.os.Bundle
import android.view.View
import com.garletro.assist.R
import com.garletro.assist.databinding.ActivityComBinding
import com.garletro.assist.jy.base.BaseActivity
import com.garletro.assist.jy.base.BaseViewModel

class ComActivity : BaseActivity<ActivityComBinding?, BaseViewModel?>() {
    private val mViewModel: BaseViewModel? = null
    override fun getMViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun initVB() {
        // The !! makes this throw if the binding is still null when initVB runs.
        mBinding!!.setPage(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent.getIntExtra("ComAc", -1)
        mBinding!!.back.setOnClickListener(View.OnClickListener { finish() })
    }

    override fun getLayoutIds(): Int {
        return R.layout.activity_com
    }

    override fun initEvent() {}
    override fun isStatusBarLight(): Boolean {
        return true
    }
}

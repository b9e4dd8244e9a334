/*
 * Shows an about screen whose version text sits in a LiveData field that the bound layout can read
 * through the page variable. getMViewModel returns the field, which is always null.
 */
package com.garletro.assist.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garletro.assist.databinding.ActivityAboutBinding
import com.garletro.assist.jy.base.BaseActivity
import com.garletro.assist.jy.base.BaseViewModel
import com.calbevik.common.R

class AboutActivity : BaseActivity<ActivityAboutBinding?, BaseViewModel?>() {
    private val mViewModel: BaseViewModel? = null
    /**
     * Starts as an empty string, so the bound text stays blank until initData sets the version
     * line.
     */
    val versionDes: MutableLiveData<String?> = MutableLiveData<String?>("")
    override fun getMViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun initVB() {
        mBinding!!.setPage(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        versionDes.value = "版本号: VM1.0 " + resources.getString(R.string.bei_an)
    }

    override fun getLayoutIds(): Int {
        return com.garletro.assist.R.layout.activity_about
    }

    override fun initEvent() {}
    override fun isStatusBarLight(): Boolean {
        return true
    }
}

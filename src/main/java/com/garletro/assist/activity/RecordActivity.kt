/*
 * Shows a SecondFragment in the layout's container and requests an insert ad on entry. It wires no
 * title or click handlers, but uses the same placement label and empty scenario id as
 * CommonActivity.
 */
package com.garletro.assist.activity

import com.garletro.assist.R
import com.garletro.assist.fragment.SecondFragment
import com.garletro.assist.jy.AdJyUtils
import com.calbevik.common.CApplication
import com.calbevik.common.base.BaseActivity

class RecordActivity : BaseActivity() {
    override fun setData() {
        AdJyUtils.showInsert(this,"插屏")
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Added rather than replaced, so calling setData again would stack fragments.
        fragmentTransaction.add(R.id.fragment_container, SecondFragment())
        fragmentTransaction.commit()
    }

    override fun setView() {
    }

    override fun setClick() {

    }

    override fun setLayout(): Int {
        return R.layout.activity_record
    }
    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("开屏")
    }
    override fun getScenarioId(): String {
        return ""
    }

    override fun isShowAd(): Boolean {
        return true
    }
}

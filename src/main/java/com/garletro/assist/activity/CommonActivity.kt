/*
 * Shows a RegularFragment chosen by the integer "TYPE" intent extra, with a matching title above
 * it and a back button that closes the screen. setData reads the extra, sets the title, then adds
 * the fragment, so the same number drives both. initTitle writes to tvTitle, which setView
 * assigns, so setView must run before setData.
 */
package com.garletro.assist.activity

import android.widget.ImageView
import android.widget.TextView
import com.garletro.assist.R
import com.garletro.assist.fragment.RegularFragment
import com.garletro.assist.jy.AdJyUtils
import com.calbevik.common.CApplication
import com.calbevik.common.base.BaseActivity

class CommonActivity : BaseActivity() {
  lateinit var tvTitle: TextView
  /**
   * Stays 0 when the intent has no "TYPE" extra, and 0 falls to the empty-title branch.
   */
  var type: Int = 0

    override fun setData() {
        AdJyUtils.showInsert(this,"插屏")
        type = intent.getIntExtra("TYPE",0)
        initTitle()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The fragment is added, not replaced, so running setData again would stack a second
        // fragment in the container.
        fragmentTransaction.add(R.id.fragment_container, RegularFragment(type))
        fragmentTransaction.commit()
    }

    override fun setView() {
        tvTitle = fvbi(R.id.tv_title) as TextView
    }

    override fun setClick() {
        val ivBack = fvbi(R.id.iv_back) as ImageView
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_common
    }

    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("开屏")
    }

    override fun getScenarioId(): String {
        // An empty scenario id is returned, while isShowAd still returns true.
        return ""
    }

    override fun isShowAd(): Boolean {
        return true
    }

    private fun initTitle() {
        // For example, 5 gives "科目二考试流程". Both 20 and 201 give the same title, as do 25 and 35,
        // and unlisted values such as 0 or 7 give an empty title.
        val titleText = when (type) {
            -1-> "科目二手动挡"
            -2-> "科目二自动挡"
            -3->  "科目三手动挡"
            -4->  "科目三自动挡"
            5->  "科目二考试流程"
            6->  "科目三考试流程"
            201->  "驾考法规"
            20->  "驾考法规"
            21->  "安全带"
            22->  "点火开关"
            23->  "方向盘"
            24->  "离合器"
            25->  "加速踏板"
            26->  "制动踏板"
            27->  "驻车制动"
            28->  "座椅调整"
            29->  "后视镜"
            30->  "指示灯"
            31->  "车距判断"
            32->  "挡位操作"
            33->  "灯光"
            34->  "直行"
            35->  "加速踏板"
            else ->  ""

        }
        tvTitle.text = titleText

    }
}

/*
 * Shows one of two study panels, chosen by an intent extra, under a title held in LiveData that
 * the bound layout reads through the page variable. initData also calls AdJyUtils.showInsert and
 * makes the back image finish the activity.
 */
package com.garletro.assist.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garletro.assist.R
import com.garletro.assist.databinding.ActivityStudyBinding
import com.garletro.assist.jy.AdJyUtils
import com.garletro.assist.jy.base.BaseActivity
import com.garletro.assist.jy.base.BaseViewModel

class StudyActivity : BaseActivity<ActivityStudyBinding, BaseViewModel?>() {


  private val mViewModel: BaseViewModel? = null
  val titleLive: MutableLiveData<String> = MutableLiveData("")

  override fun getMViewModel(): BaseViewModel? {
    return mViewModel
  }

  override fun initVB() {
    mBinding.setPage(this)
  }

  override fun initData(savedInstanceState: Bundle?) {
    AdJyUtils.showInsert(this,"插屏")
    mBinding.imgBack.setOnClickListener(View.OnClickListener { finish() })
    // Only the value 1 selects the letter panel. A missing extra defaults to -1 and, like any
    // other value, shows the picture panel with its own title.
    if(intent.getIntExtra("StudyActivityType",-1)==1){
      titleLive.value = "字母速记"
      mBinding.letter.visibility= View.VISIBLE
      mBinding.pic.visibility= View.GONE
    }else{
      titleLive.value = "图标速记"
      mBinding.letter.visibility= View.GONE
      mBinding.pic.visibility= View.VISIBLE
    }
  }

  override fun getLayoutIds(): Int {
    return R.layout.activity_study
  }

  override fun initEvent() {}
  override fun isStatusBarLight(): Boolean {
    return true
  }
}

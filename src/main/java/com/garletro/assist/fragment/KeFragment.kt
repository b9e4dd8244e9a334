package com.garletro.assist.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.garletro.assist.JXJLApplication
import com.garletro.assist.R
import com.garletro.assist.activity.CommonActivity
import com.garletro.assist.activity.HelpActivity
import com.garletro.assist.activity.RegularActivity
import com.garletro.assist.activity.VideoDetailActivity
import com.garletro.assist.activity.VideoDetailActivity1
import com.garletro.assist.adapter.VideoAdapter
import com.garletro.assist.databinding.FragmentKeBinding
import com.garletro.assist.jy.AdJyUtils
import com.garletro.assist.jy.base.BaseFragment
import com.garletro.assist.jy.base.BaseViewModel
import com.garletro.assist.jy.ext.isShow
import com.garletro.assist.jy.ext.onClick
import com.garletro.assist.model.EventType
import com.garletro.assist.model.VideoData
import com.garletro.assist.util.NewAdJyUtils
import com.google.gson.Gson
import com.calbevik.common.CApplication
import com.calbevik.common.activity.VipActivity
import com.calbevik.common.base.BaseActivity
import com.calbevik.common.dialog.PublicProgressDialog
import com.calbevik.common.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KeFragment() : BaseFragment<FragmentKeBinding, BaseViewModel>() {
    constructor(type:Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    val type:Int get() = requireArguments().getInt("type")

    private var jumpType = 0
    var videoData:VideoData?=null
    private var dialog: PublicProgressDialog? = null
    val isCheckC1 = MutableLiveData<Boolean>(true)
    val adapter = VideoAdapter()

    override fun initVB() {
        mBinding.page = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRv()
        initUi()
        initClick()

        isCheckC1.observe(this, Observer {
            if (it) {
                mBinding.tvC1.setTextColor(Color.parseColor("#ffffff"))
                mBinding.tvC2.setTextColor(Color.parseColor("#979797"))
            } else {
                mBinding.tvC1.setTextColor(Color.parseColor("#979797"))
                mBinding.tvC2.setTextColor(Color.parseColor("#ffffff"))
            }
        })
    }

    private fun initRv() {
        mBinding.rv.layoutManager = NoScrollGridLayoutManager(requireContext())
        mBinding.rv.adapter = adapter
        adapter.clickItem = {
            videoData=it
            when(it.title) {
                "科目二考试侧方位停车" -> {
                    showRewardNew(6666)
                }
                "科目三考试上车准备" -> {
                    showRewardNew(6666)
                }
                "科目三考试变更车道" -> {
                    showRewardNew(6666)
                }
                "科目三考试灯光模拟" -> {
                    showRewardNew(6666)
                }
                "科目三考试直线行驶" -> {
                    showRewardNew(6666)
                }
                "科目二考试倒车入库" -> {
                    showRewardNew(6666)
                }
                "科目二考试半坡起步" -> {
                    showRewardNew(6666)
                }
                "科目二考试曲线行驶" -> {
                    showRewardNew(6666)
                }
                "科目三考试靠边停车" -> {
                    showRewardNew(6666)
                }
                "科目二考试直角转弯" -> {
                    showRewardNew(6666)
                }
                "科目二准备阶段" -> {
                    showRewardNew(6666)
                }
                "科目三考试掉头" -> {
                    showRewardNew(6666)
                }
                "科目三考试起步" -> {
                    showRewardNew(6666)
                }
                "科目三考试超车" -> {
                    showRewardNew(6666)
                }
                else ->{}
            }
        }
    }

    private fun initUi() {
        mBinding.ivKe3.isShow(false)
        mBinding.llKe21.isShow(type == 2)
        mBinding.llKe22.isShow(type == 2)
        mBinding.llKe23.isShow(type == 2)
        mBinding.llKe24.isShow(type == 2)
        mBinding.llKe31.isShow(type == 3)
        mBinding.llKe32.isShow(type == 3)
        mBinding.fl1.isShow(type == 2)
        mBinding.fl2.isShow(type == 2)
        mBinding.fl3.isShow(type == 3)
        mBinding.fl4.isShow(type == 3)
    }

    fun clickCheck(isC1: Boolean) {
        isCheckC1.value = isC1
    }

    private fun initVideoList() {
    }

    private fun initClick() {

        mBinding.fl1.onClick {
            val ar = requireActivity()
            val it = Intent(ar, VideoDetailActivity1::class.java)
            it.putExtra("ADD", "科目二手动挡")
            it.putExtra("URL", "https://media.example/jkres/sp/k2c1.mp4")
            ar.startActivity(it)
        }

        mBinding.fl2.onClick {
            val ar = requireActivity()
            val it = Intent(ar, VideoDetailActivity1::class.java)
            it.putExtra("ADD", "科目二自动挡")
            it.putExtra("URL", "https://media.example/jkres/sp/k2.mp4")
            ar.startActivity(it)
        }

        mBinding.fl3.onClick {
            val ar = requireActivity()
            val it = Intent(ar, VideoDetailActivity1::class.java)
            it.putExtra("ADD", "科目三手动挡")
            it.putExtra("URL", "https://media.example/jkres/sp/k3c1.mp4")
            ar.startActivity(it)
        }

        mBinding.fl4.onClick {
            val ar = requireActivity()
            val it = Intent(ar, VideoDetailActivity1::class.java)
            it.putExtra("ADD", "科目三自动挡")
            it.putExtra("URL", "https://media.example/jkres/sp/k3.mp4")
            ar.startActivity(it)
        }

        mBinding.ivKe3.onClick {
            adapter.data.forEach {
                if(it.title=="科目三考试灯光模拟"){
                    videoData=it
                    showRewardNew(6666)
                }
            }

        }

        mBinding.tv20.onClick {
            showRewardNew(20)
        }

        mBinding.tv201.onClick {
            showRewardNew(201)
        }

        mBinding.tv21.onClick {
            showRewardNew(21)
        }

        mBinding.tv22.onClick {
            showRewardNew(22)
        }

        mBinding.tv23.onClick {
            showRewardNew(23)
        }

        mBinding.tv24.onClick {
            showRewardNew(24)
        }

        mBinding.tv25.onClick {
            showRewardNew(25)
        }

        mBinding.tv26.onClick {
            showRewardNew(26)
        }

        mBinding.tv27.onClick {
            showRewardNew(27)
        }

        mBinding.tv28.onClick {
            showRewardNew(28)
        }

        mBinding.tv29.onClick {
            showRewardNew(29)
        }

        mBinding.tv30.onClick {
            showRewardNew(30)
        }

        mBinding.tv31.onClick {
            showRewardNew(31)
        }
        mBinding.tv32.onClick {
            showRewardNew(32)
        }
        mBinding.tv33.onClick {
            showRewardNew(33)
        }
        mBinding.tv34.onClick {
            showRewardNew(34)
        }
        mBinding.tv35.onClick {
            showRewardNew(35)
        }

    }

    private fun showRewardNew(ttt:Int) {
        NewAdJyUtils.showReward(requireActivity() as BaseActivity) {
            toOtherActivityNew(ttt)
        }
    }

    private fun toOtherActivityNew(ttt:Int) {
        when(ttt) {
            -4 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", -4)
                ar.startActivity(it)
            }

            -3 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", -3)
                ar.startActivity(it)
            }

            -2 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", -2)
                ar.startActivity(it)
            }

            -1 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", -1)
                ar.startActivity(it)
            }

            2 -> {
                val ar = requireActivity()
                val it = Intent(ar, RegularActivity::class.java)
                if(type==2) {
                    it.putExtra("TYPE", 1)
                } else {
                    it.putExtra("TYPE", 3)
                }
                ar.startActivity(it)
            }

            3 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                if(type==2) {
                    it.putExtra("TYPE", 5)
                } else {
                    it.putExtra("TYPE", 6)
                }
                ar.startActivity(it)
            }

            4 -> {
                val ar = requireActivity()
                val it = Intent(ar, HelpActivity::class.java)
                ar.startActivity(it)
            }

            201 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 201)
                ar.startActivity(it)
            }

            20 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 20)
                ar.startActivity(it)
            }

            21 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 21)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            22 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 22)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            23 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 23)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            24 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 24)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            25 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 25)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            26 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 26)
                ar.startActivity(it)
            }

            27 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 27)
                ar.startActivity(it)
            }

            28 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 28)
                ar.startActivity(it)
            }

            29 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 29)
                ar.startActivity(it)
            }

            30 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 30)
                ar.startActivity(it)
            }

            31 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 31)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }
            32 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 32)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }
            33 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 33)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }
            34 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 34)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }
            35 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 35)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            6666 -> {
                if(videoData!=null) {
                    val ar = requireActivity()
                    val it = Intent(ar, VideoDetailActivity::class.java)
                    it.putExtra("DATA", Gson().toJson(videoData))
                    ar.startActivity(it)
                }

            }
        }
    }

    private fun showInterstitialAd(type: Int, isFirstType: String) {
        SPUtils.setParam(isFirstType, false)
        JXJLApplication.getInstance().isBack = false
        jumpType = type
        if (CApplication.getInstance().isVip)
            toOtherActivity()
        else {
            if (!CApplication.getInstance().isSDKOpen)
                toOtherActivity()
            else {
                val intent = Bundle()
                intent.putBoolean("isShow", true)
                val ar = requireActivity()
                val it = Intent(ar, VipActivity::class.java)
                it.putExtras(intent)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }
        }
    }

    private fun toOtherActivity() {
        when (jumpType) {
            21 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 21)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            22 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 22)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            23 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 23)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            24 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 24)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            25 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 25)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            31 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 31)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            32 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 32)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            33 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 33)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            34 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 34)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            35 -> {
                val ar = requireActivity()
                val it = Intent(ar, CommonActivity::class.java)
                it.putExtra("TYPE", 35)
                ar.startActivity(it)
                AdJyUtils.backFromSec = true
            }

            7777 -> {
                val ar = requireActivity()
                val it = Intent(ar, VideoDetailActivity::class.java)
                it.putExtra("DATA", Gson().toJson(videoData))
                ar.startActivity(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType) {
        if (this.userVisibleHint) {
            toOtherActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getMViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutIds(): Int {
        return R.layout.fragment_ke
    }

    fun showDialog(title: String, message: String) {
        dialog = PublicProgressDialog(requireContext(), title, message)
        dialog?.show()
    }

    fun dismissProgressDialog() {
        dialog?.dismiss()
    }

    var isReward = false
}

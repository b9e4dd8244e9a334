/*
 * Shows the lesson page for one driving-test subject, chosen by the type argument, and turns taps
 * into screen launches. List items and most buttons pass a numeric target to showRewardNew. That
 * method hands NewAdJyUtils.showReward a callback, and the callback calls toOtherActivityNew,
 * which maps the target to an activity and a TYPE extra. The fl1 to fl4 tiles skip the reward step
 * and open VideoDetailActivity1 directly. The selected list item is stored in videoData before
 * target 6666 is requested, and the callback reads it later. isCheckC1 drives the colours of the
 * two tabs, and EventBus events are handled by toOtherActivity using jumpType.
 */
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

/**
 * The primary constructor takes no arguments and the secondary one stores type in the arguments
 * Bundle. This keeps the value available when Android recreates the fragment through its
 * no-argument constructor.
 */
class KeFragment() : BaseFragment<FragmentKeBinding, BaseViewModel>() {
    constructor(type:Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Reads the arguments on every access instead of caching them. requireArguments throws if the
     * fragment was built with the bare constructor and given no arguments. A Bundle without a
     * "type" key yields 0, which matches neither the type 2 nor the type 3 layout.
     */
    val type:Int get() = requireArguments().getInt("type")

    /**
     * Starts at 0 and is the only input toOtherActivity switches on.
     */
    private var jumpType = 0
    /**
     * Holds the last list item chosen through clickItem or the ivKe3 search. It stays set after
     * navigation, so a later target 6666 opens whichever item was stored last.
     */
    var videoData:VideoData?=null
    private var dialog: PublicProgressDialog? = null
    /**
     * Starts as true, so the observer's first delivery colours tvC1 white and tvC2 grey before any
     * tap.
     */
    val isCheckC1 = MutableLiveData<Boolean>(true)
    val adapter = VideoAdapter()

    override fun initVB() {
        // Gives the layout binding access to this fragment's public members, such as clickCheck
        // and isCheckC1.
        mBinding.page = this
    }

    /**
     * Sets up the list, the visibility and the click handlers first, then observes the tab state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRv()
        initUi()
        initClick()

        // Uses the fragment as lifecycle owner, so colours update only while it is at least
        // started. LiveData delivers the current value on activation, which applies the initial
        // true. For example, clickCheck(false) turns tvC1 to #979797 and tvC2 to white.
        isCheckC1.observe(this, Observer {
            if (it) {
                mBinding.tvC1.setTextColor(Color.WHITE)
                mBinding.tvC2.setTextColor(Color.parseColor("#979797"))
            } else {
                mBinding.tvC1.setTextColor(Color.parseColor("#979797"))
                mBinding.tvC2.setTextColor(Color.WHITE)
            }
        })
    }

    private fun initRv() {
        mBinding.rv.layoutManager = NoScrollGridLayoutManager(requireContext())
        mBinding.rv.adapter = adapter
        // Every tap replaces videoData first. The fourteen listed titles each request target 6666,
        // so the video detail screen opens with that item once the reward callback runs. Any other
        // title falls to else and starts nothing, but still overwrites videoData.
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
        // ivKe3 is passed false whatever the type, yet initClick still attaches its handler.
        mBinding.ivKe3.isShow(false)
        // With type 2, true goes to llKe21 through llKe24 and to fl1 and fl2. With type 3, true
        // goes to llKe31, llKe32, fl3 and fl4. Any other value, such as 0 from a missing argument,
        // passes false to all ten views.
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

    /**
     * Setting the LiveData value triggers the observer registered in initData, which recolours the
     * two tabs. It must be called on the main thread, because it uses value rather than postValue.
     */
    fun clickCheck(isC1: Boolean) {
        isCheckC1.value = isC1
    }

    private fun initVideoList() {
    }

    private fun initClick() {

        // Each of the four tiles opens VideoDetailActivity1 with an ADD label and a URL extra.
        // None of them goes through showRewardNew.
        mBinding.fl1.onClick {
            val activity = requireActivity()
            val intent = Intent(activity, VideoDetailActivity1::class.java)
            intent.putExtra("ADD", "科目二手动挡")
            intent.putExtra("URL", "https://media.example/jkres/sp/k2c1.mp4")
            activity.startActivity(intent)
        }

        mBinding.fl2.onClick {
            val activity = requireActivity()
            val intent = Intent(activity, VideoDetailActivity1::class.java)
            intent.putExtra("ADD", "科目二自动挡")
            intent.putExtra("URL", "https://media.example/jkres/sp/k2.mp4")
            activity.startActivity(intent)
        }

        mBinding.fl3.onClick {
            val activity = requireActivity()
            val intent = Intent(activity, VideoDetailActivity1::class.java)
            intent.putExtra("ADD", "科目三手动挡")
            intent.putExtra("URL", "https://media.example/jkres/sp/k3c1.mp4")
            activity.startActivity(intent)
        }

        mBinding.fl4.onClick {
            val activity = requireActivity()
            val intent = Intent(activity, VideoDetailActivity1::class.java)
            intent.putExtra("ADD", "科目三自动挡")
            intent.putExtra("URL", "https://media.example/jkres/sp/k3.mp4")
            activity.startActivity(intent)
        }

        // Scans the adapter's current data for an exact title match. Each match sets videoData and
        // requests target 6666, so duplicate titles trigger more than one showRewardNew call. No
        // match does nothing.
        mBinding.ivKe3.onClick {
            adapter.data.forEach {
                if(it.title=="科目三考试灯光模拟"){
                    videoData=it
                    showRewardNew(6666)
                }
            }

        }

        // Each text button passes its own number as the target. In toOtherActivityNew that number
        // is also the TYPE extra sent to CommonActivity, so tv20 leads to TYPE 20 and tv201 to
        // TYPE 201.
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

    /**
     * Casts the host activity to BaseActivity, which throws ClassCastException if the fragment
     * sits in any other activity. Navigation happens only inside the callback given to
     * NewAdJyUtils.showReward, so it runs only if and when that call invokes it.
     */
    private fun showRewardNew(target:Int) {
        NewAdJyUtils.showReward(requireActivity() as BaseActivity) {
            toOtherActivityNew(target)
        }
    }

    /**
     * A target with no matching branch starts nothing. Every branch resolves requireActivity at
     * call time, which throws if the fragment is no longer attached when the callback fires.
     */
    private fun toOtherActivityNew(target:Int) {
        when(target) {
            -4 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", -4)
                activity.startActivity(intent)
            }

            -3 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", -3)
                activity.startActivity(intent)
            }

            -2 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", -2)
                activity.startActivity(intent)
            }

            -1 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", -1)
                activity.startActivity(intent)
            }

            // Target 2 opens RegularActivity instead of CommonActivity. It sends TYPE 1 when the
            // subject type is 2 and TYPE 3 otherwise, so type 3 gives 3 and type 0 also gives 3.
            2 -> {
                val activity = requireActivity()
                val intent = Intent(activity, RegularActivity::class.java)
                if(type==2) {
                    intent.putExtra("TYPE", 1)
                } else {
                    intent.putExtra("TYPE", 3)
                }
                activity.startActivity(intent)
            }

            // Target 3 maps the subject type to CommonActivity TYPE 5 for type 2 and 6 for any
            // other type.
            3 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                if(type==2) {
                    intent.putExtra("TYPE", 5)
                } else {
                    intent.putExtra("TYPE", 6)
                }
                activity.startActivity(intent)
            }

            // Target 4 opens HelpActivity with no extras.
            4 -> {
                val activity = requireActivity()
                val intent = Intent(activity, HelpActivity::class.java)
                activity.startActivity(intent)
            }

            201 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 201)
                activity.startActivity(intent)
            }

            20 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 20)
                activity.startActivity(intent)
            }

            // Targets 21 to 25 and 31 to 35 set AdJyUtils.backFromSec to true after starting the
            // activity. Targets 20, 201 and 26 to 30 leave that flag unchanged.
            21 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 21)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            22 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 22)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            23 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 23)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            24 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 24)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            25 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 25)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            26 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 26)
                activity.startActivity(intent)
            }

            27 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 27)
                activity.startActivity(intent)
            }

            28 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 28)
                activity.startActivity(intent)
            }

            29 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 29)
                activity.startActivity(intent)
            }

            30 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 30)
                activity.startActivity(intent)
            }

            31 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 31)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }
            32 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 32)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }
            33 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 33)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }
            34 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 34)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }
            35 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 35)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            // Launches nothing while videoData is still null. Otherwise Gson turns the item into a
            // JSON string and sends it as the DATA extra, and the receiving screen has to parse it
            // back into VideoData.
            6666 -> {
                if(videoData!=null) {
                    val activity = requireActivity()
                    val intent = Intent(activity, VideoDetailActivity::class.java)
                    intent.putExtra("DATA", Gson().toJson(videoData))
                    activity.startActivity(intent)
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
                val extras = Bundle()
                extras.putBoolean("isShow", true)
                val activity = requireActivity()
                val intent = Intent(activity, VipActivity::class.java)
                intent.putExtras(extras)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }
        }
    }

    /**
     * Takes no parameter and branches on the stored jumpType. Values with no branch, including the
     * initial 0, start nothing. Branches 21 to 25 and 31 to 35 send the same TYPE and set
     * backFromSec exactly as toOtherActivityNew does.
     */
    private fun toOtherActivity() {
        when (jumpType) {
            21 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 21)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            22 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 22)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            23 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 23)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            24 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 24)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            25 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 25)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            31 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 31)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            32 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 32)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            33 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 33)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            34 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 34)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            35 -> {
                val activity = requireActivity()
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra("TYPE", 35)
                activity.startActivity(intent)
                AdJyUtils.backFromSec = true
            }

            7777 -> {
                val activity = requireActivity()
                val intent = Intent(activity, VideoDetailActivity::class.java)
                intent.putExtra("DATA", Gson().toJson(videoData))
                activity.startActivity(intent)
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so starting an activity here is
     * allowed. The event's contents are ignored. A fragment whose userVisibleHint is false drops
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType) {
        if (this.userVisibleHint) {
            toOtherActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime, including while its view is destroyed. EventBus requires at
        // least one @Subscribe method on a registered class, and onMessageEvent provides it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns null instead of a view model instance, so this fragment supplies no view model to
     * BaseFragment.
     */
    override fun getMViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutIds(): Int {
        return R.layout.fragment_ke
    }

    /**
     * Creates a new PublicProgressDialog on each call and keeps only the newest one in dialog.
     */
    fun showDialog(title: String, message: String) {
        dialog = PublicProgressDialog(requireContext(), title, message)
        dialog?.show()
    }

    /**
     * Closes only the dialog most recently stored by showDialog. When none has been created, the
     * null-safe call does nothing.
     */
    fun dismissProgressDialog() {
        dialog?.dismiss()
    }

    var isReward = false
}

/*
 * Walks the user through a numbered step flow in which num holds the current step and each
 * debounced tap on btn moves it forward. initUi then redraws the step label, title and button text
 * for the new value. Steps 2 to 4 also call showAd, which shows a loading dialog for non-VIP users
 * when the SDK flag is on. Step 5 first requires a stored login through isLogin and then hands
 * control to getVipInfo. A VIP user is stopped at the button with a toast, so their step never
 * advances.
 */
package com.garletro.assist.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClickUtils
import com.garletro.assist.R
import com.garletro.assist.databinding.FragmentHandselBinding
import com.garletro.assist.jy.AdJyUtils
import com.garletro.assist.jy.base.BaseFragment
import com.garletro.assist.jy.base.BaseViewModel
import com.calbevik.common.CApplication
import com.calbevik.common.dialog.LoginDialog
import com.calbevik.common.myinterface.LoginListener
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil
import com.kongzue.dialogx.dialogs.WaitDialog

class HandselFragment : BaseFragment<FragmentHandselBinding, BaseViewModel>() {

    /**
     * Starts at 1, and initUi has branches only for 1 to 5, so taps past step 5 raise the value
     * but leave the screen unchanged.
     */
    var num = MutableLiveData(1)//步骤

    override fun initVB() {
        // Exposes the fragment to the layout's data binding as page.
        mBinding.page = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        AdJyUtils.showInsert(requireActivity(), "插屏")
        getInfo()
        initUi()
        // Ignores repeat taps within 3000 ms, so a fast double tap cannot jump two steps and
        // trigger two ads.
        ClickUtils.applySingleDebouncing(mBinding.btn, 3000) {
            // isVip is compared with true, so a null value counts as not VIP.
            if (CApplication.getInstance().isVip == true) {
                ToastUtil.showShortToast("您已是尊贵的VIP")
                return@applySingleDebouncing
            }
            // The value is set to 1 at creation and changed only here, so it is never null. For
            // example, a tap on step 1 sets 2, and initUi shows the second step and calls showAd.
            num.value = num.value!! + 1
            initUi()
        }
    }

    private fun initUi() {
        when (num.value) {
            1 -> {
                mBinding.tvStep.text = "第一步"
                mBinding.tvCenterTitle.text = "获取专属福利中"
                mBinding.btn.text = "下一步"
            }

            2 -> {
                mBinding.tvStep.text = "第二步"
                mBinding.tvCenterTitle.text = "获取专属福利中"
                mBinding.btn.text = "下一步"
                showAd()
            }

            3 -> {
                mBinding.tvStep.text = "第三步"
                mBinding.tvCenterTitle.text = "获取专属福利中"
                mBinding.btn.text = "下一步"
                showAd()
            }

            4 -> {
                mBinding.tvStep.text = "第四步"
                mBinding.tvCenterTitle.text = "已获取专属福利"
                mBinding.btn.text = "完成"
                showAd()
            }

            // This branch sets no labels, so the step-4 texts stay on screen while login and VIP
            // checks run.
            5 -> {
                isLogin {
                    getVipInfo {
                        if (CApplication.getInstance().isVip == true) {
                            ToastUtil.showShortToast("您已是尊贵的VIP")
                            return@getVipInfo
                        }
                        sendVip()
                    }
                }
            }
        }
    }

    /**
     * Runs action at once only when a non-empty token and a non-zero userId are both stored.
     * Otherwise it shows a toast and opens LoginDialog, which runs action from LoginSuccess, while
     * LoginFail does nothing.
     */
    private fun isLogin(action: () -> Unit) {
        val token: String = SPUtils.getParam("token", "") as String
        if (token.isEmpty()) {
            ToastUtil.showShortToast("请先登录")
            LoginDialog(requireContext(), object : LoginListener {
                override fun LoginSuccess() {
                    action.invoke()
                }

                override fun LoginFail() {
                }
            }).show()
            return
        }
        //判断是是否登录
        val userId: Long = SPUtils.getParam("userId", 0L) as Long
        // userId defaults to 0L when absent, so a stored token alone is not enough to count as
        // logged in.
        if (userId == 0L) {
            ToastUtil.showShortToast("请先登录")
            LoginDialog(requireContext(), object : LoginListener {
                override fun LoginSuccess() {
                    action.invoke()
                }

                override fun LoginFail() {
                }
            }).show()
            return
        }
        action.invoke()
    }

    private fun showAd() {
        // Null and false both count as non-VIP here.
        if (CApplication.getInstance().isVip != true) {
            if (CApplication.getInstance().isSDKOpen == true) {
                if (CApplication.getInstance().isSDKOpen == true) {
                    WaitDialog.show("加载中...")
                    // The wait dialog is closed only by this timer, not by any ad callback.
                    adDialogDismiss()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getVipInfo(action: (() -> Unit) = {}) {
    }

    /**
     * Ticks every 1000 ms over the default 5000 ms, but onTick is empty, so the only effect is
     * onFinish dismissing the WaitDialog after the given duration.
     */
    private fun adDialogDismiss(duration: Long = 5000) {
        val mDownCountTimer: CountDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                WaitDialog.dismiss()
            }
        }
        mDownCountTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun getInfo() {
    }

    @SuppressLint("CheckResult")
    fun sendVip() {
    }


    /**
     * No view model is used, so the base class receives null.
     */
    override fun getMViewModel(): BaseViewModel? = null


    override fun getLayoutIds(): Int = R.layout.fragment_handsel
}

/*
 * Drives a tap-the-tree mini game: tapping the tree bounces it with a leaf sound, then drops one
 * of three apples with a fall sound, fades it out, and may reveal one of five hidden bubble views.
 * Tapping a bubble opens PicActivity with a fixed typeString extra and hides that bubble again.
 * Two bubbles go through showInterstitialAd, which opens the screen at once only for VIP users;
 * otherwise the saved jumpType waits for an EventBus EventType message. isFallDown blocks new taps
 * while a fall runs. onResume also redraws a progress bar from the stored "curProgress" value.
 */
package com.garletro.assist.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.garletro.assist.JXJLApplication
import com.garletro.assist.R
import com.garletro.assist.activity.PicActivity
import com.garletro.assist.databinding.FragmentTreeBinding
import com.garletro.assist.jy.AdJyUtils
import com.garletro.assist.jy.base.BaseFragment
import com.garletro.assist.jy.base.BaseViewModel
import com.garletro.assist.jy.ext.dip2px
import com.garletro.assist.jy.ext.onClick
import com.garletro.assist.jy.ext.singleAnim
import com.garletro.assist.jy.ext.width
import com.garletro.assist.model.EventType
import com.calbevik.common.CApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TreeFragment : BaseFragment<FragmentTreeBinding, BaseViewModel>() {
    private var jumpType = 0 //1.精选 2.驾校

    /**
     * Both players are created in initPlayer and released and nulled in onDestroyView, so every
     * use goes through a safe call.
     */
    var mediaPlayerFall: MediaPlayer? = null
    var mediaPlayerLeaf: MediaPlayer? = null
    /**
     * Acts as a lock. It is cleared when the bounce starts and set again only at the end of
     * popAnimation, on either of its branches.
     */
    var isFallDown: Boolean = true

    override fun getLayoutIds(): Int {
        return R.layout.fragment_tree
    }

    override fun getMViewModel(): BaseViewModel? {
        return null
    }

    override fun initVB() {
        mBinding.page = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        initPlayer()
        initPop()

        // Taps are ignored while an apple is falling. With all five bubbles shown, no hidden
        // bubble is left to reveal, so the tap is refused with a toast. This also keeps
        // invisibleList non-empty for popAnimation.
        mBinding.tree.onClick {
            if (!isFallDown) return@onClick
            if (visibleList.size == 5) {
                ToastUtils.showShort("请先点击泡泡做题吧~")
                return@onClick
            }

            YoYo.with(Techniques.Bounce).duration(1000).withListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isFallDown = false
                    mediaPlayerLeaf?.seekTo(0)
                    mediaPlayerLeaf?.start()
                }

                // The fall starts only after the bounce ends, so the two sounds play one after the
                // other.
                override fun onAnimationEnd(animation: Animator) {
                    mediaPlayerLeaf?.pause()

                    startFallingAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).playOn(mBinding.tree)
        }
        // The three bubbles opened directly share one pattern: launch PicActivity with their own
        // typeString, then return the bubble to the hidden set through updatePop.
        mBinding.popSpeed.onClick {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    PicActivity::class.java
                ).putExtra("typeString", "type_7")
            )
            updatePop(mBinding.popSpeed)
            AdJyUtils.backFromSec = true
        }
        mBinding.popJingxuan.onClick {
            showInterstitialAd(1, "popJingxuan")
        }
        mBinding.popTubiao.onClick {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    PicActivity::class.java
                ).putExtra("typeString", "type_8")
            )
            updatePop(mBinding.popTubiao)
            AdJyUtils.backFromSec = true
        }


        mBinding.popJiaxiao.onClick {
            showInterstitialAd(2, "popJiaxiao")
        }
        mBinding.pop500.onClick {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    PicActivity::class.java
                ).putExtra("typeString", "type_1")
            )
            updatePop(mBinding.pop500)
            AdJyUtils.backFromSec = true
        }

    }

    /**
     * 初始化答题进度 车移动
     */
    private fun initProgress() {
        // onResume calls this each time the fragment resumes, so the bar width tracks any progress
        // saved while another screen was open.
        YoYo.with(Techniques.Shake).duration(4000).repeat(YoYo.INFINITE).playOn(mBinding.car)
        val curProgress = SPUtils.getInstance().getInt("curProgress", 0)
        val rightNum = 20000
        // Integer math scales progress onto a 300 dp track against 20000. For example, 10000 gives
        // 150 and 1000 gives 15, which the clamp below raises to 30.
        var curWidth = curProgress * 300 / rightNum

        //设置最小长度 不是0
        if (curWidth < 30) {
            curWidth = 30
        }
        mBinding.progress.width(curWidth.dip2px)
        LogUtils.e(curProgress.toString())
        LogUtils.e(curWidth.toString())
    }

    private fun updatePop(view: View) {
        // Moves the tapped bubble back to the hidden list, then applies visibility to every bubble
        // from both lists.
        visibleList.remove(view)
        invisibleList.add(view)
        for (pop in invisibleList) {
            pop.visibility = View.INVISIBLE
        }
        for (pop in visibleList) {
            pop.visibility = View.VISIBLE
        }

    }

    private fun initPop() {
        // All five bubbles start hidden. popAnimation later moves them one at a time into
        // visibleList.
        invisibleList.add(mBinding.popSpeed)
        invisibleList.add(mBinding.popJingxuan)
        invisibleList.add(mBinding.popTubiao)
        invisibleList.add(mBinding.popJiaxiao)
        invisibleList.add(mBinding.pop500)

        // Uses the view lifecycle scope, so the staggered start stops if the view is destroyed
        // partway through. The handles are kept in wobbles so onDestroyView can stop them.
        viewLifecycleOwner.lifecycleScope.launch {
            for (pop in invisibleList) {
                wobbles.add(YoYo.with(Techniques.Wobble).duration(2000).repeat(YoYo.INFINITE).playOn(pop))
                // Staggers the wobble starts by 200 ms so the bubbles do not move in step.
                delay(200)
            }
        }
    }

    /**
     * 苹果下落动画
     */
    fun startFallingAnimation() {
        // The upper bound is exclusive, so the index is 1, 2 or 3.
        val appleIndex = kotlin.random.Random.nextInt(1, 4)
        val imageView = when (appleIndex) {
            1 -> mBinding.apple1
            2 -> mBinding.apple2
            else -> mBinding.apple3
        }
        val parentHeight = (imageView.parent as View).height

        val location = IntArray(2)
        imageView.getLocationInWindow(location)
        // Vertical offset of the apple in the window minus the parent's top. It is subtracted
        // below so the translation end point is measured from where the apple sits.
        val distance = location[1] - (imageView.parent as View).top

        val animator = ObjectAnimator.ofFloat(
            imageView,
            "translationY",
            0f,
            parentHeight.toFloat() - imageView.height - distance
        )
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 1000
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                imageView.visibility = View.VISIBLE
                mediaPlayerFall?.seekTo(0)
                mediaPlayerFall?.start()
            }

            override fun onAnimationEnd(animation: Animator) {
                mediaPlayerFall?.pause()
                imageView.singleAnim(
                    "alpha",
                    floatArrayOf(1f, 0f),
                    1000,
                    listener = object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            imageView.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            imageView.visibility = View.INVISIBLE
                            // Resets translation and alpha so the same apple can fall again from
                            // its starting place on a later tap.
                            imageView.translationY = 0f
                            imageView.alpha = 1f

                            //弹出泡泡
                            popAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    private val invisibleList = ArrayList<View>()

    private val wobbles = ArrayList<YoYo.YoYoString>()

    private val visibleList = ArrayList<View>()
    fun popAnimation() {
        // Non-VIP users get a bubble on only about half of the falls. nextInt(0, 2) yields 0 or 1,
        // and 0 ends the round with no bubble.
        if (!CApplication.getInstance().isVip) {
            if (kotlin.random.Random.nextInt(0, 2) == 0) {
                isFallDown = true
                return
            }
        }

        // Picks a hidden bubble uniformly. The tree tap guard ensures at least one is hidden here.
        val random = kotlin.random.Random.nextInt(0, invisibleList.size)
        LogUtils.e("random:$random,invisibleList.size:${invisibleList.size}")

        visibleList.add(invisibleList[random])
        invisibleList.removeAt(random)

        for (pop in invisibleList) {
            pop.visibility = View.INVISIBLE
        }
        for (pop in visibleList) {
            pop.visibility = View.VISIBLE
        }

        isFallDown = true
    }

    private fun initPlayer() {
        try {
            // MediaPlayer.create returns null when it fails. Exceptions are also caught, so a
            // player may stay null, and the callers tolerate that.
            mediaPlayerLeaf = MediaPlayer.create(
                requireContext(),
                R.raw.shake
            )
            mediaPlayerFall = MediaPlayer.create(
                requireContext(),
                R.raw.fall
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        initProgress()
    }

    private fun showInterstitialAd(type: Int, isFirstType: String) {
        // Stores false under the bubble's name through the common SPUtils, separate from the
        // blankj SPUtils used for progress.
        com.calbevik.common.util.SPUtils.setParam(isFirstType, false)
        JXJLApplication.getInstance().isBack = false
        jumpType = type
        // For non-VIP users nothing opens here. jumpType stays set until an EventType event
        // reaches onMessageEvent.
        if (CApplication.getInstance().isVip) {
            toOtherActivity()
        }
    }

    /**
     * jumpType 1 and 2 map to their own typeString and bubble. Any other value, including the
     * initial 0, does nothing.
     */
    private fun toOtherActivity() {
        if (jumpType == 1) {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    PicActivity::class.java
                ).putExtra("typeString", "type_2")
            )
            updatePop(mBinding.popJingxuan)
            AdJyUtils.backFromSec = true
        } else if (jumpType == 2) {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    PicActivity::class.java
                ).putExtra("typeString", "type_4")
            )
            updatePop(mBinding.popJiaxiao)
            AdJyUtils.backFromSec = true

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not the view's, and paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this) // 注册订阅者

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endless wobbles and frees both players when the view goes away. Nulling the
        // players turns later safe calls into no-ops.
        wobbles.forEach { it.stop() }
        wobbles.clear()
        mediaPlayerLeaf?.release()
        mediaPlayerLeaf = null
        mediaPlayerFall?.release()
        mediaPlayerFall = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this) // 解绑订阅者
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType) {
        // Acts only when the fragment is marked visible to the user, so a hidden instance does not
        // open a screen when the event arrives.
        if (userVisibleHint) {
            toOtherActivity()
        }
    }
}
